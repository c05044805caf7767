/*
 * Shows a bottom popup for a pending request to end a PK, filled from a RoomPkInvitationKV with
 * the room cover, game type, name, heat and online count. The user can agree with the top card or
 * refuse with the bottom card. Showing the popup fills the views, starts a per-second countdown to
 * the invitation's endTime and binds the two cards. Each card posts roomId and inviteId to its
 * end-PK endpoint and closes the popup on success. The countdown runs on a Timer thread and posts
 * its UI changes to the main thread, and detaching releases both the timer and any pending
 * requests.
 */
package com.melnovel.room.dialog.pk

import android.annotation.SuppressLint
import android.content.Context
import chatroom.api.GiftService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.room.beans.RoomPkInvitationKV
import com.lxj.xpopup.core.BottomPopupView
import app.constants.PositionType
import app.core.RoomManager
import app.binding4.GameTypeItemBinding
import app.http.ResultCallback
import http.toRequestBody
import app.image.ImageUtils
import rx.subscriptions.CompositeSubscription
import res.R
import java.util.Timer
import java.util.TimerTask
import com.melnovel.common.utils.clickWithTrigger

/**
 * PK结束对话框
 */
class PKOverDialog(mContext: Context) : BottomPopupView(mContext) {
    private lateinit var binding: GameTypeItemBinding
    private val subscriptions = CompositeSubscription()
    private val api by lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }

    /**
     * This stays null and inviteId stays -1 when the popup is built with the one-argument
     * constructor. In that case fillRoomInfo shows nothing, no countdown starts and both requests
     * return at once.
     */
    private var roomPkInvitation: RoomPkInvitationKV? = null
    private var inviteId = -1
    /**
     * Holds the running countdown, or null when none runs; startCountdown replaces it and
     * stopCountdown cancels it on success, on expiry and on detach.
     */
    private var timer: Timer? = null

    constructor(context: Context, roomPkInvitation: RoomPkInvitationKV) : this(context) {
        this.roomPkInvitation = roomPkInvitation
        this.inviteId = roomPkInvitation.inviteId
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes pending end-PK requests so their callbacks can't toast or dismiss after the
        // popup is gone, and stops the timer so it can't post to detached views.
        subscriptions.clear()
        stopCountdown()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.game_type_item
    }

    override fun onCreate() {
        binding = GameTypeItemBinding.bind(popupImplView)
    }

    override fun onShow() {
        // Runs on every show, so the countdown restarts from the current time each time the popup
        // appears.
        fillRoomInfo()
        bindClickListeners()
    }

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        // 同意结束PK
        binding.topCard.clickWithTrigger {
            requestAgreeEnd()
        }

        // 拒绝结束PK
        binding.bottomCard.clickWithTrigger {
            requestRefuseEnd()
        }
    }

    //    同意结束pk
    private fun requestAgreeEnd() {
        // A negative id means no invitation was given, so nothing is sent.
        if (inviteId < 0) return
        val param= HashMap<String, Any>()
        param["roomId"] = RoomManager.getInstance().roomId
        param["inviteId"] = inviteId
        val subscription = HttpHelper.Builder.builder(api.agreeEndPk(param.toRequestBody()))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    ToastUtils.show("同意结束PK")
                    // The timer is stopped before dismissing so it can't fire another tick or a
                    // second dismiss afterwards.
                    stopCountdown()
                    dismiss()
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    //    拒绝结束pk
    private fun requestRefuseEnd() {
        if (inviteId < 0) return
        val param= HashMap<String,Any>()
        param["roomId"] = RoomManager.getInstance().roomId
        param["inviteId"] = inviteId
        val subscription = HttpHelper.Builder.builder(api.refuseEndPk(param.toRequestBody()))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    ToastUtils.show("拒绝结束PK")
                    stopCountdown()
                    dismiss()
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * 启动倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun startCountdown(endTime: Long) {
        // Cancels any earlier timer so a repeated show never leaves two countdowns running.
        timer?.cancel()
        timer = Timer()
        val nowTime = System.currentTimeMillis()
        // An invitation that has already expired closes the popup without showing a countdown.
        if (nowTime > endTime) {
            dismiss()
            return
        }
        // Integer division drops the partial second. With 9,500 ms left this gives 9, shown as 9s,
        // and the popup closes after nine ticks. Under 1,000 ms it gives 0, shown as 0s, and the
        // first tick closes the popup.
        var timeSeconds = (endTime - nowTime) / 1000
        binding.titleText.text = "同意（${timeSeconds}s）"

        val countdownTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, so views are only touched through post.
                // The count is decremented before it is checked, so reaching 0 ends the countdown
                // instead of showing 0s.
                timeSeconds--
                if (timeSeconds > 0) {
                    // 每次倒计时都更新UI，确保在主线程执行
                    binding.titleText.post {
                        binding.titleText.text = "同意（${timeSeconds}s）"
                    }
                } else {
                    stopCountdown()
                    // 倒计时结束后关闭弹窗，确保在主线程执行
                    binding.titleText.post {
                        dismiss()
                    }
                }
            }
        }

        // The first tick comes after one second and then every second, matching the one-second
        // decrement.
        timer?.schedule(countdownTask, 1000, 1000)
    }

    /**
     * 停止倒计时
     */
    private fun stopCountdown() {
        timer?.cancel()
        timer = null
    }

    /**
     * 填充房间信息
     */
    private fun fillRoomInfo() {
        roomPkInvitation?.let { invitation ->
            // 显示房间封面
            ImageUtils.loadWithCorners(context, invitation.coverImage, PositionType.ALL, 10f, binding.ivRoomCover)
            // gameId is widened to Long for setDataInManage.
            binding.gameTypeView.setDataInManage(invitation.gameId.toLong())
            // 设置房间名称
            binding.countText.text= invitation.name

            // 设置热度
            binding.subtitleText.text = invitation.heat.toString()

            // 显示在线人数
            binding.timeText.text = "${invitation.onlineCount}"

            // 启动倒计时
            startCountdown(invitation.endTime)
        }
    }
}
