/*
 * Shows a fill level by drawing the water_ball_clip ClipDrawable cut to progress out of maxValue.
 * Each onDraw builds a new view-sized bitmap through the rectBitmap getter, draws the clipped
 * drawable into it and copies it to the canvas. Nothing is drawn while maxValue is 0.
 */
package com.melnovel.room.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.View
import com.MelnoVel.app.R

class WaterBallView : View {
    private var progress = 0
    private var maxValue = 0

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    /**
     * Unlike setProgress, this does not invalidate, so a new maximum shows only at the next
     * redraw; setting it before setProgress avoids a frame drawn with the old maximum.
     */
    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
    }
    private lateinit var paint: Paint
    constructor(context: Context?, attrs: AttributeSet?):this(context, attrs,0)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaint()

    }

    private fun initPaint() {
        paint = Paint()
        paint.isAntiAlias = true
    }

    private val rectBitmap: Bitmap
        private get() {
            val rectBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val clipDrawable =
                context.resources.getDrawable(R.drawable.water_ball_clip) as ClipDrawable
            // ClipDrawable levels run from 0 to 10000. Progress 30 of 120 gives 2500, so a quarter
            // is shown; progress above the maximum is clamped to 10000 and negative progress to 0.
            val level = (progress.toFloat() / maxValue * 10000).toInt()
            clipDrawable.setBounds(Rect(0, 0, width, height))
            clipDrawable.level = level.coerceIn(0, 10000)
            clipDrawable.draw(Canvas(rectBitmap))
            return rectBitmap
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returning here also keeps the level above from being worked out with a zero divisor.
        if(maxValue==0){
            return
        }
        val rectBitmap = rectBitmap
        canvas.drawBitmap(rectBitmap, 0f, 0f, paint)
    }
}
