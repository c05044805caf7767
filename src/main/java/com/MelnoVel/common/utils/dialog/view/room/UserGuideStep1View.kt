/*
 * Shows a centered guide popup with two images. The second image drifts diagonally in an endless
 * loop, and tapping the first image dismisses the popup. Detaching runs onClick.
 */
package com.melnovel.common.utils.dialog.view.room

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import app.binding4.RelativeImagePairBinding
import com.MelnoVel.app.R

class UserGuideStep1View protected constructor() : CenterPopupView(null) {

    private lateinit var binding: RelativeImagePairBinding

    lateinit var onClick: () -> Unit
        private set

    override fun getImplLayoutId() = R.layout.USER_GUIDE_STEP1_LAYOUT

    override fun onCreate() {
        super.onCreate()
        binding = RelativeImagePairBinding.bind(popupImplView)
        bindViews()
    }

    /**
     * onClick fires on any dismissal. It is lateinit, so it must be initialized before the popup
     * is shown.
     */
    override fun onDetachedFromWindow() {
        onClick.invoke()
        super.onDetachedFromWindow()
    }

    private fun bindViews() {

        startAnimation()

        binding.firstImage.setOnClickListener(this::dismissOnClick)
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun startAnimation() {

        val animatorSet = AnimatorSet()

        // The keyframes 0, 50, 0 with reverse repeat move the image out and back each cycle.
        // Running X and Y together makes it move diagonally, for example about 50 px right and
        // down at the midpoint.
        val animationX = ObjectAnimator.ofFloat(binding.secondImage, "translationX", 0f, 50f, 0f)
        animationX.repeatCount = ValueAnimator.INFINITE
        animationX.repeatMode = ValueAnimator.REVERSE

        val animationY = ObjectAnimator.ofFloat(binding.secondImage, "translationY", 0f, 50f, 0f)
        animationY.repeatCount = ValueAnimator.INFINITE
        animationY.repeatMode = ValueAnimator.REVERSE

        // The set's duration overrides both children, keeping the two axes in step at 1000 ms per
        // cycle.
        animatorSet.setDuration(1000);
        animatorSet.playTogether(animationX, animationY);
        animatorSet.start();

    }



}
