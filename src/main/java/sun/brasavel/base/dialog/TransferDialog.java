/*
 * Shows a two-button prompt from a fixed layout, with an optional subtitle and a confirm callback.
 */
package sun.brasavel.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import sun.brasavel.base.R;

public class TransferDialog extends Dialog implements View.OnClickListener
{
    private TextView subTitle;
    private TextView title;

    public ConfirmOnclickListener onclickListener = null;

    public TransferDialog(Context context)
    {
        super(context,R.style.SW_Dialog);
        setContentView(R.layout.dialog_transfer);
        title = (TextView) findViewById(R.id.title);
        subTitle = (TextView) findViewById(R.id.subtitle);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.notNow).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // Confirm only calls the listener and leaves the dialog open, so the listener must dismiss
        // it; with no listener the tap does nothing. Not now only dismisses.
        if (id == R.id.confirm)
        {
            if(null != onclickListener){
                onclickListener.ConfirmOnclickListener();
            }
        }
        else if (id == R.id.notNow)
        {
            dismiss();
        }
    }

    /**
     * Null or empty text is ignored, and the layout's subtitle stays.
     */
    public void setSubtitle(String s){
        if(!TextUtils.isEmpty(s)){
            subTitle.setText(s);
        }
    }

    public void setConfirmOnclickListener(ConfirmOnclickListener listener){
        this.onclickListener = listener;
    }

    public interface ConfirmOnclickListener{
         void ConfirmOnclickListener();
    }

}
