/*
 * Draws three white rounded bars with randomly chosen heights, giving a simple equalizer look.
 * onMeasure splits the width into three equal bars with 5 px gaps. onDraw sets each bar's top to a
 * random offset and its bottom to the height minus that offset. Every draw also posts a message to
 * redrawHandler 200 ms later.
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

class MusicWaveView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var paint: Paint? = null
    private val barCount = 3
    private var firstBar: RectF? = null
    private var secondBar: RectF? = null
    private var thirdBar: RectF? = null
    private var measuredWidth = 0
    private var measuredHeight = 0
    private var barWidth = 0
    private val barSpacing = 5
    private var redrawPending = true
    private var animating = true
    private var barOffset = 0
    private var random: Random? = null
    private val redrawHandler = MusicWaveHandler(this)

    init {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint!!.color = Color.WHITE
        paint!!.style = Paint.Style.FILL
        random = Random()
        initBars()
    }

    private fun initBars() {
        firstBar = RectF()
        secondBar = RectF()
        thirdBar = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // redrawPending is never cleared, so new random heights are chosen on every draw even
        // after animating turns false.
        if (animating || redrawPending) {
            animating = false
            //Calculate bar height
            //Bar 1
            val spacing = barWidth + barSpacing
            // Each offset is drawn from 0 until measuredHeight; the RectF index-assignment sets
            // left, top and right, and the assigned value becomes bottom.
            barOffset = random!!.nextInt(measuredHeight)
            firstBar!![(spacing * 0).toFloat(), barOffset.toFloat(), ((spacing * 0) + barWidth).toFloat()] =
                measuredHeight.toFloat() - barOffset
            //Bar 2
            barOffset = random!!.nextInt(measuredHeight)
            secondBar!![(spacing * 1).toFloat(), barOffset.toFloat(), ((spacing * 1) + barWidth).toFloat()] =
                measuredHeight.toFloat() - barOffset
            //Bar 3
            barOffset = random!!.nextInt(measuredHeight)
            thirdBar!![(spacing * 2).toFloat(), barOffset.toFloat(), ((spacing * 2) + barWidth).toFloat()] =
                measuredHeight.toFloat() - barOffset
        }
        //Add the rounded rect
        canvas.drawRoundRect(firstBar!!, 5f, 5f, paint!!)
        canvas.drawRoundRect(secondBar!!, 5f, 5f, paint!!)
        canvas.drawRoundRect(thirdBar!!, 5f, 5f, paint!!)
        redrawHandler.sendEmptyMessageDelayed(0, 200)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Example: width 100 gives (100 - 10) / 3 = 30, so with a step of 35 the bars span x 0–30,
        // 35–65 and 70–100; with height 40 and an offset of 10 a bar runs from y 10 to 30.
        barWidth = (measuredWidth - barSpacing * (barCount - 1)) / 3
    }
}
