/*
 * Builds a single input row inside a RelativeLayout: an optional left icon and label, a central
 * EditText, an optional clear button, an optional right text, button or image, and optional top
 * and bottom divider lines. The constructor sets density-based defaults, then getAttr copies every
 * styled attribute into fields. init then creates the children in a fixed order, because later
 * children anchor to earlier ones through shared R.id values and null checks on the child fields.
 * The EditText's focus and text listeners show or hide the clear button and thicken the dividers,
 * and they forward events to the one key, text and right-click callback each slot holds. Public
 * setters return this for chaining, and most of them make sure the EditText exists before
 * delegating to it.
 */
package sun.brasavel.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.brasavel.base.R;

/**
 * Children are placed only by RelativeLayout rules, and each child gets a fixed id from R.id so
 * that siblings can reference it in LEFT_OF and RIGHT_OF rules.
 */
public class CommonEditText extends RelativeLayout {

    //默认右View类型
    private static final int RIGHTVIEW_TYPE_DEFAULT = 0;
    /**
     * Values 1 to 3 match the integers read from cetRightViewType. The code elsewhere treats any
     * value above 0 as "a right view is configured".
     */
    private static final int TEXTVIEW = 1;
    private static final int BUTTON = 2;
    private static final int IMAGEVIEW = 3;
    //默认输入类型
    private static final int INPUT_TYPE_TEXT = 0;
    /**
     * Codes read from cetInputType and mapped to platform InputType flags by setTextInputType.
     * When the attribute is absent, getAttr falls back to the email-address code 1, not to plain
     * text.
     */
    private static final int INPUT_TYPE_TEXTEMAILADDRESS = 1;
    private static final int INPUT_TYPE_TEXTPASSWORD = 2;
    private static final int INPUT_TYPE_NUMBER = 3;
    private static final int INPUT_TYPE_NUMBERPASSWORD = 4;
    private static final int INPUT_TYPE_PHONE = 5;
    //默认线条类型
    private static final int NONE = 0;
    /**
     * Codes read from cetDividerLineType. DEFAULT has the same value 2 as BOTTOM, so a view
     * without the attribute draws only a bottom line.
     */
    private static final int TOP = 1;
    private static final int BOTTOM = 2;
    private static final int DEFAULT = 2;
    private static final int BOTH = 3;
    //默认文本对齐方式
    private static final int DEFAULT_Gravity = 0;
    /**
     * Codes read from cetTextGravity. Code 0 is both the default and left-centred alignment.
     */
    private static final int Gravity_Left_Center = 0;
    private static final int Gravity_Center = 1;
    private static final int Gravity_Right_Center = 2;

    /**
     * ARGB fallbacks: the first is used for the text, label, hint and right-view colours, and the
     * second for the divider colour.
     */
    private int defaultColor = 0xff2d2d2d;
    private int defaultDividerLineColor = 0xffa9a9a9;
    private int mBackgroundColor = 0xffffffff;
    /**
     * Every size in these fields is in pixels, already converted by getDimensionPixelSize or by
     * the dip/sp helpers. They are applied with COMPLEX_UNIT_PX so they are not scaled a second
     * time.
     */
    private int mTextSize, mLeftTextSize, mRightTextSize, mRightButtonTextSize;
    private int mTextColor, mLeftTextColor, mHintColor, mRightTextColor, mRightButtonTextColor;
    private int mDividerLineColor;
    /**
     * Each per-side padding or margin falls back to the matching uniform value, such as
     * mEditTextPadding or mLeftTextViewMargins, when its side-specific attribute is missing.
     */
    private int mEditTextPadding, mEditTextPaddingLeft, mEditTextPaddingTop, mEditTextPaddingRight, mEditTextPaddingBottom;
    private int mLeftIconDrawablePadding;
    private int mLeftTextViewPadding, mLeftTextViewPaddingLeft, mLeftTextViewPaddingTop, mLeftTextViewPaddingRight, mLeftTextViewPaddingBottom;
    private int mEditTextMargins, mEditTextMarginLeft, mEditTextMarginTop, mEditTextMarginRight, mEditTextMarginBottom;
    private int mLeftTextViewMargins, mLeftTextViewMarginLeft, mLeftTextViewMarginTop, mLeftTextViewMarginRight, mLeftTextViewMarginBottom;
    private int mRightViewMargins, mRightViewPadding;
    private int mRightViewPaddingLeft, mRightViewPaddingTop, mRightViewPaddingRight, mRightViewPaddingBottom;
    private int mRightViewMarginLeft, mRightViewMarginTop, mRightViewMarginRight, mRightViewMarginBottom;
    /**
     * Left and right insets of the divider lines. mDividerLineMarginLR overrides the other two
     * only in the BOTH case, and only when it is positive.
     */
    private int mDividerLineMarginLR, mTopDividerLineMarginLR, mBottomDividerLineMarginLR;
    /**
     * EditText limits applied in initText. mMaxLength becomes a LengthFilter that caps the field
     * at 20 characters unless cetMaxLength overrides it.
     */
    private boolean mSingleLine = true;
    private int mMaxEms = 10;
    private int mMaxLength = 20;
    private int mLines = 1;

    /**
     * These may hold the negative WRAP_CONTENT or MATCH_PARENT constants instead of pixel sizes,
     * because they are passed straight into LayoutParams constructors.
     */
    private int mLeftIconWidth, mLeftIconHeight, mLeftTextViewWidth, mLeftTextViewHeight, mEditTextWidth, mEditTextHeight;
    private int mClearButtonWidth, mClearButtonHeight, mRightViewWidth, mRightViewHeight, mDividerLineHeight;

    /**
     * Raw integer codes from the attributes, matched against the constants above. Any unmatched
     * code is ignored by each switch.
     */
    private int mInputType, mRightViewType, mTextGravity, mDividerLineType;

    private CharSequence mHintString, mTextString, mLeftTextViewString, mRightTextViewString, mRightButtonString;
    /**
     * enableClearButton also decides whether the EditText's right edge is anchored to the clear
     * button or to the right view.
     */
    private boolean enableClearButton = false;
    private boolean mRightViewIsClickable = false;
    private boolean mTextCenterInParent = false;
    /**
     * A string of characters forbidden in input. initText uses it as the body of a regex character
     * class.
     */
    private String mEditTextFilter;

    private Drawable mBackgroundDrawable, mLeftIconDrawable, mClearButtonDrawable, mRightButtonBackgroundDrawable;
    private Drawable mRightTextViewBackgroundDrawable, mRightImageViewDrawable;

    /**
     * These params are kept as fields so that the focus listener and the margin setters can edit
     * the divider lines' params after the lines have been created.
     */
    private RelativeLayout.LayoutParams editTextParams, leftIconParams, leftTVParams, clearButtonParams, topLineParams, bottomLineParams;
    private RelativeLayout.LayoutParams rightBTParams, rightIVParams, rightTVParams;

    /**
     * Each child stays null unless its feature is configured, so code throughout checks them for
     * null before use.
     */
    private ImageView clearButton, leftIconImage, rightImageView;
    private TextView leftTextView, rightTextView;
    private View topLineView, bottomLineView;
    private Button rightButton;
    private EditText editText;

    private Context mContext;

    /**
     * These fallbacks are filled in by the constructor before getAttr runs, so attribute defaults
     * can use values already scaled to the device.
     */
    private int defaultSize, defaultMargin, defaultPadding;

    private Typeface mTf;

    public CommonEditText(Context context) {
        // Delegates with no attributes, so every field keeps the defaults set in the full
        // constructor.
        this(context, null);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults that depend on screen density must be set before getAttr, which uses them as
     * fallback values. init then builds the children from the final field values. Example: at
     * density 2.0, mLeftIconWidth is (int)(35 * 2 + 0.5) = 70 px.
     */
    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The font is loaded from the app's assets on every construction and is applied to the
        // EditText only. The labels and the right views keep the default typeface.
        mTf = Typeface.createFromAsset(context.getAssets(), "fonts/gotham_rounded_bold.ttf");
        mContext = context;
        defaultSize = sp2px(context, 16);
        defaultMargin = 0;
        defaultPadding = dip2px(context, 5);
        mRightViewPadding = dip2px(context, 10);
        // Half a dp rounds up to 1 px on common densities: at 1.0 it is (int)(0.5 + 0.5) = 1, and
        // at 2.0 it is (int)(1.0 + 0.5) = 1.
        mDividerLineHeight = dip2px(context, 0.5f);
        mLeftIconWidth = mLeftIconHeight = dip2px(mContext, 35);
        mLeftTextViewWidth = mLeftTextViewHeight = LayoutParams.WRAP_CONTENT;
        mEditTextWidth = mEditTextHeight = LayoutParams.MATCH_PARENT;
        mClearButtonWidth = mClearButtonHeight = dip2px(mContext, 35);
        mRightViewWidth = mRightViewHeight = LayoutParams.WRAP_CONTENT;

        getAttr(attrs);
        init();
    }

    /**
     * Order matters inside each group: the uniform padding or margin is read first, so the four
     * side reads can use it as their default. Example: cetEditTextPadding = 8 px with
     * cetEditTextPaddingLeft = 2 px gives a left padding of 2 and top, right and bottom paddings
     * of 8. The TypedArray is recycled at the end, so no read may follow that call.
     */
    private void getAttr(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CommonEditText);

        // Drawables and strings come back null when their attribute is absent. init uses those
        // nulls to decide which children to build.
        mLeftIconDrawable = mTypedArray.getDrawable(R.styleable.CommonEditText_cetLeftViewDrawable);
        mClearButtonDrawable = mTypedArray.getDrawable(R.styleable.CommonEditText_cetClearButtonDrawable);
        mBackgroundDrawable = mTypedArray.getDrawable(R.styleable.CommonEditText_cetBackgroundDrawable);

        mRightTextViewBackgroundDrawable = mTypedArray.getDrawable(R.styleable.CommonEditText_cetRightTextViewBackgroundDrawable);
        mRightButtonBackgroundDrawable = mTypedArray.getDrawable(R.styleable.CommonEditText_cetRightButtonBackgroundDrawable);
        mRightImageViewDrawable = mTypedArray.getDrawable(R.styleable.CommonEditText_cetRightImageViewDrawable);

        mTextString = mTypedArray.getString(R.styleable.CommonEditText_cetTextString);
        mLeftTextViewString = mTypedArray.getString(R.styleable.CommonEditText_cetLeftTextViewString);
        mHintString = mTypedArray.getString(R.styleable.CommonEditText_cetHint);
        mRightTextViewString = mTypedArray.getString(R.styleable.CommonEditText_cetRightTextViewString);
        mRightButtonString = mTypedArray.getString(R.styleable.CommonEditText_cetRightButtonString);
        // Text sizes are read as pixel sizes and later set with COMPLEX_UNIT_PX. The 16 sp
        // fallback is already converted by sp2px.
        mTextSize = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetTextSize, defaultSize);
        mLeftTextSize = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextStringSize, defaultSize);
        mRightTextSize = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightTextStringSize, defaultSize);
        mRightButtonTextSize = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightButtonTextSize, defaultSize);
        mTextColor = mTypedArray.getColor(R.styleable.CommonEditText_cetTextColor, defaultColor);
        mLeftTextColor = mTypedArray.getColor(R.styleable.CommonEditText_cetLeftTextStringColor, defaultColor);
        mHintColor = mTypedArray.getColor(R.styleable.CommonEditText_cetHintColor, defaultColor);
        mRightTextColor = mTypedArray.getColor(R.styleable.CommonEditText_cetRightTextStringColor, defaultColor);
        mRightButtonTextColor = mTypedArray.getColor(R.styleable.CommonEditText_cetRightButtonStringColor, defaultColor);
        mDividerLineColor = mTypedArray.getColor(R.styleable.CommonEditText_cetDividerLineColor, defaultDividerLineColor);

        mLeftIconDrawablePadding = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftViewDrawablePadding, defaultPadding);
        mLeftTextViewPadding = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPadding, 0);
        mLeftTextViewPaddingLeft = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPaddingLeft, mLeftTextViewPadding);
        mLeftTextViewPaddingTop = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPaddingTop, mLeftTextViewPadding);
        mLeftTextViewPaddingRight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPaddingRight, mLeftTextViewPadding);
        mLeftTextViewPaddingBottom = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewPaddingBottom, mLeftTextViewPadding);

        mEditTextPadding = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPadding, 0);
        mEditTextPaddingLeft = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPaddingLeft, mEditTextPadding);
        mEditTextPaddingTop = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPaddingTop, mEditTextPadding);
        mEditTextPaddingRight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPaddingRight, mEditTextPadding);
        mEditTextPaddingBottom = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextPaddingBottom, mEditTextPadding);

        mRightViewPadding = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPadding, defaultPadding);
        mRightViewPaddingLeft = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPaddingLeft, mRightViewPadding);
        mRightViewPaddingTop = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPaddingTop, mRightViewPadding);
        mRightViewPaddingRight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPaddingRight, mRightViewPadding);
        mRightViewPaddingBottom = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewPaddingBottom, mRightViewPadding);

        mLeftTextViewMargins = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMargins, 0);
        mLeftTextViewMarginLeft = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMarginLeft, mLeftTextViewMargins);
        mLeftTextViewMarginTop = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMarginTop, mLeftTextViewMargins);
        mLeftTextViewMarginRight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMarginRight, mLeftTextViewMargins);
        mLeftTextViewMarginBottom = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewMarginBottom, mLeftTextViewMargins);

        mEditTextMargins = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMargins, 0);
        mEditTextMarginLeft = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMarginLeft, mEditTextMargins);
        mEditTextMarginTop = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMarginTop, mEditTextMargins);
        mEditTextMarginRight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMarginRight, mEditTextMargins);
        mEditTextMarginBottom = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextMarginBottom, mEditTextMargins);

        mRightViewMargins = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMargins, defaultMargin);
        mRightViewMarginLeft = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMarginLeft, mRightViewMargins);
        mRightViewMarginTop = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMarginTop, mRightViewMargins);
        mRightViewMarginRight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMarginRight, mRightViewMargins);
        mRightViewMarginBottom = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewMarginBottom, mRightViewMargins);

        mDividerLineMarginLR = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetDividerLineMarginLR, 0);
        mTopDividerLineMarginLR = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetTopDividerLineMarginLR, 0);
        mBottomDividerLineMarginLR = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetBottomDividerLineMarginLR, 0);

        // Width and height fallbacks may be WRAP_CONTENT or MATCH_PARENT. When the attribute is
        // absent, getDimensionPixelSize returns the given default unchanged, so these sentinels
        // survive.
        mLeftIconWidth = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftIconWidth, mLeftIconWidth);
        mLeftIconHeight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftIconHeight, mLeftIconHeight);
        mLeftTextViewWidth = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewWidth, mLeftTextViewWidth);
        mLeftTextViewHeight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetLeftTextViewHeight, mLeftTextViewHeight);

        mEditTextWidth = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextWidth, mEditTextWidth);
        mEditTextHeight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetEditTextHeight, mEditTextHeight);
        mClearButtonWidth = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetClearButtonWidth, mClearButtonWidth);
        mClearButtonHeight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetClearButtonHeight, mClearButtonHeight);
        mRightViewWidth = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewWidth, mRightViewWidth);
        mRightViewHeight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetRightViewHeight, mRightViewHeight);
        mDividerLineHeight = mTypedArray.getDimensionPixelSize(R.styleable.CommonEditText_cetDividerLineHeight, mDividerLineHeight);

        // Without cetInputType the field gets the email-address keyboard. With cetTextGravity
        // absent the text is left-centred, and with cetDividerLineType absent only a bottom line
        // is drawn.
        mInputType = mTypedArray.getInt(R.styleable.CommonEditText_cetInputType, INPUT_TYPE_TEXTEMAILADDRESS);
        mRightViewType = mTypedArray.getInt(R.styleable.CommonEditText_cetRightViewType, RIGHTVIEW_TYPE_DEFAULT);
        mTextGravity = mTypedArray.getInt(R.styleable.CommonEditText_cetTextGravity, DEFAULT_Gravity);
        mDividerLineType = mTypedArray.getInt(R.styleable.CommonEditText_cetDividerLineType, DEFAULT);
        mSingleLine = mTypedArray.getBoolean(R.styleable.CommonEditText_cetSingleLine, true);
        mMaxEms = mTypedArray.getInt(R.styleable.CommonEditText_cetMaxEms, mMaxEms);
        mMaxLength = mTypedArray.getInt(R.styleable.CommonEditText_cetMaxLength, mMaxLength);
        // The fallback of 1 is written as a literal here, unlike mMaxEms and mMaxLength, which
        // fall back to their field initialisers.
        mLines = mTypedArray.getInt(R.styleable.CommonEditText_cetLines, 1);
        enableClearButton = mTypedArray.getBoolean(R.styleable.CommonEditText_cetEnableClearButton, enableClearButton);
        mRightViewIsClickable = mTypedArray.getBoolean(R.styleable.CommonEditText_cetRightViewIsClickable, mRightViewIsClickable);
        mTextCenterInParent = mTypedArray.getBoolean(R.styleable.CommonEditText_cetTextCenterInParent, mTextCenterInParent);
        // A null or empty string here means initText installs no character filter.
        mEditTextFilter = mTypedArray.getString(R.styleable.CommonEditText_cetInputFilter);
        mTypedArray.recycle();
    }

    /**
     * The build order is required. The left icon comes before the left label because initLeftText
     * checks leftIconImage. The EditText comes last because initCenterText anchors to whichever of
     * the icon, label, clear button and right view exist. The clear button may be added before the
     * right view, because RelativeLayout resolves LEFT_OF ids at layout time, not at addView.
     */
    private void init() {
        initCommonView();
        initLineView();
        if (mLeftIconDrawable != null) {
            initLeftImageView();
        }
        if (mLeftTextViewString != null) {
            initLeftText();
        }
        if (enableClearButton) {
            initClearButtonView();
        }
        // An unknown type code falls through without creating a right view.
        switch (mRightViewType) {
            case RIGHTVIEW_TYPE_DEFAULT:
                break;
            case TEXTVIEW://右边是文字
                initRightText();
                break;
            case BUTTON://右边是按钮文字
                initRightButton();
                break;
            case IMAGEVIEW://右边是图片
                initRightImageView();
                break;

        }
        // Must come last so its null checks on leftIconImage and leftTextView see the children
        // built above.
        initCenterText();
    }

    private void initLineView() {
        switch (mDividerLineType) {
            case NONE:
                break;
            case TOP:
                initTopLineView(mTopDividerLineMarginLR);
                break;
            case BOTTOM:
                initBottomLineView(mBottomDividerLineMarginLR);
                break;
            case BOTH:
                if (mDividerLineMarginLR > 0) {
                    mTopDividerLineMarginLR = mBottomDividerLineMarginLR = mDividerLineMarginLR;
                }
                initTopLineView(mTopDividerLineMarginLR);
                initBottomLineView(mBottomDividerLineMarginLR);
                break;
        }
    }

    /**
     * Without cetBackgroundDrawable, the layout keeps whatever background the View constructor
     * applied from the standard attributes.
     */
    private void initCommonView() {
        if (mBackgroundDrawable != null) {
            setBackgroundDrawable(mBackgroundDrawable);
        }
    }

    /**
     * The clear button is pinned to the parent's right edge, or placed left of the right view when
     * one is configured. Its visibility is driven later by focus and text changes.
     */
    private void initClearButtonView() {
        clearButton = new ImageView(mContext);
        clearButtonParams = new RelativeLayout.LayoutParams(mClearButtonWidth, mClearButtonHeight);
        // The anchor is chosen from the configured type code, so the clear button sits just left
        // of the view that carries cetRightViewId.
        if (mRightViewType > 0) {
            clearButtonParams.addRule(RelativeLayout.LEFT_OF, R.id.cetRightViewId);
        } else {
            clearButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }
        clearButtonParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        clearButton.setScaleType(ScaleType.CENTER);
        clearButton.setId(R.id.cetClearViewId);
        clearButton.setLayoutParams(clearButtonParams);
        // With 10 dp of padding inside the 35 dp default box and ScaleType.CENTER, the icon is
        // drawn at its intrinsic size, centred in a larger touch area.
        int padding = dip2px(mContext, 10);
        clearButton.setPadding(padding, padding, padding, padding);
        if (mClearButtonDrawable != null) {
            clearButton.setImageDrawable(mClearButtonDrawable);
        } else {
            clearButton.setImageResource(R.mipmap.follower_defult);
        }
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so the EditText's afterTextChanged runs and hides
                // this button again.
                setText("");
            }
        });

        addView(clearButton);
    }

    /**
     * Only called when mLeftIconDrawable is non-null. The left inset comes from
     * cetLeftViewDrawablePadding and is applied as a margin, not as padding, so it shifts the icon
     * and everything anchored to it.
     */
    private void initLeftImageView() {
        leftIconImage = new ImageView(mContext);
        leftIconParams = new RelativeLayout.LayoutParams(mLeftIconWidth, mLeftIconHeight);
        leftIconParams.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftIconParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        leftIconParams.setMargins(mLeftIconDrawablePadding, 0, 0, 0);
        leftIconImage.setScaleType(ScaleType.CENTER);
        leftIconImage.setId(R.id.cetLeftIconViewId);
        leftIconImage.setLayoutParams(leftIconParams);
        if (mLeftIconDrawable != null) {
            leftIconImage.setImageDrawable(mLeftIconDrawable);
        }
        addView(leftIconImage);
    }

    private void initLeftText() {
        leftTextView = new TextView(mContext);
        leftTVParams = new RelativeLayout.LayoutParams(mLeftTextViewWidth, mLeftTextViewHeight);
        leftTVParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // The label sits to the right of the icon when an icon exists, and otherwise at the
        // parent's left edge.
        if (leftIconImage != null) {
            leftTVParams.addRule(RelativeLayout.RIGHT_OF, R.id.cetLeftIconViewId);
        } else {
            leftTVParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }
        leftTVParams.setMargins(mLeftTextViewMarginLeft, mLeftTextViewMarginTop, mLeftTextViewMarginRight, mLeftTextViewMarginBottom);
        leftTextView.setId(R.id.cetLeftTextViewId);
        leftTextView.setLayoutParams(leftTVParams);
        leftTextView.setText(mLeftTextViewString);
        leftTextView.setTextColor(mLeftTextColor);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize);
        leftTextView.setPadding(mLeftTextViewPaddingLeft, mLeftTextViewPaddingTop, mLeftTextViewPaddingRight, mLeftTextViewPaddingBottom);

        // TextView runs its filters on later setText calls, so the 15-character cap cuts text
        // passed to setLeftText but not the string already set above. setTextViewParams also caps
        // the width at 15 ems and adds an ellipsis.
        int length = 15;
        leftTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

        setTextViewParams(leftTextView, true, 1, length);
        addView(leftTextView);
    }

    private void initRightButton() {
        rightButton = new Button(mContext);
        rightBTParams = new RelativeLayout.LayoutParams(mRightViewWidth, mRightViewHeight);
        rightBTParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightBTParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        rightBTParams.setMargins(mRightViewMarginLeft, mRightViewMarginTop, mRightViewMarginRight, mRightViewMarginBottom);
        // All three right-view builders give their view the same id, cetRightViewId, so the clear
        // button and the EditText can anchor to it without knowing which kind it is.
        rightButton.setId(R.id.cetRightViewId);
        rightButton.setLayoutParams(rightBTParams);
        rightButton.setPadding(mRightViewPaddingLeft, mRightViewPaddingTop, mRightViewPaddingRight, mRightViewPaddingBottom);
        rightButton.setText(mRightButtonString);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightButtonTextSize);
        rightButton.setTextColor(mRightButtonTextColor);
        // Turns off the platform's upper-casing of button text, so the label shows exactly as
        // written.
        rightButton.setAllCaps(false);
        if (mRightButtonBackgroundDrawable != null) {
            rightButton.setBackgroundDrawable(mRightButtonBackgroundDrawable);
        } else {
            rightButton.setBackgroundResource(R.mipmap.follower_defult);
        }
        // The listener is attached only when cetRightViewIsClickable was set at construction. The
        // callback field is read at click time, so setOnRightViewClickListener may be called
        // afterwards.
        if (mRightViewIsClickable) {
            rightButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightViewClick != null) {
                        onRightViewClick.onClick(v);
                    }
                }
            });
        }
        addView(rightButton);
    }

    private void initRightImageView() {
        rightImageView = new ImageView(mContext);
        rightIVParams = new RelativeLayout.LayoutParams(mRightViewWidth, mRightViewHeight);
        rightIVParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightIVParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        rightIVParams.setMargins(mRightViewMarginLeft, mRightViewMarginTop, mRightViewMarginRight, mRightViewMarginBottom);
        // CENTER_CROP scales the drawable to fill the view inside its padding and crops any
        // overflow.
        rightImageView.setScaleType(ScaleType.CENTER_CROP);
        rightImageView.setId(R.id.cetRightViewId);
        rightImageView.setLayoutParams(rightIVParams);
        rightImageView.setPadding(mRightViewPaddingLeft, mRightViewPaddingTop, mRightViewPaddingRight, mRightViewPaddingBottom);
        if (mRightImageViewDrawable != null) {
            rightImageView.setImageDrawable(mRightImageViewDrawable);
        }
        if (mRightViewIsClickable) {
            rightImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightViewClick != null) {
                        onRightViewClick.onClick(v);
                    }
                }
            });
        }
        addView(rightImageView);
    }

    private void initRightText() {
        rightTextView = new TextView(mContext);
        rightTVParams = new RelativeLayout.LayoutParams(mRightViewWidth, mRightViewHeight);
        rightTVParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        rightTVParams.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightTVParams.setMargins(mRightViewMarginLeft, mRightViewMarginTop, mRightViewMarginRight, mRightViewMarginBottom);
        rightTextView.setId(R.id.cetRightViewId);
        rightTextView.setLayoutParams(rightTVParams);
        rightTextView.setText(mRightTextViewString);
        rightTextView.setTextColor(mRightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize);
        rightTextView.setPadding(mLeftTextViewPaddingLeft, mLeftTextViewPaddingTop, mLeftTextViewPaddingRight, mLeftTextViewPaddingBottom);
        // The same 15-character and 15-em limits as the left label apply to later text set on this
        // view through getRightTextView.
        int length = 15;
        rightTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        if (mRightViewIsClickable) {
            rightTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightViewClick != null) {
                        onRightViewClick.onClick(v);
                    }
                }
            });
        }
        setTextViewParams(rightTextView, true, 1, length);
        addView(rightTextView);
    }

    /**
     * Does nothing once editText exists, so the lazy calls in the setters cannot build a second
     * EditText. editTextParams is created here only if it is still null.
     */
    private void initCenterText() {
        if (editText == null) {
            if (editTextParams == null) {
                editTextParams = new RelativeLayout.LayoutParams(mEditTextWidth, mEditTextHeight);
            }
            editTextParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
            // Centring replaces any configured width and height with WRAP_CONTENT and skips all
            // left and right anchoring, so the EditText may overlap the side views.
            if (mTextCenterInParent) {
                editTextParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
                editTextParams.width = LayoutParams.WRAP_CONTENT;
                editTextParams.height = LayoutParams.WRAP_CONTENT;
            } else {
                // When both an icon and a label exist, the label is already right of the icon, so
                // anchoring to the label clears both of them.
                if (leftIconImage != null && leftTextView == null) {
                    editTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.cetLeftIconViewId);
                } else if (leftTextView != null) {
                    editTextParams.addRule(RIGHT_OF, R.id.cetLeftTextViewId);
                }
                // The clear button takes priority as the right anchor. When both a clear button
                // and a right view exist, the EditText stops at the clear button, which sits left
                // of the right view.
                if (enableClearButton) {
                    editTextParams.addRule(LEFT_OF, R.id.cetClearViewId);
                } else if (mRightViewType > 0) {
                    editTextParams.addRule(LEFT_OF, R.id.cetRightViewId);
                }
            }
            editTextParams.setMargins(mEditTextMarginLeft, mEditTextMarginTop, mEditTextMarginRight, mEditTextMarginBottom);
            // initText adds the EditText to the layout and zeroes its padding. The configured
            // padding is applied on the next line and would be lost if the two lines were swapped.
            editText = initText(editText, editTextParams, R.id.cetEditTextId, mTextColor, mTextSize);
            editText.setPadding(mEditTextPaddingLeft, mEditTextPaddingTop, mEditTextPaddingRight, mEditTextPaddingBottom);
            setTextViewGravity(editText, mTextGravity);
            // setText runs through the length and character filters installed by initText, so a
            // cetTextString longer than mMaxLength is cut.
            if (mTextString != null) {
                editText.setText(mTextString);
            }
            editText.setHint(mHintString);
            editText.setTypeface(mTf);
            editText.setHintTextColor(mHintColor);
            // Gaining focus thickens each existing divider by 1 px and shows the clear button only
            // when there is text. Losing focus restores the base height and always hides the
            // button. Example: base lines of 1 px become 2 px while the field is focused.
            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    int id = v.getId();
                    if (id == R.id.cetEditTextId) {
                        if (hasFocus) {
                            if (clearButton != null) {
                                clearButton.setVisibility(editText != null && editText.length() > 0 ? View.VISIBLE : View.GONE);
                            }
                            if (topLineView != null) {
                                topLineParams = (RelativeLayout.LayoutParams) topLineView.getLayoutParams();
                                topLineParams.height = mDividerLineHeight + 1;
                                topLineView.setLayoutParams(topLineParams);
                            }
                            if (bottomLineView != null) {
                                bottomLineParams = (RelativeLayout.LayoutParams) bottomLineView.getLayoutParams();
                                bottomLineParams.height = mDividerLineHeight + 1;
                                bottomLineView.setLayoutParams(bottomLineParams);
                            }
                        } else {
                            if (clearButton != null) {
                                clearButton.setVisibility(View.GONE);
                            }
                            if (topLineView != null) {
                                topLineParams = (RelativeLayout.LayoutParams) topLineView.getLayoutParams();
                                topLineParams.height = mDividerLineHeight;
                                topLineView.setLayoutParams(topLineParams);
                            }
                            if (bottomLineView != null) {
                                bottomLineParams = (RelativeLayout.LayoutParams) bottomLineView.getLayoutParams();
                                bottomLineParams.height = mDividerLineHeight;
                                bottomLineView.setLayoutParams(bottomLineParams);
                            }
                        }
                    }
                }
            });
            // The wrapper is installed once and reads onKeyListener on each key. Returning false
            // when no callback is set lets the EditText handle the key normally.
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (onKeyListener != null) {
                        return onKeyListener.onKey(v, keyCode, event);
                    }
                    return false;
                }
            });
            // Forwards all three callbacks to the single registered CommonTextWatcher, which can
            // be set or replaced at any time after construction.
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (textWatcher != null) {
                        textWatcher.onTextChanged(s, start, before, count);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (textWatcher != null) {
                        textWatcher.beforeTextChanged(s, start, count, after);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (textWatcher != null) {
                        textWatcher.afterTextChanged(s);
                    }
                    // Unlike the focus listener, this shows the clear button for any non-empty
                    // text, even when the field is not focused, for example after a programmatic
                    // setText.
                    if (clearButton != null) {
                        clearButton.setVisibility(s != null && s.length() > 0 ? View.VISIBLE
                                : View.GONE);
                    }
                }
            });
        }
    }

    /**
     * The view and its params are built once, but every call adds the view. Callers therefore
     * invoke this only while topLineView is null, because adding a view that already has a parent
     * throws IllegalStateException. The line gets a 2 px top margin, and its height starts at
     * mDividerLineHeight.
     */
    private void initTopLineView(int margin) {
        if (topLineView == null) {
            if (topLineParams == null) {
                topLineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDividerLineHeight);
            }
            topLineParams.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            topLineParams.setMargins(margin, 2, margin, 0);
            topLineView = new View(mContext);
            topLineView.setLayoutParams(topLineParams);
            topLineView.setBackgroundColor(mDividerLineColor);
        }
        addView(topLineView);
    }

    /**
     * Same single-build rule as the top line. The bottom line is pinned to the parent's bottom
     * edge and also carries a 2 px top margin.
     */
    private void initBottomLineView(int margin) {
        if (bottomLineView == null) {
            if (bottomLineParams == null) {
                bottomLineParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, mDividerLineHeight);
            }
            bottomLineParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            bottomLineParams.setMargins(margin, 2, margin, 0);
            bottomLineView = new View(mContext);
            bottomLineView.setLayoutParams(bottomLineParams);
            bottomLineView.setBackgroundColor(mDividerLineColor);
        }
        addView(bottomLineView);
    }

    /**
     * Returns the given params, or new WRAP_CONTENT by WRAP_CONTENT RelativeLayout params when the
     * argument is null.
     */
    private RelativeLayout.LayoutParams getParams(LayoutParams mParams) {
        if (mParams == null) {
            mParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
        }
        return mParams;
    }

    /**
     * Builds, configures and adds the EditText only when textView is null, then returns it. A
     * non-null argument is returned untouched, with no settings applied.
     */
    private EditText initText(EditText textView,
                              RelativeLayout.LayoutParams params, int id, int color, int textSize) {
        if (textView == null) {
            textView = new EditText(mContext);
            textView.setId(id);
            textView.setFocusable(true);
            textView.setLayoutParams(params);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setLines(mLines);
            textView.setSingleLine(mSingleLine);
            textView.setMaxEms(mMaxEms);
            // The length cap is placed first in the filter chain, ahead of the character filter.
            InputFilter.LengthFilter maxFilter = new InputFilter.LengthFilter(mMaxLength);

            InputFilter[] filters;
            if (!TextUtils.isEmpty(mEditTextFilter)) {
                // Every character of cetInputFilter becomes part of one regex character class, so
                // the string must be valid inside square brackets; for example "@#" builds [@#].
                // If the source text contains any of those characters, returning "" drops the
                // whole insertion, not just the matching character, while returning null keeps the
                // text as typed. Example: pasting "a@b" with the filter "@#" inserts nothing.
                final Pattern pattern = Pattern.compile("[" + mEditTextFilter + "]");
                InputFilter charFilter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                               int dstart, int dend) {
                        Matcher matcher = pattern.matcher(source.toString());
                        if (matcher.find()) {
                            return "";
                        }
                        return null;
                    }
                };
                filters = new InputFilter[]{maxFilter, charFilter};
            } else {
                filters = new InputFilter[]{maxFilter};
            }
            // setFilters replaces any filters the EditText already had with this array.
            textView.setFilters(filters);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // Removes the EditText's default background so the container's background and divider
            // lines show through.
            textView.setBackgroundResource(R.color.transparent);
            textView.setPadding(0, 0, 0, 0);
            setTextInputType(textView, mInputType);
            addView(textView);
        }
        return textView;
    }

    /**
     * Shared by the side text views: centred, single line, at most maxLines lines and maxEms ems
     * wide, with an ellipsis at the end when the text is cut.
     */
    private void setTextViewParams(TextView textView, boolean isSingleLine, int maxLines, int maxEms) {
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(isSingleLine);
        textView.setMaxLines(maxLines);
        textView.setMaxEms(maxEms);
        textView.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Style codes outside 0 to 2 leave the EditText's gravity unchanged.
     */
    private void setTextViewGravity(EditText textView, int style) {
        switch (style) {
            case Gravity_Left_Center:
                textView.setGravity(Gravity.LEFT | Gravity.CENTER);
                break;
            case Gravity_Center:
                textView.setGravity(Gravity.CENTER);
                break;
            case Gravity_Right_Center:
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER);
                break;
        }
    }

    /**
     * Maps an attribute code to InputType flags. Unknown codes keep the EditText's existing input
     * type, and the two password codes hide the typed characters.
     */
    private void setTextInputType(EditText textView, int style) {
        switch (style) {
            case INPUT_TYPE_TEXT:
                textView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case INPUT_TYPE_TEXTEMAILADDRESS:
                textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case INPUT_TYPE_TEXTPASSWORD:
                textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case INPUT_TYPE_NUMBER:
                textView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case INPUT_TYPE_NUMBERPASSWORD:
                textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
            case INPUT_TYPE_PHONE:
                textView.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
        }
    }

    /**
     * Takes the same codes as cetDividerLineType. It hides the lines the type excludes and creates
     * any required line not yet built, using the stored per-line margins. A line that already
     * exists keeps its current visibility.
     */
    public CommonEditText setLineType(int type) {
        switch (type) {
            case NONE:
                if (topLineView != null) {
                    topLineView.setVisibility(View.GONE);
                }
                if (bottomLineView != null) {
                    bottomLineView.setVisibility(View.GONE);
                }
                break;
            case TOP:
                if (topLineView == null) {
                    initTopLineView(mTopDividerLineMarginLR);
                }
                if (bottomLineView != null) {
                    bottomLineView.setVisibility(View.GONE);
                }
                break;
            case BOTTOM:
                if (topLineView != null) {
                    topLineView.setVisibility(View.GONE);
                }
                if (bottomLineView == null) {
                    initBottomLineView(mBottomDividerLineMarginLR);
                }
                break;
            case BOTH:
                if (topLineView == null) {
                    initTopLineView(mTopDividerLineMarginLR);
                }
                if (bottomLineView == null) {
                    initBottomLineView(mBottomDividerLineMarginLR);
                }
                break;
        }
        return this;
    }

    public CommonEditText setBottomLineMargin(int margin) {
        // The margin is given in dp and converted here. Example: 8 dp at density 3.0 gives
        // (int)(24 + 0.5) = 24 px on both sides. Re-setting the params on an existing line makes
        // the view lay out again.
        margin = dip2px(mContext, margin);
        if (bottomLineView == null) {
            initBottomLineView(margin);
        } else {
            bottomLineParams.setMargins(margin, 2, margin, 0);
            bottomLineView.setLayoutParams(bottomLineParams);
        }
        return this;
    }

    /**
     * Applies the same dp margin to both lines and creates either line if it is missing.
     */
    public CommonEditText setBothLineMargin(int margin) {
        setTopLineMargin(margin);
        setBottomLineMargin(margin);
        return this;
    }

    /**
     * Same dp conversion and create-or-update rule as setBottomLineMargin, applied to the top
     * line.
     */
    public CommonEditText setTopLineMargin(int margin) {
        margin = dip2px(mContext, margin);
        if (topLineView == null) {
            initTopLineView(margin);
        } else {
            topLineParams.setMargins(margin, 2, margin, 0);
            topLineView.setLayoutParams(topLineParams);
        }
        return this;
    }

    /**
     * Builds and adds a right view of the given kind on each call, without changing
     * mRightViewType. The clear button and the EditText therefore keep the anchors chosen at
     * construction. Codes other than 1 to 3 do nothing.
     */
    public CommonEditText setRightViewType(int type) {
        switch (type) {
            case TEXTVIEW:
                initRightText();
                break;
            case BUTTON:
                initRightButton();
                break;
            case IMAGEVIEW:
                initRightImageView();
                break;
        }
        return this;
    }

    /**
     * Only updates an existing label; null text and a missing label are both ignored. The label's
     * 15-character filter cuts longer text.
     */
    public CommonEditText setLeftText(String text) {
        if (leftTextView != null) {
            if (text != null) {
                leftTextView.setText(text);
            }
        }
        return this;
    }

    /**
     * These getters return null when the matching view was not configured.
     */
    public ImageView getLeftImageView() {
        return leftIconImage;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public Button getRightButton() {
        return rightButton;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    /**
     * Affects only the right ImageView. A right text view or button is left unchanged.
     */
    public CommonEditText setRightVisibility(boolean flag) {
        if (rightImageView != null) {
            if (flag) {
                rightImageView.setVisibility(View.VISIBLE);
            } else {
                rightImageView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public CommonEditText setHint(CharSequence hint) {
        // initCenterText already runs in the constructor, so this branch only matters for a call
        // made before the constructor reaches init.
        if (editText == null) {
            initCenterText();
        }
        editText.setHint(hint);
        return this;
    }

    public CommonEditText setHint(int resid) {
        if (editText == null) {
            initCenterText();
        }
        editText.setHint(resid);
        return this;
    }

    /**
     * The text passes through the EditText's filters and fires the wrapped watcher, which also
     * updates the clear button's visibility.
     */
    public CommonEditText setText(CharSequence text) {
        if (editText == null) {
            initCenterText();
        }
        editText.setText(text);
        return this;
    }

    /**
     * Returns the live Editable, so later edits show through a kept reference. The empty string is
     * returned only when no EditText exists.
     */
    public CharSequence getText() {
        if (editText != null) {
            return editText.getText();
        }
        return "";
    }

    /**
     * Takes raw platform InputType flags, not the cetInputType codes that setTextInputType
     * understands.
     */
    public CommonEditText setInputType(int type) {
        if (editText == null) {
            initCenterText();
        }
        editText.setInputType(type);
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * The margins are in pixels. The current layout params must be non-null
     * LinearLayout.LayoutParams, which holds only under a LinearLayout parent; otherwise the cast
     * or the call throws.
     */
    public CommonEditText setMargin(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) getLayoutParams();
        mParams.setMargins(left, top, right, bottom);
        return this;
    }

    /**
     * Works on any EditText passed in, such as getEditText(). Drawables are drawn at their
     * intrinsic sizes, and passing null leaves that side empty.
     */
    public void setDrawable(EditText textView, Drawable drawableLeft, Drawable drawableTop, Drawable drawableRight,
                            Drawable drawableBottom, int padding) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        textView.setCompoundDrawablePadding(padding);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (editText == null) {
            initCenterText();
        }
        editText.setEnabled(enabled);
        if (enabled) {
            setFocusableInTouchMode(true);
            setFocusable(true);
        } else {
            setFocusableInTouchMode(false);
            setFocusable(false);
        }
    }

    /**
     * Holds only one watcher: addTextChangedListener replaces it, and passing null stops the
     * forwarding.
     */
    private CommonTextWatcher textWatcher;

    /**
     * Mirrors TextWatcher, so callers receive the EditText's events without registering on the
     * EditText directly.
     */
    public static interface CommonTextWatcher {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count);

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after);

        public void afterTextChanged(Editable s);
    }

    public void addTextChangedListener(CommonTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    private OnCommonEditTextKeyListener onKeyListener;

    /**
     * Returning true from onKey consumes the key event before the EditText handles it.
     */
    public static interface OnCommonEditTextKeyListener {
        boolean onKey(View v, int keyCode, KeyEvent event);
    }

    public void setOnKeyListener(OnCommonEditTextKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    /**
     * Invoked only by right views that were built while cetRightViewIsClickable was true.
     */
    private OnCommonRightViewClickListener onRightViewClick;

    public interface OnCommonRightViewClickListener {
        void onClick(View view);
    }

    public void setOnRightViewClickListener(OnCommonRightViewClickListener click) {
        this.onRightViewClick = click;
    }

    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel. Example: 35
     * dp at density 1.5 gives (int)(52.5 + 0.5) = 53 px.
     */
    public int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px, with the same rounding: 53 px at density 1.5 gives (int)(35.33 + 0.5)
     * = 35 dp.
     */
    public int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity, which includes the user's font-size setting. Example: 16 sp at a
     * scaledDensity of 3.0 gives (int)(48 + 0.5) = 48 px.
     */
    public int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
