/*
 * Shows a timed, tap-driven boss-fight popup. A tap on the idle background is accepted at most
 * once per 125 ms, drops a damage view at the touch point and plays the left or right hit
 * animation. The blood bar moves only on chat room key-value data for the blood key. onCreate
 * binds views, picks animation URLs from config or bundled assets and starts the countdown.
 * onAttachedToWindow registers the listeners and fetches the current blood value, and
 * onDetachedFromWindow removes both listeners and stops the countdown, which dismisses the popup
 * when it ends.
 */
package com.melnovel.room.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.binding.ActivityAttackBinding
import app.core.RoomManager
import app.res.UserApi
import com.melnovel.common.utils.DeviceUtils2
import com.bumptech.glide.Glide
import com.melnovel.common.utils.ActivityConfigManager
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.CountDownHelper
import com.melnovel.common.utils.dialog.DialogCloser
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.common.view.DeductBloodView
import com.melnovel.common.view.HalloweenGradientProgressBar
import com.lxj.xpopup.core.CenterPopupView
import com.opensource.svgaplayer.SVGAImageView
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

/**
 * 活动打王 弹窗
 * <p>
 * 通过监听 {@link #chatRoomAttrs} 回调更新进度条。
 */
class ActivityAttackView(
    context: Context,
    private val duration: Long,
    private val maxBlood: Int,
    private val attackListener: DialogCloser
) : CenterPopupView(context),
    RongChatRoomClient.KVStatusListener,
    ChatRoomAttrsListener {

    private companion object {
        /** 当前血值 */
        private const val KEY_ACTIVITY_BLOOD = "activityBloodVal"

        /** 节流：同一用户两次命中的最小间隔 ms */
        private const val TOUCH_THROTTLE_MS = 125L
    }

    /**
     * Time of the last accepted ACTION_DOWN; starting at 0 lets the first tap through, and
     * rejected taps leave it unchanged.
     */
    private var lastTapTime: Long = 0
    private lateinit var binding: ActivityAttackBinding
    private lateinit var bloodProgress: HalloweenGradientProgressBar
    /**
     * Replaced on every startCountdown and set to null on detach, so at most one timer is held at
     * a time.
     */
    private var countDownHelper: CountDownHelper? = null

    /** 2 个 hit 图层 → svga url，命中由 X 判左右决定播哪张 */
    val map: LinkedHashMap<SVGAImageView, String> = LinkedHashMap()

    /** 在点击位置添加扣血视图并播放命中动画 */
    private fun hit(offsetX: Float, offsetY: Float) {
        // The touch coordinates come from the background view; subtracting 30dp from x and the
        // status bar height from y gives margins inside hitLayer, e.g. x=200px at density 3 gives
        // leftMargin 200-90=110.
        val leftMargin = (offsetX - DeviceUtils2.dpToPx(30f)).toInt()
        val topMargin = (offsetY - DeviceUtils2.getStatusBarHeight(context)).toInt()
        addHitView(leftMargin, topMargin)
        playHitBg(offsetX.toInt())
    }

    /**
     * Converts blood to a whole percentage of maxBlood, rounded up, to match the bar's max of 100;
     * e.g. 1 of 300 gives 0.33, which becomes 1, so any positive blood still shows. Zero and
     * negative values set the bar to 0.
     */
    private fun updateBloodProgress(bloodVal: Int) {
        if (bloodVal <= 0) {
            bloodProgress.setProgress(0f)
        } else {
            bloodProgress.setProgress(
                Math.ceil((bloodVal.toFloat() / maxBlood * 100).toDouble()).toFloat()
            )
        }
    }

    private fun addHitView(x: Int, y: Int) {
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = x
        layoutParams.topMargin = y
        val deductBloodView = DeductBloodView(context)
        binding.hitLayer.addView(deductBloodView, layoutParams)
    }

    /** X 判左右：左半屏播 SVGA 一，右半屏播 二 */
    private fun playHitBg(xOffset: Int) {
        // width is the popup's own width, so the touch x is compared against its horizontal
        // middle.
        if (xOffset < width / 2) {
            // onCreate always fills both keys, so the !! lookups hold once the popup has been
            // created.
            loadSvga(binding.halloweenbg1, map[binding.halloweenbg1]!!)
        } else {
            loadSvga(binding.halloweenbg2, map[binding.halloweenbg2]!!)
        }

        // The callback body is empty, so the result of this sync is not used here.
        UserApi.syncRoomState {

        }
    }

    /**
     * Only the blood key has an effect. An empty key or value returns early, so a removal, which
     * passes null, leaves the bar as it is. A non-numeric value is read as 0 and empties the bar.
     */
    private fun handleKvUpdate(key: String?, value: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        if (key == KEY_ACTIVITY_BLOOD) {
            if (TextUtils.isEmpty(value)) {
                return
            }
            val bloodVal = if (StringUtils.isWholeNumber(value)) value!!.toInt() else 0
            updateBloodProgress(bloodVal)
        }
    }

    private fun loadSvga(target: SVGAImageView, url: String) {
        // The idle animation is hidden, and hideBgTask makes it visible again 60 ms later, while
        // the hit animation loads into the target view.
        binding.halloweenBg.setInvisible()
        handler.postDelayed(hideBgTask, 60)
        Glide.with(context).load(url).into(target)
    }

    /**
     * Always returns false, so the event still goes on to the view's own touch handling. Example:
     * taps at 1000 and 1100 ms differ by 100 < 125, so the second is ignored, but a tap at 1130
     * passes because lastTapTime is still 1000.
     */
    private fun onTouchHit(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val now = System.currentTimeMillis()
            if (now - lastTapTime < TOUCH_THROTTLE_MS) {
                return false
            }
            lastTapTime = now
            hit(event.x, event.y)
        }
        return false
    }

    private fun startCountdown() {
        // Cancelling the previous helper keeps two timers from ticking into the same text view.
        if (countDownHelper != null) {
            countDownHelper!!.cancel()
        }
        countDownHelper = CountDownHelper()
        countDownHelper!!.start(duration, object : CountDownHelper.CountDownListener2{
            override fun onTick2(
                diffDay: Int,
                diffHour: Int,
                diffMinute: Int,
                diffSecond: Int
            ) {
                // Minutes and seconds are zero-padded, e.g. 5 and 7 give "05:07"; diffDay and
                // diffHour are not shown.
                val min = if (diffMinute > 9) diffMinute.toString() else "0$diffMinute"
                val second = if (diffSecond > 9) diffSecond.toString() else "0$diffSecond"
                binding.countdownText.text = "$min:$second  "
            }

            // Ends the popup without calling attackListener.close, unlike the close button.
            override fun onFinish() {
                countDownHelper?.cancel()
                dismiss()
            }
        })
    }

    private fun restoreHalloweenBg() {
        binding.halloweenBg.setVisible()
    }

    override fun chatRoomAttrs(map: Map<String, String>?) {
        // Feeds fetched attributes into the same path as live updates; roomInfo must be non-null
        // or the !! throws.
        onChatRoomKVUpdate(RoomManager.getInstance().roomInfo!!.chatroomId.toString(), map)
    }

    /**
     * Restores the idle background's visibility; loadSvga posts it with a 60 ms delay.
     */
    private val hideBgTask = Runnable {
        restoreHalloweenBg()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.activity_attack
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the countdown when the popup is shown again after being created.
        if (::binding.isInitialized) {
            startCountdown()
        }
        // The class's simple name is the tag here, and the same tag is passed to the fetch below.
        RongChatRoomHelper.getInstance()
            .registerChatRoomAttrsListener(this, ActivityAttackView::class.java.simpleName)

        // 拉取聊天室 KV 中的当前血量
        RongChatRoomHelper.getInstance()
            .chatRoomId(RoomManager.getInstance().roomInfo!!.chatroomId.toString())
            .chatRoomKey(KEY_ACTIVITY_BLOOD)
            .currentTag(ActivityAttackView::class.java.simpleName)
            .getChatRoomAttrs()

        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    /**
     * Each removed key is routed with a null value, which handleKvUpdate ignores.
     */
    override fun onChatRoomKVRemove(roomId: String?, chatRoomKVMap: Map<String?, String?>?) {
        if (chatRoomKVMap == null || chatRoomKVMap.isEmpty()) {
            return
        }
        for (key in chatRoomKVMap.keys) {
            handleKvUpdate(key, null)
        }
    }

    override fun onChatRoomKVSync(roomId: String?) {
        //do nothing
    }

    /**
     * Every key in the batch is passed on, but only the blood key changes anything.
     */
    override fun onChatRoomKVUpdate(roomId: String?, chatRoomKVMap: Map<String, String?>?) {
        if (chatRoomKVMap == null || chatRoomKVMap.isEmpty()) {
            return
        }
        for (key in chatRoomKVMap.keys) {
            handleKvUpdate(key, chatRoomKVMap[key])
        }
    }

    override fun onCreate() {
        super.onCreate()
        // binding must be set first, because every handler and the countdown read views through
        // it.
        binding = ActivityAttackBinding.bind(popupImplView)
        bloodProgress = findViewById<HalloweenGradientProgressBar>(R.id.progress_blood)

        // 使用配置中的动画，若未配置则使用默认动画
        val config = ActivityConfigManager.getInstance().getConfig()
        // Each configured URL is used only when it is non-blank; otherwise the bundled asset
        // loads.
        if (config?.awaitSvgaUrl?.isNotBlank() == true) {
            Glide.with(context).load(config?.awaitSvgaUrl!!).into(binding.halloweenBg)
        } else {
            Glide.with(context).load("file:///android_asset/halloween_bg.svga")
                .into(binding.halloweenBg)
        }

        if (config?.guideSvgaUrl?.isNotBlank() == true) {
            Glide.with(context).load(config?.guideSvgaUrl!!).into(binding.clickHint)
        } else {
            Glide.with(context).load("file:///android_asset/halloween_click_hint.svga")
                .into(binding.clickHint)
        }

        // Cleared first so that a re-creation keeps no entries keyed by the previous binding's
        // views.
        map.clear()
        // Both hit URLs must be configured; if only one is set, both sides fall back to the
        // bundled assets.
        if (config?.hitLeftSvgaUrl?.isNotBlank() == true && config?.hitRightSvgaUrl?.isNotBlank() == true) {
            map[binding.halloweenbg1] = config?.hitLeftSvgaUrl!!
            map[binding.halloweenbg2] = config?.hitRightSvgaUrl!!
        } else {
            map[binding.halloweenbg1] = "file:///android_asset/halloween_strike_one.svga"
            map[binding.halloweenbg2] = "file:///android_asset/halloween_strike_two.svga"
        }

        binding.countdownText.setTypeface(binding.countdownText.typeface, Typeface.BOLD_ITALIC)
        binding.closeButton.clickWithTrigger {
            // The listener is notified before the popup dismisses itself.
            attackListener.close()
            dismiss()
        }

        binding.rewardButton.clickWithTrigger {
            IxviDor.showActivityRecord(context, false)
        }
        binding.previewButton.clickWithTrigger {
            IxviDor.showActivityPreviewRule(context)
        }
        binding.bgColorView.setBgColor("#213752")
        // A max of 100 matches the percentage computed in updateBloodProgress.
        bloodProgress.setMax(100f)
        binding.halloweenBg.setOnTouchListener { v: View?, event: MotionEvent? ->
            return@setOnTouchListener onTouchHit(
                v, event!!
            )
        }

        // First countdown start; later shows restart it from onAttachedToWindow.
        startCountdown()
    }

    override fun onDetachedFromWindow() {
        // Unregisters both listeners and drops the timer so that a later attach starts clean.
        super.onDetachedFromWindow()
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        countDownHelper?.cancel()
        countDownHelper = null
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
    }
}
