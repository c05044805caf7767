/*
 * When called with state 1, stops the SVGA playback with clearing, cancels any view animation and
 * removes the drawable; a null view or any other state does nothing.
 */
package com.MelnoVel.app.room.base

import com.opensource.svgaplayer.SVGAImageView

internal class SvgaAnimationStopper(
    private val svgaView: SVGAImageView?,
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state == 1) {
            svgaView?.let { imageView: SVGAImageView ->
                imageView.stopAnimation(true)
                imageView.clearAnimation()
                imageView.setImageDrawable(null)
            }
        }
    }
}
