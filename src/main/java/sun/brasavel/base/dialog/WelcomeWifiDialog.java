/*
 * Asks for one password, with a show or hide toggle, and passes it to a listener when the right
 * button is tapped. A custom key listener limits which characters can be typed. The checkbox
 * switches the field between masked and plain display and keeps the cursor in place.
 */
package sun.brasavel.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import sun.brasavel.base.R;

public class WelcomeWifiDialog extends Dialog implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener
{
    public RightButtonListener mRightButtonListener;
    private EditText etSSIDPWD;
    private AppCompatCheckBox passwordCheckBox;
    private TextView tvTitle;
    /**
     * Accepts only the listed ASCII letters, digits and punctuation. The space character is
     * absent, so spaces cannot be typed.
     */
    public DigitsKeyListener digitsKeyListener = new DigitsKeyListener()
    {
        @Override
        protected char[] getAcceptedChars()
        {
            String s = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~";
            char[] numberChars = s.toCharArray();
            return numberChars;
        }

        // Reports the password variation to the input method for this key listener.
        @Override
        public int getInputType()
        {
            return InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
    };

    public WelcomeWifiDialog(Context context)
    {
        super(context, R.style.SW_Dialog);
        setContentView(R.layout.dialog_welcome_wifi_setting);
        tvTitle = (TextView) findViewById(R.id.welcomeWifiTitle);
        etSSIDPWD = (EditText) findViewById(R.id.welcomeWifiEditText);
        passwordCheckBox = (AppCompatCheckBox) findViewById(R.id.welcomeWifiCheckBox);
        findViewById(R.id.welcomeButtonLeft).setOnClickListener(this);
        findViewById(R.id.welcomeButtonRight).setOnClickListener(this);
        passwordCheckBox.setOnCheckedChangeListener(this);
        // CompoundButton calls the listener only when the state changes, so this switches the
        // field to plain display only if the layout started the box checked.
        passwordCheckBox.setChecked(false);
        etSSIDPWD.setKeyListener(digitsKeyListener);
    }

    /**
     * Reads the selection before switching the transformation and restores it afterwards, so the
     * cursor or highlighted range stays where it was. Checked masks the text and unchecked shows
     * it.
     */
    private void togglePassword(boolean checked)
    {
        int index = etSSIDPWD.getSelectionEnd();
        int index1 = etSSIDPWD.getSelectionStart();
        if (checked)
        {
            etSSIDPWD.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        else
        {
            etSSIDPWD.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        etSSIDPWD.setSelection(index1, index);
    }

    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.welcomeButtonLeft)
        {
            dismiss();
        }
        else if (id == R.id.welcomeButtonRight)
        {
            // The trimmed text is passed, so leading and trailing spaces never reach the listener;
            // the dialog closes either way.
            if (mRightButtonListener != null)
            {
                mRightButtonListener.getDialogText(getPasswordText());
            }
            dismiss();
        }
    }

    /**
     * Sets the text and moves the cursor to its end, so an eight-character password leaves the
     * cursor at 8.
     */
    public void setPasswordText(String s)
    {
        etSSIDPWD.setText(s);
        Editable text = etSSIDPWD.getText();
        Selection.setSelection(text, text.length());
    }

    public void setTitleText(String title)
    {
        // Puts the given title into the R.string.enter_password_for format.
        String s = String.format(getContext().getString(R.string.enter_password_for), title);
        tvTitle.setText(s);
    }

    public String getPasswordText()
    {
        String ed = etSSIDPWD.getText().toString().trim();
        if (ed == null)
        {
            ed = "";
        }
        return ed;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        togglePassword(isChecked);
    }

    public void setRightButtonListener(RightButtonListener listener)
    {
        mRightButtonListener = listener;
    }

    /**
     * GONE removes the title from the layout without leaving blank space; the flag is unboxed, so
     * passing null throws a NullPointerException.
     */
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

    public interface RightButtonListener
    {
        void getDialogText(String ed);
    }
}
