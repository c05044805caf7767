/*
 * A bottom popup that gives room hosts a control panel for the current room. onCreate reads the
 * room from RoomManager, shows or hides the game-flow buttons (delay, end, next step, start PK) by
 * room type and PK state, and fills three lists: sound effects, primary tools and more tools. Tool
 * items carry an actionType that the shared actionListener sends to dispatchAction, which checks
 * host permission and then calls RoomApi, posts a RoomControllerActionEvent on EventBus, or opens
 * another dialog. roomType, roomId, chatRoomId and pkState are copied once in onCreate and read by
 * every later handler, so onCreate must have found room info before any click.
 */
package com.melnovel.room.utils.dialog.view

import app.adapter2.RoomEffectAdapter
import app.adapter2.RoomMoreActionAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.HttpCode
import app.gift.request.RoomApi
import app.binding.GameRoomBinding3
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CustomMessageContent
import com.melnovel.common.entity.RoomEffectEntity
import com.melnovel.common.entity.RoomMoreActionEntity
import com.melnovel.common.event.ClearChatRecordEvent
import com.melnovel.common.event.RoomControllerActionEvent
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.room.dialog.pk.RoomPKDialog
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import app.constants.FunType
import app.constants.RoomMsgType
import app.constants.RoomType
import app.http2.RequestClient
import app.http2.RequestParams2
import io.rong.imkit.biz.RongIMHelper
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import java.lang.reflect.Type
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core.RoomManager
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import room.ChatRoomService
import app.json.GsonProvider
import app.agora.AgoraManager
import app.json.setGone
import app.json.setVisible

/**
 * stepIndex is the current step of the love or line flow; it is compared against 4 and 3 to detect
 * the last step. allowBackground decides whether the background tool and the cross-room PK item
 * may appear.
 */
class ControllerView(
    context: Context,
    private var stepIndex: Int,
    private val allowBackground: Boolean
) : BottomPopupView(context) {

    /**
     * These keep their defaults (0 or null) until onCreate copies them from RoomManager's room
     * info.
     */
    private var roomType = 0
    private var chatRoomId: String? = null
    private var roomId = 0
    /**
     * A value of 1 means a PK is running. It hides the start-PK button, keeps the end button, and
     * makes endPk call the PK end endpoint instead of a game-specific end call.
     */
    private var pkState = 0
    /**
     * Both tool grids share this listener, so every actionType goes through the same
     * dispatchAction switch and must stay unique across the two lists.
     */
    private val actionListener = object : RoomMoreActionAdapter.OnActionClickListener {
        override fun onActionClick(item: RoomMoreActionEntity, position: Int) {
            dispatchAction(item.actionType)
        }
    }

    /**
     * Bound from popupImplView at the start of onCreate. Any use before that throws.
     */
    private lateinit var binding: GameRoomBinding3

    override fun getImplLayoutId(): Int = R.layout.dialog_room_controller

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = GameRoomBinding3.bind(popupImplView)
        // When there is no room info, the popup dismisses itself and returns before any setup, so
        // no list or click listener is installed.
        val room = RoomManager.getInstance().roomInfo ?: run {
            dismiss()
            return
        }
        roomType = RoomManager.getInstance().roomType
        // This is kept as a string because sendClearChatMessage passes it as the target id of the
        // chat-room message.
        chatRoomId = room.chatroomId.toString()
        roomId = room.roomId
        pkState = room.isPk

        // 根据房间类型显示不同的游戏流程
        if (roomType == RoomType.ROOM_TYPE_SIGN.id
            || roomType == RoomType.ROOM_TYPE_QMP.id
            || roomType == RoomType.ROOM_TYPE_LOVE.id
            || roomType == RoomType.ROOM_TYPE_LINE.id
            || roomType == RoomType.ROOM_TYPE_CHAT.id) {
            binding.layoutGame.setVisible()
        } else {
            binding.layoutGame.setGone()
        }

        // Both buttons start visible and the chat-room branch below overrides them. Example: in a
        // chat room with pkState 0, start PK is shown and end and delay are hidden; with pkState
        // 1, start PK is hidden, end is shown and delay is still hidden.
        binding.tvMoreTime.setVisible()
        binding.tvEndGame.setVisible()

        if (roomType == RoomType.ROOM_TYPE_CHAT.id) {
            if (pkState == 1) {
                binding.tvStartPk.setGone()
                binding.tvEndGame.setVisible()
            } else {
                binding.tvStartPk.setVisible()
                binding.tvEndGame.setGone()
            }
            binding.tvMoreTime.setGone()
        } else {
            binding.tvStartPk.setGone()
        }

        // Only the label changes here. The actual delay request is chosen by room type in
        // openGameMenu.
        if (roomType == RoomType.ROOM_TYPE_LOVE.id
            || roomType == RoomType.ROOM_TYPE_LINE.id) {
            binding.tvMoreTime.text = "延时3分钟"
            binding.tvNextStep.setVisible()
        } else {
            binding.tvNextStep.setGone()
            binding.tvMoreTime.text = "延时1分钟"
        }

        // 设置音效列表
        setupEffects()
        // 设置主要工具
        setupPrimaryActions()
        // 设置更多工具
        setupMoreActions()
        // 设置点击事件
        bindClickListeners()
        // 更新情缘星球步骤
        updateZendaVexStep()
        // 更新心跳步骤
        updateHeartbeatStep()
    }

    /**
     * Ending the game dismisses the popup right after endPk fires its request, so the result is
     * only reported through toasts from the callbacks.
     */
    private fun bindClickListeners() {
        binding.tvMoreTime.setOnClickListener(::onGameButtonClick)
        binding.tvEndGame.clickWithTrigger {
            endPk()
            dismiss()
        }
        binding.tvNextStep.clickWithTrigger {
            // The API is called only before the last step (love: steps below 4, line: steps below
            // 3). On the last step the button just closes the popup; updateZendaVexStep and
            // updateHeartbeatStep restyle it there.
            if (roomType == RoomType.ROOM_TYPE_LOVE.id && stepIndex < 4) {
                RoomApi.nextZendaVexStep(roomId, null)
            } else if (roomType == RoomType.ROOM_TYPE_LINE.id  && stepIndex < 3) {
                RoomApi.nextHeartbeatStep(roomId)
            }
            dismiss()
        }
        // Opens the PK user-selection screen through BaseManager's function dispatcher. This
        // button is only visible in chat rooms without a running PK.
        binding.tvStartPk.clickWithTrigger {
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM_PK_SELECT_USER, null)
            dismiss()
        }
    }

    /**
     * Delegates to openGameMenu, which sends the delay request for this room type.
     */
    private fun onGameButtonClick(view: View) {
        openGameMenu()
    }

    private fun setupPrimaryActions() {
        // The order of items decides grid order. Example: a chat room with allowBackground true
        // gets types 1, 2, 3, 4 and 5, which fill one row of the five-column grid. A custom room
        // with allowBackground true also gets type 6 and wraps to a second row.
        val actions = mutableListOf(
            RoomMoreActionEntity(R.drawable.ic_clear_starlight, "星光清空", actionType = 1),
            RoomMoreActionEntity(R.drawable.ic_clear_starlight, "星光清空", actionType = 2, tag = "自己"),
            RoomMoreActionEntity(R.drawable.ic_clear_public_chat, "公屏清空", actionType = 3)
        )
        if (allowBackground && (roomType == RoomType.ROOM_TYPE_CHAT.id
                    || roomType == RoomType.ROOM_TYPE_ANCHOR.id
                    || roomType == RoomType.ROOM_TYPE_CUSTOM.id)) {
            actions.add(RoomMoreActionEntity(R.drawable.ic_room_background, "房间背景", actionType = 4))
        }
        actions.add(RoomMoreActionEntity(R.drawable.ic_switch_play_mode, "玩法切换", actionType = 5))

        if (roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            actions.add(RoomMoreActionEntity(R.drawable.ic_mic_play_mode, "麦位玩法", actionType = 6))
        }
        val adapter = RoomMoreActionAdapter(context, this, actionListener, R.layout.item_room_more_action)
        binding.listView.apply {
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(this@ControllerView.context, 5)
            setAdapter(adapter)
        }
        adapter.setNewItem(actions)
    }

    /**
     * Only line rooms show this step bar. Step 3 is the last one, so the next button gets the
     * last-step background. This matches the stepIndex < 3 check in its click handler, which stops
     * calling the next-step API.
     */
    private fun updateHeartbeatStep() {
        if (roomType != RoomType.ROOM_TYPE_LINE.id) {
            binding.layoutHeartbeatStep.setGone()
            return
        }
        binding.layoutHeartbeatStep.setVisible()
        binding.layoutHeartbeatStep.updateStepState(stepIndex)
        if (stepIndex == 3) {
            binding.tvNextStep.setBackgroundResource(R.drawable.bg_next_step_last)
        }
    }

    /**
     * Same pattern for love rooms, where step 4 is the last step. It matches the stepIndex < 4
     * check in the next-button handler.
     */
    private fun updateZendaVexStep() {
        if (roomType != RoomType.ROOM_TYPE_LOVE.id) {
            binding.layoutZendaVexStep.setGone()
            return
        }
        binding.layoutZendaVexStep.setVisible()
        binding.layoutZendaVexStep.setStep(stepIndex)
        if (stepIndex == 4) {
            binding.tvNextStep.setBackgroundResource(R.drawable.bg_next_step_last)
        }
    }

    /**
     * Ids 1 to 6 are passed to AgoraManager.playEffect together with each item's URL. Only users
     * who are on a mic play the effect; everyone else gets a toast.
     */
    private fun setupEffects() {
        val effects = ArrayList<RoomEffectEntity>()
        effects.add(RoomEffectEntity(1, R.drawable.ic_effect_applause, "http://effects.example/applause.mp3"))
        effects.add(RoomEffectEntity(2, R.drawable.ic_effect_surprise, "http://effects.example/surprise.mp3"))
        effects.add(RoomEffectEntity(3, R.drawable.ic_effect_boos, "http://effects.example/boos.mp3"))
        effects.add(RoomEffectEntity(4, R.drawable.ic_effect_crow, "http://effects.example/crow.mp3"))
        effects.add(RoomEffectEntity(5, R.drawable.ic_effect_cheer, "http://effects.example/cheer.mp3"))
        effects.add(RoomEffectEntity(6, R.drawable.ic_effect_heartbeat, "http://effects.example/heartbeat.mp3"))

        val adapter = RoomEffectAdapter(context, object : RoomEffectAdapter.OnEffectClickListener{
            override fun onEffectClick(item: RoomEffectEntity, position: Int) {
                if (RoomManager.getInstance().isOnMicUser()) {
                    AgoraManager.getInstanceLazy().playEffect(item.id, item.effectUrl)
                }else{
                    ToastUtils.show("上麦后可使用氛围音效")
                }
            }
        })
        binding.thirdListView.apply {
            // This is a single horizontal row, unlike the five-column grids used for the tools.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setAdapter(adapter)
        }
        adapter.setNewItem(effects)
    }

    /**
     * The blacklist tool is always present, and the room-game tool is added only in chat and
     * custom rooms. In chat rooms a cross-room PK item may be appended later, after an
     * asynchronous check.
     */
    private fun setupMoreActions() {
        val actions = mutableListOf<RoomMoreActionEntity>()
        actions.add(RoomMoreActionEntity(R.drawable.ic_black_list, "黑名单列表", actionType = 10))
        if (roomType == RoomType.ROOM_TYPE_CHAT.id || roomType == RoomType.ROOM_TYPE_CUSTOM.id) {
            actions.add(RoomMoreActionEntity(R.mipmap.ic_room_game, "房间游戏", actionType = 9))
        }

        val adapter = RoomMoreActionAdapter(context, this, actionListener, R.layout.item_room_more_action)
        binding.secondListView.apply {
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(this@ControllerView.context, 5)
            setAdapter(adapter)
        }
        adapter.setNewItem(actions)
        // This runs after setNewItem, so the delayed insertItem adds to the list that was already
        // filled.
        if (roomType == RoomType.ROOM_TYPE_CHAT.id) {
            addCrossRoomPkItem(adapter)
        }
    }

    /**
     * Maps an item's actionType to its handler. The event codes differ from the action types: 4
     * posts event 1, 5 posts 2, 9 posts 3 and 6 posts 4. Unknown types do nothing.
     */
    private fun dispatchAction(action: Int) {
        when (action) {
            1 -> clearStarlight()
            2 -> clearPersonalStarlight()
            3 -> clearPublicChat()
            4 -> {
                if (hasHostPermission()) {
                    EventBus.getDefault().post(RoomControllerActionEvent(1))
                }else{
                    ToastUtils.show("非房间主持人不允许操作")
                }
            }
            5 -> {
                if (hasHostPermission()) {
                    EventBus.getDefault().post(RoomControllerActionEvent(2))
                }else{
                    ToastUtils.show("非房间主持人不允许操作")
                }
            }
            6 -> {
                if (hasHostPermission()) {
                    EventBus.getDefault().post(RoomControllerActionEvent(4))
                }else{
                    ToastUtils.show("非房间主持人不允许操作")
                }
            }
            7 -> startPkFlow()
            8 -> openCrossRoomPk()
            9 -> {
                if (hasHostPermission()) {
                    EventBus.getDefault().post(RoomControllerActionEvent(3))
                }else{
                    ToastUtils.show("非房间主持人不允许操作")
                }
            }
            10 -> {
                if (hasHostPermission()) {
                    IxviDor.showRoomBlackList(context, roomId)
                }else{
                    ToastUtils.show("非房间主持人不允许操作")
                }
            }
        }
    }

    /**
     * Returns false when no user is cached. Otherwise it returns true for a compere-or-above, a
     * manager, an owner, or, in custom rooms only, the custom host itself. The three clear methods
     * repeat this same condition inline.
     */
    private fun hasHostPermission(): Boolean {
        UserInfoCache.getCachedUserInfo()?.run {
            return RoomManager.getInstance().isCompereOrAbove()
                    || RoomManager.getInstance().isManager()
                    || RoomManager.getInstance().isOwner()
                    || (roomType == RoomType.ROOM_TYPE_CUSTOM.id && RoomManager.getInstance().isCustomHostSelf())
        }
        return false
    }

    /**
     * Off-mic users never get the item. The server's open flag and allowBackground must both be
     * true. The insert waits 500 ms on the popup's lifecycleScope and is skipped if the popup is
     * no longer showing. If ChatRoomService.getInstance() returns null, nothing happens.
     */
    private fun addCrossRoomPkItem(adapter: RoomMoreActionAdapter) {
        if (!RoomManager.getInstance().isOnMicUser()) {
            return
        }
        ChatRoomService.getInstance()?.isPkOpen(roomId) { open ->
            if (open && allowBackground) {
                val action = RoomMoreActionEntity(R.drawable.ic_cross_room_pk, "跨房PK", actionType = 8)
                lifecycleScope.launch {
                    delay(500)
                    if (!isShow) return@launch
                    adapter.insertItem(action)
                }
            }
        }
    }

    /**
     * On the server callback, three things happen in order: a ClearChatRecordEvent is posted for
     * local listeners, a command message is broadcast so other members clear their screens too,
     * and a toast confirms.
     */
    private fun clearPublicChat() {
        if (UserInfoCache.getCachedUserInfo() != null
            && (RoomManager.getInstance().isCompereOrAbove()
                    || RoomManager.getInstance().isManager()
                    || RoomManager.getInstance().isOwner()
                    || (roomType == RoomType.ROOM_TYPE_CUSTOM.id && RoomManager.getInstance().isCustomHostSelf()))
        ) {
            RoomApi.clearRoomChat(roomId, object : RoomApi.RoomListener {
                override fun onCount(count: Int) {
                    EventBus.getDefault().post(ClearChatRecordEvent())
                    sendClearChatMessage()
                    ToastUtils.show("清除公屏消息成功")
                }
            })
        }else{
            ToastUtils.show("非房间主持人不允许操作")
        }
    }

    /**
     * Sends the cached user's id converted with toInt, and StarClearCallback shows the success
     * toast.
     */
    private fun clearStarlight() {
        val user = UserInfoCache.getCachedUserInfo()
        if (user != null
            && (RoomManager.getInstance().isCompereOrAbove()
                    || RoomManager.getInstance().isManager()
                    || RoomManager.getInstance().isOwner()
                    || (roomType == RoomType.ROOM_TYPE_CUSTOM.id && RoomManager.getInstance().isCustomHostSelf()))
        ) {
            RoomApi.clearLovely(roomId, user.userId.toInt(), StarClearCallback())
        }else{
            ToastUtils.show("非房间主持人不允许操作")
        }
    }



    /**
     * Same permission gate as clearStarlight, but it calls clearUserLovely with
     * PersonalStarClearCallback.
     */
    private fun clearPersonalStarlight() {
        val user = UserInfoCache.getCachedUserInfo()
        if (user != null
            && (RoomManager.getInstance().isCompereOrAbove()
                    || RoomManager.getInstance().isManager()
                    || RoomManager.getInstance().isOwner()
                    || (roomType == RoomType.ROOM_TYPE_CUSTOM.id && RoomManager.getInstance().isCustomHostSelf()))) {
            RoomApi.clearUserLovely(roomId, user.userId.toInt(), PersonalStarClearCallback())
        }else{
            ToastUtils.show("非房间主持人不允许操作")
        }
    }


    /**
     * Works only in chat rooms. While a PK is running (pkState 1) this action ends it; otherwise
     * it opens PK user selection.
     */
    private fun startPkFlow() {
        if (hasHostPermission()) {
            if (roomType != RoomType.ROOM_TYPE_CHAT.id) {
                ToastUtils.show("该房间玩法不能进行此操作")
                return
            }
            if (pkState == 1) {
                endPk()
                return
            }
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM_PK_SELECT_USER, null)
        }else{
            ToastUtils.show("非房间主持人不允许操作")
        }
    }

    /**
     * The checks run in order: host permission, then being on a mic, then the server's PK-open
     * flag. Each failing check shows its own toast and stops.
     */
    private fun openCrossRoomPk() {
        if (!hasHostPermission()) {
            ToastUtils.show("非房间主持人不允许操作")
            return
        }
        if (!RoomManager.getInstance().isOnMicUser()) {
            ToastUtils.show("上麦后可使用跨房PK")
            return
        }
        ChatRoomService.getInstance()?.isPkOpen(roomId) { open ->
            if (!open) {
                ToastUtils.show("当前房间未开启跨房PK")
                return@isPkOpen
            }
            // The dialog has no shadow background, closes when touched outside, and cannot be
            // dragged.
            XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(RoomPKDialog(context, roomType))
                .show()
        }
    }

    /**
     * During a PK, this sends the PK end request with the room id read again from RoomManager.
     * Otherwise the end call depends on room type: love rooms use endZendaVex, line rooms use
     * endHeartbeat, and sign rooms and every other type use getAuctionResult.
     */
    private fun endPk() {
        if (pkState == 1) {
            val request = RequestParams2("chatroom/pk/end", false)
            request.addParam("roomId", RoomManager.getInstance().roomInfo!!.roomId)
            RequestClient.getInstance()
                .request(true, true, request, PkEndCallback())
        } else {
            when (roomType) {
                RoomType.ROOM_TYPE_SIGN.id -> RoomApi.getAuctionResult(roomId, null)
                RoomType.ROOM_TYPE_LOVE.id -> RoomApi.endZendaVex(roomId, null)
                RoomType.ROOM_TYPE_LINE.id -> RoomApi.endHeartbeat(roomId, null)
                else -> RoomApi.getAuctionResult(roomId, null)
            }
        }
    }

    /**
     * Picks the delay endpoint by room type. Chat rooms and any type not listed fall through to
     * delayChatroom.
     */
    private fun openGameMenu() {
        when (roomType) {
            RoomType.ROOM_TYPE_SIGN.id -> RoomApi.delayContract(roomId, null)
            RoomType.ROOM_TYPE_LOVE.id -> RoomApi.delayZendaVex(roomId, null)
            RoomType.ROOM_TYPE_LINE.id -> RoomApi.delayHeartbeat(roomId, null)
            else -> RoomApi.delayChatroom(roomId, null)
        }
    }

    /**
     * Serializes a CustomMessageContent, with the clear-chat message type and the cached user as
     * sender, into a "CmdMsg" CommandMessage. It is sent to the chat-room conversation whose id
     * onCreate stored in chatRoomId.
     */
    fun sendClearChatMessage() {
        val content = CustomMessageContent().apply {
            msgType = RoomMsgType.MSG_CLEAR_ROOM_CHAT.code
            userData = UserInfoCache.getCachedUserInfo()
        }
        val customMsg = CommandMessage.obtain("CmdMsg", GsonProvider.getGson().toJson(content))
        RongIMHelper.getInstance()
            .message(Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, customMsg))
            .sendMessage()
    }


    /**
     * Only onClear is overridden, so this toast is the only feedback for clearing starlight.
     */
    internal class StarClearCallback : RoomApi.RoomListener {
        override fun onClear() {
            ToastUtils.show("清除星光成功")
        }
    }

    internal class PersonalStarClearCallback : RoomApi.RoomListener {
        override fun onExitRoom() {
            ToastUtils.show("清除个人星光成功")
        }
    }

    /**
     * A successful HTTP response is silent unless the server's code is not the success code; then
     * the server's msg is shown. A connection failure shows errMessage.
     */
    internal class PkEndCallback : RequestCallback2 {
        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The anonymous TypeToken subclass keeps the generic BaseEntity<Any> type, so Gson can
            // parse the response into it.
            val type: Type = object : TypeToken<BaseEntity<Any>>() {}.getType()
            val rsp = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
            if (rsp.code != HttpCode.HTTP_CODE_SUCCESS.code) {
                ToastUtils.show(rsp.msg)
            }
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
            ToastUtils.show(errMessage)
        }
    }
}
