package sun.umeox.base.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sun.umeox.base.R;

/**
 * Settings row: on the left a main label with an optional smaller line above (leftTop) and below
 * (leftBottom) it, on the right a value text and an optional icon such as an arrow. Lines without
 * text are hidden. Texts come from the sLeftTextString, sLeftTopTextString, sLeftBottomTextString
 * and sRightTextString attributes or the setters; the icons from sLeftIconRes and sRightIconRes.
 */
public class SuperTextView extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView leftTopText;
    private final TextView leftText;
    private final TextView leftBottomText;
    private final TextView rightText;
    private final ImageView rightIcon;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpRow(this, 12);

        leftIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(10);
        addView(leftIcon, iconParams);

        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        leftTopText = newText(context, 16, 0xFF333333);
        leftText = newText(context, 16, 0xFF333333);
        leftBottomText = newText(context, 13, 0xFF999999);
        leftColumn.addView(leftTopText);
        leftColumn.addView(leftText);
        leftColumn.addView(leftBottomText);
        addView(leftColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightText = newText(context, 14, 0xFF999999);
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightIcon = new ImageView(context);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.leftMargin = dp(6);
        addView(rightIcon, rightIconParams);

        Drawable leftDrawable = null;
        Drawable rightDrawable = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            setText(leftTopText, a.getString(R.styleable.SuperTextView_sLeftTopTextString));
            setText(leftText, a.getString(R.styleable.SuperTextView_sLeftTextString));
            setText(leftBottomText, a.getString(R.styleable.SuperTextView_sLeftBottomTextString));
            setText(rightText, a.getString(R.styleable.SuperTextView_sRightTextString));
            leftDrawable = a.getDrawable(R.styleable.SuperTextView_sLeftIconRes);
            rightDrawable = a.getDrawable(R.styleable.SuperTextView_sRightIconRes);
            a.recycle();
        } else {
            setText(leftTopText, null);
            setText(leftText, null);
            setText(leftBottomText, null);
            setText(rightText, null);
        }
        setIcon(leftIcon, leftDrawable);
        setIcon(rightIcon, rightDrawable);
    }

    public void setLeftString(String text) {
        setText(leftText, text);
    }

    public void setLeftTopString(String text) {
        setText(leftTopText, text);
    }

    public void setLeftBottomString(String text) {
        setText(leftBottomText, text);
    }

    public String getRightString() {
        return rightText.getText().toString();
    }

    public void setRightString(String text) {
        setText(rightText, text);
    }

    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private static void setIcon(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    private TextView newText(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    /** A clickable horizontal row with the default side padding and the selectable background. */
    static void setUpRow(LinearLayout row, int verticalPaddingDp) {
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setClickable(true);
        int padding = dp(row, 15);
        if (row.getPaddingLeft() == 0 && row.getPaddingRight() == 0) {
            row.setPadding(padding, dp(row, verticalPaddingDp), padding, dp(row, verticalPaddingDp));
        }
        if (row.getBackground() == null) {
            TypedValue value = new TypedValue();
            if (row.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
                row.setBackgroundResource(value.resourceId);
            }
        }
    }

    private int dp(int value) {
        return dp(this, value);
    }

    static int dp(View view, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                view.getResources().getDisplayMetrics());
    }
}
