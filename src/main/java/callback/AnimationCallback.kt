package callback

import com.opensource.svgaplayer.SVGACallback

/**
 * An SVGA playback callback with empty defaults: callers override the events they need (mostly onFinished).
 */
open class AnimationCallback : SVGACallback {
    override fun onPause() {}

    override fun onFinished() {}

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
