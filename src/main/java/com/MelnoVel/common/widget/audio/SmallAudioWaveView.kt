/*
 * Draws nine rounded white bars, evenly spaced across the view, each with a random height centred
 * vertically. onMeasure derives the bar width from the measured size. onDraw picks new heights on
 * the first frame or while animating, and each draw posts a delayed message to InvalidateHandler.
 * That handler calls invalidate(), which triggers the next draw about 200 ms later. startAnimation
 * and stopAnimation only flip a flag; when it is off, the redraw loop keeps going but repaints the
 * same bars.
 */
package com.melnovel.common.widget.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.Random

class SmallAudioWaveView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private lateinit var paint: Paint
    private lateinit var barRect0: RectF
    private lateinit var barRect1: RectF
    private lateinit var barRect2: RectF
    private lateinit var barRect3: RectF
    private lateinit var barRect4: RectF
    private lateinit var barRect5: RectF
    private lateinit var barRect6: RectF
    private lateinit var barRect7: RectF
    private lateinit var barRect8: RectF
    /**
     * Width and height are taken from the measure specs in onMeasure, not from the laid-out size;
     * onDraw uses them for bar positions and for the height range.
     */
    private var width = 0
    private var height = 0
    private var barWidth = 0
    private val barCount = 9
    private val barGap = 10
    private var randomHeight = 0
    private lateinit var random: Random
    private var animating = false
    /**
     * Forces one randomisation on the first draw, so the bars have a shape even before
     * startAnimation is called.
     */
    private var needsRefresh = true
    /**
     * Created with the view, so its messages go to the looper of the thread that constructs the
     * view.
     */
    private val handler = InvalidateHandler(this)

    init {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        with(paint) {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
        random = Random()
        initBars()
    }

    private fun initBars() {
        barRect0 = RectF()
        barRect1 = RectF()
        barRect2 = RectF()
        barRect3 = RectF()
        barRect4 = RectF()
        barRect5 = RectF()
        barRect6 = RectF()
        barRect7 = RectF()
        barRect8 = RectF()
    }

    fun startAnimation() {
        animating = true
    }

    fun stopAnimation() {
        animating = false
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When neither flag is set, the rectangles keep their last values and are drawn unchanged.
        if (needsRefresh || animating) {
            needsRefresh = false
            // Bar i spans from i*(barWidth+barGap) to that plus barWidth; with barWidth 10 and gap
            // 10, bar 3 covers x 60 to 70. Its top is a random r in [0, height) and its bottom is
            // height - r, so with height 40 and r 10 the bar runs from 10 to 30, centred on the
            // middle line.
            val start0 = 0 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect0[start0.toFloat(), randomHeight.toFloat(), (start0 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()

            val start1 = 1 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect1[start1.toFloat(), randomHeight.toFloat(), (start1 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()

            val start2 = 2 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect2[start2.toFloat(), randomHeight.toFloat(), (start2 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()

            val start3 = 3 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect3[start3.toFloat(), randomHeight.toFloat(), (start3 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()

            val start4 = 4 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect4[start4.toFloat(), randomHeight.toFloat(), (start4 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()

            val start5 = 5 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect5[start5.toFloat(), randomHeight.toFloat(), (start5 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()

            val start6 = 6 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect6[start6.toFloat(), randomHeight.toFloat(), (start6 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()

            val start7 = 7 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect7[start7.toFloat(), randomHeight.toFloat(), (start7 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()

            val start8 = 8 * (barWidth + barGap)
            randomHeight = random.nextInt(height)
            barRect8[start8.toFloat(), randomHeight.toFloat(), (start8 + barWidth).toFloat()] =
                (height - randomHeight).toFloat()
        }
        // Corners use a 5-pixel radius in both directions.
        canvas.drawRoundRect(barRect0, 5f, 5f, paint)
        canvas.drawRoundRect(barRect1, 5f, 5f, paint)
        canvas.drawRoundRect(barRect2, 5f, 5f, paint)
        canvas.drawRoundRect(barRect3, 5f, 5f, paint)
        canvas.drawRoundRect(barRect4, 5f, 5f, paint)
        canvas.drawRoundRect(barRect5, 5f, 5f, paint)
        canvas.drawRoundRect(barRect6, 5f, 5f, paint)
        canvas.drawRoundRect(barRect7, 5f, 5f, paint)
        canvas.drawRoundRect(barRect8, 5f, 5f, paint)

        // Posted on every draw, animating or not, so the redraw loop continues for as long as
        // draws happen.
        handler.sendEmptyMessageDelayed(0, 200)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // getSize returns the spec's size whatever its mode, so under wrap_content this is the
        // parent's limit.
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        // Spreads the width minus the eight gaps over nine bars with integer division: width 170
        // gives (170 - 80) / 9 = 10, and width 175 also gives 10, leaving 5 pixels unused at the
        // right.
        barWidth = (width - barGap * (barCount - 1)) / barCount
    }

}
