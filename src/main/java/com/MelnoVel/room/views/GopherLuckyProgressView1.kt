/*
 * Draws a progress bar whose height is progress/max of the available height, with milestone dots
 * placed at the same fractions. Heights come from measure(0, 0) on this view, not from the
 * laid-out size, minus the relevant child's top and bottom margins. refreshNextPoint picks the
 * first milestone above the current progress and stores it in nextPoint and distanceValue, and
 * marValue turns nextPoint into a pixel height. Set max before setPoints and progress, since both
 * read it when placing things.
 */
package com.melnovel.room.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageLayoutBinding
import io.rong.imkit.picture.tools.ScreenUtils
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class GopherLuckyProgressView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Milestone values in the order they were given. refreshNextPoint expects them in ascending
     * order.
     */
    private val points = ArrayList<Int>()
    var nextPoint = 0
        private set
    var distanceValue = 0
        private set
    private var first = true

    /**
     * setPoints does nothing while max is zero or negative.
     */
    var max: Int = 100
        set(value) {
            field = value
        }
    /**
     * Every assignment resizes the bar at once.
     */
    var progress = 0
        set(value) {
            field = value
            updateProgressBar()
        }

    private lateinit var binding: ImageLayoutBinding

    init {
        inflateContent()
    }

    fun inflateContent() {
        // Inflated with attachToRoot false, then added, so the binding wraps the inflated child
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.gopher_lucky_progress_view, this, false)
        addView(view)
        binding = ImageLayoutBinding.bind(view)
    }

    fun setPoints(list: List<Int>) {
        // An empty list or a non-positive max leaves the existing dots unchanged.
        if (list.isEmpty()) return
        if (max <= 0) return

        // Old values and dots are cleared first so that repeated calls don't stack markers.
        points.clear()
        binding.llPointRoot.removeAllViews()

        points.addAll(list)
        list.forEachIndexed { _, point ->
            val pointView = createPointView(point)
            binding.llPointRoot.addView(pointView)
        }
    }

    val marValue: Int
        get() {
            // An UNSPECIFIED measure yields the wrap-content height, which may differ from the
            // height on screen.
            measure(0, 0)
            binding.llPointRoot.measure(0, 0)
            val itemHeight = measuredHeight
            val splitHeight =
                itemHeight - ((binding.llPointRoot.layoutParams as? MarginLayoutParams)?.topMargin
                    ?: 0)
            val viewHeight = splitHeight - ((binding.llPointRoot.layoutParams as? MarginLayoutParams)
                ?.bottomMargin ?: 0)

            // 下一个档位对应的高度
            val height0 = (nextPoint.toFloat() * 1.0f / max * viewHeight)
            // For example, nextPoint 30, max 100 and an available height of 200 px give 60 px.
            return height0.toInt()
        }

    fun refreshNextPoint(): Boolean {
        var found = false
        // With ascending points, only the index where progress is below the point and at or above
        // the previous point matches. For example, points [20, 50, 80] with progress 35 give
        // nextPoint 50 and distanceValue 15. At or beyond the last point nothing matches, false is
        // returned, and the old values stay.
        points.forEachIndexed { index, point ->
            if (progress < point) {
                if (index == 0) {
                    // 最前方档位
                    nextPoint = point
                    distanceValue = point - progress
                    found = true
                } else if (progress >= points[index - 1]) {
                    nextPoint = point
                    distanceValue = point - progress
                    first = false
                    found = true
                }
            }
        }
        return found
    }

    fun createPointView(point: Int): ImageView {
        val imageView = ImageView(context)
        // This local shadows the progress property and holds the milestone's fraction of max.
        val progress = point.toFloat() * 1.0f / max
        measure(0, 0)
        binding.llPointRoot.measure(0, 0)
        val itemHeight = measuredHeight
        val splitHeight =
            itemHeight - ((binding.llPointRoot.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        val viewHeight =
            splitHeight - ((binding.llPointRoot.layoutParams as? MarginLayoutParams)?.bottomMargin
                ?: 0)
        val params = LayoutParams(
            ScreenUtils.dip2px(context, 10f),
            ScreenUtils.dip2px(context, 10f)
        )
        params.startToStart = LayoutParams.PARENT_ID
        params.endToEnd = LayoutParams.PARENT_ID
        params.bottomToBottom = LayoutParams.PARENT_ID
        // The dot's bottom margin is its height fraction minus the 10 dp dot size, clamped at 0.
        // For example, point 50 of 100 over 200 px at density 3 gives 100 − 30 = 70 px.
        val marBottom = (progress * viewHeight).toInt() - ScreenUtils.dip2px(context, 10f)
        params.setMargins(0, 0, 0, if (marBottom < 0) 0 else marBottom)
        imageView.layoutParams = params
        imageView.setImageResource(R.drawable.ic_progress_point)
        return imageView
    }

    fun updateProgressBar() {
        // Zero or negative progress hides the bar, but its height is still recalculated below.
        if (progress <= 0) {
            binding.vProgress.setGone()
        } else {
            binding.vProgress.setVisible()
        }
        // 计算进度百分比
        val progress = progress.toFloat() * 1.0f / max
        measure(0, 0)
        val itemHeight = measuredHeight
        val splitHeight =
            itemHeight - ((binding.vProgress.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        val viewHeight = splitHeight - ((binding.vProgress.layoutParams as? MarginLayoutParams)
            ?.bottomMargin ?: 0)
        // This cast requires vProgress to sit directly in a ConstraintLayout.
        val params = binding.vProgress.layoutParams as LayoutParams
        // 计算进度条高度
        val height = (progress * viewHeight).toInt()
        params.height = height
        binding.vProgress.layoutParams = params
    }
}
