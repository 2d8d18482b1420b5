package sun.umeox.base.widget.progressbar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small dark box with a spinner and a message, shown over the screen while something runs.
 */
public class ProgressHUD extends Dialog {

    private ProgressHUD(Context context) {
        super(context);
    }

    /** Shows a cancelable box with the message messageRes (0: spinner only). */
    public static ProgressHUD showProgress(Context context, int messageRes) {
        return showProgress(context, messageRes, true);
    }

    /**
     * Shows the box with the message messageRes (0: spinner only); cancelable lets the back key
     * close it. Returns the dialog so the caller can dismiss it, or null when the activity is
     * finishing.
     */
    public static ProgressHUD showProgress(Context context, int messageRes, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(context));
        if (messageRes != 0) {
            TextView message = new TextView(context);
            message.setTextColor(Color.WHITE);
            message.setText(messageRes);
            message.setPadding(0, (int) (10 * density), 0, 0);
            box.addView(message);
        }
        dialog.setContentView(box);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        dialog.show();
        return dialog;
    }
}
