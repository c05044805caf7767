/*
 * When an animation ends, hides the given stroke text view and sets its vertical translation back
 * to 75.
 */
package com.MelnoVel.app.room.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.melnovel.common.view.StrokeTextView
import app.json.setGone

class AnimationEndListener(private val view: StrokeTextView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.translationY = 75F
        view.setGone()
    }

}
