/*
 * Static helpers that show a short or custom-length Toast from a string resource, plain text, or a
 * format string plus arguments. Every show overload ends in the (Context, CharSequence, int) one,
 * which builds and shows the Toast.
 */
package sun.umeox.base.map.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context,int resId) {
        ToastUtil.show(context,context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context,int resId, int duration) {
        ToastUtil.show(context,context.getResources().getText(resId), duration);
    }

    public static void show(Context context,CharSequence text) {
        ToastUtil.show(context,text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context,CharSequence text, int duration) {
        Toast.makeText(context,text, duration).show();
    }

    /**
     * Overload resolution matters here: show(ctx, resId, 5) binds to the (Context, int, int)
     * duration overload, not this one, so a single int format argument is taken as a duration.
     */
    public static void show(Context context,int resId, Object... args) {
        String text = String.format(context.getResources().getString(resId), args);
        ToastUtil.show(context,text, Toast.LENGTH_SHORT);
    }

    /**
     * Likewise, show(ctx, "n=%d", 3) picks the (Context, CharSequence, int) overload, and the 3
     * becomes a duration without being formatted.
     */
    public static void show(Context context,String s, Object... args) {
        String text = String.format(s, args);
        ToastUtil.show(context,text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context,int resId, int duration, Object... args) {
        String text = String.format(context.getResources().getString(resId), args);
        ToastUtil.show(context,text, duration);
    }

    public static void show(Context context,String s, int duration, Object... args) {
        String text = String.format(s, args);
        ToastUtil.show(context,text, duration);
    }

    /**
     * Joins the strings for each resource id in the given order with no separator. A null context
     * returns without showing anything, and no ids shows an empty toast.
     */
    public static final void showText(Context context, int... paramVarArgs){

        if(context==null)
            return;

        String temp = "";
        for (int i = 0; i < paramVarArgs.length; i++) {
            int k = paramVarArgs[i];
            temp = temp+context.getString(k);
        }
        Toast.makeText(context, temp, Toast.LENGTH_SHORT).show();


    }
}
