/*
 * Shows an incoming PK invitation as a bottom sheet with the inviting room's cover, game type,
 * names and counters, and lets the user accept or reject it before it expires. The invitation
 * passed to the secondary constructor drives everything: onShow binds its fields, starts a
 * per-second countdown toward its endTime and wires the buttons. Accepting or rejecting sends the
 * inviteId to the server, then stops the countdown and dismisses the sheet on either success or an
 * error code. Accepting also marks the current room as in PK and posts RoomPkStartEndEvent. The
 * countdown runs on a Timer thread and posts UI changes back to the view; the timer and any
 * pending requests are torn down when the view detaches.
 */
package com.melnovel.room.dialog.pk

import android.annotation.SuppressLint
import android.content.Context
import chatroom.api.GiftService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.RoomPkStartEndEvent
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.RoomPkInvitationKV
import com.lxj.xpopup.core.BottomPopupView
import app.constants.PositionType
import app.binding4.GameTypeItemBinding2
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageUtils
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import app.core.RoomManager
import rx.subscriptions.CompositeSubscription
import java.util.Timer
import java.util.TimerTask

class PKFromDialog(mContext: Context) : BottomPopupView(mContext) {

    private val context: Context = mContext
    /**
     * Null when the one-argument constructor is used; bindInvitation then returns early, no
     * countdown starts, and taps on accept and reject do nothing.
     */
    private var invitation: RoomPkInvitationKV? = null
    private lateinit var binding: GameTypeItemBinding2
    private val subscriptions = CompositeSubscription()
    private val api by lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }
    /**
     * Kept as a field so that the request callbacks, the timer task itself and
     * onDetachedFromWindow can all stop it through cancelCountdown.
     */
    private var countdownTimer: Timer? = null

    override fun getImplLayoutId() = R.layout.pkFromDialog

    override fun onCreate() {
        binding = GameTypeItemBinding2.bind(popupImplView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
        // Stops the Timer thread so it no longer updates the binding or calls dismiss after the
        // view is gone.
        cancelCountdown()
    }

    constructor(context: Context, roomPkInvitation: RoomPkInvitationKV) : this(context) {
        this.invitation = roomPkInvitation
    }

    override fun onShow() {
        bindInvitation()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Opens the PK settings sheet on top of this one without dismissing it.
        binding.iconBottom.clickWithTrigger {
            XPopup.Builder(context).dismissOnTouchOutside(false).hasShadowBg(true)
                .isDestroyOnDismiss(false).asCustom(PKSettingDialog(context)).show()
        }

        binding.shapeLayout.clickWithTrigger {
            invitation?.inviteId?.let { acceptInvite(it) }
        }

        binding.shapeContainer.clickWithTrigger {
            invitation?.inviteId?.let { rejectInvite(it) }
        }
    }

    private fun bindInvitation() {
        val invitation = this.invitation ?: return
        ImageUtils.loadWithCorners(getContext(), invitation.coverImage, PositionType.ALL, 10f, binding.ivRoomCover)
        // The game type view takes a Long, so gameId is widened.
        binding.gameTypeView.setDataInManage(invitation.gameId.toLong())
        binding.nameText.text = invitation.userName
        binding.statusText.text = invitation.name
        binding.timeText.text = invitation.heat.toString()
        binding.priceText.text = invitation.onlineCount.toString()
        startCountdown(invitation.endTime)
    }

    private fun acceptInvite(inviteId: Int) {
        // A non-positive id sends no request and leaves the sheet open.
        if (inviteId <= 0) return

        val params = hashMapOf<String, Any>(
            "inviteId" to inviteId
        )

        HttpHelper.Builder.builder(api.acceptPk(RequestBodies.toBody(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    ToastUtils.show("已同意PK邀请")
                    // The cached room is marked as in PK before the event is posted, so listeners
                    // that read RoomManager see the new state.
                    RoomManager.getInstance().roomInfo?.let {
                        it.isRoomPk = 1
                    }
                    EventBus.getDefault().post(RoomPkStartEndEvent())
                    cancelCountdown()
                    dismiss()
                }

                // An error code also closes the sheet, so the user cannot retry from this dialog.
                override fun onErrorCode(code: Int) {
                    cancelCountdown()
                    dismiss()
                }
            }).toSubscribe().also { subscriptions.add(it) }
    }

    private fun rejectInvite(inviteId: Int) {
        if (inviteId <= 0) return

        val params = hashMapOf<String, Any>(
            "inviteId" to inviteId
        )

        HttpHelper.Builder.builder(api.rejectPk(RequestBodies.toBody(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {

                override fun onData(base: BaseEntity<String>) {
                    ToastUtils.show("已拒绝邀请")
                    cancelCountdown()
                    dismiss()
                }

                override fun onErrorCode(code: Int) {
                    cancelCountdown()
                    dismiss()
                }
            }).toSubscribe().also { subscriptions.add(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown(targetEndTime: Long) {
        // Cancels any earlier timer so that a repeated onShow does not leave two timers counting
        // down.
        countdownTimer?.cancel()
        countdownTimer = Timer()
        val now = System.currentTimeMillis()
        // An invitation already past its end time closes the sheet at once, without showing a
        // count.
        if (now > targetEndTime) {
            dismiss()
            return
        }

        // Remaining seconds, shown on the reject button and counted down once per second
        var remainingTime = (targetEndTime - now) / 1000
        // Integer division truncates: an endTime 10.8 s ahead gives 10, which is shown
        // immediately.
        binding.countText.text = "拒绝（${remainingTime}s）"
        // The first tick comes after 1000 ms and the rest every 1000 ms on the Timer's own thread,
        // so text changes and dismiss are posted to the view. Starting from 10, the ticks show 9
        // down to 1, and the tick that reaches 0 cancels the timer and dismisses, about 10 s after
        // the sheet shows.
        countdownTimer?.schedule(object : TimerTask() {

            override fun run() {
                remainingTime--
                if (remainingTime > 0) {
                    binding.countText.post {
                        binding.countText.text = "拒绝（${remainingTime}s）"
                    }
                } else {
                    cancelCountdown()
                    binding.countText.post {
                        dismiss()
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * Calling this when no timer exists does nothing, so the callbacks, the tick and detach can
     * each call it in any order.
     */
    private fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }
}
