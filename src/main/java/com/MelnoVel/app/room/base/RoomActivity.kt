package com.MelnoVel.app.room.base

import android.os.CountDownTimer
import app.constants.RoomMsgType
import app.core.RoomManager
import app.gift.request.RoomApi
import app.json.GsonProvider
import app.room.callback.RoomOpenCallback
import app.room.callback.UserApi
import app.room3.RoomMsgHelper
import app.session.PlaybackState
import com.bumptech.glide.Glide
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.secret.MD5Utils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.RoomCollectionDialog
import com.melnovel.common.entity.ActivityConfigEntity
import com.melnovel.common.entity.ClassicCollectionCMD
import com.melnovel.common.entity.FreeGiftEntity
import com.melnovel.common.entity.WelfareGoodsEntity
import com.melnovel.common.entity.year.YearBeastCMD
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.year.YearBeastResultView
import io.rong.imkit.R
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.delay
import broadcast.RoomBroadcastTask
import com.lxj.xpopup.XPopup
import ixvidor.TimeFormatter

class RoomActivity {
    class WelfareGoodsNavigator(
        private val periodId: Long,
        private val activity: RoomActivity
    ) : Lambda<Unit>(1), Function1<Int, Unit> {

        override fun invoke(estimatedPeople: Int) {
            // Navigation happens only when the estimate is positive; zero or less does nothing.
            if (estimatedPeople > 0) {
                RouterManager.getInstance()
                    .build("/module_room/WelfareGoodsActivity")
                    .withLong("periodId", periodId)
                    .withBoolean("isReward", true)
                    .navigation(activity)
            }
        }
    }

    class WelfareGoodsPeriodLoader(
        private val periodKv: String?,
        private val activity: RoomActivity
    ) {
        fun load() {
            if (periodKv.isNullOrEmpty()) {
                activity.welfareGoods = null
                return
            }
            val entity = GsonProvider.getGson().fromJson(periodKv, WelfareGoodsEntity::class.java)
            if (entity == null) {
                return
            }
            // An expired period is dropped without clearing the current welfareGoods; only a null
            // or empty value clears it.
            if (entity.endStamp < System.currentTimeMillis()) {
                return
            }
            entity.tag = 2
            activity.welfareGoods = entity

            // When forwarded immediately, the view model update below is skipped.
            val shouldForwardImmediately =
                activity.redPacketRain != null || entity.state == 0
            if (shouldForwardImmediately) {
                activity.forwardWelfareGoods(entity)
                return
            }

            // States 1 and 2 are relayed only after the chat room is joined; the view model is
            // updated either way.
            if ((entity.state == 1 || entity.state == 2) && activity.isChatRoomJoined()) {
                activity.relayWelfareGoods(entity)
            }
            activity.roomViewModel.updateWelfareGoods(entity)
        }
    }

    class YearBeastMessageHandler(
        private val activity: RoomActivity,
        private val message: Message
    ) {
        suspend fun handle() {
            // Every message goes to the list and the helper before any command parsing, whatever
            // its type.
            activity.messageList?.onResult(message)
            RoomMsgHelper.getInstance().onNewMsg(activity, message)

            val messageContent = message.content
            if (message.objectName != "RC:CmdMsg" || messageContent !is CommandMessage) {
                return
            }

            // Parsed first only to read msgType; some branches parse the same data again into
            // their own type.
            val cmd = GsonProvider.getGson().fromJson(messageContent.data, YearBeastCMD::class.java)
            when (cmd.msgType) {
                RoomMsgType.MSG_WELFARE_GOODS_RESULT.code -> {
                    activity.updateMicTime(cmd.periodId)
                    return
                }
                RoomMsgType.MSG_CLASSIC_COLLECTION.code -> {
                    val collection = GsonProvider.getGson().fromJson(
                        messageContent.data,
                        ClassicCollectionCMD::class.java
                    )
                    val currentUser = UserInfoCache.getCachedUserInfo()
                    // The collection popup is shown only to the user the command names.
                    if (currentUser != null && currentUser.userId == collection.userId) {
                        XPopup.Builder(activity)
                            .dismissOnTouchOutside(false)
                            .isDestroyOnDismiss(true)
                            .dismissOnBackPressed(false)
                            .asCustom(RoomCollectionDialog(activity, collection))
                            .show()
                    }
                    return
                }
                RoomMsgType.MSG_RECEIVE_FREE_GIFT.code -> {
                    val gift = GsonProvider.getGson().fromJson(
                        messageContent.data,
                        FreeGiftEntity::class.java
                    )
                    val currentUserId = UserInfoCache.getCachedUserInfo()?.userId
                    // A repeated id in remoteIds shows the dialog once for each occurrence.
                    gift.remoteIds.forEach { remoteId ->
                        if (currentUserId != null && remoteId == currentUserId) {
                            activity.showFreeGiftDialog(gift)
                        }
                    }
                    return
                }
                RoomMsgType.MSG_CLEAR_ROOM_CHAT.code -> {
                    activity.messageAdapter?.cleanItem()
                    activity.onChatCleared()
                    return
                }
                // Reached only when a progress view is showing; otherwise the result popup below
                // is never shown.
                RoomMsgType.MSG_ROOM_NEW_YEAR_KILLED.code -> {
                    // Skip a kill notification that was already handled
                    val roomKey = MD5Utils.getMD5Str(messageContent.data)
                    if (activity.roomKey == roomKey) {
                        return
                    }
                    activity.chatRoomName = roomKey
                    val progressView = activity.yearBeastAttackView
                    if (progressView == null || !progressView.isShow()) {
                        return
                    }
                    progressView.showDeathAndDismiss()
                    // Only the kill branch falls through to the result popup below; the pause
                    // gives the death animation time to play before the result appears.
                    delay(2000L)
                }
                RoomMsgType.MSG_ROOM_NEW_YEAR_ADD_BLESSING.code -> {
                    activity.syncRoomTime(cmd.blessingNum)
                    return
                }
                else -> return
            }

            // Any progress or result popup still open is closed first so only one result view is
            // on screen.
            val yearBeastProgressView = activity.yearBeastProgressView
            if (yearBeastProgressView != null && yearBeastProgressView.isShow()) {
                yearBeastProgressView.dismiss()
            }
            val yearBeastResultView = activity.yearBeastResultView
            if (yearBeastResultView != null && yearBeastResultView.isShow()) {
                yearBeastResultView.dismiss()
            }

            val resultView = YearBeastResultView(activity, cmd.periodId)
            // The reference is kept so the next kill message can dismiss this popup before showing
            // its own.
            activity.yearBeastResultView = resultView
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(resultView)
                .show()
        }
    }

    class FloatActivitySvgaLoader(
        private val entity: ActivityConfigEntity?,
        private val activity: RoomActivity
    ) {
        fun load() {
            val svgaUrl = entity?.goSvgaUrl
            // A null or blank URL falls back to the bundled asset.
            if (svgaUrl != null && svgaUrl.isNotBlank()) {
                Glide.with(activity).load(svgaUrl).into(activity.floatBinding.ivActivitySvga)
            } else {
                Glide.with(activity).load("file:///android_asset/halloween_small.svga")
                    .into(activity.floatBinding.ivActivitySvga)
            }
        }
    }

    class RoomOpenChecker(private val activity: RoomActivity) : Lambda<Unit>(1), Function1<Int, Unit> {
        override fun invoke(roomType: Int) {
            // A roomType of zero or less is treated as closed without querying.
            if (roomType > 0) {
                UserApi.getInstance()?.queryRoomIsOpen(
                    roomType,
                    RoomOpenStatusListener(activity, roomType)
                )
            } else {
                activity.handleRoomClosed(0)
            }
        }
    }

    class RoomOpenStatusListener(
        private val activity: RoomActivity,
        private val roomType: Int
    ) : RoomOpenCallback {
        override fun queryRoomIsOpen(isOpen: Int) {
            activity.enterRoom(roomType)
        }

        override fun onFailed() {
            val noticeText = activity.noticeText
            // A null or empty notice gives the generic closed message.
            if (noticeText.isNullOrEmpty()) {
                ToastUtils.show("房间已关闭")
            } else {
                ToastUtils.show("房间 ${noticeText} 已关闭")
            }
        }
    }

    class RoomCountdownLabelTimer(
        totalTime: Long,
        private val label: android.widget.TextView,
        private val activity: RoomActivity
    ) : CountDownTimer(totalTime, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            label.text = TimeFormatter.formatMinuteSecond(millisUntilFinished)
        }

        override fun onFinish() {
            RoomBroadcastTask.cancel(activity.broadcastTask)
            // The reference is cleared so the finished timer is not reused.
            activity.labelTimer = null
        }
    }

    class RoomEventCallbacks(
        private val type: Int,
        private val id: Long,
        private val activity: RoomActivity
    ) : RoomApi.RoomListener {
        override fun onLoaded() {
            // Leaves the room and stops playback before finishing the activity.
            RoomManager.getInstance().leaveRoom(type, id)
            PlaybackState.getInstance().setActive(false)
            activity.finish()
        }
    }

    class ClaimProgressTimer(
        private val baseTime: Long,
        private val activity: RoomActivity,
        totalTime: Long
    ) : CountDownTimer(totalTime, 100L) {
        override fun onTick(millisUntilFinished: Long) {
            val binding = activity.binding!!
            // Progress is offset by one second from the remaining time, e.g. baseTime 5000 with
            // 3000 ms left gives 3000.
            val elapsed = baseTime + 1000 - millisUntilFinished
            binding.progressBar.progressNum = elapsed.toInt()
            binding.tvNotice.text = TimeFormatUtils.formatMinuteSecond(millisUntilFinished)
        }

        override fun onFinish() {
            val binding = activity.binding ?: return
            activity.redPacketTimer = null
            // On finish the bar is set to baseTime, its full value, regardless of the last tick.
            binding.progressBar.progressNum = baseTime.toInt()
            binding.ivAvatar.setImageResource(R.mipmap.icon_room_bean_get_on)
            activity.progressAnimator?.start()
            activity.setManagerFlag(true)
            binding.tvNotice.text = "领取"
            // Seat status is refreshed only when micIndex is 1.
            if (activity.micIndex == 1) {
                activity.refreshSeatStatus()
            }
        }
    }

}
