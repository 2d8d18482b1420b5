/*
 * Draws a month chart of heart-rate ranges. onDraw paints a dashed grid, Y-axis labels from
 * yCoordinate, a solid baseline and X-axis labels from times, and each HeartMonthPoint becomes a
 * child view sized as a vertical bar from its min to its max. Bars need rectWidth, which is only
 * set in onSizeChanged, so onDraw builds them once, guarded by isFirst, on the first draw that has
 * data. Tapping a bar swaps bar backgrounds and replaces the tip view above it; it also sets
 * isClick, so the next onDraw adds one red dashed line and then clears the flag.
 */
package sun.umeox.home.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import sun.brasavel.base.main.entity.HeartMonthPoint
import sun.umeox.base.util.DensityUtils
import sun.umeox.base.util.ListUtil
import sun.umeox.base.util.LogUtils
import sun.umeox.home.R

class HeartRateMonthCharView : FrameLayout {

    private var linesInterval = 0f                   //横线间隔
    private var marginLeft = 0f                      //左右间隔
    private var textHeight = 0f                      //文字高度
    private var textWidth = 0f                       //文字宽度
    private var mWidth = 0f                          //控件的宽
    private var mHeight = 0f                         //控件的高
    private var textCountWidth = 0f                  //文字总宽度
    private var rectWidth = 0f                       //矩形宽度

    private var linePaint = Paint()
    private var dashPaint = Paint()
    private var textPaint = Paint()
    private var rectPaint = Paint()
    private var clickLinePaint = Paint()
    /**
     * X-axis labels; the last entry, parsed as an integer, becomes day, the number of bar slots
     * across the width.
     */
    private var times = listOf("1","15","30")
    private var day = 30
    /**
     * Labels from top to bottom; the step between the first two entries, times the count, sets the
     * bpm scale.
     */
    private var yCoordinate = arrayOf("220","175","130","85","40")
    private var monthData = mutableListOf<HeartMonthPoint>()
    private var dateList = mutableListOf<String>()
    private var isClick = false
    private var isFirst = false
    /**
     * Used both as the gap to the right edge and as how far each Y label sits above its line.
     */
    private var lineTextMarginBottom = DensityUtils.dip2px(context, 5f)

    /**
     * Raw pixels, not converted from dp; it is the gap between the baseline and the X labels.
     */
    private var margin = 20f
    /**
     * Replaced in initView with 3dp converted to pixels.
     */
    private var barInterval = 3f

    private var charBars = mutableListOf<AppCompatTextView>()
    private var res:Int = 0
    private var clickRes:Int = 0
    private var clickTipRes = 0
    private var clickTipView:View? = null
    private var clickColor = 0
    private var maxHeart = 0
    private var maxVal = 0

    constructor(
        context: Context,
        res: Int,
        clickRes: Int,
        clickTipRes: Int,
        clickColor: Int,
        yCoordinate: Array<String>,
        maxVal: Int,
        monthData: MutableList<HeartMonthPoint>,
        dateList: MutableList<String>,
        times: List<String>) : super(context) {

        setWillNotDraw(false) // 如果你继承的是ViewGroup,比如LinearLayout, 默认情况下, 系统会认为你不需要绘制.这样会导致onDraw()不执行
        this.res = res
        this.clickRes = clickRes
        this.clickTipRes = clickTipRes
        this.clickColor = clickColor
        this.yCoordinate = yCoordinate
        // Assumes evenly spaced numeric labels: 220,175,130,85,40 gives (220-175)*5 = 225 bpm
        // across the five line intervals.
        maxHeart = (yCoordinate[0].toInt() - yCoordinate[1].toInt()) * yCoordinate.size
        this.maxVal = maxVal
        this.monthData = monthData
        this.dateList = dateList
        this.times = times
        // A non-empty times must end with an integer string, or toInt throws.
        if(ListUtil.isNoEmpty(this.times)) {
            day = this.times[this.times.size - 1].toInt()
        }
        // times must be assigned before initView, because getTextCountWidth measures it there.
        initView()
    }

    /**
     * Leaves the default labels and empty data, so setData never runs and no bars appear.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        setWillNotDraw(false) // 如果你继承的是ViewGroup,比如LinearLayout, 默认情况下, 系统会认为你不需要绘制.这样会导致onDraw()不执行
        initView()
    }

    private fun getFontWidth(fontText: String): Int {
        val rect = Rect()
        textPaint.getTextBounds(fontText, 0, fontText.length, rect)
        return rect.width()

    }

    /**
     * Adds to textCountWidth without resetting it, so it must run only once; the first label's
     * bounds set the textWidth and textHeight that onDraw uses for every label.
     */
    private fun getTextCountWidth() {
        for (i in 0 until times.size) {
            val rect = Rect()
            textPaint.getTextBounds(times[i], 0, times[i].length, rect)
            textCountWidth += rect.width()
            if (i == 0) {
                textWidth = rect.width().toFloat()
                textHeight = rect.height().toFloat()
                LogUtils.d("textWidth: $textWidth , textHeight: $textHeight")
            }
        }
    }

    /**
     * 初始化View,用于画图
     */
    private fun initView() {
        dashPaint.color = ContextCompat.getColor(context,R.color.gray_99)
        dashPaint.strokeWidth = 3f
        dashPaint.isAntiAlias = true
        dashPaint.style = Paint.Style.STROKE
        val effect = DashPathEffect(floatArrayOf(7F, 5F), 10F)
        dashPaint.pathEffect = effect

        clickLinePaint.color = ContextCompat.getColor(context,R.color.red_ff)
        clickLinePaint.strokeWidth = 3f
        clickLinePaint.isAntiAlias = true
        clickLinePaint.style = Paint.Style.STROKE
        val clickEffect = DashPathEffect(floatArrayOf(7F, 5F), 10F)
        clickLinePaint.pathEffect = clickEffect

        linePaint.color = ContextCompat.getColor(context,R.color.gray_99)
        linePaint.strokeWidth = 1.5f
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE

        rectPaint.color = ContextCompat.getColor(context,R.color.gray_99)
        rectPaint.isAntiAlias = true
        rectPaint.style = Paint.Style.FILL_AND_STROKE

        textPaint.color = ContextCompat.getColor(context,R.color.gray_70)
        textPaint.textSize = 26f
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL

        // dp转像素
        linesInterval = DensityUtils.dip2px(context, 38f).toFloat()
        marginLeft = DensityUtils.dip2px(context, 20f).toFloat()
        barInterval = DensityUtils.dip2px(context, 3f).toFloat()
        // Must follow the textSize assignment above, or labels are measured at the paint's default
        // size.
        getTextCountWidth()
    }

    private fun setData(){
        // Pixels per bpm is linesInterval divided by the label step; with 38px intervals and a 45
        // bpm step, that is about 0.844 px per bpm.
        val gapPx = linesInterval * yCoordinate.size / maxHeart

        for (i in 0 until monthData.size) {
            val minPoint = monthData[i]
            val params = LayoutParams(rectWidth.toInt(),
                ((minPoint.maxHeart - minPoint.minHeart) * (gapPx)).toInt())

            params.width = rectWidth.toInt()
            params.height =((minPoint.maxHeart - minPoint.minHeart) * (gapPx)).toInt()

            // The dashed line at 65dp stands for maxVal; a point whose maxHeart equals maxVal
            // starts on it, and each bpm less moves the bar down by gapPx.
            params.topMargin = ((DensityUtils.dip2px(context,65f))
                    + ((maxVal - minPoint.maxHeart) * (gapPx))).toInt()

            // month is a 1-based slot at marginLeft/4 + (month-1)*(rectWidth+barInterval); both
            // branches give marginLeft/4 for slot 1. With rectWidth 26.3, gap 9 and marginLeft 60,
            // slot 2 starts at about 50.
            if(minPoint.month == 1) {
                params.leftMargin = (marginLeft/4).toInt()
            } else {
                params.leftMargin = ((marginLeft/4) + (rectWidth * (minPoint.month - 1)) +
                        (barInterval * (minPoint.month - 1))).toInt()
            }
            val textView = AppCompatTextView(context)
            textView.setBackgroundResource(res)
            addView(textView, params)
            charBars.add(textView)
            // Passes the list index, not month, so the tap handler reads dateList and monthData by
            // position in monthData.
            setCharBarClick(textView, i)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val path = Path()
        // The topmost dashed line, drawn at 65dp above the labelled lines.
        path.moveTo(0f, DensityUtils.dip2px(context,65f).toFloat())
        path.lineTo(mWidth, DensityUtils.dip2px(context,65f).toFloat())
        canvas.drawPath(path, dashPaint)

        //画Y轴刻度和虚线
        for ((index, string) in yCoordinate.withIndex()) {
            // Right-aligns each label against the view edge and lifts it the same 5dp above its
            // own dashed line.
            var fontWidth = getFontWidth(string)
            canvas.drawText(
                string, mWidth - fontWidth - lineTextMarginBottom,
                DensityUtils.dip2px(context,65f) +
                        linesInterval * (index + 1) - lineTextMarginBottom, textPaint
            )

            val path = Path()
            path.moveTo(0f, DensityUtils.dip2px(context,65f) +
                    linesInterval * (index + 1))
            path.lineTo(mWidth, DensityUtils.dip2px(context,65f) +
                    linesInterval * (index + 1))
            canvas.drawPath(path, dashPaint)
        }

        // The solid baseline sits one interval below the last dashed line; it uses 38 directly, so
        // it matches linesInterval only up to dp rounding.
        canvas.drawLine(
            0f,
            DensityUtils.dip2px(context,(65 + 38 * (yCoordinate.size + 1)).toFloat()).toFloat(),
            mWidth,
            DensityUtils.dip2px(context,(65 + 38 * (yCoordinate.size + 1)).toFloat()).toFloat(),
            linePaint
        )

        // Spreads the spare width over the gaps between labels: width 1080, marginLeft 60, label
        // widths totalling 75 and three labels give (1080-75-120)/2 = 442.5.
        val intervalWidth  = (mWidth - textCountWidth - marginLeft * 2)/ (times.size - 1)
        // Every label after the first moves by i*(textWidth+intervalWidth), using the first
        // label's width. With textWidth 15 the labels land at 60, 517.5 and 975, and the last two
        // branches compute the same x.
        for (i in 0 until times.size) {
            if (i == 0) {
                canvas.drawText(
                    times[i], intervalWidth * i + marginLeft,
                    DensityUtils.dip2px(context,(65 + 38 * (yCoordinate.size + 1)).toFloat()) + margin + textHeight, textPaint)
            } else if (i == times.size - 1){
                canvas.drawText(
                    times[i], (textWidth + intervalWidth) * i + marginLeft,
                    DensityUtils.dip2px(context,(65 + 38 * (yCoordinate.size + 1)).toFloat()) + margin + textHeight, textPaint)
            } else {
                canvas.drawText(
                    times[i], (textWidth + intervalWidth) * i + marginLeft,
                    DensityUtils.dip2px(context,(65 + 38 * (yCoordinate.size + 1)).toFloat()) + margin + textHeight, textPaint)
            }
        }

        // Drawn only on the draw that follows a tap, then cleared so later draws leave it out.
        if(isClick) {
            val path = Path()
            path.moveTo(0f, DensityUtils.dip2px(context,120f).toFloat())
            path.lineTo(mWidth, DensityUtils.dip2px(context,120f).toFloat())
            canvas.drawPath(path, clickLinePaint)
            isClick = false
        }

        // Bars are built here because setData needs rectWidth from onSizeChanged; isFirst stops
        // them being added again on each redraw.
        if(!isFirst && ListUtil.isNoEmpty(monthData)) {
            isFirst = true
            setData()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w.toFloat()
        mHeight = h.toFloat()
        // Shares the width, less marginLeft/2 and the day-1 gaps, among day bars: 1080 wide,
        // marginLeft 60, gap 9 and day 30 give (1050-261)/30 = 26.3 px.
        rectWidth = ((mWidth - marginLeft/2) - (barInterval  * (day - 1))) / day
    }

    @SuppressLint("SetTextI18n")
    private fun setCharBarClick(textView: AppCompatTextView, position: Int) {
        textView.setOnClickListener {
            // Only the tapped bar gets clickRes and all the others go back to res, so at most one
            // bar is highlighted.
            for (i in 0 until charBars.size) {
                charBars[i].setBackgroundResource(if(position == i) clickRes else res)
            }

            // Removes the previous tip so that only one tip is ever shown.
            clickTipView?.let {
                removeView(it)
            }

            // With a null root, attachToRoot has no effect; the tip is added on the next line with
            // FrameLayout's default params.
            val clickTipView = LayoutInflater.from(context).inflate(R.layout.char_view_onclick_layout, null, true)
            addView(clickTipView)
            // Needs a date with at least three "-" parts and shows the second and third, so
            // "a-b-c" shows "b-c".
            clickTipView.findViewById<AppCompatTextView>(R.id.time_tv)!!.text = dateList[position].split("-")[1] +
                    "-" + dateList[position].split("-")[2]
            // Shows the range in whole bpm; toInt drops the fractions.
            clickTipView.findViewById<AppCompatTextView>(R.id.step_tv)!!.text =
                monthData[position].minHeart.toInt().toString() + "-" + monthData[position].maxHeart.toInt()
            clickTipView.findViewById<AppCompatTextView>(R.id.step_unit_tv)!!.text =
                resources.getString(R.string.mimo_home_bpm)
            val contentLayout = clickTipView.findViewById<LinearLayout>(R.id.time_content_lt)!!
            contentLayout.setBackgroundResource(clickTipRes)
            var contentLayoutParams = contentLayout.layoutParams as LinearLayout.LayoutParams
            // The tip box starts 45dp left of the bar, held at 0 for bars near the left edge.
            if(textView.left < DensityUtils.dip2px(context, 45f)) {
                contentLayoutParams.leftMargin = 0
            } else {
                contentLayoutParams.leftMargin = textView.left - DensityUtils.dip2px(context, 45f)
            }
            contentLayout.layoutParams = contentLayoutParams
            val lineView = clickTipView.findViewById<View>(R.id.yellow_line)!!
            lineView.setBackgroundColor(clickColor)
            val lineLp = lineView.layoutParams as LinearLayout.LayoutParams
            // The line reaches down toward the bar's top, less 41dp, and its left margin centres
            // it on the bar.
            lineLp.height = textView.top - DensityUtils.dip2px(context,41f)
            lineLp.leftMargin = (rectWidth/2 + textView.left).toInt()

            lineView.layoutParams = lineLp

            // Kept in the field so the next tap can remove it.
            this.clickTipView = clickTipView
            isClick = true
        }
    }
}
