package sun.umeox.base.chat.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given theme that shows a view the caller has inflated and wired; the caller's
 * buttons close it with dismiss().
 */
public class LocationFrequenyDialog extends Dialog {

    public LocationFrequenyDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
