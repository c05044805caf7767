/*
 * Draws three white rounded bars whose tops are re-randomized on every draw, like a small level
 * meter. onMeasure stores the width and two thirds of the measured height. onDraw picks a new
 * random top for each bar and schedules the next invalidate 300 ms later.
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

class RoomWaveView constructor(
    context: Context?, attrs: AttributeSet?
) :View(context,attrs){

    private lateinit var paint:Paint
    private lateinit var random:Random
    private lateinit var leftBar:RectF
    private lateinit var centerBar:RectF
    private lateinit var rightBar:RectF
    private var width = 0;
    /**
     * Two thirds of the measured height. Bars end at this value plus 8 px, so the whole drawing
     * sits 8 px lower.
     */
    private var height = 0f;
    private var barWidth=5
    private val barCount=3
    private val spacing=5
    private var barOffset=0f

    init { initPaint() }

    private fun initPaint(){
        paint=Paint()
        paint.color= Color.WHITE
        paint.style= Paint.Style.FILL
        random=Random()
        initRects()
    }

    private fun initRects(){
        leftBar= RectF()
        centerBar= RectF()
        rightBar= RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val fullBarWidth=barWidth+spacing

        // Each bar draws its top from a different range: height/1.5, height/2.5 and height/4.
        // Example: a measured height of 60 gives height 40 and tops in [8,34), [8,24) and [8,18),
        // so the left bar varies most. nextInt needs a bound of at least 1, so height/4 requires a
        // measured height of at least 6.
        barOffset=random.nextInt((height / 1.5).toInt()).toFloat()
        // Bars are 5 px wide with a 5 px gap, so they span x 0–5, 10–15 and 20–25.
        leftBar.set(
            (fullBarWidth * 0).toFloat(),
            barOffset+8,
            (fullBarWidth * 0 + barWidth).toFloat(),
            height+8f
        )

        barOffset=random.nextInt((height / 2.5).toInt()).toFloat()
        centerBar.set(
            (fullBarWidth * 1).toFloat(),
            barOffset+8,
            (fullBarWidth * 1 + barWidth).toFloat(),
            height+8f
        )

        barOffset=random.nextInt((height / 4).toInt()).toFloat()
        rightBar.set(
            (fullBarWidth * 2).toFloat(),
            barOffset+8,
            (fullBarWidth * 2 + barWidth).toFloat(),
            height+8f
        )


        canvas.drawRoundRect(leftBar,5f,5f,paint)
        canvas.drawRoundRect(centerBar,5f,5f,paint)
        canvas.drawRoundRect(rightBar,5f,5f,paint)

        // Each draw posts the next invalidate, so the animation keeps looping for as long as the
        // view keeps drawing.
        postDelayed({ invalidate() },300)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width= MeasureSpec.getSize(widthMeasureSpec)
        height= MeasureSpec.getSize(heightMeasureSpec)/1.5f
    }
}
