/*
 * Draws three white rounded bars with the same geometry and measurement as RoomWaveView, but all
 * three tops come from one random range. Each draw picks new tops for the bars. After drawing, it
 * sends an empty message with what 0 to its RoomWaveHandler after 200 ms.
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

class RoomWaveView2 constructor(
    context: Context?, attrs: AttributeSet?
) :View(context,attrs){

    private lateinit var paint:Paint
    private lateinit var random:Random
    private lateinit var leftBar:RectF
    private lateinit var centerBar:RectF
    private lateinit var rightBar:RectF
    private var width = 0;
    private var height = 0f;
    private var barWidth=5
    private val barCount=3
    private val spacing=5
    private var barOffset=0f

    private var running=true

    /**
     * Built with this view as its argument; onDraw's only use of it is the delayed empty message.
     */
    private val handler = RoomWaveHandler(this)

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
        // Every bar's top offset is drawn from [0, height), and offsets above 20 are reduced by
        // 10, so 21..30 become 11..20. Example: height 40 and a draw of 33 give 23, a top at 31
        // and a bottom at 48. nextInt needs a height of at least 1, so the measured height must be
        // at least 2.
        barOffset=random.nextInt((height).toInt()).toFloat()
        if (barOffset>20){
            barOffset-=10
        }
        leftBar.set(
            (fullBarWidth * 0).toFloat(),
            barOffset+8,
            (fullBarWidth * 0 + barWidth).toFloat(),
            height+8f
        )

        barOffset=random.nextInt((height).toInt()).toFloat()
        if (barOffset>20){
            barOffset-=10
        }
        centerBar.set(
            (fullBarWidth * 1).toFloat(),
            barOffset+8,
            (fullBarWidth * 1 + barWidth).toFloat(),
            height+8f
        )

        barOffset=random.nextInt((height).toInt()).toFloat()
        if (barOffset>20){
            barOffset-=10
        }
        rightBar.set(
            (fullBarWidth * 2).toFloat(),
            barOffset+8,
            (fullBarWidth * 2 + barWidth).toFloat(),
            height+8f
        )


        canvas.drawRoundRect(leftBar,5f,5f,paint)
        canvas.drawRoundRect(centerBar,5f,5f,paint)
        canvas.drawRoundRect(rightBar,5f,5f,paint)

        // One message is queued per draw, 200 ms later.
        handler.sendEmptyMessageDelayed(0,200)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width= MeasureSpec.getSize(widthMeasureSpec)
        // Two thirds of the measured height; both the random range and the bar bottoms are based
        // on this value.
        height= MeasureSpec.getSize(heightMeasureSpec)/1.5f
    }
}
