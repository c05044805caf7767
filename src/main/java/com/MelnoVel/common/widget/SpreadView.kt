/*
 * Draws concentric rings around a fixed centre that grow from radius 80 toward 180, spawning a new
 * ring once the newest passes 100, as a repeating ripple. All state lives in the companion object,
 * so every SpreadView shares one ring list, one running flag and one size. Calling start or stop
 * on any instance therefore affects all of them. Each onDraw grows and fades the rings only while
 * running, draws them all, and schedules another frame 50 ms later.
 */
package com.melnovel.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.melnovel.common.utils.DeviceUtils2

class SpreadView : View {
    /**
     * The SpreadView built here is discarded; what remains is its constructor's effect on the
     * shared companion state.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        SpreadView(
            context,
            attrs,
            0
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Clearing the shared list means that constructing any SpreadView resets the rings of
        // every instance to a single starting ring.
        particles.clear()
        //将150dp转成px
        size = DeviceUtils2.dpToPx(
            context,
            150f
        )
        // Rings are centred at half of 150 dp on both axes, whatever size the view is measured at.
        center = size / 2
        val mPaint = Paint()
        mPaint.color = Color.parseColor("#B37FFE")
        mPaint.alpha = startAlpha
        val paticle =
            Particle(
                mPaint,
                startRadius
            )
        particles.add(paticle)
    }

    fun start(){
        running = true
    }
    fun stop(){
        running = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // onDraw reads both the first and the last ring, so the shared list must hold at least one
        // ring whenever it draws.
        if (particles[0].radius >= maxRadius) {
            particles.removeAt(0)
        }
        // 180 / 1.8 = 100, so a new ring appears once the newest grows past 100. Starting at 80
        // and growing by 2 per frame, that takes eleven frames.
        if (running && particles[particles.size - 1].radius > maxRadius / 1.8f) {
            val mPaint = Paint()
            //圆圈的颜色渐变,alpha从0-255
            mPaint.color = Color.parseColor("#B37FFE")
            mPaint.alpha = startAlpha
            val paticle =
                Particle(
                    mPaint,
                    startRadius
                )
            particles.add(paticle)
        }
        val size = particles.size
        for (i in 0 until size) {
            val particle = particles[i]
            if(running){
                if (particles[i].radius < maxRadius) {
                    //圆的宽度
                    particles[i].radius = particles[i].radius + 2
                }
                // Only the oldest ring fades, losing 10 alpha per frame. Any alpha above 100 is
                // forced to 0.
                if (i == 0) {
                    particles[0].paint!!.alpha = particles[0].paint!!.alpha - 10
                }
                if (particles[i].paint!!.alpha > 100) {
                    particles[i].paint!!.alpha = 0
                }
            }
            canvas.drawCircle(
                center.toFloat(),
                center.toFloat(),
                particle.radius.toFloat(),
                particle.paint!!
            )
        }
        //更新view
        postInvalidateDelayed(50)
    }

    class Particle(paint: Paint, var radius: Int) {
        var paint: Paint? = paint
            private set
    }

    companion object {
        private var size = 0
        private var center = 0

        private var running=false
        /**
         * Oldest ring first: rings are appended at the end and removed from the front once they
         * reach maxRadius.
         */
        private val particles: MutableList<Particle> =
            ArrayList()

        //圆圈的起始半径
        private var startRadius = 80

        //圆圈的最大半径
        private var maxRadius = 180

        //圆圈的起始透明度
        private var startAlpha = 50
    }
}
