/*
 * Shows an incoming invitation as a view that fills itself with one of three panels, chosen by the
 * entity's type, and runs a 15-second countdown. Construction inflates the binding, shows the
 * matching panel, then either starts the countdown at once or starts it through a short downward
 * entry animation. When the countdown ends, a NEW_PERSONAL_INVITE panel calls onConfirm, while the
 * other panels slide off the top and then call onDismissed. Button taps cancel the timer or
 * forward to the listener. dismiss() detaches the view and stops its timer and slide animation.
 */
package app.notice

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import app.binding4.ThreePanelBinding
import app.constants.PositionType
import app.image.ImageLoader2
import app.image.ImageUtils
import com.melnovel.common.entity.PushRoomDataType
import com.melnovel.common.utils.DeviceUtils2
import com.bumptech.glide.Glide
import com.melnovel.common.entity.PushRoomDataEntity
import com.melnovel.common.utils.clickWithTrigger
import io.rong.imkit.R
import kotlin.math.roundToInt
import media.SvgaLoader
import app.json.setGone
import app.json.setVisible

/**
 * The entity and listener passed in are kept in nullable fields, so later callbacks read them
 * through null-safe calls.
 */
class PushRoomView(
    context: Context,
    pushRoomDataEntity: PushRoomDataEntity,
    mainFriendsRoomListener: MainFriendsRoomListener
) : FrameLayout(context) {

    private lateinit var binding: ThreePanelBinding
    private lateinit var countDownText: TextView
    private var roomData: PushRoomDataEntity? = null
    private var listener: MainFriendsRoomListener? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept only so dismiss() can stop an exit slide that is still running.
     */
    private var slideAnimator: ObjectAnimator? = null

    init {
        roomData = pushRoomDataEntity
        listener = mainFriendsRoomListener
        initView()
    }

    /**
     * Only onConfirm must be implemented; onDetail and onDismissed do nothing unless overridden.
     */
    interface MainFriendsRoomListener {
        fun onConfirm(view: View)
        fun onDetail() {}

        fun onDismissed(view: View) {}
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so the panel can be chosen and filled before addView puts
        // the root on screen.
        binding = ThreePanelBinding.inflate(inflater, this, false)

        // There is no else branch, so any other or null type toggles no panel and binds no data,
        // but it still gets the entry animation and countdown.
        when (roomData?.type) {
            PushRoomDataType.PERSONAL_INVITE -> bindOneTypeLayout()
            PushRoomDataType.ROOM_INVITE -> bindTwoTypeLayout()
            PushRoomDataType.NEW_PERSONAL_INVITE -> bindThreeTypeLayout()
        }

        addView(binding.root)
        // NEW_PERSONAL_INVITE starts its countdown at once with no entry animation. Other types
        // start it when the entry animation begins.
        if (roomData?.type == PushRoomDataType.NEW_PERSONAL_INVITE) {
            startCountDownTimer()
        } else {
            startEntryAnimation()
        }
    }

    private fun startEntryAnimation() {
        // Moves the view 40 px down from its resting position, slowing as it goes over one second.
        val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, 40f)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // 开始倒计时
                startCountDownTimer()
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 1000
        animator.start()
    }

    private fun startCountDownTimer() {
        // Runs 15,000 ms with a tick each second. The count is whole seconds rounded down, so
        // 14,990 ms left shows "14s".
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // All three panels' labels are written on every tick, including hidden ones, so
                // the timer need not know which panel is showing.
                binding.friendsView.countDownText.text = String.format("%ds", seconds)
                binding.takeView.countDownText.text = String.format("%ds", seconds)
                binding.includeNewInvite.tvCountDown.text = String.format("%ds", seconds)
            }

            override fun onFinish() {
                // 倒计时结束，执行相应操作
                if(roomData?.type == PushRoomDataType.NEW_PERSONAL_INVITE){
                    listener?.onConfirm(this@PushRoomView)
                }else{
                    slideOut()
                }
            }
        }.start()
    }

    private fun bindAvatar() {
        ImageLoader2.loadCircle(context, roomData?.photo?.get(0), -1, -1, binding.includeNewInvite.avatarView)
        binding.includeNewInvite.nameText.text = roomData?.userName
    }

    private fun bindClickListeners() {
        // The timer is cancelled first so that its onFinish cannot call onConfirm a second time
        // after this tap.
        binding.includeNewInvite.confirmButton.setOnClickListener {
            countDownTimer?.cancel()
            listener?.onConfirm(this)
        }

        // The countdown keeps running after a detail tap.
        binding.includeNewInvite.detailButton.setOnClickListener {
            listener?.onDetail()
        }
    }

    private fun bindThreeTypeLayout() {
        binding.takeView.root.setGone()
        binding.friendsView.root.setGone()
        binding.includeNewInvite.root.setVisible()
        val imageContainer = binding.includeNewInvite.imageContainer
        val layoutParams = imageContainer.layoutParams
        // This panel's image area is stretched to the full screen size.
        layoutParams.width = DeviceUtils2.getScreenWidth()
        layoutParams.height = DeviceUtils2.getScreenHeight()
        imageContainer.layoutParams = layoutParams
        countDownText = binding.includeNewInvite.tvCountDown
        bindAvatar()
        bindClickListeners()
    }

    private fun bindOneTypeLayout() {
        binding.takeView.root.setGone()
        binding.friendsView.root.setVisible()
        binding.includeNewInvite.root.setGone()
        val imageContainer = binding.friendsView.imageContainer
        val layoutParams = imageContainer.layoutParams
        // Width is screen width less 28 dp and height is 28% of that. At 1080 px wide and density
        // 3, 1080 − 84 = 996, which gives a height of 279.
        layoutParams?.width = DeviceUtils2.getScreenWidth() - DeviceUtils2.dpToPx(28f)
        layoutParams?.height = (layoutParams.width * 0.28).roundToInt()
        imageContainer.layoutParams = layoutParams
        binding.friendsView.nameText.text = roomData?.userName
        binding.friendsView.contentText.text = roomData?.content

        Glide.with(context)
            .load("file:///android_asset/ic_push_friends_head.svga")
            .into(binding.friendsView.avatarView)
        ImageLoader2.loadCircle(context, roomData?.photo?.get(0), -1, -1, binding.friendsView.photoView)

        // Cancelling the timer stops onFinish from starting a second slideOut while this one runs.
        binding.friendsView.closeView.clickWithTrigger {
            slideOut()
            countDownTimer?.cancel()
        }

        binding.friendsView.confirmButton.clickWithTrigger {
            listener?.onDetail()
        }
    }

    private fun bindTwoTypeLayout() {
        binding.takeView.root.setVisible()
        binding.friendsView.root.setGone()
        binding.includeNewInvite.root.setGone()
        val imageContainer = binding.takeView.imageContainer
        val layoutParams = imageContainer.layoutParams
        layoutParams?.width = DeviceUtils2.getScreenWidth() - DeviceUtils2.dpToPx(28f)
        // Same width rule at half the width for the height, so 996 px wide gives a height of 498.
        layoutParams?.height = (layoutParams.width * 0.5).roundToInt()
        imageContainer.layoutParams = layoutParams
        binding.takeView.contentText.text = roomData?.content
        SvgaLoader.getInstance().with(context)
            .load("file:///android_asset/room_take.svga")
            .into(binding.takeView.svgaView)
        ImageUtils.loadWithCorners(context, roomData?.coverImage, PositionType.ALL, 8f, binding.takeView.roomBg)
        ImageLoader2.loadCircle(context, roomData?.photo?.get(0), -1, -1, binding.takeView.avatarView)

        val photo = roomData?.photo
        photo?.let {
            if (it.size > 1) {
                // Drops both the first and the last photo, then keeps at most five. With 8 photos,
                // indices 1–6 remain and 1–5 are shown. With 2 photos, the list is empty.
                val limitedList = it.subList(1, it.size - 1).take(5)
                binding.takeView.thumbsView.setImages(limitedList, R.layout.item_thumbs_image)
            }
        }

        binding.takeView.closeView.clickWithTrigger {
            slideOut()
            countDownTimer?.cancel()
        }

        binding.takeView.confirmButton.clickWithTrigger {
            listener?.onDetail()
        }
    }

    private fun slideOut() {
        // Always starts from 0, not from the entry offset, and moves up one full screen height
        // over one second. The view itself is not removed here.
        val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -DeviceUtils2.getScreenHeight().toFloat())
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Android's cancel() also ends the animator, so cancelling from dismiss() reaches
                // this line while the listener is still set.
                listener?.onDismissed(this@PushRoomView)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        slideAnimator = animator
        slideAnimator?.duration = 1000
        slideAnimator?.start()
    }

    /**
     * Removes the view from its parent only if attached, then stops the timer and the exit slide
     * and drops the listener, so no later callback reaches it.
     */
    fun dismiss() {
        if (this.parent != null) {
            val parent = this.parent as ViewGroup
            parent.removeView(this)
        }
        countDownTimer?.cancel()
        slideAnimator?.cancel()
        listener = null
    }
}
