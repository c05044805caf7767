/*
 * Shows a full-screen popup that announces a relation reached between two users, with an SVGA
 * animation, their avatars, names and gender icons. onCreate binds the layout, sizes and loads the
 * animation, and fills in the text. onShow then slides the left and right user blocks 23dp toward
 * each other over two seconds. The popup dismisses itself when the animation's onFinished callback
 * fires, so the animation's length sets how long it stays open. The binding is set in onCreate, so
 * every other member depends on that call coming first.
 */
package com.melnovel.room.utils.dialog.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.melnovel.common.entity.RoomMsg.ZendaVexFinishMsgEntity
import com.melnovel.common.utils.DeviceUtils2
import com.lxj.xpopup.impl.FullScreenPopupView
import com.opensource.svgaplayer.SVGACallback
import databinding.HeartBeatLineFinalBinding
import media.ImageLoader
import res.R
import room.adapter.GuestSeatAdapter
import app.json.setGone

/**
 * Both relation.userDTO and relation.remoteDTO must be non-null, because setupText and the two
 * user setup methods dereference them with !!.
 */
class HeartBeatLineFinalView(
    context: Context,
    private var relation: ZendaVexFinishMsgEntity.RelationDTO
) : FullScreenPopupView(context) {

    /**
     * Assigned in initView, which onCreate calls; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HeartBeatLineFinalBinding

    private fun highlight(text: String): SpannableString {
        val string = SpannableString(text)
        // The span covers the whole string.
        string.setSpan(ForegroundColorSpan(Color.parseColor("#FFEE58")), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    private fun initView() {
        binding = HeartBeatLineFinalBinding.bind(popupImplView)
        // When the animation finishes, both the content and the animation view are hidden before
        // dismiss(); the other callbacks do nothing.
        binding.svgaImageView.callback = object : SVGACallback {
            override fun onFinished() {
                binding.layoutContent.setGone()
                binding.svgaImageView.setGone()
                dismiss()
            }

            override fun onPause() {}

            override fun onRepeat() {}

            override fun onStep(frame: Int, percentage: Double) {}
        }
        // Scale the animation height from a 750px-wide design to the screen width
        val scale = DeviceUtils2.getScreenWidth(context) / 750.0f
        val layoutParams = binding.svgaImageView.layoutParams as RelativeLayout.LayoutParams
        // For example, a 1080px-wide screen gives a scale of 1.44 and a height of 2008.8, which is
        // truncated to 2008.
        layoutParams.height = (scale * 1395).toInt()
        Glide.with(this).load("file:///android_asset/room_heartbeat_final.svga").into(binding.svgaImageView)
        setupText()
    }

    private fun animateLeft() {
        // Plays once, easing from 0 to +23dp so that the left block moves right; animateRight
        // mirrors it with a negative offset.
        val animator = ObjectAnimator.ofFloat(
            binding.layoutLeft,
            "translationX",
            0.0f,
            DeviceUtils2.dpToPx(context, 23.0f).toFloat()
        )
        animator.repeatCount = 0
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 2000L
        animator.start()
    }

    private fun setupLeftUser() {
        val userDTO = relation.userDTO!!
        ImageLoader.load(context, userDTO.photo, imageView = binding.ivAvatarLeft)
        binding.tvUserNameLeft.setColorName(userDTO.userName, userDTO.privilegeNickname)
        // Any gender value other than MALE's, including unknown ones, shows the female icon.
        if (userDTO.gender == GuestSeatAdapter.Gender.MALE.value) {
            binding.ivGenderLeft.setImageResource(R.drawable.ic_gender_male)
        } else {
            binding.ivGenderLeft.setImageResource(R.drawable.ic_gender_female)
        }
    }

    private fun animateRight() {
        val animator = ObjectAnimator.ofFloat(
            binding.layoutRight,
            "translationX",
            0.0f,
            -DeviceUtils2.dpToPx(context, 23.0f).toFloat()
        )
        animator.repeatCount = 0
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 2000L
        animator.start()
    }

    private fun setupRightUser() {
        val remoteDTO = relation.remoteDTO!!
        ImageLoader.load(context, remoteDTO.photo, imageView = binding.ivAvatarRight)
        binding.tvUserNameRight.setColorName(remoteDTO.userName, remoteDTO.privilegeNickname)
        if (remoteDTO.gender == GuestSeatAdapter.Gender.MALE.value) {
            binding.ivGenderRight.setImageResource(R.drawable.ic_gender_male)
        } else {
            binding.ivGenderRight.setImageResource(R.drawable.ic_gender_female)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupText() {
        // The text is appended rather than set, so it relies on setupText running once; this holds
        // because only initView calls it.
        binding.tvCongrats.append("恭喜 ")
        binding.tvCongrats.append(highlight(relation.userDTO!!.userName))
        binding.tvCongrats.append(" 与 ")
        binding.tvCongrats.append(highlight(relation.remoteDTO!!.userName))
        // Built by plain concatenation, so a relation named X with a relationDay of 7 reads as
        // 达成X7天.
        binding.tvRelation.text = "达成" + relation.relationName + relation.relationDay + "天"
        setupLeftUser()
        setupRightUser()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_heart_beat_line_final
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * Both slides start before the superclass show logic runs.
     */
    override fun onShow() {
        animateLeft()
        animateRight()
        super.onShow()
    }
}
