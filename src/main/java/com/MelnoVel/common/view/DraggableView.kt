/*
 * Drags by changing translationX and translationY, leaving the layout untouched, and measures
 * motion in raw screen coordinates. onTouchEvent takes every event: DOWN sets the anchor, MOVE
 * drags once past a threshold, and UP clicks only when no drag happened.
 */
package com.melnovel.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A floating view the user moves with a finger. It stays inside its parent; a touch that does not
 * move passes on as a click.
 */
class DraggableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var lastX = 0f
    private var lastY = 0f
    private var dragged = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                // A drag starts past 8 px of summed movement, so dx 5 and dy 4 give 9. The anchor
                // moves only while dragging, so smaller moves add up until they pass the
                // threshold.
                if (dragged || Math.abs(dx) + Math.abs(dy) > 8) {
                    dragged = true
                    val parent = parent as? View
                    val maxX = (parent?.width ?: 0) - width - left
                    val maxY = (parent?.height ?: 0) - height - top
                    // The bounds keep the view inside the parent. maxOf stops the upper bound from
                    // falling below the lower one, which would make coerceIn throw.
                    translationX = (translationX + dx).coerceIn(-left.toFloat(), maxOf(maxX, -left).toFloat())
                    translationY = (translationY + dy).coerceIn(-top.toFloat(), maxOf(maxY, -top).toFloat())
                    lastX = event.rawX
                    lastY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> if (!dragged) performClick()
        }
        return true
    }
}
