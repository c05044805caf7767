/*
 * Hosts a live voice room screen. It takes the room's info from the intent or from RoomManager,
 * then builds a shared RoomViewModel, the public-screen chat list and the room fragment that
 * matches the room's type, and wires the header buttons. messageListener filters IM chatroom
 * messages to this room and passes each one to YearBeastMessageHandler. The handler feeds the room
 * fragment and RoomMsgHelper, then reacts to welfare goods, collection, free gift, chat clearing
 * and year-beast commands. EventBus events posted by the room's parts drive user cards, mic
 * management, gifts, entrance effects, PKs and leaving. The nested helper classes call back into
 * the activity's public fields, so initPresenter must have set roomInfo, roomViewModel and
 * floatBinding before any of them runs.
 */
package com.MelnoVel.app.room.base

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.RoomMsgAdapter
import app.base.BaseActivity
import app.binding3.RoomLayoutBinding
import app.adapter2.RoomMoreActionAdapter
import com.MelnoVel.app.room.RoomFunctionDialog
import com.melnovel.common.dialog.ShareRoomDialog
import com.melnovel.common.dialog.room.RoomPasswordDialog
import com.melnovel.common.entity.RoomMoreActionEntity
import com.melnovel.common.entity.ShareRoomEntity
import com.melnovel.room.dialog.AbnormalFeedbackDialog
import com.melnovel.message.MessageActivity
import envelope.SendEnvelopeDialog
import app.constants.FunType
import app.constants.RoomType
import app.gameroom.AnchorRoomFragment
import app.gameroom.GameMicFragment
import app.gameroom.GameRoomFragment
import app.gameroom.HeartbeatLineFragment
import app.gameroom.IntimateAuctionFragment
import app.gameroom.KtvRoomFragment
import app.gameroom.RoomChatFragment
import app.gameroom.RoomMicFragment
import app.room.callback.RoomCallback
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RedPacketRainEntity
import com.melnovel.common.entity.UserGuideEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.viewmodel.RoomViewModelStoreOwner
import com.melnovel.room.dialog.FreeGiftDialog
import com.melnovel.room.dialog.bomb.DigitalBombPopupLauncher
import com.melnovel.room.dialog.undercover.UndercoverPopupManager
import com.melnovel.room.beans.DigitalBombEntity
import com.melnovel.mine.room_manage.RoomManagerActivity
import com.melnovel.mine.room_manage.view.ModifyRoomBgDialog
import app.rank3.ContributionRankAdapter
import app.room.callback.SuccessCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.chatroom.base.RongChatRoomClient
import com.melnovel.room.dialog.anchorRoom.JoinFansDialog
import com.melnovel.room.year.YearBeastAttackView
import com.melnovel.room.year.YearBeastProgressView
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.ParameterManager
import gameroom.ZendaVexFragment
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.TextMessage
import ixvidor.DialogLauncher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import room.ChatRoomService
import app.room4.RoomEventDelegate
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.event.InviteOnMicEvent
import com.melnovel.common.utils.dialog.view.room.InviteOnMicDialogView
import room.service.RoomResultCallback
import room.service.RoomService
import java.util.TimerTask
import android.os.CountDownTimer
import app.constants.RoomMsgType
import app.chat.RoomMessageSender
import app.core.RoomManager
import com.melnovel.common.utils.dialog.IxviDor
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
import android.view.ViewGroup
import app.hotgame.H5GameDialog2
import com.melnovel.room.beans.SudGameEntity
import com.lxj.xpopup.core.BasePopupView
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.entity.GiftPlayEntity
import com.melnovel.common.entity.H5GameEntity
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.event.ClearChatRecordEvent
import com.melnovel.common.event.EcardDataEvent
import com.melnovel.common.event.EcardDialogEvent
import com.melnovel.common.event.GiftPlayEvent
import com.melnovel.common.event.OpenFerrisWheelEvent
import com.melnovel.common.event.PkEndChangeRoomEvent
import com.melnovel.common.event.PkEndEvent
import com.melnovel.common.event.PlayCarEvent
import com.melnovel.common.event.RoomCloseEvent
import com.melnovel.common.event.RoomControllerActionEvent
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.RoomOnkickOutEvent
import com.melnovel.common.event.RoomOutEvent
import com.melnovel.common.event.RoomPkStartEndEvent
import com.melnovel.common.event.SendGiftMsgEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.event.UserApplyOnMicEvent
import com.melnovel.common.event.UserControllerEvent
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.dialog.view.room.EntranceRibbonView
import com.melnovel.room.dialog.PkResultDialog
import com.melnovel.room.dialog.custom.MicLayoutDialog
import com.melnovel.room.dialog.ferriswheel.FerrisWheelDialog
import game.list.GameListDialog
import gift.GiftPlayerHelper
import com.melnovel.common.utils.SvgaUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reached through the router path in the annotation. It implements
 * RoomMoreActionAdapter.OnActionClickListener, so the functions sheet that showFunctions opens
 * reports its non-game entries to onActionClick. Each nested helper class takes this activity and
 * works through its public fields and methods.
 */
@ARouter(path = "/app/RoomActivity")
class RoomActivity : BaseActivity<RoomLayoutBinding>(), RoomMoreActionAdapter.OnActionClickListener {
    /**
     * Callback for ChatRoomService.queryWelfareGoodsClickNum, made by updateMicTime. It holds the
     * period the query was for.
     */
    class WelfareGoodsNavigator(
        private val periodId: Long,
        private val activity: RoomActivity
    ) : Lambda<Unit>(1), Function1<Int, Unit> {

        /**
         * Opens the welfare goods page in reward mode only when the server's count is above zero.
         * For example, 5 opens the page for periodId, while 0 or a negative count leaves the room
         * screen as it is.
         */
        override fun invoke(estimatedPeople: Int) {
            if (estimatedPeople > 0) {
                RouterManager.getInstance()
                    .build("/module_room/WelfareGoodsActivity")
                    .withLong("periodId", periodId)
                    .withBoolean("isReward", true)
                    .navigation(activity)
            }
        }
    }

    /**
     * Reads a welfare goods period from its JSON string. It then opens the period's page at once,
     * relays it, or only stores it in the view model.
     */
    class WelfareGoodsPeriodLoader(
        private val periodKv: String?,
        private val activity: RoomActivity
    ) {
        fun load() {
            // A null or empty string clears the stored period, and no page opens.
            if (periodKv.isNullOrEmpty()) {
                activity.welfareGoods = null
                return
            }
            val entity = GsonProvider.getGson().fromJson(periodKv, WelfareGoodsEntity::class.java)
            // Gson yields null for input such as the JSON literal null; welfareGoods then keeps
            // its earlier value.
            if (entity == null) {
                return
            }
            // A period whose end time has passed is ignored and also leaves welfareGoods
            // untouched. For example, an endStamp 1000 ms before now returns here.
            if (entity.endStamp < System.currentTimeMillis()) {
                return
            }
            // The period is tagged 2 and stored as the current one before any page opens, so it is
            // kept even when it is forwarded.
            entity.tag = 2
            activity.welfareGoods = entity

            // An active red packet rain or state 0 forwards the period at once and returns, so the
            // view model is not updated on that path. For example, state 0 with no rain opens the
            // page and stops here.
            val shouldForwardImmediately =
                activity.redPacketRain != null || entity.state == 0
            if (shouldForwardImmediately) {
                activity.forwardWelfareGoods(entity)
                return
            }

            // States 1 and 2 open the page only once initPresenter has marked the chat room
            // joined. Any state other than 0, with no rain, still reaches the view model update
            // below.
            if ((entity.state == 1 || entity.state == 2) && activity.isChatRoomJoined) {
                activity.relayWelfareGoods(entity)
            }
            activity.roomViewModel.updateWelfareGoods(entity)
        }
    }

    /**
     * Handles one chatroom message accepted by messageListener. It runs as a coroutine on the
     * activity's lifecycleScope, so the 2 s wait after a kill notice suspends without blocking the
     * main thread.
     */
    class YearBeastMessageHandler(
        private val activity: RoomActivity,
        private val message: Message
    ) {
        suspend fun handle() {
            // Every message, command or not, first goes to the room fragment (when it takes
            // messages) and to RoomMsgHelper. Only after that are commands inspected.
            activity.messageList?.onResult(message)
            RoomMsgHelper.obtain().onNewMsg(activity, message)

            val messageContent = message.content
            // Only command messages with the RC:CmdMsg object name carry the JSON read below; text
            // and other contents stop here.
            if (message.objectName != "RC:CmdMsg" || messageContent !is CommandMessage) {
                return
            }

            // The data is read as YearBeastCMD first, only for msgType, periodId and blessingNum.
            // Some branches then read the same data again as their own entity.
            val cmd = GsonProvider.getGson().fromJson(messageContent.data, YearBeastCMD::class.java)
            // Every branch returns except a kill notice that finds a shown attack view; that one
            // falls through to the result popup below. Unknown types return.
            when (cmd.msgType) {
                RoomMsgType.MSG_WELFARE_GOODS_RESULT.code -> {
                    // A welfare goods result asks for the period's click count.
                    // WelfareGoodsNavigator then opens the reward page if that count is positive.
                    activity.updateMicTime(cmd.periodId)
                    return
                }
                RoomMsgType.MSG_CLASSIC_COLLECTION.code -> {
                    val collection = GsonProvider.getGson().fromJson(
                        messageContent.data,
                        ClassicCollectionCMD::class.java
                    )
                    val currentUser = UserInfoCache.getCachedUserInfo()
                    // The collection popup shows only on the device of the user named in the
                    // command. Neither touching outside nor back dismisses it.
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
                    // The dialog is shown once for each remote id equal to the current user's id,
                    // so an id listed twice gives two dialogs. With no cached user, nothing shows.
                    gift.remoteIds.forEach { remoteId ->
                        if (currentUserId != null && remoteId == currentUserId) {
                            activity.showFreeGiftDialog(gift)
                        }
                    }
                    return
                }
                RoomMsgType.MSG_CLEAR_ROOM_CHAT.code -> {
                    // Empties the public screen and resets RoomMsgHelper's last id, the same pair
                    // of steps that onClearChatRecord runs.
                    activity.messageAdapter?.cleanItem()
                    activity.onChatCleared()
                    return
                }
                RoomMsgType.MSG_ROOM_NEW_YEAR_KILLED.code -> {
                    // Skip a kill notification that was already handled
                    val roomKey = MD5Utils.getMD5Str(messageContent.data)
                    if (activity.roomKey == roomKey) {
                        return
                    }
                    // The key is stored before the view check, so a repeat is skipped even when
                    // the first copy found no attack view.
                    activity.roomKey = roomKey
                    val progressView = activity.yearBeastAttackView
                    // With no attack view on screen, the kill is only recorded and no result popup
                    // follows.
                    if (progressView == null || !progressView.isShow()) {
                        return
                    }
                    progressView.showDeathAndDismiss()
                    // Suspends for 2 s so the death animation plays before the result popup
                    // replaces it. If the activity is destroyed meanwhile, lifecycleScope's
                    // cancellation ends the coroutine here.
                    delay(2000L)
                }
                RoomMsgType.MSG_ROOM_NEW_YEAR_ADD_BLESSING.code -> {
                    // The new blessing count goes to the progress view through syncRoomTime.
                    activity.syncRoomTime(cmd.blessingNum)
                    return
                }
                else -> return
            }

            // Any progress popup or earlier result popup still showing is dismissed, so only one
            // year-beast popup is on screen.
            val yearBeastProgressView = activity.yearBeastProgressView
            if (yearBeastProgressView != null && yearBeastProgressView.isShow()) {
                yearBeastProgressView.dismiss()
            }
            val yearBeastResultView = activity.yearBeastResultView
            if (yearBeastResultView != null && yearBeastResultView.isShow()) {
                yearBeastResultView.dismiss()
            }

            // The new result view is stored before it shows, so a later kill notice can find it
            // and dismiss it.
            val resultView = YearBeastResultView(activity, cmd.periodId)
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

    /**
     * Loads the floating activity entry's animation into floatBinding.ivActivitySvga, so
     * floatBinding must already be inflated.
     */
    class FloatActivitySvgaLoader(
        private val entity: ActivityConfigEntity?,
        private val activity: RoomActivity
    ) {
        fun load() {
            val svgaUrl = entity?.goSvgaUrl
            // A null config, a null URL or a blank URL falls back to the bundled asset.
            if (svgaUrl != null && svgaUrl.isNotBlank()) {
                Glide.with(activity).load(svgaUrl).into(activity.floatBinding.ivActivitySvga)
            } else {
                Glide.with(activity).load("file:///android_asset/halloween_small.svga")
                    .into(activity.floatBinding.ivActivitySvga)
            }
        }
    }

    /**
     * For a positive room type, asks whether the room is open. Zero or a negative value is handled
     * as a closed room.
     */
    class RoomOpenChecker(private val activity: RoomActivity) : Lambda<Unit>(1), Function1<Int, Unit> {
        override fun invoke(roomType: Int) {
            if (roomType > 0) {
                UserApi.getInstance()?.queryRoomIsOpen(
                    roomType,
                    RoomOpenStatusListener(activity, roomType)
                )
            } else {
                // handleRoomClosed shows the closed-room toast, then leaves the room and finishes
                // this activity.
                activity.handleRoomClosed(0)
            }
        }
    }

    /**
     * Receives the answer to UserApi.queryRoomIsOpen for RoomOpenChecker.
     */
    class RoomOpenStatusListener(
        private val activity: RoomActivity,
        private val roomType: Int
    ) : RoomOpenCallback {
        override fun queryRoomIsOpen(isOpen: Int) {
            // Enters the room through RoomManager with the number that the checker was given.
            activity.enterRoom(roomType)
        }

        override fun onFailed() {
            // The failure toast says the room is closed and names the room when noticeText holds
            // its name.
            val noticeText = activity.noticeText
            if (noticeText.isNullOrEmpty()) {
                ToastUtils.show("房间已关闭")
            } else {
                ToastUtils.show("房间 ${noticeText} 已关闭")
            }
        }
    }

    /**
     * Shows the minutes and seconds left on a label, ticking once a second.
     */
    class RoomCountdownLabelTimer(
        totalTime: Long,
        private val label: android.widget.TextView,
        private val activity: RoomActivity
    ) : CountDownTimer(totalTime, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            label.text = TimeFormatter.formatMinuteSecond(millisUntilFinished)
        }

        override fun onFinish() {
            // When the countdown ends, the broadcast task is cancelled and labelTimer is cleared,
            // so onDestroy finds no timer left to cancel.
            RoomBroadcastTask.cancel(activity.broadcastTask)
            activity.labelTimer = null
        }
    }

    /**
     * Leaves the room and closes the screen. Every exit path in this activity builds it with type
     * -1 and id 0 and calls onLoadSuccess directly.
     */
    class RoomEventCallbacks(
        private val type: Int,
        private val id: Long,
        private val activity: RoomActivity
    ) : RoomApi.RoomListener {
        override fun onLoadSuccess() {
            // RoomManager leaves the room and playback is marked inactive before finish starts the
            // activity's teardown.
            RoomManager.getInstance().leaveRoom(type, id)
            PlaybackState.getInstance().isActive = false
            activity.finish()
        }
    }

    /**
     * Counts down to the next online reward, ticking every 100 ms. showUserGuide passes the same
     * value for baseTime and totalTime.
     */
    class ClaimProgressTimer(
        private val baseTime: Long,
        private val activity: RoomActivity,
        totalTime: Long
    ) : CountDownTimer(totalTime, 100L) {
        override fun onTick(millisUntilFinished: Long) {
            val binding = activity.binding!!
            // Progress is baseTime + 1000 minus the milliseconds left. For a 60 s countdown with
            // 45000 ms left, that gives 60000 + 1000 - 45000 = 16000.
            val elapsed = baseTime + 1000 - millisUntilFinished
            binding.progressBar.setProgressNum(elapsed.toInt())
            // The notice shows the time left as minutes and seconds.
            binding.tvNotice.text = TimeFormatUtils.formatMinuteSecond(millisUntilFinished)
        }

        override fun onFinish() {
            // Once the views are gone the binding is null, and the timer's end updates nothing.
            val binding = activity.binding ?: return
            // The timer clears its own reference first, so neither showUserGuide nor onDestroy
            // sees it as running.
            activity.redPacketTimer = null
            binding.progressBar.setProgressNum(baseTime.toInt())
            // With progress shown full, the bean switches to its claimable icon and starts
            // spinning, and managerFlag lets claimOnlineReward through.
            binding.ivAvatar.setImageResource(R.mipmap.icon_room_bean_get_on)
            activity.progressAnimator?.start()
            activity.setManagerFlag(true)
            binding.tvNotice.text = "领取"
            // A user on seat 1 re-reads their seat index from RoomManager.
            if (activity.micIndex == 1) {
                activity.refreshSeatStatus()
            }
        }
    }

    /** The room service routed at /module_room/RoomOpenApiImpl, set by RoomActivity$$Parameter. */
    var roomOpenApi: RoomService? = null

    /**
     * Set in initPresenter from the intent or from RoomManager, and replaced by onNewIntent when a
     * different room comes in. Most handlers return early while it is null.
     */
    var roomInfo: GetRoomInfoEntity? = null

    /** The room's type id (RoomType), which picks the room fragment. */
    private var roomCategory = 0

    /**
     * Obtained through the store owner kept in RoomManager, so room activities that share that
     * owner get the same RoomViewModel instance.
     */
    lateinit var roomViewModel: RoomViewModel

    /**
     * Adapter of the public screen. It is cleared when the chat is cleared and when onNewIntent
     * switches rooms.
     */
    var messageAdapter: RoomMsgAdapter? = null

    /** The room fragment, when it takes the room's messages itself. */
    var messageList: RoomResultCallback<Message>? = null

    /**
     * The current welfare goods period, written by WelfareGoodsPeriodLoader. An empty period
     * string sets it to null.
     */
    var welfareGoods: WelfareGoodsEntity? = null

    /**
     * While this is set, WelfareGoodsPeriodLoader forwards a period at once, whatever its state.
     */
    var redPacketRainEntity: RedPacketRainEntity? = null

    val redPacketRain: RedPacketRainEntity?
        get() = redPacketRainEntity

    /**
     * Set true in initPresenter right after the message listener is added. States 1 and 2 of a
     * welfare period open their page only while it is true.
     */
    var isChatRoomJoined = false

    /** The last year-beast kill notice handled. */
    var roomKey: String? = null

    /**
     * The year-beast popups are kept so later commands can check whether they are showing and
     * dismiss them.
     */
    var yearBeastAttackView: YearBeastAttackView? = null
    var yearBeastProgressView: YearBeastProgressView? = null
    var yearBeastResultView: YearBeastResultView? = null

    /**
     * Float layer inflated into layoutContainer in initPresenter. It must be set before
     * FloatActivitySvgaLoader runs.
     */
    lateinit var floatBinding: RoomFloatBinding

    /** The room name the closed-room toast names. */
    var noticeText: String? = null

    /**
     * Cancelled through RoomBroadcastTask when the label countdown finishes.
     */
    var broadcastTask: TimerTask? = null
    /**
     * Both timers are cancelled in onDestroy. redPacketTimer is also cancelled before
     * showUserGuide starts a new one.
     */
    var labelTimer: CountDownTimer? = null
    var redPacketTimer: CountDownTimer? = null

    /** Turns the online-reward bean while it can be claimed. */
    var progressAnimator: Animator? = null

    /** The current user's mic seat, -1 off the mic. */
    var micIndex = -1

    /** Whether the online reward can be claimed now. */
    private var managerFlag = false
    /**
     * Mirrors the selected state of ivFollow. follow sends the opposite of this value to the
     * server.
     */
    private var followed = false

    /**
     * Accepts only chatroom messages whose target id equals this room's chatroom id as a string;
     * private chats and other rooms are ignored. Each accepted message gets its own coroutine, so
     * one that is waiting after a kill notice doesn't hold back the next.
     */
    private val messageListener = object : OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message, profile: ReceivedProfile?) {
            if (message.conversationType != Conversation.ConversationType.CHATROOM ||
                message.targetId != roomInfo?.chatroomId?.toString()) return
            lifecycleScope.launch { YearBeastMessageHandler(this@RoomActivity, message).handle() }
        }
    }

    override fun createBinding(): RoomLayoutBinding = RoomLayoutBinding.inflate(layoutInflater)

    override fun initPresenter(savedInstanceState: Bundle?) {
        // Runs first, so that router parameters such as roomOpenApi are injected before anything
        // reads them.
        ParameterManager.getInstance().loadParameter(this)
        // The intent's room is used first, then RoomManager's current room. With neither, the
        // activity finishes at once.
        roomInfo = intent.getParcelableExtra("roomInfo") ?: RoomManager.getInstance().roomInfo
        val room = roomInfo ?: return finish()
        noticeText = room.roomName
        // A missing or non-numeric gameId gives category 0; showRoom picks the room fragment from
        // this value.
        roomCategory = room.gameId?.toIntOrNull() ?: 0
        RoomManager.getInstance().roomType = roomCategory
        // The store owner is created once and kept in RoomManager, so a later RoomActivity reuses
        // it and its view model.
        val owner = RoomManager.getInstance().viewModelStoreOwner ?: RoomViewModelStoreOwner()
        RoomManager.getInstance().viewModelStoreOwner = owner
        roomViewModel = ViewModelProvider(owner)[RoomViewModel::class.java]
        RoomManager.getInstance().viewModel = roomViewModel
        roomViewModel.refreshOnlineRewardCountdown()
        // Attached to layoutContainer right away, because the next line's FloatActivitySvgaLoader
        // needs it. The activity config is read as JSON from the key-value store.
        floatBinding = RoomFloatBinding.inflate(layoutInflater, binding.layoutContainer, true)
        FloatActivitySvgaLoader(GsonProvider.getGson().fromJson(MmkvStore.getString("activityConfig"), ActivityConfigEntity::class.java), this).load()
        // The adapter takes roomCategory, so the category must be set above. Taps on rows come
        // back to onMessageClick.
        messageAdapter = RoomMsgAdapter(this, ::onMessageClick, roomCategory)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = messageAdapter
        RoomMsgHelper.obtain().setMainRecyclerView(binding.recyclerView)
        // The listener is removed again in onDestroy, and isChatRoomJoined is set right after it
        // is added.
        RongIMClient.addOnReceiveMessageListener(messageListener)
        isChatRoomJoined = true
        // showRoom sets messageList. refreshSeatStatus then records the user's mic index for
        // ClaimProgressTimer.
        showRoom(room)
        refreshSeatStatus()
        ChatRoomService.getInstance()?.selectUserRoomGuide(2, RoomGuideListener(2, this))
        ChatRoomService.getInstance()?.selectUserRoomGuide(1, TaskGuideCallback())
        GiftPlayerHelper.getInstance().init(this, this, this)
        // Registered last, so no event reaches the activity before its views, adapter and fragment
        // exist. onDestroy unregisters it first.
        EventBusHelper.register(this)
    }

    override fun initViews() {
        // ivBack only finishes the screen, while ivClose also leaves the room through
        // RoomEventCallbacks.
        binding.ivBack.setOnClickListener { finish() }
        binding.ivClose.setOnClickListener { RoomEventCallbacks(-1, 0L, this).onLoadSuccess() }
        binding.ivFollow.setOnClickListener { follow(-1) }
        binding.ivAvatar.setOnClickListener { claimOnlineReward() }
        binding.ivGift.setOnClickListener { DialogLauncher.showGiftList(this, 0, false) }
        binding.ivEmoji.setOnClickListener {
            // The typed text goes to the room's chatroom through RoomMessageSender.
            IxviDor.showEditText(this, "", true) { RoomMessageSender.sendChatMessage(roomInfo!!.chatroomId.toString(), it, RoomMessageListener2()) }
        }
        binding.ivMore.setOnClickListener { showFunctions() }
        binding.ivShare.setOnClickListener { shareRoom() }
        binding.ivRank.setOnClickListener { DialogLauncher.showRoomRank(this) }
        binding.ivMic.setOnClickListener { RoomResetMicAction(this).invoke() }
        findViewById<View>(R.id.ivMsg).setOnClickListener { MessageActivity.start(this) }
        // Both the room name and the left header block open the room card.
        listOf(binding.tvRoomName, binding.layoutLeft).forEach { it.setOnClickListener { showRoomInfo() } }
    }

    /** The room's card from its header: its cover, name and announcement, and following it. */
    private fun showRoomInfo() {
        val room = roomInfo ?: return
        DialogLauncher.showRoomInfo(this, RoomManager.getInstance().isOwner(), room) { follow(-1) }
    }

    private fun shareRoom() {
        val room = roomInfo ?: return
        // The share card carries the room id as a string and uses the gameId as its type.
        val card = ShareRoomEntity().apply {
            roomId = room.roomId.toString()
            roomName = room.roomName
            roomType = room.gameId
            roomCover = room.coverImage
        }
        ShareRoomDialog(this, card).show()
    }

    /** The more-functions sheet of ivMore: it opens the four games itself and hands its other entries to onActionClick. */
    private fun showFunctions() {
        val room = roomInfo ?: return
        val manager = RoomManager.getInstance()
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(RoomFunctionDialog(this, this, room, manager.isOwner(), true, manager.customHost, manager.isRoomOpen()))
            .show()
    }

    /**
     * Entries other than the four games arrive here; unknown action types do nothing.
     */
    override fun onActionClick(entity: RoomMoreActionEntity, position: Int) {
        val room = roomInfo ?: return
        when (entity.actionType) {
            RoomFunctionDialog.ACTION_HOST -> ChatRoomService.getInstance()?.addCompere(room.roomId)
            // The store owner passed here is the one initPresenter put into RoomManager.
            RoomFunctionDialog.ACTION_ONLINE_REWARD -> DialogLauncher.showOnlineGift(this, RoomManager.getInstance().viewModelStoreOwner!!)
            RoomFunctionDialog.ACTION_ENVELOPE -> SendEnvelopeDialog().show(supportFragmentManager, "SendEnvelopeDialog")
            RoomFunctionDialog.ACTION_TASK -> RouterManager.getInstance().build("/app/TaskActivity").navigation(this)
            RoomFunctionDialog.ACTION_COSTUME -> RouterManager.getInstance().build("/module_mine/KnapsackActivity").navigation(this)
            RoomFunctionDialog.ACTION_EFFECT -> IxviDor.showDisableAnim(this, RoomStateToggleAction)
            RoomFunctionDialog.ACTION_FEEDBACK -> AbnormalFeedbackDialog.getInstance().show(this)
            // The password dialog works on the room id as a Long and can't be closed with back.
            RoomFunctionDialog.ACTION_PASSWORD -> XPopup.Builder(this).dismissOnBackPressed(false)
                .asCustom(RoomPasswordDialog(this, room.roomId.toLong(), NoOpAction)).show()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see the new extras.
        setIntent(intent)
        val room = intent.getParcelableExtra<GetRoomInfoEntity>("roomInfo") ?: return
        // A new intent for the same room id and game keeps everything as it is. A different id or
        // game replaces roomInfo, clears the public screen and builds the matching fragment. The
        // view model and message listener stay, and the listener then filters by the new chatroom
        // id.
        if (room.roomId != roomInfo?.roomId || room.gameId != roomInfo?.gameId) {
            roomInfo = room
            noticeText = room.roomName
            roomCategory = room.gameId?.toIntOrNull() ?: 0
            RoomManager.getInstance().roomType = roomCategory
            messageAdapter?.cleanItem()
            showRoom(room)
        }
    }

    /**
     * Unregisters EventBus and the IM listener before cancelling the timers and the animator, then
     * lets the base class tear down. Cancelling a CountDownTimer doesn't call its onFinish.
     */
    override fun onDestroy() {
        EventBusHelper.unregister(this)
        GiftPlayerHelper.getInstance().release()
        RongIMClient.removeOnReceiveMessageListener(messageListener)
        redPacketTimer?.cancel()
        labelTimer?.cancel()
        progressAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * The room's header and the fragment of its type: chat, party, KTV and sign, heartbeat line, love
     * planet, intimate auction, anchor, SUD game and game hall rooms.
     */
    private fun showRoom(room: GetRoomInfoEntity) {
        binding.tvRoomName.text = room.roomName
        binding.tvRoomId.text = "ID:${room.roomId}"
        binding.tvOnline.text = room.onlineQuantity.toString()
        // isAttention 1 means the room is followed; any other value shows it as not followed.
        setFollowed(room.isAttention == 1)
        binding.listUsers.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // A null contribution list shows as empty.
        binding.listUsers.adapter = ContributionRankAdapter(this).apply { setNewItem(room.contributionRankUserList.orEmpty().toList()) }
        // Every room fragment gets a top offset of 0.
        val top = 0
        val chatroomId = room.chatroomId.toString()
        // KTV and sign rooms share KtvRoomFragment, and any category not listed gets
        // RoomChatFragment.
        val fragment: Fragment = when (roomCategory) {
            RoomType.ROOM_TYPE_CUSTOM.id -> RoomMicFragment(top)
            RoomType.ROOM_TYPE_KTV.id, RoomType.ROOM_TYPE_SIGN.id -> KtvRoomFragment.newInstance(top, room.roomId, chatroomId)
            RoomType.ROOM_TYPE_LINE.id -> HeartbeatLineFragment(top, room.roomId, chatroomId)
            RoomType.ROOM_TYPE_LOVE.id -> ZendaVexFragment(top)
            RoomType.ROOM_TYPE_QMP.id -> IntimateAuctionFragment(top, room.roomId, chatroomId)
            RoomType.ROOM_TYPE_ANCHOR.id -> AnchorRoomFragment(top, room.roomId, chatroomId)
            // A SUD room without a sudGameId passes an empty string, and the listener overrides
            // nothing.
            RoomType.ROOM_TYPE_SUD_GAME.id ->
                GameRoomFragment(top, room.roomId, chatroomId, room.sudGameId ?: "", object : GameRoomFragment.GameRoomListener {})
            RoomType.ROOM_TYPE_SOO_FUN.id -> GameMicFragment(top, roomCategory, chatroomId)
            else -> RoomChatFragment(top, room.roomId, chatroomId)
        }
        // Only fragments that implement RoomResultCallback receive messages from
        // YearBeastMessageHandler; for any other fragment, messageList becomes null.
        @Suppress("UNCHECKED_CAST")
        messageList = fragment as? RoomResultCallback<Message>
        // Replace drops the previous room's fragment. Committing now attaches the new one before
        // showRoom returns, and allowing state loss lets onNewIntent run after the state is saved.
        supportFragmentManager.beginTransaction().replace(binding.frameContainer.id, fragment).commitNowAllowingStateLoss()
    }

    private fun openUser(userId: Int) {
        // Ids of 0 or below open nothing.
        if (userId > 0) RouterManager.getInstance().build("/module_mine/UserInfoActivity").withInt("userId", userId).navigation(this)
    }

    /** Follows the room or stops following it; position is the chat row that asked, -1 for none. */
    private fun follow(position: Int) {
        val room = roomInfo ?: return
        // The flag is 1 to follow when the room is not followed and 0 to stop following; for
        // example, followed true sends 0. The same IntRef goes to RoomEventCallback2 along with
        // this activity and the position.
        val flag = Ref.IntRef()
        flag.element = if (followed) 0 else 1
        RoomApi.focusRoom(room.roomId, flag.element, RoomEventCallback2(flag, this, position))
    }

    private fun claimOnlineReward() {
        // Does nothing until ClaimProgressTimer.onFinish has set managerFlag. The server's answer
        // goes to BeanCountdownReset.
        if (!managerFlag) return
        ChatRoomService.getInstance()?.openOnlineGiftPack(object : RoomCallback {
            override fun openOnlineGiftPack(data: UserGuideEntity) {
                BeanCountdownReset(this@RoomActivity, data).invoke()
            }
        })
    }

    fun setFollowed(followed: Boolean) {
        this.followed = followed
        // The selected state of ivFollow reflects followed. setActive uses the separate activated
        // state.
        binding.ivFollow.isSelected = followed
    }

    fun setActive(active: Boolean) {
        binding.ivFollow.isActivated = active
    }

    fun onFollowed() {
        ToastUtils.show("关注成功")
    }

    /** Whether the current user sits on a mic that is closed. */
    fun isMutedState(): Boolean {
        // Without a cached user, or for a user not found among the guests, the result is false.
        val userId = UserInfoCache.getCachedUserInfo()?.userId?.toInt() ?: return false
        return RoomManager.getInstance().getGuestInfoByUserId(userId)?.isCloseMic == 1
    }

    fun updateFollowTip() {
        setFollowTipVisible(true)
    }

    fun setFollowTipVisible(visible: Boolean) {
        binding.ivTips.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showJoinFansGroup() {
        XPopup.Builder(this).asCustom(JoinFansDialog(this, null)).show()
    }

    fun setMemberCount(count: Int) {
        binding.tvCount.text = count.toString()
    }

    fun enterRoom(roomId: Int) {
        RoomManager.getInstance().enterRoom(roomId)
    }

    fun handleRoomClosed(roomId: Int) {
        ToastUtils.show("房间已关闭")
        // Shows the closed-room toast, then leaves the room and finishes through
        // RoomEventCallbacks.
        RoomEventCallbacks(-1, 0L, this).onLoadSuccess()
    }

    /** Goes over to the room a horn message comes from. */
    fun onSeatTimeChanged(roomId: Int, userId: Long) {
        RoomManager.getInstance().enterRoom(roomId, inviteId = userId)
    }

    /** A tap on a mic seat (-1: the host's) opens its controls, with the managing ones for the room's managers. */
    fun handleSeatClick(position: Int) {
        DialogLauncher.showController(this, position, RoomManager.getInstance().isManagerOrCompere())
    }

    /**
     * Turns the room into a game room of roomType (a SUD game by mgId, a game hall game by appId); the
     * dialog that chose the game closes once the server has switched the room's play.
     */
    fun startGameRoom(roomType: Int, dialog: DialogFragment?, mgId: String?, appId: String?, source: Int, listener: RoomCallback?) {
        val room = roomInfo ?: return
        // An explicit listener is used first; otherwise a given dialog is wrapped in
        // SwitchPlayCallback, and with neither the callback is null. A null mgId or appId becomes
        // an empty string, and the room's current category goes along with the new type.
        val callback = listener ?: dialog?.let { SwitchPlayCallback(it, this) }
        ChatRoomService.getInstance()?.switchPlay(room.roomId, roomCategory, roomType, callback, mgId ?: "", appId ?: "")
    }

    /** Shows the room again after its play changed. */
    fun refreshRoomPlay() {
        RoomManager.getInstance().refreshRoomInfo()
    }

    fun setManagerFlag(flag: Boolean) {
        managerFlag = flag
    }

    /** Counts down to the next online reward on the bean. */
    fun showUserGuide(guide: UserGuideEntity) {
        // Any running countdown is cancelled first, so only one ClaimProgressTimer runs at a time.
        redPacketTimer?.cancel()
        // countDownTime is in seconds. For example, 90 gives 90000 ms as both the progress maximum
        // and the countdown length.
        val total = guide.countDownTime * 1000L
        binding.progressBar.setMaxNum(total.toInt())
        redPacketTimer = ClaimProgressTimer(total, this, total).also { it.start() }
        // The spinning animator is made once and reused. It is built here but only started in
        // ClaimProgressTimer.onFinish.
        if (progressAnimator == null) {
            progressAnimator = ObjectAnimator.ofFloat(binding.ivAvatar, View.ROTATION, 0f, 360f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
            }
        }
    }

    fun refreshSeatStatus() {
        // The result is kept for ClaimProgressTimer.onFinish, which re-reads it when it is 1.
        micIndex = RoomManager.getInstance().findMicIndex()
    }

    fun updateYearState() {
        // A progress view that isn't showing is left alone.
        yearBeastProgressView?.takeIf { it.isShow() }?.dismiss()
    }

    fun syncRoomTime(blessingNum: Long) {
        // The blessing count is narrowed to Int for the progress view.
        yearBeastProgressView?.updateBlessingProgress(blessingNum.toInt())
    }

    fun updateMicTime(periodId: Long) {
        // The period id is narrowed to Int for the query, while WelfareGoodsNavigator keeps the
        // Long for the page.
        ChatRoomService.getInstance()?.queryWelfareGoodsClickNum(periodId.toInt(), WelfareGoodsNavigator(periodId, this))
    }

    fun showFreeGiftDialog(gift: FreeGiftEntity) {
        FreeGiftDialog(gift).show(supportFragmentManager, "FreeGiftDialog")
    }

    fun onChatCleared() {
        // Both shown callers clear the adapter first; this step resets RoomMsgHelper's last id.
        RoomMsgHelper.obtain().setLastUId(null)
    }

    /** A welfare goods period that has started opens its page. */
    fun forwardWelfareGoods(entity: WelfareGoodsEntity) {
        relayWelfareGoods(entity)
    }

    fun relayWelfareGoods(entity: WelfareGoodsEntity) {
        // Opens the period's page with isReward false, unlike WelfareGoodsNavigator, which passes
        // true.
        RouterManager.getInstance().build("/module_room/WelfareGoodsActivity")
            .withLong("periodId", entity.periodId.toLong()).withBoolean("isReward", false).navigation(this)
    }

    fun onRedPacketRain(entity: RedPacketRainEntity) {
        RouterManager.getInstance().build("/module_room/RedPacketActivity")
            .withLong("periodId", entity.periodId).withBoolean("isReward", false).navigation(this)
    }

    /** "@name text" typed in the chat: the text goes to that user as a private message. */
    fun relayUserEntry(text: String, user: UserInfoEntity) {
        // callFunction gets the user's id as a string and then the text, in that order.
        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_DRIFT_BOTTLE_TO_SEND_MSG, listOf(user.userId.toString(), text))
    }

    /** Chat text that names nobody goes to the room. */
    fun forwardKvToFloat(text: String) {
        val room = roomInfo ?: return
        // Sent as a plain text message to this room's chatroom.
        RongIMHelper.getInstance()
            .message(Message.obtain(room.chatroomId.toString(), Conversation.ConversationType.CHATROOM, TextMessage.obtain(text)))
            .sendMessage()
    }

    // ---- What the room's parts post (EventBus), the public screen's taps and the user card ----

    /** The mic list sheet opened for a seat, closed once the user is on a mic (UserApplyOnMicEvent). */
    private var micApplyPopup: BasePopupView? = null

    /** The entrance ribbons of users coming in, over the screen once the first one comes. */
    private val entranceRibbons by lazy { EntranceRibbonView(this) }

    /** A tap on the public screen (RoomMsgAdapter's codes): 1 follow, 3 invite to a mic, 4 @ the user, 7 fans group, else the user. */
    private fun onMessageClick(type: Int, item: RoomMsgEntity, position: Int, userId: Int) {
        // Code 3 sends an invite for the seat at position, and the removal listener gets the same
        // position. Code 4 opens the input prefilled with the @name and a space. Any code not
        // listed falls to the user card.
        when (type) {
            1 -> follow(position)
            3 -> RoomMessageSender.sendInviteToWheat(roomInfo!!.chatroomId.toString(), userId, position, RoomMessageRemovalListener(true, this, position))
            4 -> IxviDor.showEditText(this, "@${item.UserData?.name} ", true, MentionHandler(item, this))
            7 -> showJoinFansGroup()
            else -> onShowUserInfo(ShowUserInfoEvent(userId))
        }
    }

    /** The room user card; a user of the other room of a PK gets its follow buttons. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowUserInfo(event: ShowUserInfoEvent) {
        // The cached id is compared as a Long; with no cached user, self is false.
        val self = event.userId.toLong() == UserInfoCache.getCachedUserInfo()?.userId
        // The SUD flag is true only in SUD game rooms, and taps on the card come back to
        // onUserCardClick.
        IxviDor.showUserInfo(this, event.userId, self, roomCategory == RoomType.ROOM_TYPE_SUD_GAME.id,
            { onUserCardClick(event.userId, it) }, 0, event.fromRoomPK)
    }

    /** The user card's buttons: 2 gift, 3 chat, 4 @ the user; the avatar gives the user's id. */
    private fun onUserCardClick(userId: Int, action: Int) {
        when (action) {
            // The user's own id is checked first. So for a user whose id is 2, 3 or 4, a tap with
            // that value opens the profile instead of the button; for example, user 3 with action
            // 3 opens the profile.
            userId -> openUser(userId)
            2 -> DialogLauncher.showGiftList(this, userId, false)
            3 -> BaseManager.getInstance().callFunction(FunType.JUMP_TO_PRIVATE_CHAT, listOf(userId))
            // The @ button fetches the user's name first, then opens the input with the @name and
            // a space.
            4 -> ChatRoomService.getInstance()?.queryUserInfo(userId, object : RoomCallback {
                override fun queryUserInfoById(data: UserInfoEntity) {
                    IxviDor.showEditText(this@RoomActivity, "@${data.name} ", true, AtMentionHandler(data, this@RoomActivity))
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowMicApply(event: ShowMicApplyDialogEvent) {
        // The popup is kept so onUserApplyOnMic can close it once the user is on a mic.
        micApplyPopup = DialogLauncher.buildMicApplyListPopup(this, event.isBossMic, event.isVipMic, event.index, event.isInvite).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserApplyOnMic(event: UserApplyOnMicEvent) {
        micApplyPopup?.dismiss()
    }

    /** The host or a member asks this user onto a seat (their invite message): taken, the user goes on the mic; refused, the server is told. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInviteOnMic(event: InviteOnMicEvent) {
        val roomId = roomInfo?.roomId ?: return
        // The event's photo is used before the user's, and a missing gender becomes 0.
        val inviter = GuestInfo().apply { photo = event.photo ?: event.user?.photo; gender = event.user?.gender ?: 0 }
        IxviDor.showInviteOnMicDialog(this, roomCategory, inviter, object : InviteOnMicDialogView.InviteOnMicSelectListener {
            override fun onConfirm() { ChatRoomService.getInstance()?.userOnMic(roomCategory, roomId, RoomEventDelegate()) }
            override fun onCancel() { ChatRoomService.getInstance()?.refuseInvitationOnMic(roomCategory) }
        })
    }

    /** The manage-user sheet's codes (UserControllerPopup): 5 off the mic, 6 invite on, 7 kick out, 8 close or open the mic, 9 shield. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserControl(event: UserControllerEvent) {
        val roomId = roomInfo?.roomId ?: return
        // Read once before the switch. Code 8 sends 4 to open a closed mic and 3 to close an open
        // one.
        val muted = RoomManager.getInstance().getGuestInfoByUserId(event.userId)?.isCloseMic == 1
        when (event.type) {
            // Taking a user off the mic passes their seat index; the other operations pass -1.
            5 -> manageUser(roomId, event.userId, 2, RoomManager.getInstance().findMicIndex(event.userId), null)
            6 -> RoomApi.inviteUserOnMic(roomCategory, roomId, event.userId)
            7 -> manageUser(roomId, event.userId, 5, -1, CustomRoomCallback())
            8 -> manageUser(roomId, event.userId, if (muted) 4 else 3, -1, RoomMicEventListener())
            9 -> ChatRoomService.getInstance()?.addBlacklist(roomId, event.userId, null)
        }
    }

    /** A room operation on a user (2 off the mic, 3 close and 4 open their mic, 5 kick out) at the path of the room's type. */
    private fun manageUser(roomId: Int, userId: Int, operation: Int, index: Int, callback: RoomCallback?) {
        val service = ChatRoomService.getInstance() ?: return
        // Heartbeat line, love planet and anchor rooms each have their own service call, and every
        // other category uses userRoomOperation2.
        when (roomCategory) {
            RoomType.ROOM_TYPE_LINE.id -> service.userRoomOperation(roomId, userId, operation, index, callback)
            RoomType.ROOM_TYPE_LOVE.id -> service.userRoomOperationZendaVex(roomId, userId, operation, index, callback)
            RoomType.ROOM_TYPE_ANCHOR.id -> service.broadcastUserRoomOperation(roomId, userId, operation, index, callback)
            else -> service.userRoomOperation2(roomId, userId, operation, index, callback)
        }
    }

    /** The host controls' room background, play switch, room games and seat layout. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onControllerAction(event: RoomControllerActionEvent) {
        val room = roomInfo ?: return
        when (event.action) {
            RoomControllerActionEvent.CHANGE_BG -> XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asCustom(ModifyRoomBgDialog(this, object : ModifyRoomBgDialog.SelectListener {
                    override fun onSelect(roomId: Int, bgUrl: String) = RoomManagerActivity.modifyRoomBg(roomId, bgUrl)
                }, room.roomId)).show()
            // The chosen type goes to switchPlayTo, which closes the popup itself.
            RoomControllerActionEvent.CHANGE_GAME ->
                IxviDor.showRoomTypeChange(this, roomCategory, { type, popup -> switchPlayTo(type, popup) }, room.ownerId, false)
            // The first lambda sends the picked animation to the room, and the tapped row goes to
            // startRoomGame.
            RoomControllerActionEvent.ROOM_GAME -> IxviDor.showRoomGameType(this,
                { RoomMessageSender.sendAnimationMessage(room.chatroomId.toString(), it, RoomMessageListener()) }, true
            ) { game -> startRoomGame(game, room) }
            RoomControllerActionEvent.MIC_SETTING -> XPopup.Builder(this).asCustom(MicLayoutDialog(this, room)).show()
        }
    }

    /** A room game's row: 1 number bomb, which opens once the server has set it up, 2 undercover's start, 3 the riddle. */
    private fun startRoomGame(game: Int, room: GetRoomInfoEntity) {
        when (game) {
            // The bomb's state is read back from the chatroom's numberBomb entry, but only after
            // creation succeeds.
            1 -> ChatRoomService.getInstance()?.createNumberBomb(room.roomId, false, object : SuccessCallback {
                override fun onSuccess() = readGame("numberBomb") {
                    DigitalBombPopupLauncher.showBombPopup(this@RoomActivity, room.roomId,
                        GsonProvider.getGson().fromJson(it, DigitalBombEntity::class.java), RoomBombListener())
                }
            })
            2 -> UndercoverPopupManager.showStartGamePopup(this, RoomUndercoverListener(this, room.roomId))
            3 -> ChatRoomService.getInstance()?.startRiddleGame(game, room.roomId, RiddleRoomCallback())
        }
    }

    /** The room's game under this key-value (numberBomb, gameUndercover), as the server has set it. */
    fun readGame(key: String, show: (String) -> Unit) {
        // A missing entry shows nothing, and a failed read shows a toast saying the game failed to
        // load.
        RongChatRoomClient.getInstance().getChatRoomEntry(roomInfo?.chatroomId.toString(), key,
            object : IRongCoreCallback.ResultCallback<Map<String, String>>() {
                override fun onSuccess(entries: Map<String, String>) { entries[key]?.let(show) }
                override fun onError(code: IRongCoreEnum.CoreErrorCode) { ToastUtils.show("游戏加载失败") }
            })
    }

    /** A play picked in the play switch: a SUD or game hall game is picked from its list first. */
    private fun switchPlayTo(type: Int, popup: BasePopupView?) {
        // The play switch popup closes before any game list opens.
        popup?.dismiss()
        // SUD and game hall plays go through a game list and a confirm popup first. Any other type
        // switches at once and shows the room again once the server answers.
        when (type) {
            RoomType.ROOM_TYPE_SUD_GAME.id -> {
                val list = GameListDialog()
                list.setListener(object : GameListDialog.GameSelectListener {
                    // The game's name is the first value of its name map, or empty. A room already
                    // of this type gets the dialog listener and any other room gets the confirm
                    // listener, each built with the confirm popup and the list.
                    override fun onGameSelected(sudGameEntity: SudGameEntity) = confirmGame(sudGameEntity.name.values.firstOrNull() ?: "") {
                        if (roomCategory == type) SudGameDialogListener(it, this@RoomActivity, sudGameEntity, list)
                        else SudGameConfirmListener(it, this@RoomActivity, list, sudGameEntity)
                    }
                }).show(supportFragmentManager, "GameListDialog")
            }
            RoomType.ROOM_TYPE_SOO_FUN.id -> {
                val list = H5GameDialog2()
                list.setOnGameClickListener(object : H5GameDialog2.OnGameClickListener {
                    // Same choice as for SUD games, made by the game's app name: a room already of
                    // this type gets the dialog listener and any other gets the confirm listener.
                    override fun onGameClick(item: H5GameEntity) = confirmGame(item.appName) {
                        if (roomCategory == type) SooFunGameDialogListener(it, this@RoomActivity, item, list)
                        else SooFunGameConfirmListener(it, this@RoomActivity, list, item)
                    }
                }).show(supportFragmentManager, "H5GameDialog2")
            }
            else -> startGameRoom(type, null, null, null, 0, object : RoomCallback {
                override fun onSwitchPlay(playId: Int) = refreshRoomPlay()
            })
        }
    }

    /** Asks before the room's game changes; [confirm] gets the popup it closes. */
    private fun confirmGame(name: String, confirm: (BasePopupView) -> PublishDialogView.ButtonListener) {
        // The popup needs its button listener before the listener that closes the popup can exist,
        // so a relay is passed first and filled in afterwards. Since then is set before show, a
        // press always finds it.
        val relay = object : PublishDialogView.ButtonListener {
            var then: PublishDialogView.ButtonListener? = null
            override fun onConfirm() { then?.onConfirm() }
        }
        val popup = XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(PublishDialogView(this, relay).apply { setDialogData("取消", "确定", name, "玩法切换") })
        relay.then = confirm(popup)
        popup.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearChatRecord(event: ClearChatRecordEvent) {
        messageAdapter?.cleanItem()
        onChatCleared()
    }

    /** The public screen starts below the room fragment's seats. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomLayoutChange(event: RoomLayoutChangeEvent) {
        // Only margin layout params are handled, and an unchanged margin skips a relayout. For
        // example, a bottom of 480 sets a top margin of 480 once.
        val params = binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.topMargin == event.bottom) return
        params.topMargin = event.bottom
        // Assigning the params back makes the list lay out again.
        binding.recyclerView.layoutParams = params
    }

    /** A gift's full-screen effect (a lucky bag's as its own), once a receiver; its seat effects go to the room fragment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftPlay(event: GiftPlayEvent) {
        val bag = event.fuDaiData
        // A lucky bag plays its own effect with its name and image; otherwise the gift's effect
        // plays.
        val effect = if (bag != null) GiftPlayEntity(bag.giftId.toLong(), bag.giftEffectUrl, touchStop = true, isFuDai = true,
            giftTitle = bag.giftName, giftImageUrl = bag.giftImgUrl)
        else GiftPlayEntity(event.gift.giftId.toLong(), event.gift.giftEffectUrl, touchStop = true)
        // The effect is queued loopCount times, so a count of 0 queues none. A plain gift with a
        // blank effect URL queues nothing.
        if (bag != null || event.gift.giftEffectUrl.isNotBlank()) repeat(event.loopCount) { GiftPlayerHelper.getInstance().addGift(effect) }
        // Without a receiver no seat effect is shown; fragments that aren't BaseFragment2 get none
        // either.
        val receiver = event.receiverInfo ?: return
        (supportFragmentManager.findFragmentById(binding.frameContainer.id) as? BaseFragment2)?.onGiftSent(event.gift, receiver)
    }

    /** A user came in: their mount (a couple's when the message carries the partner's photo) and their entrance ribbon. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayCar(event: PlayCarEvent) {
        val user = event.roomMsgEntity.UserData ?: return
        // A partner's photo on the message marks a couple entrance, which uses the couple mount.
        val couple = !event.roomMsgEntity.photo.isNullOrEmpty()
        val car = if (couple) user.coupleEntranceCar else user.entrance
        // A blank mount skips the animation, but the ribbon is still added.
        if (!car.isNullOrBlank()) {
            GiftPlayerHelper.getInstance().addCardGift(GiftPlayEntity(user.entranceId.toLong(), car, touchStop = true, isCard = true))
        }
        entranceRibbons.addRibbon(couple, user, event.roomMsgEntity.photo)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftMsg(event: SendGiftMsgEvent) {
        val room = roomInfo ?: return
        RoomMessageSender.sendGiftMessage(room.chatroomId.toString(), event.msg)
    }

    /** A card sent or signed for goes to the room; the sender, told it was signed for, sees the card's effect. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEcardData(event: EcardDataEvent) {
        // With showAnim set, the card's effect plays on svgaView and nothing is sent; a blank
        // effect plays nothing.
        if (event.showAnim) {
            val effect = event.message.ecardEffect
            if (effect.isNotBlank()) {
                SvgaUtil.decodeFromURL(this, lifecycleScope, binding.svgaView, effect, emptyList(), SvgaAnimationStopper(binding.svgaView))
            }
            return
        }
        val room = roomInfo ?: return
        // Otherwise the card goes to the room as JSON in a command message. It uses the RC:CmdMsg
        // object name that YearBeastMessageHandler checks before reading commands.
        val message = Message.obtain(room.chatroomId.toString(), Conversation.ConversationType.CHATROOM,
            CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(event.message)))
        message.objectName = "RC:CmdMsg"
        RongIMHelper.getInstance().message(message).sendMessage()
    }

    /** A card sent to this user, to sign for. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEcardDialog(event: EcardDialogEvent) {
        com.melnovel.common.utils.dialog.DialogLauncher.showEcard(this, event.message) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKickedOut(event: RoomOnkickOutEvent) = RoomEventCallbacks(-1, 0L, this).onLoadSuccess()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomClose(event: RoomCloseEvent) {
        // The server's reason is shown when it isn't blank; otherwise the closed-room text is
        // shown.
        ToastUtils.show(event.closeReason?.takeIf { it.isNotBlank() } ?: "房间已关闭")
        RoomEventCallbacks(-1, 0L, this).onLoadSuccess()
    }

    /** The room to go into is closed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomOut(event: RoomOutEvent) = RoomEventCallbacks(-1, 0L, this).onLoadSuccess()

    /** The in-room PK ended: its result. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkEnd(event: PkEndEvent) {
        XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(PkResultDialog(this, event.data)).show()
    }

    /** A PK started or ended (the result closed): the room is shown again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkStartEnd(event: RoomPkStartEndEvent) = refreshRoomPlay()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkEndChangeRoom(event: PkEndChangeRoomEvent) = refreshRoomPlay()

    /** The chat wheel (EntityNavigator type 21). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenFerrisWheel(event: OpenFerrisWheelEvent) {
        XPopup.Builder(this).asCustom(FerrisWheelDialog(this)).show()
    }

    /**
     * Static accessors for code that holds a RoomActivity. Each one reads the field or calls the
     * member of the same name and adds nothing.
     */
    companion object {
        fun getRoomInfo(activity: RoomActivity) = activity.roomInfo
        fun getMessageAdapter(activity: RoomActivity) = activity.messageAdapter
        fun getBinding(activity: RoomActivity) = activity.binding
        fun getRoomCategory(activity: RoomActivity) = activity.roomCategory
        fun getProgressAnimator(activity: RoomActivity) = activity.progressAnimator
        fun getMicIndex(activity: RoomActivity) = activity.micIndex
        fun setFollowed(activity: RoomActivity, followed: Boolean) = activity.setFollowed(followed)
        fun setActive(activity: RoomActivity, active: Boolean) = activity.setActive(active)
        fun onFollowed(activity: RoomActivity) = activity.onFollowed()
        fun isMutedState(activity: RoomActivity) = activity.isMutedState()
        fun updateFollowTip(activity: RoomActivity) = activity.updateFollowTip()
        fun setFollowTipVisible(activity: RoomActivity, visible: Boolean) = activity.setFollowTipVisible(visible)
        fun showJoinFansGroup(activity: RoomActivity) = activity.showJoinFansGroup()
        fun setMemberCount(activity: RoomActivity, count: Int) = activity.setMemberCount(count)
        fun enterRoom(activity: RoomActivity, roomId: Int) = activity.enterRoom(roomId)
        fun onSeatTimeChanged(activity: RoomActivity, roomId: Int, userId: Long) = activity.onSeatTimeChanged(roomId, userId)
        fun handleSeatClick(activity: RoomActivity, position: Int) = activity.handleSeatClick(position)
        fun startGameRoom(activity: RoomActivity, roomType: Int, dialog: DialogFragment?, mgId: String?, appId: String?, source: Int, listener: RoomCallback?) =
            activity.startGameRoom(roomType, dialog, mgId, appId, source, listener)
        fun refreshRoomPlay(activity: RoomActivity) = activity.refreshRoomPlay()
        fun setManagerFlag(activity: RoomActivity, flag: Boolean) = activity.setManagerFlag(flag)
        fun showUserGuide(activity: RoomActivity, guide: UserGuideEntity) = activity.showUserGuide(guide)
        fun updateYearState(activity: RoomActivity) = activity.updateYearState()
        fun relayUserEntry(activity: RoomActivity, text: String, user: UserInfoEntity) = activity.relayUserEntry(text, user)
        fun forwardKvToFloat(activity: RoomActivity, text: String) = activity.forwardKvToFloat(text)
    }
}
