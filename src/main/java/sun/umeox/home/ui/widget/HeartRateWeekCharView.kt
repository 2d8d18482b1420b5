/*
 * Draws a weekly heart-rate chart: dashed grid lines with y labels taken from yCoordinate, a solid
 * baseline, seven weekday labels, and one bar per monthData entry spanning its minimum to maximum
 * heart rate. The grid is painted in onDraw. The bars are child TextViews, added once on the first
 * draw that finds monthData non-empty, after onSizeChanged has set mWidth and rectWidth. Clicking
 * a bar highlights it with clickRes, replaces any earlier tip view with a newly inflated one
 * showing that entry's date and range, and sets isClick so the next draw adds a red dashed line.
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

class HeartRateWeekCharView : FrameLayout {

    private var mHeight = 0f
    private var mWidth = 0f

    private var rectWidth = 0f
    private lateinit var times:List<String>

    private val linePaint = Paint()
    private val dashPaint = Paint()
    private val textPaint = Paint()
    private val rectPaint = Paint()

    private var linesInterval = 0f

    /**
     * Axis labels from top to bottom. They must be evenly spaced integer strings, because maxHeart
     * and the bar scale are derived from them.
     */
    private var yCoordinate: Array<String> = arrayOf("220", "175", "130", "85", "40")

    private var dateList = listOf<String>()
    private var lineTextMarginBottom = DensityUtils.dip2px(context, 5f)

    private var margin = 20f

    private var marginLeft = 20f


    private var barInterval = 3f


    private val clickLinePaint = Paint()

    //最大心率值
    private var maxHeart = 0
    private var textWidth = 0f

    private var textHeight = 0f

    private var textCountWidth = 0f

    //点击提示view
    private var clickTipView: View? = null

    private var isClick = false

    private var res = 0
    private var clickRes = 0
    private var clickTipRes = 0

    private var clickColor = 0

    private var isFirst = false


    /**
     * Heart value that sits on the top dashed line at 65dp. With the defaults, 265 is one 45-bpm
     * step above the "220" line.
     */
    private var maxVal = 265

    private var charBars = mutableListOf<AppCompatTextView>()


    private fun getFontWidth(str: String): Int {
        val rect = Rect()
        textPaint.getTextBounds(str, 0, str.length, rect)
        return rect.width()
    }


    private var monthData: List<HeartMonthPoint> = mutableListOf()


    constructor(context: Context, res: Int, clickRes: Int, clickTipRes:Int, clickColor:Int, yCoordinate:Array<String>, maxVal:Int,  monthData: List<HeartMonthPoint>, dateList:List<String>) : super(context) {
        this.res = res
        this.clickRes = clickRes
        this.clickTipRes = clickTipRes
        this.clickColor = clickColor
        this.yCoordinate = yCoordinate
        // Value range covered by the labelled lines: step times label count. With the defaults,
        // (220 - 175) * 5 = 225. This needs at least two numeric labels, or toInt and the indexing
        // fail.
        this.maxHeart = (yCoordinate[0].toInt() - yCoordinate[1].toInt()) * yCoordinate.size
        this.maxVal = maxVal
        this.monthData = monthData

        this.dateList = dateList
        initView()
        setWillNotDraw(false)
    }

    /**
     * This path leaves monthData empty and nothing here sets it later, so no bars are added.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setWillNotDraw(false)
        initView()
    }


    /**
     * Accumulates with +=, so it relies on being called only once, from initView. textWidth and
     * textHeight keep the first label's bounds, and later x positions use that width for every
     * label.
     */
    private fun getTextCountWidth() {
        for (i in times.indices) {
            val rect = Rect()
            textPaint.getTextBounds(times[i], 0, times[i].length, rect)
            textCountWidth += (rect.width())
            if (i == 0) {
                textWidth = rect.width().toFloat()
                textHeight = rect.height().toFloat()
                LogUtils.d("textWidth: $textWidth , textHeight: $textHeight")
            }
        }

    }

    private fun initView() {


        // Sunday comes first. setData reads times[i] for each monthData index, so monthData may
        // hold at most seven entries.
        times = listOf(
            context.resources.getString(R.string.commond_sun),
            context.resources.getString(R.string.commond_mon),
            context.resources.getString(R.string.commond_tue),
            context.resources.getString(R.string.commond_wed),
            context.resources.getString(R.string.commond_thu),
            context.resources.getString(R.string.commond_fri),
            context.resources.getString(R.string.commond_sat)
        )

        dashPaint.color = ContextCompat.getColor(context, R.color.gray_99)
        dashPaint.strokeWidth = 3f
        dashPaint.isAntiAlias = true
        dashPaint.style = Paint.Style.STROKE
        dashPaint.pathEffect = DashPathEffect(floatArrayOf(7f, 5f), 10f)


        clickLinePaint.color = ContextCompat.getColor(context, R.color.red_ff)
        clickLinePaint.strokeWidth = 3f
        clickLinePaint.isAntiAlias = true
        clickLinePaint.style = Paint.Style.STROKE
        clickLinePaint.pathEffect = DashPathEffect(floatArrayOf(7f, 5f), 10f)

        linePaint.color = ContextCompat.getColor(context, R.color.gray_99)
        linePaint.strokeWidth = 1.5f
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.STROKE

        rectPaint.color = ContextCompat.getColor(context, R.color.gray_99)
        rectPaint.isAntiAlias = true
        rectPaint.style = Paint.Style.FILL_AND_STROKE

        textPaint.color = ContextCompat.getColor(context, R.color.gray_70)
        textPaint.textSize = 26f
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL

        // The 38 here matches the literal 38 used in onDraw for the baseline position.
        linesInterval = DensityUtils.dip2px(context, 38f).toFloat()
        marginLeft = DensityUtils.dip2px(context, 22f).toFloat()
        barInterval = DensityUtils.dip2px(context, 3f).toFloat()

        getTextCountWidth()
    }

    private fun setData() {

           // Pixels per bpm. Since maxHeart is step * size, this reduces to linesInterval / step.
           // With the defaults, 45 bpm maps to 38dp.
           val lineInterval = linesInterval * yCoordinate.size / maxHeart
           // Space left after seven bars and a 66dp reserve, split across the six gaps between day
           // slots.
           val intervals = (mWidth - rectWidth * 7  - DensityUtils.dip2px(context, 66f)) / (times.size - 1)

           for (i in monthData.indices) {
               val item = monthData[i]
               // Bar height is the min-to-max range in pixels. For example, min 60 and max 105
               // with the default labels give 45 * (38dp / 45) = 38dp.
               val layoutParams = LayoutParams(rectWidth.toInt(), ((item.maxHeart - item.minHeart) * lineInterval).toInt())
               layoutParams.width = rectWidth.toInt()
               layoutParams.height = ((item.maxHeart - item.minHeart) * lineInterval).toInt()
               // Offset below the top line by how far the entry's max is under maxVal. A max of
               // 220 with maxVal 265 drops 45 bpm, which is 38dp, landing exactly on the "220"
               // line.
               layoutParams.topMargin = (DensityUtils.dip2px(context, 65f) + (maxVal - item.maxHeart) * lineInterval).toInt()
               // month - 1 picks the day slot. The bar is also pushed right by its list index
               // times the bar width and by half the width of its weekday label.
               layoutParams.leftMargin = ((marginLeft + i * rectWidth) + (item.month - 1) * intervals + getFontWidth(times[i]) / 2).toInt()

               val charBarView = AppCompatTextView(context)
               charBarView.setBackgroundResource(res)
               addView(charBarView, layoutParams)
               charBars.add(charBarView)
               // The listener captures i, which indexes charBars, dateList and monthData together.
               setCharBarClick(charBarView, i)

        }


    }

    fun getFontHeight(str: String): Int {
        val rect = Rect()
        textPaint.getTextBounds(str, 0, str.length, rect)
        return rect.height()
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //绘制最上面一条虚线
        val top = Path()
        // Every grid and baseline offset in this method is measured from this 65dp top line.
        top.moveTo(0f, DensityUtils.dip2px(context, 65f).toFloat())
        top.lineTo(mWidth, DensityUtils.dip2px(context, 65f).toFloat())
        canvas.drawPath(top, dashPaint)


        for (i in yCoordinate.indices) {
            // Each label is right-aligned, inset by lineTextMarginBottom (5dp) from the right edge
            // and sitting 5dp above its line.
            canvas.drawText(yCoordinate[i], mWidth - getFontWidth(yCoordinate[i]) - lineTextMarginBottom, DensityUtils.dip2px(context, 65f).toFloat() + (i + 1) * linesInterval - lineTextMarginBottom, textPaint)
            //绘制虚线
            val path = Path()

            path.moveTo(0f, DensityUtils.dip2px(context, 65f).toFloat() + (i + 1) * linesInterval)
            path.lineTo(mWidth, DensityUtils.dip2px(context, 65f).toFloat() + (i + 1) * linesInterval)
            canvas.drawPath(path, dashPaint)
        }

        //绘制实线
        canvas.drawLine(0f,
            DensityUtils.dip2px(context,
                65f + (yCoordinate.size + 1) * 38).toFloat(),
            mWidth,
            DensityUtils.dip2px(context,
                65f + (yCoordinate.size + 1) * 38).toFloat(),
            linePaint)

        // The solid line above is one interval below the last dashed line. The day labels are
        // spread over the width that remains after subtracting the summed label widths and both
        // side margins.
        val timeInterval = (mWidth - textCountWidth - marginLeft * 2) / (times.size - 1)

        for (i in times.indices) {
            when {
                i == 0 -> {
                    canvas.drawText(times[i], marginLeft + i * timeInterval, DensityUtils.dip2px(context,
                        65f + (yCoordinate.size + 1) * 38).toFloat() + margin + textHeight, textPaint)
                }
                // This branch and the else branch compute the same x: marginLeft plus i steps of
                // the gap plus the first label's width.
                i == times.size - 1 -> {
                    canvas.drawText(times[i], marginLeft + i * (timeInterval + textWidth), DensityUtils.dip2px(context,
                        65f + (yCoordinate.size + 1) * 38).toFloat() + margin + textHeight, textPaint)
                }
                else -> {
                    canvas.drawText(times[i], marginLeft + i * (timeInterval + textWidth), DensityUtils.dip2px(context,
                        65f + (yCoordinate.size + 1) * 38).toFloat() + margin + textHeight, textPaint)
                }
            }
        }

        // Drawn at a fixed 120dp and then cleared, so it appears only on the draw that follows a
        // click.
        if (isClick) {
            val clickLine = Path()

            clickLine.moveTo(0f, DensityUtils.dip2px(context, 120f).toFloat())
            clickLine.lineTo(mWidth, DensityUtils.dip2px(context, 120f).toFloat())
            canvas.drawPath(clickLine, clickLinePaint)
            isClick = false
        }

        // isFirst keeps the bars from being added on every redraw. Running setData from onDraw
        // ensures onSizeChanged has already provided mWidth and rectWidth.
        if (!isFirst && ListUtil.isNoEmpty(monthData)) {
            isFirst = true
            setData()
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        mWidth = w.toFloat()
        mHeight = h.toFloat()

        // Bar width is fixed at 8dp. It is set here, so setData must not run before the first size
        // change.
        rectWidth = DensityUtils.dip2px(context, 8f).toFloat()


    }

    @SuppressLint("SetTextI18n")
    private fun setCharBarClick(textView: AppCompatTextView, position: Int) {
        textView.setOnClickListener { _ ->


            for (i in charBars.indices) {
                // Resets every bar to res and marks only the clicked one with clickRes.
                charBars[i].setBackgroundResource(if (position == i) clickRes else res)
            }

            // Removes the previous tip so that at most one is attached.
            if (clickTipView != null) {
                removeView(clickTipView)
            }

            // With a null root, the attach flag has no effect; addView on the next line attaches
            // the tip to this view.
            val clickTipView = LayoutInflater.from(context).inflate(R.layout.char_view_onclick_layout, null, true)
            addView(clickTipView)


            val timeTv = clickTipView.findViewById<AppCompatTextView>(R.id.time_tv)!!
            // Keeps the second and third "-"-separated fields, so "a-b-c" shows "b-c". The entry
            // needs at least three parts.
            timeTv.text = dateList[position].split("-")[1] + "-"+ dateList[position].split("-")[2]
            val stepTv = clickTipView.findViewById<AppCompatTextView>(R.id.step_tv)!!
            // Range shown as whole numbers, min first, for example "60-105".
            stepTv.text = "${monthData[position].minHeart.toInt()}-${monthData[position].maxHeart.toInt()}"
            val stepUnitTv = clickTipView.findViewById<AppCompatTextView>(R.id.step_unit_tv)!!
            stepUnitTv.text = resources.getString(R.string.mimo_home_bpm)
            val timeContentLt = clickTipView.findViewById<LinearLayout>(R.id.time_content_lt)!!
            timeContentLt.setBackgroundResource(clickRes)

            val params = timeContentLt.layoutParams as LinearLayout.LayoutParams


            // Places the tip box 45dp left of the bar, clamped to 0 for bars closer than 45dp to
            // the left edge.
            if (textView.left < DensityUtils.dip2px(context, 45f)) {
                params.leftMargin = 0
            } else {
                params.leftMargin = (textView.left - DensityUtils.dip2px(context, 45f))
            }

            timeContentLt.layoutParams = params

            val yellowLineView = clickTipView.findViewById<View>(R.id.yellow_line)!!
            yellowLineView.setBackgroundColor(clickColor)
            val layoutParams = yellowLineView.layoutParams as LinearLayout.LayoutParams
            // The connector runs from 41dp down to the bar's top. Its left margin centres it on
            // the bar, using half of rectWidth.
            layoutParams.height = textView.top - DensityUtils.dip2px(context, 41f)
            layoutParams.leftMargin = (textView.left + rectWidth / 2).toInt()
            yellowLineView.layoutParams = layoutParams

            // The local tip variable shadows the field, so it is stored explicitly; the next click
            // uses this reference to remove the tip.
            this.clickTipView = clickTipView

            isClick = true


        }

    }


}
