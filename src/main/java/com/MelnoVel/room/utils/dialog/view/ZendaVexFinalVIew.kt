/*
 * Shows a full-screen popup that plays a final SVGA animation and announces that two users have
 * formed a relation. onCreate runs setupSvgaAnimation, which binds the views, sizes the animation
 * view to the screen width and starts loading the asset. It then calls bindTitle, which writes the
 * congratulation text and fills both user cells. When shown, the two user blocks slide 23 dp
 * toward each other. When playback ends, the popup hides its content and dismisses itself.
 */
package com.melnovel.room.utils.dialog.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.melnovel.common.entity.RoomMsg.ZendaVexFinishMsgEntity
import com.melnovel.common.utils.DeviceUtils2
import com.lxj.xpopup.impl.FullScreenPopupView
import com.opensource.svgaplayer.SVGACallback
import app.binding.MainScreenBinding
import app.image.ImageLoader2
import com.MelnoVel.app.R
import app.json.setGone

/**
 * userDTO fills the left side and remoteDTO the right; both must be non-null, or the !! reads in
 * bindTitle throw.
 */
class ZendaVexFinalVIew(
    context: Context,
    var relation: ZendaVexFinishMsgEntity.RelationDTO
) : FullScreenPopupView(context) {
    private lateinit var binding: MainScreenBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_love_planet_final
    }

    override fun onCreate() {
        super.onCreate()
        setupSvgaAnimation()
    }

    private fun setupSvgaAnimation() {
        // The binding is assigned here rather than directly in onCreate, so onShow's animations
        // depend on this method having run first.
        binding = MainScreenBinding.bind(popupImplView)

        binding.svgaImageView.setCallback(object : SVGACallback {
            // When playback ends, both views are hidden and the popup dismisses itself; the other
            // callbacks do nothing.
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
        // Scale the animation height from a 750 px wide design to the screen width
        val needScale = DeviceUtils2.getScreenWidth(context) / 750.0f
        // The cast throws ClassCastException unless the animation view's parent is a
        // RelativeLayout.
        val layoutParams = binding.svgaImageView.layoutParams as RelativeLayout.LayoutParams
        // For a 1080 px wide screen, needScale is 1.44 and the height becomes (1395 ×
        // 1.44).toInt() = 2008 px.
        layoutParams.height = (1395 * needScale).toInt()

        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(this)
                .load("file:///android_asset/room_zendavex_final.svga")
        requestBuilder.into(binding.svgaImageView)
        bindTitle()
    }

    private fun startLeftSlideAnimation() {
        // Moves layoutTwo 23 dp to the right over 2000 ms with deceleration, once;
        // startRightSlideAnimation mirrors this on layoutThree.
        val animator = ObjectAnimator.ofFloat(
            binding.layoutTwo,
            "translationX",
            0f,
            DeviceUtils2.dpToPx(context, 23f).toFloat()
        )
        animator.repeatCount = 0
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 2000
        animator.start()
    }

    // Bind left user data and apply styles
    private fun bindLeftUser() {
        val leftUser = relation.userDTO!!
        // Load avatar
        ImageLoader2.loadCircle(context, leftUser.photo, imageView = binding.imageThree)

        // Apply text style
        binding.tvUserNameLeft.applyTextStyle(leftUser.userName, leftUser.privilegeNickname)

        // Apply styles based on gender
        if (leftUser.gender == 1) {
            binding.imageOne.setImageResource(R.mipmap.ic_gender_male)
        } else {
            binding.imageOne.setImageResource(R.mipmap.ic_gender_female)
        }
    }

    private fun startRightSlideAnimation() {
        val animator = ObjectAnimator.ofFloat(
            binding.layoutThree,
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
        val rightUser = relation.remoteDTO!!
        // Load avatar
        ImageLoader2.loadCircle(context, rightUser.photo, imageView = binding.imageFour)

        // Apply text style
        binding.tvUserNameRight.applyTextStyle(rightUser.userName, rightUser.privilegeNickname)

        // Apply styles based on gender
        if (rightUser.gender == 1) {
            binding.imageTwo.setImageResource(R.mipmap.ic_gender_male)
        } else {
            binding.imageTwo.setImageResource(R.mipmap.ic_gender_female)
        }
    }

    /**
     * The span covers the whole string, from 0 to length; a malformed color string would make
     * Color.parseColor throw, but only the fixed "#FFEE58" is passed.
     */
    private fun buildColoredText(text: String, color: String) = SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            0,
            length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    private fun bindTitle() {
        with(binding) {
            // append adds to whatever subtitleText already holds, so the result reads "恭喜 <left> 与
            // <right>" with both names in yellow, and it should run only once per view.
            subtitleText.append("恭喜 ")
            val leftUser = relation.userDTO!!
            subtitleText.append(buildColoredText(leftUser.userName, "#FFEE58"))  // 添加用户名，黄色
            subtitleText.append(" 与 ")
            val rightUser = relation.remoteDTO!!
            subtitleText.append(buildColoredText(rightUser.userName, "#FFEE58"))  // 添加用户名，黄色

            // 添加后半部分文字
            titleText.text = "达成" + relation.relationName + relation.relationDay + "天"
        }
        // The user cells are filled after the title, from the same two DTOs that bindTitle has
        // already dereferenced.
        bindLeftUser()
        bindRightUser()
    }

    /**
     * The two slides start together, before the base class's own show handling.
     */
    override fun onShow() {
        startLeftSlideAnimation()
        startRightSlideAnimation()
        super.onShow()
    }
}
