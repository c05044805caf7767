package com.melnovel.mine.medal

import android.graphics.Path
import com.wuyr.pathlayoutmanager.PathLayoutManager as ItemsOnPath

/**
 * The medal carousel's layout: items itemOffset pixels apart along a curve, scrolled in the given
 * orientation, scaled along a curve, faded towards the ends, and snapped to the middle, which is
 * reported as the selected item.
 */
class PathLayoutManager(path: Path, itemOffset: Int, orientation: Int) : ItemsOnPath(path, itemOffset) {

    private var gradient = false
    private var gradientRatioWidth = 0f

    init {
        setOrientation(orientation)
    }

    /** Only a debugging aid of the layout; the path is not drawn. */
    fun setDrawPath(draw: Boolean) = Unit

    /** Pairs of (scale, fraction of the path). */
    fun setScaleCurve(vararg ratio: Float) = setItemScaleRatio(*ratio)

    fun setEnableGradient(enable: Boolean) {
        gradient = enable
        applyGradient()
    }

    /** How much the items fade at the two ends, from none (0) to fully (1). */
    fun setGradientRatioWidth(width: Float) {
        gradientRatioWidth = width
        applyGradient()
    }

    /** Settles the nearest item in the middle when a scroll ends, animating for duration ms. */
    fun setAutoCenter(duration: Int) {
        setFixingAnimationDuration(duration.toLong())
        setAutoSelect(true)
    }

    fun setEnableSnap(enable: Boolean) = setAutoSelect(enable)

    fun setOnItemChanged(listener: (Int) -> Unit) = setOnItemSelectedListener { listener(it) }

    fun selectItem(position: Int) = scrollToItem(position, true)

    private fun applyGradient() {
        val edge = if (gradient) 1f - gradientRatioWidth else 1f
        setItemAlphaRatio(edge, 0f, 1f, 0.5f, edge, 1f)
    }
}
