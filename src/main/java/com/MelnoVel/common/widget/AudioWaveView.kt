/*
 * Draws nine white rounded vertical bars side by side as an audio level indicator. onMeasure
 * derives the bar width from the measured width. onDraw picks a fresh random top offset for each
 * bar and mirrors it at the bottom, so every bar is centred vertically. New offsets are computed
 * on the first draw and afterwards only while animating is true, which toggleAnimating and
 * stopAnimating control; otherwise the last rectangles are drawn again. Every draw also posts a
 * delayed empty message to its AudioWaveHandler.
 */
package com.melnovel.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.Random

class AudioWaveView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private lateinit var paint: Paint
    /**
     * One rectangle per bar, kept across draws and rewritten in place when new offsets are picked.
     */
    private lateinit var barRect1: RectF
    private lateinit var barRect2: RectF
    private lateinit var barRect3: RectF
    private lateinit var barRect4: RectF
    private lateinit var barRect5: RectF
    private lateinit var barRect6: RectF
    private lateinit var barRect7: RectF
    private lateinit var barRect8: RectF
    private lateinit var barRect9: RectF
    // View 的宽高
    private var width = 0
    private var height = 0
    // 每条竖线的宽度
    private var barWidth =0
    // 竖线的个数
    private val barCount = 9
    // 竖线间的间距
    private val barSpacing = 15
    // 每条竖线的距离顶部和底部的距离
    private var randomTop = 0
    private lateinit var random: Random
    private var animating = false

    /**
     * Starts true so that the first onDraw fills the rectangles even when not animating, and is
     * cleared right after that.
     */
    private var needsRefresh = true
    private var handler : AudioWaveHandler = AudioWaveHandler(this)

    init {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint?.color = Color.WHITE
        paint?.style = Paint.Style.FILL
        random = Random()
        initRects()
    }

    private fun initRects(){
        barRect1 = RectF()
        barRect2 = RectF()
        barRect3 = RectF()
        barRect4 = RectF()
        barRect5 = RectF()
        barRect6 = RectF()
        barRect7 = RectF()
        barRect8 = RectF()
        barRect9 = RectF()
    }

    fun toggleAnimating(){
        // While this is true every following draw picks new offsets; the handler message is posted
        // either way.
        animating = !animating
    }

    fun stopAnimating(){
        animating = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(needsRefresh || animating){
            needsRefresh = false
            // Horizontal step between left edges. For example, width 200 gives barWidth (200 -
            // 15*8)/9 = 8, so the step is 23, bar k starts at 23k, and the ninth bar spans 184 to
            // 192.
            var random1 = barWidth + barSpacing
            // nextInt needs a positive bound, so height must be above zero by the time a
            // refreshing draw runs.
            randomTop = random.nextInt(height)
            var left = random1 * 0
            //左,上,右,下
            var randTop: Int = randomTop
            // Top is the random offset and bottom is height minus it, so with height 100 and
            // offset 30 the bar runs from 30 to 70.
            barRect1.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())

            randomTop = random.nextInt(height)

            left = random1 * 1
            randTop = randomTop
            barRect2.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())

            randomTop = random.nextInt(height)
            left = random1 * 2
            randTop = randomTop
            barRect3.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())

            randomTop = random.nextInt(height)
            left = random1 * 3
            randTop = randomTop
            barRect4.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())

            randomTop = random.nextInt(height)
            left = random1 * 4
            randTop = randomTop
            barRect5.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())

            randomTop = random.nextInt(height)
            left = random1 * 5
            randTop = randomTop
            barRect6.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())

            randomTop = random.nextInt(height)
            randTop = randomTop;
            left = random1 * 6
            barRect7.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())

            randomTop = random.nextInt(height)
            left = random1 * 7
            randTop = randomTop
            barRect8.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())

            randomTop = random.nextInt(height)
            left = random1 * 8
            randTop = randomTop
            barRect9.set(left.toFloat(), randTop.toFloat(), (left + barWidth).toFloat(), height - randTop.toFloat())
        }


        // Drawing happens outside the refresh branch, so a view that is not animating repaints the
        // rectangles from its last refresh unchanged.
        canvas.drawRoundRect(barRect1, 5F, 5F, paint)

        canvas.drawRoundRect(barRect2, 5F, 5F, paint)

        canvas.drawRoundRect(barRect3, 5F, 5F, paint)

        canvas.drawRoundRect(barRect4, 5F, 5F, paint)

        canvas.drawRoundRect(barRect5, 5F, 5F, paint)

        canvas.drawRoundRect(barRect6, 5F, 5F, paint)

        canvas.drawRoundRect(barRect7, 5F, 5F, paint)

        canvas.drawRoundRect(barRect8, 5F, 5F, paint)

        canvas.drawRoundRect(barRect9, 5F, 5F, paint)

        // Posted on every draw with a 200 ms delay, including draws where nothing was recomputed.
        handler.sendEmptyMessageDelayed(0,200)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the spec sizes directly, whatever the mode, while super keeps the measured
        // dimensions.
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        // 计算每条竖线的宽度
        barWidth = (width - barSpacing * (barCount - 1)) / barCount
    }
}
