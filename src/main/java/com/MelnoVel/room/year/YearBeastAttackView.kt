/*
 * Popup for a beast fight with two states: 1 counts down to a start time, and 2 shows a health bar
 * and takes taps. onCreate binds the layout, wires the listeners, starts the idle animation and
 * picks the state, which updateViewState shows through the visible panels and the container's
 * clickable flag. Each accepted tap adds a damage marker, plays a left or right attack animation
 * and sends a kill request, whose subscription is kept until detach. The clickable flag is the
 * shared switch: touch handling and the idle-animation restore both check it, and
 * showDeathAndDismiss turns it off.
 */
package com.melnovel.room.year

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.image.DensityUtils
import com.melnovel.common.utils.CountDownHelper
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.view.DeductBloodView
import com.lxj.xpopup.core.CenterPopupView
import databinding.YearBeastAttackBinding
import app.http.RequestBodies
import io.rong.imkit.utils.StatusBarUtil
import app.core.RoomManager
import api.ApiService
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import rx.subscriptions.CompositeSubscription
import app.json.setGone
import app.json.setVisible

/**
 * 打怪兽
 */
class YearBeastAttackView(private val mContext: Context) : CenterPopupView(
    mContext
) {

    /**
     * Making the container unclickable first stops new taps and makes any pending hideRunnable
     * skip, so nothing replaces the death animation before dismiss runs 2 s later.
     */
    fun showDeathAndDismiss() {
        binding?.apply {
            this.container.isClickable = false
            Glide.with(mContext).load("file:///android_asset/year_beast_death.svga").into(animationView)
            handler.postDelayed({
                dismiss()
            }, 2000)
        }
    }

    /**
     * Before onCreate, binding is null and only the field changes; updateViewState applies it
     * later.
     */
    fun setProgressValue(progress: Int) {
        this.progress = progress
        binding?.progressBar?.progress = progress
    }

    /**
     * Brings back the idle animation after an attack. It is skipped while the container is not
     * clickable, that is, during the countdown or after death.
     */
    private val hideRunnable = Runnable {
        binding?.apply {
            if(!this.container.isClickable) return@Runnable
            Glide.with(mContext).load("file:///android_asset/year_beast_wait_attach.svga").into(animationView)
        }
    }

    /**
     * These fields are set after the primary constructor runs but before onCreate, which reads
     * them to pick the starting state.
     */
    constructor(
        mContext: Context,
        state: Int,
        progress: Int,
        maxProgress: Int,
        startTime: Long
    ) : this(mContext) {
        this.state = state
        this.progress = progress
        this.maxProgress = maxProgress
        this.startTime = startTime
    }

    private var binding: YearBeastAttackBinding? = null
    private val subscriptions = CompositeSubscription()

    /**
     * 1 倒计时
     * 2 打
     */
    private var state = 1
    private var progress = 0 // 进度值
    private var maxProgress = 0 // 最大进度
    private var startTime: Long = 0 // 开始时间

    private val countDownUtil: CountDownHelper by lazy { CountDownHelper() }
    private val api : ApiService by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }
    /**
     * Time of the last accepted tap, used for the 120 ms debounce in the touch listener.
     */
    private var lastClickTime = 0L

    override fun getImplLayoutId() = R.layout.year_beast_attack
    override fun getMaxWidth() = DeviceUtils2.getScreenWidth(context)

    override fun onCreate() {
        super.onCreate()
        binding = YearBeastAttackBinding.bind(popupImplView)
        bindListeners()
        binding?.apply {
            Glide
                .with(mContext)
                .load("file:///android_asset/year_beast_wait_attach.svga")
                .into(animationView)
            Glide
                .with(context)
                .load("file:///android_asset/halloween_click_hint.svga")
                .into(hintClick)
            // A start time under 1000 counts as none, so the fight opens at once. Otherwise
            // setStartTime either counts down or also goes to state 2 when less than a second is
            // left.
            if (state == 1 && startTime < 1000) {
                state = 2
            } else {
                setStartTime(startTime)
            }
            updateViewState()
            progressBar.apply {
                setGradientColors(intArrayOf(Color.parseColor("#FF6F60"), Color.parseColor("#B63232")))
                horizontalGradientDirection = 1
            }
        }
    }

    /**
     * Only the kill requests made here are cleared; requests of other screens are left running.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the pending restore and the countdown keeps their callbacks from touching the
        // view after it leaves the window; removeAllViews also clears the damage markers added by
        // taps.
        handler.removeCallbacks(hideRunnable)
        binding?.container?.removeAllViews()
        countDownUtil.cancel()
        subscriptions.clear()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding?.apply {
            closeButton.clickWithTrigger {
                dismiss()
            }
            container.setOnTouchListener { view2, event ->
                if(!view2.isClickable) return@setOnTouchListener false
                if(event.action == MotionEvent.ACTION_DOWN) {
                    // A press 100 ms after the last accepted one is dropped; a press at 150 ms
                    // goes through.
                    if(System.currentTimeMillis() - lastClickTime < 120) {
                        return@setOnTouchListener false
                    }
                    lastClickTime = System.currentTimeMillis()
                    // The marker is placed 48 dp left of the touch and twice the status bar height
                    // above it.
                    addAttackView(
                        (event.x - DensityUtils.dip2px(48f)).toInt(),
                        (event.y - StatusBarUtil.getStatusBarHeight(context) * 2).toInt()
                    )
                    playAttachAnimation(event.x.toInt())
                    requestKillBeast()
                }
                // false is returned in every case, so the touch is never consumed here.
                return@setOnTouchListener false
            }
        }
    }

    private fun requestKillBeast() {
        // With no current room, no request is sent, but the marker and the animation still play.
        val roomId = RoomManager.getInstance().roomInfo?.roomId ?: return
        val map: MutableMap<String, Any> = HashMap()
        map["roomId"] = roomId
        // Each request's subscription goes into subscriptions, which onDetachedFromWindow clears.
        val subscription = HttpHelper.Builder.builder(api.killBeast(RequestBodies.create(map))).callback(KillBeastCallback()).toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * Markers only pile up here; they are all removed at once when the popup is detached.
     */
    private fun addAttackView(x: Int, y: Int) {
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.apply {
            this.leftMargin = x
            this.topMargin = y
        }
        val bloodView = DeductBloodView(context)
        binding?.container?.addView(bloodView, layoutParams)
    }

    private fun playAttachAnimation(x: Int) {
        // The attack animation shows for 60 ms before hideRunnable swaps the idle one back in.
        handler.postDelayed(hideRunnable, 60)
        binding?.apply {
            // Taps left of half the width play the left attack animation; all others play the
            // right one.
            val path = if(x < width / 2) {
                "file:///android_asset/year_beast_attach_left.svga"
            } else {
                "file:///android_asset/year_beast_attach_right.svga"
            }
            Glide.with(mContext).load(path).into(animationView)
        }
    }

    private fun updateViewState() {
        binding?.apply {
            if (state == 1) {
                container.isClickable = false
                progressLayout.setGone()
                timeLayout.setVisible()
                hintClick.setGone()
            } else {
                timeLayout.setGone()
                progressLayout.setVisible()
                hintClick.setVisible()
                container.isClickable = true
                progressBar.maxProgress = maxProgress
                // A progress of 0 is shown as maxProgress, which is a full bar.
                progressBar.progress = if (progress == 0) maxProgress else progress
            }
        }
    }

    /**
     * time is compared with System.currentTimeMillis(), so it is an absolute time in ms. Now +
     * 65000 starts a countdown, and now + 500 goes straight to state 2; any earlier countdown is
     * cancelled first.
     */
    private fun setStartTime(time: Long) {
        countDownUtil.cancel()
        if (time - System.currentTimeMillis() < 1000) {
            state = 2
            updateViewState()
            return
        }
        countDownUtil.start(time, object : CountDownHelper.CountDownListener2{
            override fun onTick2(day: Int, hour: Int, minute: Int, second: Int) {
                // The shown time is one second higher than the tick: minute 4, second 59 shows
                // 05:00, and minute 0, second 8 shows 00:09. Days and hours are not shown.
                val min = minute + (second + 1) / 60
                val sec = (second + 1) % 60
                val m = if (min > 9) "$min" else "0$min"
                val s = if (sec > 9) "$sec" else "0$sec"
                binding?.timeImageLayout?.setNumberString("$m:$s")
            }

            // Moving to state 2 makes the container clickable and shows the progress bar in place
            // of the timer.
            override fun onFinish() {
                countDownUtil.cancel()
                state = 2
                updateViewState()
            }
        })
    }
}
