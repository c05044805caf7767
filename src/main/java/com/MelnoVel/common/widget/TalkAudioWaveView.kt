/*
 * Draws a row of white rounded bars, ten by default, each with a random height and centred
 * vertically, like an audio level display. onMeasure divides the width among the bars. onDraw
 * places the bars again only on the first draw after construction or a column change, or while
 * animating; otherwise it redraws the same rectangles. Every draw also sends a delayed empty
 * message to its TalkAudioWaveHandler.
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

class TalkAudioWaveView constructor(
    context: Context?, attrs: AttributeSet?
) : View(context, attrs) {

    private lateinit var paint: Paint
    private lateinit var random: Random
    private var width = 0
    private var height = 0
    private var barWidth=0
    private var barCount=10
    private val spacing=15
    private var barOffset=0
    private val bars = mutableListOf<RectF>()

    /**
     * Forces one placement pass even when not animating, so the bars have a shape before
     * startAnimation is called.
     */
    private var firstDraw=true
    private var animating=false

    private val handler = TalkAudioWaveHandler(this)

    init {
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        random = Random()
        initBars()
    }

    private fun initBars() {
        for (i in 0 until barCount){
           bars.add(RectF())
        }
    }

    fun toggle(){
        animating=!animating
    }

    fun stop(){
        animating=false
    }

    fun startAnimation() { animating = true }

    fun stopAnimation() = stop()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (firstDraw||animating) {
            firstDraw=false
            val fullBarWidth = barWidth + spacing
            for (index in bars.indices) {
                // The top is a random offset in [0, height) and the bottom is height minus that
                // offset, so each bar is symmetric about the middle. Example: height 100 and
                // offset 30 give a bar from 30 to 70. nextInt needs a height of at least 1.
                barOffset = random.nextInt(height)
                bars[index].set(
                    (fullBarWidth * index).toFloat(),
                    barOffset.toFloat(),
                    (fullBarWidth * index + barWidth).toFloat(),
                    height - barOffset.toFloat()
                )
            }
        }

        for (rectF in bars){
            canvas.drawRoundRect(rectF, 5f, 5f, paint)
        }

        // Queued after every draw, whether or not the bars changed.
        handler.sendEmptyMessageDelayed(0,200)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        height = MeasureSpec.getSize(heightMeasureSpec)
        // Integer division drops the remainder: a width of 300 with 10 bars and 15 px gaps gives
        // (300 - 135) / 10 = 16. A count of zero divides by zero here.
        barWidth=(width - spacing * (barCount - 1)) / barCount
    }

    /**
     * The bars list is rebuilt for the new count and laid out again on the next draw; widths are
     * computed on the next measure.
     */
    fun setColumnCount(count:Int){
        barCount=count
        bars.clear()
        initBars()
        // Makes the next onDraw place the new bars even while animation is stopped.
        firstDraw=true
        requestLayout()
    }
}
