/*
 * Draws three rounded bars whose heights jump at random. onMeasure works out the bar width from
 * the measured width. onDraw picks new heights, then posts a delayed message to a
 * WaveRefreshHandler, which invalidates this view and so calls onDraw again, giving a loop with
 * about 200 ms between frames. The Paint, the Random and the three rectangles are made once in
 * init and reused on every frame.
 */
package com.melnovel.room.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.MelnoVel.app.R
import java.util.Random

class MusicWaveView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    // 画笔
    private lateinit var paint: Paint
    // 中间矩形框
    private lateinit var middleRect: RectF
    // 左边矩形框
    private lateinit var leftRect: RectF
    // 右边矩形框
    private lateinit var rightRect: RectF
    // 控件实际宽
    private var viewWidth = 0
    // 控件实际高
    private var viewHeight = 0
    // 每个条形的宽
    private var barWidth = 0
    // 随机长度
    private var randomOffset = 0
    private lateinit var random: Random
    // 矩形条个数
    private val barCount = 3
    // 间隔宽度
    private val barSpacing = 5
    // 动画开始
    private var animating = true
    // 是否需要重新生成矩形
    private var needsRedraw = true
    // 消息处理对象
    private val refreshHandler: WaveRefreshHandler
    /**
     * Called from init, so the lateinit paint, random and rectangles are set before the first
     * onDraw reads them.
     */
    private fun initPaint() {
        paint = Paint()
        paint.color = resources.getColor(R.color.music_wave)
        paint.style = Paint.Style.FILL
        random = Random()
        initRects()
    }

    private fun initRects() {
        leftRect = RectF()
        middleRect = RectF()
        rightRect = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // animating is never set to false in this class, so the heights are made again on every
        // draw, not only the first.
        if (needsRedraw || animating) {
            needsRedraw = false
            // 随机高度
            val x: Float = ((barWidth + barSpacing) * 0).toFloat()
            // Each bar gets top = offset and bottom = viewHeight - offset, so it sits centred on
            // the vertical middle; with viewHeight 40 and offset 10 it spans 10 to 30.
            randomOffset = random.nextInt(viewHeight)
            leftRect[x, randomOffset.toFloat(), x + barWidth] = viewHeight - randomOffset.toFloat()
            val x1: Float = ((barWidth + barSpacing) * 1).toFloat()
            randomOffset = random.nextInt(viewHeight)
            middleRect[x1, randomOffset.toFloat(), x1 + barWidth] = viewHeight - randomOffset.toFloat()
            val x2: Float = ((barWidth + barSpacing) * 2).toFloat()
            randomOffset = random.nextInt(viewHeight)
            rightRect[x2, randomOffset.toFloat(), x2 + barWidth] = viewHeight - randomOffset.toFloat()
        }
        canvas.drawRoundRect(leftRect, 5f, 5f, paint)
        canvas.drawRoundRect(middleRect, 5f, 5f, paint)
        canvas.drawRoundRect(rightRect, 5f, 5f, paint)
        // Posting after each frame is what keeps the animation going; the handler only
        // invalidates, which brings the next onDraw.
        refreshHandler.sendEmptyMessageDelayed(0, 200)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The gaps are taken out first and the rest is split evenly by integer division: a width
        // of 35 gives (35 - 5 * 2) / 3 = 8, with bars at x = 0, 13 and 26.
        barWidth = (viewWidth - barSpacing * (barCount - 1)) / barCount
    }

    init {
        refreshHandler = WaveRefreshHandler(this)
        initPaint()
    }
}
