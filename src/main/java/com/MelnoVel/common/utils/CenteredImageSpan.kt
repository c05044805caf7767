/*
 * Draws an image vertically centred on the text's font box and reserves line height for it.
 * getSize stretches the line metrics to fit the image and returns its width. draw then shifts the
 * drawable so its middle lines up with the middle of the font box.
 */
package com.melnovel.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {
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
        val fm = paint.fontMetricsInt
        val fontHeight = (fm.descent - fm.ascent).toFloat()
        val drawableHeight = drawable.bounds.height()
        // With ascent -20 and descent 5, the font height is 25. A drawable 15 tall gets (25-15)/2
        // = 5, so its top is drawn at y-15 and its bottom lands on the baseline.
        val transY =
            y + fm.ascent + ((fontHeight - drawableHeight) / 2f).toInt()

        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            val fontHeight = (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent).toFloat()
            val drawableHeight = drawable.bounds.height()
            val offsetY = ((drawableHeight - fontHeight) / 2f).toInt()

            fm.ascent =
                paint.fontMetricsInt.ascent - offsetY
            fm.top = fm.ascent
            fm.bottom = fm.ascent + drawableHeight
            fm.descent = fm.bottom
        }
        // The width is taken from bounds.right, which equals the drawable's width only when
        // bounds.left is 0.
        return drawable.bounds.right
    }
}
