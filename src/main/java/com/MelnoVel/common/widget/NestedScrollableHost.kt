package com.melnovel.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Wraps a scrollable child inside a [ViewPager2] and keeps the pager from intercepting
 * gestures that the child can still scroll with.
 */
class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var touchStartX = 0f
    private var touchStartY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * The sign is negated because a finger moving in the positive direction scrolls the content
     * toward its start. Orientation 0 is horizontal and 1 is vertical, matching the ViewPager2
     * constants. With no child this returns false.
     */
    private fun canScrollInOrientation(orientation: Int, direction: Float): Boolean {
        val scrollDirection = -sign(direction).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(scrollDirection) ?: false
            1 -> child?.canScrollVertically(scrollDirection) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouch(event: MotionEvent) {
        parentViewPager?.run {
            // Only the sign of this value matters; it probes both directions.
            val offset = 1f
            val scrollOrientation = orientation

            // If the child cannot scroll either way, the parent's intercept state is left
            // unchanged.
            if (!canScrollInOrientation(scrollOrientation, -offset) &&
                !canScrollInOrientation(scrollOrientation, offset)
            ){
                // The bounds have already been reached, so this will have no effect.
                return
            }

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The start point is kept so later moves can be compared against the touch
                    // slop.
                    touchStartX = event.x
                    touchStartY = event.y
                    // Keep the parent from intercepting until the gesture direction is known.
                    this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val distanceX = event.x - touchStartX
                    val distanceY = event.y - touchStartY
                    // Movement along the pager's own axis counts at half weight, so slanted
                    // gestures lean toward perpendicular. For example, with a horizontal pager, dx
                    // = 20 and dy = 12 give 10 against 12, which is treated as perpendicular.
                    val scaledDistanceX = distanceX.absoluteValue * if (scrollOrientation == ViewPager2.ORIENTATION_HORIZONTAL) 0.5f else 1f
                    val scaledDistanceY = distanceY.absoluteValue * if (scrollOrientation == ViewPager2.ORIENTATION_HORIZONTAL) 1f else 0.5f

                    if (scaledDistanceX > touchSlop || scaledDistanceY > touchSlop) {
                        // This Boolean equality is true when the dominant axis differs from the
                        // pager's orientation.
                        if (scrollOrientation == ViewPager2.ORIENTATION_HORIZONTAL == (scaledDistanceY > scaledDistanceX)) {
                            // Gesture is perpendicular, allow all parents to intercept
                            this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Gesture is parallel, query child if movement in that direction is possible
                            if (canScrollInOrientation(scrollOrientation, if (scrollOrientation == 0) distanceX else distanceY)) {
                                // Child can scroll, disallow all parents to intercept
                                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Child cannot scroll, allow all parents to intercept
                                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first child is consulted.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the ancestors to the nearest ViewPager2. When there is none, handleTouch does
     * nothing.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent  as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Events are only observed here. The result comes from super, so this view never takes the
     * gesture from its child itself.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouch(ev)
        return super.onInterceptTouchEvent(ev)
    }
}
