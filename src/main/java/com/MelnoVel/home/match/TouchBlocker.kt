/*
 * Consumes every touch event by returning true, so the view it is attached to receives none.
 */
package com.melnovel.home.match

import android.view.MotionEvent
import android.view.View

class TouchBlocker internal constructor() : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
