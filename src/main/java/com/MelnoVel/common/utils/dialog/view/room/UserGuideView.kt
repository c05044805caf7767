/*
 * Shows a centered guide popup with a coin count and, when tips are enabled, an animated tip
 * image. onCreate binds the layout before setting up views, so binding is ready before any view is
 * touched. Tapping the guide image dismisses the popup, and removal from the window calls onClick.
 */
package com.melnovel.common.utils.dialog.view.room

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import app.binding4.ImageRowBinding
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R
import app.json.setVisible

class UserGuideView(context: Context, private val coinCount: Int, private var showTips: Boolean,val onClick: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ImageRowBinding

    override fun getImplLayoutId() = R.layout.userGuideView

    override fun onCreate() {
        super.onCreate()
        binding = ImageRowBinding.bind(popupImplView)
        setupViews()
    }

    private fun setupViews() {
        if (showTips) {
            binding.ivGuide.setImageResource(R.drawable.userGuideTips)
            startTipAnimation()
        }
        // For coinCount 5 the label reads "虾米 X5 " with a trailing space.
        binding.tvCount.text = "虾米 X${coinCount} "
        binding.ivGuide.setOnClickListener {
            dismiss()
        }
    }

    // Moves the tip image back and forth diagonally, endlessly.
    private fun startTipAnimation() {
        binding.ivTips1.setVisible()
        val set = AnimatorSet()
        val moveX = ObjectAnimator.ofFloat(binding.ivTips1, "translationX", 0f, 30f, 0f)
        moveX.repeatCount = ValueAnimator.INFINITE
        moveX.repeatMode = ValueAnimator.REVERSE

        val moveY = ObjectAnimator.ofFloat(binding.ivTips1, "translationY", 0f, 30f, 0f)
        moveY.repeatCount = ValueAnimator.INFINITE
        moveY.repeatMode = ValueAnimator.REVERSE

        // This overrides both child durations, so one 0→30→0 pass takes a second; with infinite
        // repeats the set never ends on its own.
        set.duration = 1000
        set.playTogether(moveX, moveY)
        set.start()
    }

    // Notifies the caller once the guide has been closed.
    override fun onDetachedFromWindow() {
        onClick.invoke()
        super.onDetachedFromWindow()
    }
}
