/*
 * Asks for a network name and a password in two fields and passes both, trimmed, to a listener
 * when the right button is tapped; the left button only closes the dialog. The name field and the
 * title can each be hidden.
 */
package sun.brasavel.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import sun.brasavel.base.R;

public class WiFiSettingDialog extends Dialog implements View.OnClickListener
{
    public RightButtonListener mRightButtonListener;
    private EditText etSSID;
    private EditText etSSIDPWD;
    private TextView tvTitle;

    public WiFiSettingDialog(Context context)
    {
        super(context, R.style.SW_Dialog);
        setContentView(R.layout.dialog_wifi_setting);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etSSID = (EditText) findViewById(R.id.etSSID);
        etSSIDPWD = (EditText) findViewById(R.id.etSSIDPWD);
        findViewById(R.id.btn_alert_left).setOnClickListener(this);
        findViewById(R.id.btn_alert_right).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.btn_alert_left)
        {
            dismiss();
        }
        else if (id == R.id.btn_alert_right)
        {
            if (mRightButtonListener != null)
            {
                // Both values are read even when the name field is hidden, so a hidden field still
                // supplies whatever text it holds. The dialog closes whether or not a listener is
                // set.
                mRightButtonListener.getDialogText(getNameText(), getPasswordText());
            }
            dismiss();
        }
    }

    /**
     * Sets the text and moves the cursor to its end; setPasswordText does the same for the
     * password field.
     */
    public void setNameText(String s)
    {
        etSSID.setText(s);
        Editable text = etSSID.getText();
        Selection.setSelection(text, text.length());
    }

    public void setPasswordText(String s)
    {
        etSSIDPWD.setText(s);
        Editable text = etSSIDPWD.getText();
        Selection.setSelection(text, text.length());
    }

    public String getNameText()
    {
        String name = etSSID.getText().toString().trim();
        if (name == null)
        {
            name = "";
        }
        return name;
    }

    public String getPasswordText()
    {
        String pwd = etSSIDPWD.getText().toString().trim();
        if (pwd == null)
        {
            pwd = "";
        }
        return pwd;
    }

    /**
     * GONE also frees the field's space in the layout; the Boolean is unboxed, so passing null
     * throws a NullPointerException.
     */
    public void setNameVisible(Boolean flag)
    {
        if (flag)
        {
            etSSID.setVisibility(View.VISIBLE);
        }
        else
        {
            etSSID.setVisibility(View.GONE);
        }
    }

    public void setRightButtonListener(RightButtonListener listener)
    {
        mRightButtonListener = listener;
    }

    public void setTitleIsVisible(Boolean flag)
    {
        if (flag)
        {
            tvTitle.setVisibility(View.VISIBLE);
        }
        else
        {
            tvTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The title is set as given, with no format string applied.
     */
    public void setTitleText(String s)
    {
        tvTitle.setText(s);
    }

    public interface RightButtonListener
    {
        void getDialogText(String name, String pwd);
    }

}
