/*
 * Shows one horn entry in an inflated layout. setHorn stores the entity and two tap callbacks, and
 * fills the views only while the hosting Activity is not destroyed. slideIn moves the root in from
 * the right edge over 300 ms and, when that ends, schedules HideTask on a Timer. HideTask calls
 * slideOut on the main thread, which moves the root off to the left, then hides it and drops the
 * timer. The timer is shared state: slideIn replaces it, and both slideOut and detaching cancel
 * it.
 */
package com.melnovel.common.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import com.melnovel.common.entity.RoomHornEntity
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.ItemInfoBinding
import app.image.ImageLoader2
import app.image.ImageUtils
import java.util.Timer
import java.util.TimerTask
import app.json.setGone
import app.json.setVisible

class RoomHornView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var horn: RoomHornEntity? = null
    private var binding: ItemInfoBinding? = null
    /**
     * Callbacks default to no-ops. The click lambdas in initViews read these fields at tap time,
     * so a later setHorn takes effect without rebinding.
     */
    private var clickListener: () -> Unit = {}
    private var grabListener: () -> Unit = {}
    private var timer: Timer? = null
    /**
     * Width is read once on first use; each slide moves the root by this many pixels.
     */
    private val screenWidthLazy = lazy { context.resources.displayMetrics.widthPixels }
    private val screenWidth get() = screenWidthLazy.value

    /* Time in milliseconds the horn stays shown before sliding out. */
    private var animationDuration: Long = 60 * 1000L

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ItemInfoBinding.inflate(inflater, this, true)
        binding?.apply {
            root.clickWithTrigger { clickListener.invoke() }
            avatarView.clickWithTrigger { grabListener.invoke() }
        }
    }

    fun setHorn(horn: RoomHornEntity, clickListener: () -> Unit, grabListener: () -> Unit) {
        this.horn = horn
        this.clickListener = clickListener
        this.grabListener = grabListener
        // If the check fails, the entity and callbacks are still stored, but the views keep
        // whatever they showed before.
        if (context != null && context is Activity && !(context as Activity).isDestroyed) {
            bindHornData()
        }
    }

    private fun bindHornData() {
        binding?.let { binding ->
            horn?.let { entity ->
                val filteredContent = SensitiveWordFilter.filter(entity.content).result.replace(" ", "")
                binding.nameView.text = filteredContent
                binding.timeView.text = entity.userName
                // A null or blank medal hides the image, so a medal from an earlier horn does not
                // remain visible.
                if (entity.nobleMedal.isNullOrBlank()) {
                    binding.nobleImage.setGone()
                } else {
                    binding.nobleImage.setVisible()
                    ImageLoader2.loadImage(context, entity.nobleMedal, imageView = binding.nobleImage)
                }
                context?.let {
                    ImageUtils.loadWithCache(it, entity.userPhoto, binding.userHeaderImg)
                }
            }
        }
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    private fun setupMarquee() {
        binding?.let {
            it.nameView?.let { tv ->
                tv.ellipsize = TextUtils.TruncateAt.MARQUEE
                tv.setSingleLine()
                // The marquee scrolls at most 5 times. Selecting the TextView is what lets the
                // marquee run.
                tv.marqueeRepeatLimit = 5
                tv.isSelected = true
            }
        }
    }

    fun slideOut() {
        val animation = TranslateAnimation(0f, -screenWidth.toFloat(), 0f, 0f).apply {
            duration = 300
        }
        binding?.root?.startAnimation(animation)
        // The listener goes on the animation the root just started. When it ends, the root is
        // hidden and the pending hide is cancelled.
        binding?.root?.animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding?.root?.clearAnimation()
                binding?.root?.visibility = View.GONE
                cancelTimer()
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    fun slideIn() {
        setupMarquee()
        // The old timer is dropped first, so calling slideIn again leaves only one pending hide.
        cancelTimer()
        timer = Timer()
        val animation = TranslateAnimation(screenWidth.toFloat(), 0f, 0f, 0f).apply {
            duration = 300
            // fillAfter keeps the root at its slid-in position once the animation finishes.
            fillAfter = true
        }
        binding?.root?.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding?.root?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                // With the default of 60000 ms, the horn stays shown about 60.3 s: the 300 ms
                // slide plus the delay.
                timer?.schedule(HideTask(this@RoomHornView), animationDuration)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops animations and any pending hide, so HideTask never slides out a detached view.
        binding?.root?.clearAnimation()
        cancelTimer()
    }

    /* Allow callers to set how long the horn stays shown, in milliseconds. */
    fun setAnimationDuration(durationMs: Long) {
        animationDuration = durationMs
    }

    /**
     * run executes on the Timer's own thread, so it must switch to the main thread before touching
     * views.
     */
    private class HideTask(private val view: RoomHornView) : TimerTask() {
        override fun run() {
            view.context?.let { ctx ->
                if (ctx is Activity) {
                    if (!ctx.isDestroyed) {
                        ctx.runOnUiThread {
                            view.slideOut()
                        }
                    }
                } else {
                    // For a context that is not an Activity, posting to the view reaches the main
                    // thread instead.
                    view.post {
                        view.slideOut()
                    }
                }
            }
        }
    }
}
