/*
 * Builds and shows a text entry dialog with a title, a text field and two buttons. Builder
 * collects the title, default and hint text, button labels and listeners, input limits, input type
 * and gravity. create() inflates the layout, wires the buttons and the field, and sets the window
 * to three quarters of the display width. The static Show overloads run that builder with OK and
 * Cancel labels and show the result, and some apply extra input settings after create(). The
 * dialog keeps its text field so that getCurrentText and setCurrentText can read or replace the
 * entry.
 */
package sun.brasavel.base.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Selection;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import sun.brasavel.base.R;
import sun.brasavel.base.util.EditTextUtils;

public class TextEditDialog extends Dialog
{
    /**
     * Makes only the first tap on the text field select all of its text; the click handler set in
     * create() clears it after that tap, so later taps place the cursor normally.
     */
    private boolean isFirstClick = true;
    /**
     * Set only by Builder.create(); the public constructors leave it null, so the methods that
     * read it need a dialog made through the builder.
     */
    private EditText contentText;

    public TextEditDialog(Context context, int themeResId)
    {
        super(context, themeResId);
    }

    public TextEditDialog(Context context)
    {
        super(context);
    }

    public static Builder builder(Context context)
    {
        return new Builder(context);
    }

    /**
     * Labels the buttons with R.string.ok and R.string.cancel, and the field keeps the builder's
     * default limit and maximum length of 16.
     */
    public static void Show(Context context, String title, String defaultText, OnClickListener okListener, OnClickListener cancelListener)
    {
        TextEditDialog.Builder builder = new TextEditDialog.Builder(context);
        builder.setTitle(title).setDefaultText(defaultText).setPositiveButton(R.string.ok, okListener).setNegativeButton(R.string.cancel, cancelListener);
        TextEditDialog textModifyDialog = builder.create();
        textModifyDialog.show();

    }

    /**
     * The input type is set after create() has applied its own settings, so it replaces whatever
     * type the layout gave the field.
     */
    public static void Show(Context context, String title, String defaultText, OnClickListener okListener, OnClickListener cancelListener, int inputType)
    {
        TextEditDialog.Builder builder = new TextEditDialog.Builder(context);
        builder.setTitle(title).setDefaultText(defaultText).setPositiveButton(R.string.ok, okListener).setNegativeButton(R.string.cancel, cancelListener);
        TextEditDialog textModifyDialog = builder.create();
        textModifyDialog.contentText.setInputType(inputType);
        textModifyDialog.show();

    }

    /**
     * create() has already applied the builder's default limit and length; limitInput then runs
     * again on the same field with the caller's limit and maxLength.
     */
    public static void Show(Context context, String title, String defaultText, OnClickListener okListener, OnClickListener cancelListener, int inputType, String limit, int maxLength)
    {
        TextEditDialog.Builder builder = new TextEditDialog.Builder(context);
        builder.setTitle(title).setDefaultText(defaultText).setPositiveButton(R.string.ok, okListener).setNegativeButton(R.string.cancel, cancelListener);
        TextEditDialog textModifyDialog = builder.create();
        textModifyDialog.contentText.setInputType(inputType);
        EditTextUtils.limitInput(textModifyDialog.contentText, limit, maxLength);
        textModifyDialog.show();

    }

    /**
     * Reads the live field text, so a button listener can get what the user typed before it
     * dismisses the dialog.
     */
    public String getCurrentText()
    {
        return contentText.getText().toString();
    }


    /**
     * Replaces the text and moves the cursor after the last character, so "abc" leaves the cursor
     * at 3.
     */
    public void setCurrentText(String s)
    {
        contentText.setText(s);
        Selection.setSelection(contentText.getText(), contentText.getText().length());
    }

    /**
     * Fields stay null or zero until they are set; create() treats null button labels and a zero
     * input type or gravity as unset and falls back to default labels or the layout's own values.
     */
    public static class Builder
    {
        private Context context;
        /**
         * Default limit passed to EditTextUtils.limitInput; setLimit keeps it when it is given
         * null or an empty string.
         */
        private String limit = "[\uff0c,#]";
        private String title;
        private String defaultText;
        private String hintText;
        private String positiveButtonText;
        private String negativeButtonText;
        /**
         * Default maximum length passed to limitInput; setMaxlength ignores zero or negative
         * values, so passing 0 keeps 16.
         */
        private int maxLength = 16;
        private int inputType;
        private int gravity;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        private OnDismissListener dismissListener;
        private EditText contentView;

        public Builder(Context context)
        {
            this.context = context;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title)
        {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setDefaultText(int defaultText)
        {
            this.defaultText = (String) context.getText(defaultText);
            return this;
        }

        public Builder setHintText(int hintText)
        {
            this.hintText = (String) context.getText(hintText);
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title)
        {
            this.title = title;
            return this;
        }


        public Builder setDefaultText(String defaultText)
        {
            this.defaultText = defaultText;
            return this;
        }

        public Builder setHintText(String hintText)
        {
            this.hintText = hintText;
            return this;
        }

        public Builder setLimit(String limit)
        {
            if (limit != null && !"".equals(limit))
            {
                this.limit = limit;
            }
            return this;
        }


        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener)
        {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener)
        {
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener)
        {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener)
        {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setContentView(EditText editText)
        {
            this.contentView = editText;
            return this;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public Builder setGravity(int gravity)
        {
            this.gravity = gravity;
            return this;
        }

        public Builder setInputType(int inputType)
        {
            this.inputType = inputType;
            return this;
        }

        public Builder setMaxlength(int maxLength)
        {
            if (maxLength > 0)
            {
                this.maxLength = maxLength;
            }
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener)
        {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Builds a new dialog on each call from the builder's current state. The fallback button
         * labels are written back into the builder's fields, so a later call sees them as set.
         */
        public TextEditDialog create()
        {
            final TextEditDialog dialog = new TextEditDialog(context, R.style.SW_Dialog);
            // The layout is inflated without a parent, so its root gets the wrap-content params
            // passed to addContentView below.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ((TextView) layout.findViewById(R.id.tvTitle)).setText(title);

            // A null label falls back to R.string.ok; the negative button below falls back to
            // R.string.cancel in the same way.
            if (positiveButtonText == null)
            {
                positiveButtonText = context.getResources().getString(R.string.ok);
            }
            ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
            ((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // When a listener is set, the click only calls it and the dialog stays open,
                    // so the listener must dismiss it. With no listener, the click just dismisses.
                    if (positiveButtonClickListener != null)
                    {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    else
                    {
                        dialog.dismiss();
                    }
                }
            });
            if (negativeButtonText == null)
            {
                negativeButtonText = context.getResources().getString(R.string.cancel);
            }
            ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
            dialog.setContentView(layout);
            ((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Same rule as the positive button: a listener replaces the default dismiss;
                    // it does not add to it.
                    if (negativeButtonClickListener != null)
                    {
                        negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                    else
                    {
                        dialog.dismiss();
                    }

                }
            });

            // The dialog's field is bound here, and every step below configures it before the
            // dialog is returned.
            dialog.contentText = contentView = (EditText) layout.findViewById(R.id.etContent);

            // Selecting all of the default text lets the first typed character replace it.
            if (defaultText != null)
            {
                dialog.contentText.setText(defaultText);
                dialog.contentText.selectAll();
            }
            if (hintText != null)
            {
                dialog.contentText.setHint(hintText);
            }
            dialog.contentText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The flag lives on the dialog, so only the first tap selects all. For
                    // example, the first tap highlights the whole text and the second tap puts the
                    // cursor at the tap point.
                    if (dialog.isFirstClick)
                    {
                        dialog.contentText.selectAll();
                        dialog.isFirstClick = false;
                    }
                }
            });

            // Runs before the input type is set, using the builder's limit and maxLength, which
            // are the defaults unless a setter changed them.
            EditTextUtils.limitInput(dialog.contentText, limit, maxLength);

            // Zero, the field's default, means unset and keeps the layout's input type; any
            // positive value replaces it.
            if (inputType > 0)
            {
                dialog.contentText.setInputType(inputType);
            }
            // Zero leaves the layout's gravity in place.
            if (gravity > 0)
            {
                dialog.contentText.setGravity(gravity);
            }

            if (dismissListener != null)
            {
                dialog.setOnDismissListener(dismissListener);
            }

            Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // The width is three quarters of the display width, cut to an int, so a
            // 1080-pixel-wide display gives 810 pixels; the height follows the content.
            p.width = (int) (display.getWidth() * 0.75); // 宽度设置为屏幕的0.75
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(p);

            return dialog;
        }
    }
}
