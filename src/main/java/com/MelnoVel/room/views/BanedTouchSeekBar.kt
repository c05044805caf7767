/*
 * A seek bar that draws its progress but ignores touch, so only code can change its value.
 */
package com.melnovel.room.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * 禁止点击的seekbar
 */
class BanedTouchSeekBar(context: Context, attrs: AttributeSet?) :
    AppCompatSeekBar(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false without calling super means neither taps nor drags move the thumb, and
        // the event goes on to the parent.
        return false
    }
}
