/*
 * Shows a bottom popup for a PK invitation: it fills the views from a RoomPkInvitationKV, then
 * counts down to the invitation's endTime with a java.util.Timer. The top button stays disabled
 * until the countdown ends; after that, tapping it sends an invitePk request that names both
 * rooms. The dialog dismisses after either outcome of that request. The timer and the subscription
 * set are shared state: the close button, both request callbacks, the countdown task and
 * onDetachedFromWindow all cancel the timer, and detaching also clears pending requests.
 */
package com.melnovel.room.dialog.pk

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import chatroom.api.GiftService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.RoomPkInvitationKV
import com.lxj.xpopup.core.BottomPopupView
import app.constants.PositionType
import app.core.RoomManager
import app.binding4.GameItemBinding
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageUtils
import com.lxj.xpopup.XPopup
import res.R
import rx.subscriptions.CompositeSubscription
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class PKRefuseDialog : BottomPopupView {

    private lateinit var binding: GameItemBinding
    private val subscriptions = CompositeSubscription()
    private var roomPkInvitation: RoomPkInvitationKV? = null
    private var timer: Timer? = null
    /**
     * Kept separately because the settings popup builder and the gradient colours in CountdownTask
     * read it.
     */
    private val mContext: Context
    private val api by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    /**
     * Without an invitation, bindRoomInfo fills nothing and starts no countdown, and the top
     * button's click does nothing.
     */
    constructor(context: Context, roomPkInvitation: RoomPkInvitationKV) : this(context) {
        this.roomPkInvitation = roomPkInvitation
    }

    /**
     * The binding is set here, so onShow and the countdown task depend on onCreate having run
     * first.
     */
    override fun onCreate() {
        binding = GameItemBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_pk_refuse

    override fun onShow() {
        bindRoomInfo()
        bindClickListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears this dialog's subscriptions, which hold the invitePk subscription added in
        // sendPkInvitation.
        subscriptions.clear()
        cancelTimer()
    }

    private fun bindRoomInfo() {
        roomPkInvitation?.let { invitation ->
            // 设置封面
            ImageUtils.loadWithCorners(
                context,
                invitation.coverImage,
                PositionType.ALL,
                10f,
                binding.ivRoomCover
            )
            
            // 设置游戏类型
            binding.gameTypeView.setDataInManage(invitation.gameId.toLong())
            binding.titleText.text = invitation.userName
            binding.statusText.text = invitation.name
            binding.subtitleText.text = invitation.heat.toString()
            binding.countText.text = invitation.onlineCount.toString()

            // Stays disabled until CountdownTask.onCountdownFinished enables it again.
            binding.topLayout.isEnabled = false
            startCountdown(invitation.endTime)
        }
    }

    private fun bindClickListeners() {
        binding.iconImageFour.clickWithTrigger {
            XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(PKSettingDialog(mContext))
                .show()
        }

        // The timer is cancelled before dismissing, so no further ticks post text updates to the
        // closing dialog.
        binding.bottomLayout.clickWithTrigger {
            cancelTimer()
            dismiss()
        }

        binding.topLayout.clickWithTrigger {
            roomPkInvitation?.let {
                sendPkInvitation(it.roomId)
            }
        }
    }

    private fun sendPkInvitation(remoteRoomId: Int) {
        val param: MutableMap<String, Any> = HashMap()
        // The request names the local room from RoomManager and the invited room from the
        // invitation.
        param["roomId"] = RoomManager.getInstance().getRoomId()
        param["remoteRoomId"] = remoteRoomId

        val subscribe = HttpHelper.Builder.builder(api.invitePk(RequestBodies.fromMap(param)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(data: BaseEntity<String>) {
                    ToastUtils.show("发送邀请PK成功")
                    cancelTimer()
                    dismiss()
                }
                // On an error code the dialog closes just as it does on success, but no toast is
                // shown.
                override fun onErrorCode(code: Int) {
                    cancelTimer()
                    dismiss()
                }
            })
            .toSubscribe()
        subscriptions.add(subscribe)
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown(endTime: Long) {
        // 取消之前的计时器
        timer?.cancel()
        // The new timer is created before the expiry check. If the invitation has already ended,
        // nothing is scheduled on it, and cancelTimer on detach releases it.
        timer = Timer()
        
        val currentTime = System.currentTimeMillis()
        if (currentTime > endTime) {
            // 时间已到，直接关闭弹窗
            dismiss()
            return
        }
        
        // 计算剩余秒数
        val remainingSeconds = (endTime - currentTime) / 1000
        
        // 立即更新一次
        binding.priceText.text = "再次邀请（${remainingSeconds}s）"
        
        // 启动计时器
        timer?.schedule(CountdownTask(remainingSeconds, this), 1000, 1000)
    }
    
    /**
     * Runs on the Timer's background thread. It owns its own copy of the seconds, and it only
     * touches views through post.
     */
    private class CountdownTask(
        private var remainingSeconds: Long,
        private val dialog: PKRefuseDialog
    ) : TimerTask() {
        override fun run() {
            remainingSeconds--
            
            if (remainingSeconds > 0) {
                // 更新UI，使用post确保在主线程执行
                dialog.binding.priceText.post {
                    updateCountdownText(dialog, remainingSeconds)
                }
            } else {
                // 倒计时结束
                dialog.cancelTimer()
                dialog.binding.topLayout.post {
                    onCountdownFinished(dialog)
                }
            }
        }
        
        private fun updateCountdownText(dialog: PKRefuseDialog, seconds: Long) {
            dialog.binding.priceText.text = "再次邀请（${seconds}s）"
        }
        
        private fun onCountdownFinished(dialog: PKRefuseDialog) {
            dialog.binding.priceText.text = "再次邀请"
            dialog.binding.topLayout.isEnabled = true
            // Restyles the now-enabled button with a gradient fill and no stroke.
            dialog.binding.topLayout.getShapeDrawableBuilder()
                .setStrokeWidth(0)
                .setSolidGradientColors(
                    ContextCompat.getColor(dialog.mContext, R.color.gradient_start),
                    ContextCompat.getColor(dialog.mContext, R.color.gradient_end)
                )
                .intoBackground()
        }
    }
    
    /**
     * Safe to call repeatedly: nulling the field makes later calls no-ops.
     */
    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
}
