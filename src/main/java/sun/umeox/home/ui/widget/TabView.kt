/*
 * A tab label that paints its own text and an underline in onDraw, colouring both from the checked
 * state. The XML constructor reads colours, text, size and checked state from the tab_view
 * attributes, then runs initView to set up the paints. The one-argument constructor skips
 * initView, so textPaint keeps its defaults and the text stays "DAY". setCheck changes the state
 * and redraws.
 */
package sun.umeox.home.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import sun.umeox.base.util.DensityUtils
import sun.brasavel.base.util.StringUtils
import sun.umeox.home.R

class TabView : AppCompatTextView {

    private var mHeight = 0
    private var mWidth = 0

    //文字高宽
    private var textHeight = 0
    private var textWidth = 0

    private var tabText = "DAY"

    private val textPaint = Paint()

    private val linePaint = Paint()

    /**
     * Left inset of the drawn text.
     */
    private var margin = DensityUtils.dip2px(context, 1f)

    private var lineWidth = DensityUtils.dip2px(context, 4f).toFloat()

    //文字普通color
    private var normalColor = 0

    //文字点击color
    private var clickColor = 0

    private var textSize = 0

    private fun getFontHeight(str: String): Int {
        val rect = Rect()
        textPaint.getTextBounds(str, 0, str.length, rect)
        return rect.height()
    }

    private fun getFontWidth(str: String): Int {
        val rect = Rect()
        textPaint.getTextBounds(str, 0, str.length, rect)
        return rect.width()
    }


    constructor(context: Context) : super(context) {
        setWillNotDraw(false)
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.tab_view)
        normalColor = typeArray.getColor(R.styleable.tab_view_tb_color, ContextCompat.getColor(context, R.color.black_1a2))
        clickColor = typeArray.getColor(R.styleable.tab_view_tb_click_color, ContextCompat.getColor(context, R.color.blue_007))
        // Keeps the default text if tb_text is not set in the layout, since getString then returns null.
        tabText = typeArray.getString(R.styleable.tab_view_tb_text) ?: tabText
        // Falls back to 30 pixels when tb_text_size is not set.
        textSize = typeArray.getDimensionPixelSize(R.styleable.tab_view_tb_text_size, 30)
        // Property initializers, including isCheck = false declared further down, run before this
        // constructor body, so the value read here is the one kept.
        isCheck = typeArray.getBoolean(R.styleable.tab_view_tb_is_check, false)
        typeArray.recycle()
        initView()


    }



    private fun initView() {
        textPaint.color = normalColor
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize.toFloat()
        textPaint.style = Paint.Style.FILL
        textPaint.isFakeBoldText = true


        // The colour ends up as clickColor. onDraw reassigns it on every draw from isCheck anyway.
        linePaint.color = ContextCompat.getColor(context, R.color.transparent)
        linePaint.color = clickColor
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = lineWidth

        textWidth = getFontWidth(tabText)
        textHeight = getFontWidth(tabText)

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (StringUtils.isNoEmpty(tabText)) {
            getFontWidth(tabText)
            // The text's bounding height is used as the baseline y, so the glyph tops sit near the
            // top of the view.
            val textHeight = getFontHeight(tabText)


            // When checked, text and underline both use clickColor. Otherwise the text uses
            // normalColor and the underline is painted transparent, which hides it without
            // changing the layout.
            if (isCheck) {
                textPaint.color = clickColor
                linePaint.color = clickColor
            } else {
                textPaint.color = normalColor
                linePaint.color = ContextCompat.getColor(context, R.color.transparent)
            }
            // The underline sits 12dp below the text baseline and spans the full width from
            // onSizeChanged. Its 4dp stroke is centred on that y.
            canvas.drawText(tabText, (margin).toFloat(), (textHeight).toFloat(), textPaint)
            canvas.drawLine(0f,
                textHeight.toFloat() + DensityUtils.dip2px(
                    context,
                    12f
                ), mWidth.toFloat(), textHeight.toFloat() + DensityUtils.dip2px(context, 12f), linePaint)

        }

    }



    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mWidth = w
        mHeight = h
    }

    private var isCheck = false


    /**
     * invalidate makes onDraw re-pick the colours for the new state.
     */
    fun setCheck(isCheck:Boolean) {
        this.isCheck = isCheck
        invalidate()
    }





}
