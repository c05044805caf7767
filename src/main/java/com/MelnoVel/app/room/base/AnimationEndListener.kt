package com.MelnoVel.app.room.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.json.ViewUtils2
import com.melnovel.common.view.StrokeTextView

class AnimationEndListener(private val view: StrokeTextView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Runs on cancel as well as on normal end, so the view always ends reset and hidden.
        view.translationY = 75F
        ViewUtils2.setGone(view)
    }

}
