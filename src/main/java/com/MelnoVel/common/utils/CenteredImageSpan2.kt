/*
 * Draws an ImageSpan's drawable centred vertically on the text around it. getSize enlarges the
 * line's font metrics so a taller image fits around the text's middle, and draw shifts the canvas
 * so the image's middle meets the middle of ascent to descent.
 */
package com.melnovel.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 相对文字垂直居中的图片span
 */
class CenteredImageSpan2(imageDrawable: Drawable) : ImageSpan(imageDrawable) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
        // Offset from the baseline to the image top. With ascent -30, descent 10 and a 20px image,
        // (40 - 20) / 2 - 30 = -20, so the image spans y-20 to y, centred on the text's middle at
        // y-10.
        val transY: Int = (fontMetricsInt.descent - fontMetricsInt.ascent - drawable.bounds.height()) / 2 + fontMetricsInt.ascent

        canvas.save()
        canvas.translate(x, (y + transY).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }


    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        if (fmi != null) {
            val fontMetricsInt: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight: Int = fontMetricsInt.descent - fontMetricsInt.ascent

            val drawableHeight = drawable.bounds.height()
            val top = fontMetricsInt.ascent - ((drawableHeight - fontHeight) / 2f).toInt()

            fmi.ascent = top
            fmi.top = top
            fmi.descent = top + drawableHeight
            fmi.bottom = fmi.descent

        }
        // The width is the bounds' right edge, so the drawable's bounds must be set before the
        // span is measured.
        return drawable.bounds.right
    }
}
