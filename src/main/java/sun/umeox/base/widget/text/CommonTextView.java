package sun.umeox.base.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import sun.umeox.base.R;

/**
 * Clickable one-line row: a left text with an optional icon before it and a right text with an
 * optional icon after it (typically an arrow). Set from the cLeftTextString, cRightTextString,
 * cLeftIconResForDrawableLeft and cRightIconResForDrawableRight attributes.
 */
public class CommonTextView extends LinearLayout {

    private final TextView leftText;
    private final TextView rightText;

    public CommonTextView(Context context) {
        this(context, null);
    }

    public CommonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SuperTextView.setUpRow(this, 14);

        leftText = new TextView(context);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        leftText.setTextColor(0xFF333333);
        leftText.setSingleLine(true);
        leftText.setEllipsize(TextUtils.TruncateAt.END);
        leftText.setCompoundDrawablePadding(dp(10));
        leftText.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightText.setTextColor(0xFF999999);
        rightText.setSingleLine(true);
        rightText.setCompoundDrawablePadding(dp(6));
        rightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTextView);
            leftText.setText(a.getString(R.styleable.CommonTextView_cLeftTextString));
            rightText.setText(a.getString(R.styleable.CommonTextView_cRightTextString));
            Drawable leftIcon = a.getDrawable(R.styleable.CommonTextView_cLeftIconResForDrawableLeft);
            Drawable rightIcon = a.getDrawable(R.styleable.CommonTextView_cRightIconResForDrawableRight);
            leftText.setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon, null, null, null);
            rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightIcon, null);
            a.recycle();
        }
    }

    private int dp(int value) {
        return SuperTextView.dp(this, value);
    }
}
