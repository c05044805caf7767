/*
 * Plays a one-shot SVGA heartbeat animation in a full-screen popup while showing two paired users
 * side by side. onCreate binds the views, attaches a playback callback, asks Glide to load the
 * asset into the SVGA view, and fills the left and right cells from the first two entries of list.
 * When the popup shows, the two cells slide 23 dp toward each other over two seconds. When
 * playback finishes, the content and animation views are hidden and the popup dismisses itself.
 */
package com.melnovel.room.utils.dialog.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.animation.DecelerateInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.melnovel.common.entity.ZendaVexRankGuestEntity
import com.melnovel.common.utils.DeviceUtils2
import com.lxj.xpopup.impl.FullScreenPopupView
import com.opensource.svgaplayer.SVGACallback
import app.binding.SvgaPanelBinding
import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.json.setGone

/**
 * Entry 0 of list fills the left cell and entry 1 the right cell; any further entries are ignored.
 */
class ZendaVexChooseSuccessVIew(
    context: Context,
    var list: MutableList<ZendaVexRankGuestEntity>?
) : FullScreenPopupView(context) {
    /**
     * Set only in onCreate, and read by every helper and by onShow, so those must run after
     * onCreate or the lateinit access throws.
     */
    private lateinit var binding: SvgaPanelBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_love_planet_choose_success
    }

    override fun onCreate() {
        super.onCreate()

        binding = SvgaPanelBinding.bind(popupImplView)


        setupSvgaAnimation()
    }


    /**
     *  设置爱心动画
     */
    private fun setupSvgaAnimation() {
        // Only onFinished does work: it hides both views and then calls dismiss, so the popup
        // closes itself when the animation ends.
        binding.svgaImageView.setCallback(object : SVGACallback {
            override fun onFinished() {
                binding.layoutContent.setGone()
                binding.svgaImageView.setGone()
                dismiss()
            }

            override fun onRepeat() {
            }

            override fun onPause() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        })
        // Users are bound right after the load request is issued, without waiting for the
        // animation to load.
        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(this)
                .load("file:///android_asset/room_zendavex_publish_heartbeat.svga")
        requestBuilder.into(binding.svgaImageView)

        bindUsers()
    }

    private fun startLeftSlideAnimation() {
        // Slides the left cell from its laid-out position 23 dp to the right, toward the centre;
        // the right cell mirrors this with a negative offset.
        val animator = ObjectAnimator.ofFloat(
            binding.cellOne,
            "translationX",
            0f,
            DeviceUtils2.dpToPx(context, 23f).toFloat()
        )
        // A repeat count of 0 plays once; the decelerating 2000 ms slide eases into its final
        // offset.
        animator.repeatCount = 0
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 2000
        animator.start()
    }

    // Bind left user data and apply styles
    private fun bindLeftUser() {
        // The !! and index rely on bindUsers having already checked that the list holds at least
        // two entries.
        val leftUser = list!![0]
        // Load avatar
        ImageLoader2.loadCircle(context, leftUser.photo, imageView = binding.iconThree)

        // Apply text style
        binding.tvUserNameLeft.applyTextStyle(leftUser.userName, leftUser.privilegeNickname)
        // micPosition is shown as plain text through toString.
        binding.titleText.text = leftUser.micPosition.toString()

        // Apply styles based on gender
        if (leftUser.gender > 0) {
            if (leftUser.gender == 1) {
                binding.iconOne.setImageResource(R.mipmap.ic_gender_male)
                binding.titleText.setBackgroundResource(R.drawable.bg_mic_male)
            } else {
                binding.iconOne.setImageResource(R.mipmap.ic_gender_female)
                binding.titleText.setBackgroundResource(R.drawable.bg_mic_female)
            }
        } else {
            binding.titleText.setBackgroundResource(R.drawable.bg_mic_default)
        }
    }

    private fun startRightSlideAnimation() {
        val animator = ObjectAnimator.ofFloat(
            binding.cellTwo,
            "translationX",
            0f,
            -DeviceUtils2.dpToPx(context, 23f).toFloat()
        )
        animator.repeatCount = 0
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 2000
        animator.start()
    }

    // Bind right user data and apply styles
    private fun bindRightUser() {
        // Like bindLeftUser, this relies on the size check in bindUsers; it reads index 1.
        val rightUser = list!![1]
        // Load avatar
        ImageLoader2.loadCircle(context, rightUser.photo, imageView = binding.iconFour)

        // Apply text style
        binding.tvUserNameRight.applyTextStyle(rightUser.userName, rightUser.privilegeNickname)
        binding.subtitleText.text = rightUser.micPosition.toString()

        // Apply styles based on gender
        if (rightUser.gender > 0) {
            if (rightUser.gender == 1) {
                binding.iconTwo.setImageResource(R.mipmap.ic_gender_male)
                binding.subtitleText.setBackgroundResource(R.drawable.bg_mic_male)
            } else {
                binding.iconTwo.setImageResource(R.mipmap.ic_gender_female)
                binding.subtitleText.setBackgroundResource(R.drawable.bg_mic_female)
            }
        } else {
            binding.subtitleText.setBackgroundResource(R.drawable.bg_mic_default)
        }
    }

    private fun bindUsers() {
        val entityList = list
        // When the list is null or has fewer than two entries, nothing is bound and both cells
        // keep their layout contents.
        if (entityList.isNullOrEmpty() || entityList.size < 2) return

        bindLeftUser()
        bindRightUser()
    }


    /**
     * Both slides start together and run at the same time, before the base class's own show
     * handling.
     */
    override fun onShow() {
        startLeftSlideAnimation()
        startRightSlideAnimation()
        super.onShow()
    }
}
