/*
 * Static helpers that turn a resource id, a plain text, a format with arguments or several joined
 * resource ids into a toast and show it at once, short by default. Every show overload ends in
 * show(Context, CharSequence, int), the one place that calls Toast.makeText; showText builds and
 * shows its own toast.
 */
package sun.umeox.map.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * display
     *
     * @param context context
     * @param resId   resId
     */
    public static void show(Context context, int resId) {
        // getText keeps any styled spans of the resource, unlike the format overloads, which need
        // getString because String.format takes a plain String.
        show(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
    }


    /**
     * Joins the strings with no separator, so ids for "Hi" and "there" show "Hithere"; a null
     * context shows nothing, and no ids show an empty toast.
     */
    public static final void showText(Context context, int... ids) {
        if (context == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            sb.append(context.getString(id));
        }

        Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
    }
    /**
     * @param context context
     * @param resId   resId
     */
    public static void show(Context context, int resId, int
        duration) {
        // A call such as show(ctx, id, 3000) binds here rather than to the varargs overload, so
        // the int is taken as the duration, not a format argument.
        show(context, context.getResources().getText(resId), duration);

    }

    public static void show(Context context, CharSequence charSequence) {
        show(context, charSequence, Toast.LENGTH_SHORT);
    }

    /**
     * @param context  context
     * @param sequence sequence
     */
    public static void show(Context context, CharSequence sequence, int duration) {
        Toast.makeText(context, sequence, duration).show();
    }

    /**
     * @param context context
     * @param resId   resId
     * @param args    args
     */
    public static void show(Context context, int resId, Object... args) {
        show(context, String.format(context.getResources().getString(resId), args), Toast
            .LENGTH_SHORT);
    }

    public static void show(Context context, String format, Object... args) {
        show(context, String.format(format, args), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration, Object... args) {
        show(context, String.format(context.getResources().getString(resId), args), duration);
    }

    public static void show(Context context, String format, int duration, Object... args) {
        show(context, String.format(format, args), duration);
    }


}
