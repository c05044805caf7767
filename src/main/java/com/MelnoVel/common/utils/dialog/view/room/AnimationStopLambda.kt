/*
 * Stops and clears the SVGA effect on the user info view when given status 1; any other status
 * leaves it playing.
 */
package com.melnovel.common.utils.dialog.view.room

class AnimationStopLambda(private val view: UserInfoView) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (status == 1) {
            view.binding.effectSvgaThree.stopAnimation(true)
            view.binding.effectSvgaThree.clearAnimation()
            view.binding.effectSvgaThree.setImageDrawable(null)
        }
    }

}
