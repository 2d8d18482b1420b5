/*
 * Draws a one-day heart-rate chart inside a FrameLayout: a dashed grid with y-axis labels, an
 * x-axis with time labels, a line through each reading filled down to the grid with a gradient,
 * and a dashed line for a stored high value. Readings are mapped to pixels by shared scale fields:
 * minutes since midnight times rectWidth for x, and 65dp plus averageHeight times (maxVal minus
 * rate) for y. The calls must run in order: initView prepares scales and point minutes,
 * onSizeChanged sets width and rectWidth, and the first onDraw adds one clickable dot view per
 * reading plus the detail view for the selected index. Dot clicks and the previous/next buttons
 * share mPosition and rebuild the detail view through setShowTip.
 */
package sun.umeox.home.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import sun.brasavel.base.main.entity.HeartRateDayInfo
import sun.umeox.base.util.DensityUtils
import sun.umeox.base.util.ListUtil
import sun.umeox.base.util.LogUtils
import sun.brasavel.base.util.MiMoPreferencesUtils
import sun.umeox.home.R

/**
 * @class:  HeartRateDayCharView
 * @Description: 心率日线图
 */
class HeartRateDayCharView : FrameLayout {
    /**
     * Builds a chart for the given readings, taking axis labels, the detail background resource,
     * the line colour and the top-of-chart value. yCoordinate needs at least two numeric labels,
     * and the readings' times must be "H:M" strings.
     */
    constructor(
        context: Context, clickTipRes: Int, clickColor: Int, xCoordinate: MutableList<String>, yCoordinate: MutableList<String>, maxVal: Int, heartRateDayInfos: MutableList<HeartRateDayInfo>
    ) : super(context) {
        setWillNotDraw(false)
        this.res = res
        this.clickRes = clickRes
        this.clickTipRes = clickTipRes
        this.clickColor = clickColor
        times = xCoordinate
        this.yCoordinate = yCoordinate
        this.maxVal = maxVal
        // maxHeart is the bpm range covered by the label rows: with "220","175",… (five labels) it
        // is (220-175)*5 = 225.
        maxHeart = (yCoordinate[0].toInt() - yCoordinate[1].toInt()) * yCoordinate.size
        this.heartRateDayInfos = heartRateDayInfos
        initView()
    }

    /**
     * Layout-inflated charts keep the default labels and an empty reading list, so only the grid,
     * axes and high line are drawn.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setWillNotDraw(false)
        initView()
    }

    private var linePaint = Paint()
    private var dashPaint = Paint()
    private var textPaint = Paint()
    private var rectPaint = Paint()
    private var pointLinePaint = Paint()
    private var clickLinePaint = Paint()
    private var clickTextPaint = Paint()
    /**
     * Minutes since midnight for each reading, in the same order as heartRateDayInfos; only set
     * when readings exist, which every use checks first.
     */
    private lateinit var pointLefts: MutableList<Int>

    private var times: MutableList<String> = mutableListOf("00:00", "06:00", "12:00", "18:00", "00:00")
    /**
     * Y labels run from top to bottom; label i sits on the dashed line at 65dp plus
     * linesInterval*(i+1).
     */
    private var yCoordinate: MutableList<String> = mutableListOf("220", "175", "130", "85", "40")
    /**
     * Used both as the gap to the right edge and as the lift of each y label above its dashed
     * line.
     */
    private var lineTextMarginBottom = DensityUtils.dip2px(context, 5f)
    private var linesInterval: Float = 0.toFloat()
    private var margin = 20f

    //宽，高
    private var mWidth: Float = 0.toFloat()
    private var mHeight: Float = 0.toFloat()
    /**
     * Pixels per bpm, so a rate difference times averageHeight gives a vertical offset.
     */
    private var averageHeight: Float = 0.toFloat()
    private var maxHeart = 225
    /**
     * Rate that maps exactly onto the top dashed line at 65dp; higher rates would plot above it.
     */
    private var maxVal = 265
    /**
     * High value read from preferences; it stays 0 when no readings were given.
     */
    private var heartHight: Int = 0

    private var heartTimes: MutableList<String> = ArrayList()
    private var charViews: MutableList<View> = ArrayList()
    private var heartRateDayInfos: MutableList<HeartRateDayInfo> = ArrayList()
    private var textWidth: Float = 0.toFloat()
    private var textHeight: Float = 0.toFloat()
    private var isClick = false
    private var clickTipView: View? = null
    private var res = 0
    /**
     * Sum of all time-label widths, used to share the free x-axis space between labels.
     */
    private var textCountWidth = 0f
    /**
     * Pixels per minute of the day, derived from the view width in onSizeChanged.
     */
    private var rectWidth = 0f
    private var clickRes = 0
    private var clickTipRes = 0
    private var clickColor = 0

    /**
     * Sets up all paints, then, only when readings exist, the y scale, the minute positions and
     * the stored high value; the label widths are measured in every case.
     */
    private fun initView() {
        dashPaint.apply {
            color = ContextCompat.getColor(context, R.color.gray_99)
            strokeWidth = 3f
            isAntiAlias = true
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(7f, 5f), 10f)
        }
        clickLinePaint.apply {
            color = ContextCompat.getColor(context, R.color.heart_yellow)
            strokeWidth = 3f
            isAntiAlias = true
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(7f, 5f), 10f)
        }
        clickTextPaint.apply {
            color = ContextCompat.getColor(context, R.color.heart_yellow)
            textSize = 26f
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        linePaint.apply {
            color = ContextCompat.getColor(context, R.color.gray_99)
            strokeWidth = 1.5f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        rectPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
        }
        pointLinePaint.apply {
            color = ContextCompat.getColor(context, R.color.heart_yellow)
            isAntiAlias = true
            strokeWidth = DensityUtils.dip2px(context, 1.5f).toFloat()
            style = Paint.Style.STROKE
        }
        textPaint.apply {
            color = ContextCompat.getColor(context, R.color.gray_70)
            textSize = 26f
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        // Every grid row is 38dp high; the y-axis and bottom-axis formulas in onDraw repeat this
        // 38 as a literal, so change both together.
        linesInterval = DensityUtils.dip2px(context, 38f).toFloat()
        if (ListUtil.isNoEmpty(heartRateDayInfos)) {
            // Example with the defaults: 5 * 38dp / 225 ≈ 0.84dp per bpm, so a rate of 130 lands
            // at 65dp + (265-130)*0.84dp ≈ 179dp, which is the third dashed line where the "130"
            // label sits.
            averageHeight = yCoordinate.size * linesInterval / maxHeart

            for (heartRateDayInfo in heartRateDayInfos) {
                heartTimes.add(heartRateDayInfo.time)
            }
            // Built from the times collected just above, so index i always matches reading i.
            pointLefts = getTimeMarginLeft(heartTimes)
            heartHight = MiMoPreferencesUtils.getParam(
                context, "heart_rate_hight", 0
            ) as Int
        }
        // Must run after textPaint gets its size, because the widths are measured with it.
        getTextCountWidth()
    }

    /**
     * 去除时间开头的0
     */
    private fun deleteZero(s: String): Int {
        // Removes one leading '0' before parsing: "08" gives 8 and "00" gives 0. An empty string
        // throws.
        return if (s[0] == '0') {
            val substring = s.substring(1, s.length)
            substring.toInt()
        } else
            s.toInt()
    }

    /**
     * 绘制渐变区域和折线
     */
    private fun drawRectGradient(canvas: Canvas) {
        // Needs at least one reading and a pointLefts entry for each reading. Each point is at
        // (minutes*rectWidth + margin, 65dp + averageHeight*(maxVal-rate)).
        val path = Path()
        // The gradient runs from the first point near its rate down to the 257.5dp baseline at the
        // last point's x, mirrored beyond that range. Its x values leave out margin and its top
        // uses 75dp rather than 65dp, so it is offset slightly from the filled shape.
        val gradient = LinearGradient(
            pointLefts[0] * rectWidth,
            DensityUtils.dip2px(context, 75f).toFloat() + averageHeight * (maxVal - heartRateDayInfos[0].heartRate),
            (pointLefts[heartRateDayInfos.size - 1] * rectWidth).toInt()
                .toFloat(),
            DensityUtils.dip2px(context, 257.5f).toFloat(),
            Color.parseColor("#ffb9c7"), Color.parseColor("#33f0a5af"),
            Shader.TileMode.MIRROR
        )
        rectPaint.shader = gradient
        // The fill outline starts on the 257.5dp baseline under the first point, so the area below
        // the line can be closed later.
        path.moveTo(
            pointLefts[0] * rectWidth + margin,
            DensityUtils.dip2px(context, 257.5f).toFloat()
        )
        for (i in heartRateDayInfos.indices) {
            val heartRateDayInfo = heartRateDayInfos[i]

            // Adds the point to the fill outline; the solid line segment to the next point is
            // drawn separately with pointLinePaint.
            path.lineTo(
                pointLefts[i] * rectWidth + margin, DensityUtils.dip2px(context, 65f).toFloat() + averageHeight * (maxVal - heartRateDayInfo.heartRate)
            )

            //画线
            if (i != heartRateDayInfos.size - 1) {
                canvas.drawLine(
                    pointLefts[i] * rectWidth + margin,
                    DensityUtils.dip2px(context, 65f)
                        .toFloat() + averageHeight * (maxVal - heartRateDayInfo.heartRate),
                    pointLefts[i + 1] * rectWidth + margin,
                    DensityUtils.dip2px(context, 65f).toFloat() + averageHeight * (maxVal - heartRateDayInfos[i + 1].heartRate),
                    pointLinePaint
                )
            }
        }
        //画矩形
        path.lineTo(
            pointLefts[heartRateDayInfos.size - 1] * rectWidth + margin,
            DensityUtils.dip2px(context, 257.5f).toFloat()
        )
        // Drops to the baseline under the last point and returns to the start; drawPath fills the
        // area between the rate line and the baseline.
        path.lineTo(
            pointLefts[0] * rectWidth + margin,
            DensityUtils.dip2px(context, 257.5f).toFloat()
        )
        // The fill is drawn after the line segments, so it paints over them wherever they overlap.
        canvas.drawPath(path, rectPaint)
    }

    /**
     * 获取字体高度
     */
    private fun getFontHeight(s: String): Int {
        // Height of the tight text bounds, not the font's full line height.
        val bounds = Rect()
        textPaint.getTextBounds(s, 0, s.length, bounds)
        return bounds.height()
    }

    /**
     * 获取字体的宽度
     */
    private fun getFontWidth(s: String): Int {
        val bounds = Rect()
        textPaint.getTextBounds(s, 0, s.length, bounds)
        return bounds.width()
    }

    /**
     * 获取最大心率值
     */
    private fun getMax(list: MutableList<HeartRateDayInfo>): Float {
        // Returns the largest heartRate in the list, or 0f when the list is empty.
        val heartRate: Float
        if (ListUtil.isNoEmpty(list)) {
            var max = list[0].heartRate
            for (i in 1 until list.size) {
                if (list[i].heartRate > max) {
                    max = list[i].heartRate
                }
            }
            heartRate = max
        } else {
            heartRate = 0f
        }
        return heartRate
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        // Everything is positioned from a fixed 65dp top line; mWidth comes from onSizeChanged.
        super.onDraw(canvas)
        //画虚线
        val mLine = Path()

        mLine.moveTo(
            0f, DensityUtils.dip2px(context, 65f).toFloat()
        )
        mLine.lineTo(
            mWidth, DensityUtils.dip2px(context, 65f).toFloat()
        )
        canvas.drawPath(mLine, dashPaint)

        //画y轴刻度
        for (i in yCoordinate.indices) {
            // The label is right-aligned to mWidth minus 5dp and sits 5dp above its dashed line.
            canvas.drawText(
                yCoordinate[i],
                mWidth - getFontWidth(yCoordinate[i]) - lineTextMarginBottom,
                DensityUtils.dip2px(context, 65f)
                    .toFloat() + linesInterval * (i + 1) - lineTextMarginBottom,
                textPaint
            )
            // Draws one dashed line per y label, below the 65dp top line drawn above.
            val mLine = Path()
            mLine.moveTo(
                0f,
                DensityUtils.dip2px(context, 65f)
                    .toFloat() + linesInterval * (i + 1)
            )
            mLine.lineTo(
                mWidth,
                DensityUtils.dip2px(context, 65f)
                    .toFloat() + linesInterval * (i + 1)
            )
            canvas.drawPath(mLine, dashPaint)
        }

        //画横线坐标
        canvas.drawLine(
            0f,
            DensityUtils.dip2px(context, (65 + 38 * (yCoordinate.size + 1)).toFloat()).toFloat(),
            mWidth,
            DensityUtils.dip2px(context, (65 + 38 * (yCoordinate.size + 1)).toFloat()).toFloat(),
            linePaint
        )

        //画时间刻度
        val countWidth = (mWidth - textCountWidth - 2 * margin) / (times.size - 1)
        // The first label starts at margin; every later label i starts at (textWidth +
        // countWidth)*i + margin. This treats every label as being as wide as the first, with
        // countWidth splitting the space left after all label widths and both margins.
        for (i in times.indices) {
            if (i == 0) {
                canvas.drawText(
                    times[i],
                    i * countWidth + margin,
                    DensityUtils.dip2px(context, (65 + 38 * (yCoordinate.size + 1)).toFloat()) + margin + textHeight,
                    textPaint
                )
            } else if (i == times.size - 1) {
                canvas.drawText(
                    times[i],
                    (textWidth + countWidth) * i + margin,
                    DensityUtils.dip2px(context, (65 + 38 * (yCoordinate.size + 1)).toFloat()) + margin + textHeight,
                    textPaint
                )
            } else {
                canvas.drawText(
                    times[i],
                    (textWidth + countWidth) * i + margin,
                    DensityUtils.dip2px(context, (65 + 38 * (yCoordinate.size + 1)).toFloat()) + margin + textHeight,
                    textPaint
                )
            }
        }
        //画高点的虚线
        val path1 = Path()
        // The dashed high line uses the same rate-to-y mapping as the data points. With heartHight
        // 0 it lands at 65dp + averageHeight*maxVal, below the grid.
        path1.moveTo(
            0f,
            DensityUtils.dip2px(context, 65f)
                .toFloat() + averageHeight * (maxVal - heartHight)
        )
        path1.lineTo(
            mWidth,
            DensityUtils.dip2px(context, 65f)
                .toFloat() + averageHeight * (maxVal - heartHight)
        )
        canvas.drawPath(path1, clickLinePaint)


        //画高点的数值
        val fontHeight = getFontHeight(heartHight.toString())
        // The value is drawn at the left edge, just under its line: one text height plus 10px
        // below it.
        canvas.drawText(
            heartHight.toString(),
            0f,
            DensityUtils.dip2px(
                context,
                65f
            ) + fontHeight.toFloat() + (averageHeight * (maxVal - heartHight)) + 10,
            clickTextPaint
        )
        //绘制每个点界面，之后再显示每个数据点数值
        if (!isFirst) {
            // Dot views are added only once, on the first draw, because rectWidth is only set once
            // the size is known. Later draws skip this step, so readings changed afterwards get no
            // new dots.
            isFirst = true
            if (ListUtil.isNoEmpty(heartRateDayInfos)) {
                setData()
            }
        }
        if (ListUtil.isNoEmpty(heartRateDayInfos))
            // Redrawn on every pass, because the canvas content is not kept.
            drawRectGradient(canvas)
    }

    /**
     * Adds one dot view per reading, in list order, so charViews[i], pointLefts[i] and
     * heartRateDayInfos[i] always match. It then opens the detail view for mPosition, which is 0
     * on the first draw.
     */
    private fun setData() {
        for (i in heartRateDayInfos.indices) {
            val itemHeartRate = heartRateDayInfos[i]
            val circleView =
                LayoutInflater.from(context).inflate(R.layout.heart_rate_char_view_circle, null, false)
            val layoutParams =
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The dot's left edge is at the point's x, and its top is at the point's y minus
            // 2.5dp.
            layoutParams.leftMargin = (pointLefts[i] * rectWidth + margin).toInt()
            layoutParams.topMargin =
                (DensityUtils.dip2px(context, 65f).toFloat() + averageHeight * (maxVal - itemHeartRate.heartRate) - DensityUtils.dip2px(
                    context,
                    2.5f
                )).toInt()
            addView(circleView, layoutParams)
            charViews.add(circleView)
            setViewClick(circleView, i)
        }
        if (ListUtil.isNoEmpty(heartRateDayInfos)) {
            // The yTop passed is the dot's top minus 53dp; setShowTip uses it as the height of the
            // vertical line.
            setShowTip(
                charViews[this.mPosition],
                this.mPosition,
                (pointLefts[this.mPosition] * rectWidth + margin).toInt(),
                (DensityUtils.dip2px(context, 65f).toFloat() + averageHeight * (maxVal - heartRateDayInfos[this.mPosition].heartRate) - DensityUtils.dip2px(
                    context,
                    2.5f
                ) - DensityUtils.dip2px(context, 53f)).toInt()
            )
        }

    }

    /**
     * Shows red_point_tv only on the selected dot and replaces the previous detail view with a new
     * one. The new view shows the reading's time, its whole-number bpm and the unit, and places a
     * vertical line at xLeft with height yTop.
     */
    @SuppressLint("SetTextI18n")
    private fun setShowTip(characterView: View, position: Int, xLeft: Int, yTop: Int) {
        for (i in charViews.indices) {
            val findViewById = charViews[i].findViewById<AppCompatTextView>(R.id.red_point_tv)!!
            findViewById.visibility = if (position == i) View.VISIBLE else View.INVISIBLE
        }
        // Removing the old detail view first keeps just one detail view among the children.
        if (clickTipView != null) {
            removeView(clickTipView)
        }
        // With a null parent the attach flag has no effect, so the view is added explicitly on the
        // next line.
        val view = LayoutInflater.from(context).inflate(R.layout.char_view_onclick_layout, null, true)
        addView(view)
        val itemHeartRate = heartRateDayInfos[position]

        val time = itemHeartRate.time
//        time_tv
        val timeTv = view.findViewById<AppCompatTextView>(R.id.time_tv)!!
        // Keeps the first two colon-separated fields, so "08:30:00" shows as "08:30".
        timeTv.text = time.split(":")[0] + ":" + time.split(":")[1]
        //step_tv
        val stepTv = view.findViewById<AppCompatTextView>(R.id.step_tv)!!
        // The rate is truncated, not rounded, so 72.9 shows as 72.
        stepTv.text = (itemHeartRate.heartRate.toInt()).toString()
        //step_unit_tv
        val stepUnitTv = view.findViewById<AppCompatTextView>(R.id.step_unit_tv)!!
        stepUnitTv.text = resources.getString(R.string.mimo_home_bpm)

//          解决时间偏移
        val timeContentLt = view.findViewById<LinearLayout>(R.id.time_content_lt)!!
        val timeContent = view.findViewById<LinearLayout>(R.id.time_content)!!
        timeContentLt.setBackgroundResource(clickTipRes)
        val layoutParams = timeContent.layoutParams as LinearLayout.LayoutParams
        // Keeps the time block inside the view near the left edge. For example, with xLeft = 100dp
        // the block is shifted 30dp, while any xLeft under 70dp uses a fixed -25dp.
        if (xLeft < DensityUtils.dip2px(context, 70f)) {
            layoutParams.leftMargin = -DensityUtils.dip2px(context, 25f)
        } else {
            layoutParams.leftMargin = xLeft - DensityUtils.dip2px(context, 70f)
        }
        timeContent.layoutParams = layoutParams

        //          yellow_line
        val yellowLine = view.findViewById<View>(R.id.yellow_line)!!
        yellowLine.setBackgroundColor(clickColor)
        val layoutParams1 = yellowLine.layoutParams as LinearLayout.LayoutParams
        // The line height is the dot's top minus 53dp, and it is shifted 2.5dp past the dot's left
        // edge.
        layoutParams1.height = yTop
        layoutParams1.leftMargin = DensityUtils.dip2px(context, 2.5f) + xLeft
        yellowLine.layoutParams = layoutParams1

        clickTipView = view

//        previous_btn
        val previousBtn = view.findViewById<AppCompatImageView>(R.id.previous_btn)!!
        previousBtn.visibility = View.VISIBLE
//        next_btn
        val nextBtn = view.findViewById<AppCompatImageView>(R.id.next_btn)!!
        nextBtn.visibility = View.VISIBLE
        // Steps back one reading, stopping at 0, and recomputes the position from the data with
        // the same formulas as setData.
        previousBtn.setOnClickListener {
            this.mPosition -= 1
            if (this.mPosition < 0) {
                this.mPosition = 0
            }
            setShowTip(
                charViews[this.mPosition],
                this.mPosition,
                (margin + pointLefts[this.mPosition] * rectWidth).toInt(),
                (DensityUtils.dip2px(context, 65f).toFloat() + averageHeight * (maxVal - heartRateDayInfos[this.mPosition].heartRate) - DensityUtils.dip2px(
                    context,
                    2.5f
                ) - DensityUtils.dip2px(context, 53f)).toInt()
            )
        }
        // Steps forward one reading, stopping at the last dot index, then rebuilds the detail
        // view.
        nextBtn.setOnClickListener {

            this.mPosition += 1

            if (this.mPosition > charViews.size - 1) {
                this.mPosition = charViews.size - 1
            }
            setShowTip(
                charViews[this.mPosition],
                this.mPosition,
                (margin + pointLefts[this.mPosition] * rectWidth).toInt(),
                (DensityUtils.dip2px(context, 65f).toFloat() + averageHeight * (maxVal - heartRateDayInfos[this.mPosition].heartRate) - DensityUtils.dip2px(
                    context,
                    2.5f
                ) - DensityUtils.dip2px(context, 53f)).toInt()
            )
        }
        isClick = true
    }

    /**
     * Index of the selected reading, shared by dot clicks and the previous/next buttons.
     */
    private var mPosition = 0
    /**
     * Set on the first draw so that dot views are created only once.
     */
    private var isFirst = false

    /**
     * Adds every time label's width to textCountWidth and keeps the first label's width and height
     * for the x-axis layout. It adds to the existing value, so it relies on being called once.
     */
    private fun getTextCountWidth() {
        for (i in times.indices) {
            val bounds = Rect()
            textPaint.getTextBounds(times[i], 0, times[i].length, bounds)
            textCountWidth += bounds.width()
            //计算第一个坐标的高和宽
            if (i == 0) {
                textWidth = bounds.width().toFloat()
                textHeight = bounds.height().toFloat()
                textWidth?.let { LogUtils.d("textWidth: $it , textHeight: $textHeight") }
            }
        }
    }

    /**
     * 由时间转换为软件中的坐标值
     */
    private fun getTimeMarginLeft(list: MutableList<String>): MutableList<Int> {
        val timeMarginList = ArrayList<Int>()
        for (i in list.indices) {
            // Turns "H:M" into minutes since midnight: "18:05" gives 18*60 + 5 = 1085.
            timeMarginList.add(deleteZero(list[i].split(":")[0]) * 60 + deleteZero(list[i].split(":")[1]))
        }
        LogUtils.d("getTimeMarginLeft : $timeMarginList")
        return timeMarginList
    }


    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // rectWidth spreads the 1440 minutes of a day over the width minus both margins. For
        // example, at 1060px, (1060-40)/1440 ≈ 0.708px per minute, so 12:30 (750 minutes) is drawn
        // at about 551px.
        mWidth = w.toFloat()
        mHeight = h.toFloat()
        //画的折线心率的宽度
        rectWidth = (mWidth - margin * 2) / (60 * 24)
    }

    /**
     * A click uses the dot's laid-out left and top instead of recomputing them from the reading,
     * and stores position as the new selection.
     */
    private fun setViewClick(circleView: View, position: Int) {
        circleView.setOnClickListener { view ->
            this.mPosition = position
            setShowTip(
                circleView, position, view.left, view.top - DensityUtils.dip2px(
                    context, 53f
                )
            )
        }
    }


}
