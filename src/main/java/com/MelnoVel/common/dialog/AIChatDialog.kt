/*
 * Shows a bottom-sheet chat with the AI partner of a given user, persisting the conversation per
 * user and partner. On create it asks the server for the user's partner, then loads that partner's
 * details, shows them with its introduction, and appends saved history from local storage. Replies
 * reach the list two ways: pushed AI messages through the registered listener, and streamed chunks
 * from a POST request that are concatenated into the trailing AI entry. Entries created while the
 * sheet is open collect in pendingHistory and are merged, trimmed to the last 30 and saved only
 * when the view detaches, after which both lists are cleared and the listener removed.
 */
package com.melnovel.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import chatroom.api.GiftService
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.adapter.AIChatAdapter
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.AIReplyEntity
import com.melnovel.common.entity.AiCustomMessage
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.ChatContentEntity
import com.melnovel.common.event.AiMessageEvent
import com.melnovel.common.event.ToSquareEvent
import com.melnovel.common.utils.AiStreamApi
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.SensitiveWordFilter
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.ThreadUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.view.room.AIEditTextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import common.R
import core.AppContextHolder
import app.binding4.RoomBinding
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageUtils
import app.json.GsonProvider
import rx.subscriptions.CompositeSubscription
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.lxj.xpopup.XPopup
import room.ChatRoomService
import app.room.callback.RoomCallback
import app.zenraren.ZenraRenHelper
import java.util.concurrent.CopyOnWriteArrayList

@SuppressLint("ViewConstructor")
class AIChatDialog(
    val mContext: Context,
    private val userId: Long,
) : BottomPopupView(mContext) {
    /**
     * Built on first use, so the Retrofit service is only created once a request is made.
     */
    private val api by lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }
    private val adapter by lazy { AIChatAdapter(mContext) }

    /**
     * Set twice during loading: first by fetchPartnerByUser, then replaced by the detailed result
     * of fetchPartner; requests, history keys and message filtering all read its id.
     */
    private var selectedPartner: AIPartnerEntity? = null
    /**
     * Holds the history loaded from storage; loadChatHistory replaces the whole list rather than
     * appending.
     */
    private var chatHistory = CopyOnWriteArrayList<ChatContentEntity>()
    /**
     * Collects only entries created since the sheet opened, so already-saved history is not
     * written twice on detach.
     */
    private var pendingHistory = CopyOnWriteArrayList<ChatContentEntity>()

    private lateinit var binding: RoomBinding
    private val subscriptions = CompositeSubscription()

    private val messageListener =
        object : BaseManager.AiMessageListener {
            override fun onAiMessage(aiMsg: AiCustomMessage) {
                ThreadUtils.runOnMain {
                    val userId = UserInfoCache.getCachedUserInfo()?.userId
                    val msg = aiMsg.msg
                    if (msg.isNullOrBlank()) return@runOnMain
                    // Compares "userId_partnerId" strings, so a message is dropped unless both ids
                    // match the cached user and selected partner; with no cached user or partner
                    // the side reads "null" and no real message can match.
                    if (aiMsg.userId.toString() + "_" + aiMsg.aiPartnerId != userId.toString() + "_" + selectedPartner?.id) return@runOnMain
                    // No gotoType means a plain reply (AI). Otherwise it is JUMP, which
                    // carries the action and taskId used by the goto button.
                    if (aiMsg.gotoType.isNullOrEmpty()) {
                        // Two separate entities are built, so later edits to the adapter's entry
                        // do not touch the pending copy.
                        adapter.addData(ChatContentEntity(ChatContentEntity.AI, aiMsg.msg))
                        pendingHistory.add(ChatContentEntity(ChatContentEntity.AI, aiMsg.msg))
                    } else {
                        adapter.addData(ChatContentEntity(ChatContentEntity.JUMP, aiMsg.msg, aiMsg.gotoType, aiMsg.taskId))
                        pendingHistory.add(ChatContentEntity(ChatContentEntity.JUMP, aiMsg.msg, aiMsg.gotoType, aiMsg.taskId))
                    }
                }
            }
        }

    override fun onCreate() {
        binding = RoomBinding.bind(popupImplView)
        // Starts the chain fetchPartnerByUser, fetchPartner, showPartnerInfo, which later fills
        // the header, introduction and history.
        fetchPartnerByUser()
        binding.feedImg.visibility = if (AppContextHolder.isAIVisible) View.VISIBLE else View.GONE
        binding.luckyImg.visibility = if (AppContextHolder.isAITurnplateVisible) View.VISIBLE else View.GONE
        setupRecyclerView()
        setupListeners()
        // Registering replaces any listener the manager held before; onAttachedToWindow registers
        // again because onDetachedFromWindow sets it to null.
        BaseManager.getInstance().setAiMessageListener(messageListener)
        if (userId == UserInfoCache.getCachedUserInfo()?.userId) {
            // Posted only when the sheet shows the signed-in user's own partner.
            EventBus.getDefault().post(AiMessageEvent())
        }
    }

    override fun show(): BasePopupView {
        // Keeps the sheet in place when the keyboard opens, since text is typed in the separate
        // AIEditTextView popup.
        popupInfo.isMoveUpToKeyboard = false
        return super.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BaseManager.getInstance().setAiMessageListener(messageListener)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_ai_chat

    override fun onDetachedFromWindow() {
        // Saving is skipped when nothing new was added, leaving the stored history unchanged.
        if (pendingHistory.isNotEmpty()) {
            chatHistory.addAll(pendingHistory)
            trimHistory()
            // Must match the key built in loadChatHistory, or saved history will never load back.
            val key = "_ai_chat_history_" + UserInfoCache.getCachedUserInfo()?.userId + "_" + selectedPartner?.id
            val json = GsonProvider.getGson().toJson(chatHistory)
            MmkvStore.putString(key, json)
        }
        super.onDetachedFromWindow()
        // Cleared after saving so a reopened sheet starts empty and reloads from storage.
        chatHistory.clear()
        pendingHistory.clear()
        BaseManager.getInstance().setAiMessageListener(null)
        // Unsubscribes partner requests still in flight so their callbacks do not touch this
        // detached view.
        subscriptions.clear()
    }

    /**
     * The flag is inverted: true disables the button and paints the disabled colours while a reply
     * streams, false enables it again.
     */
    private fun updateSendButton(enabled: Boolean) {
        binding.sendBtn.isEnabled = !enabled
        binding.sendBtn.shapeDrawableBuilder
            .setStrokeWidth(0)
            .setSolidGradientColors(
                ContextCompat.getColor(mContext, if (enabled) R.color.ai_send_disabled_start else R.color.ai_send_enabled_start),
                ContextCompat.getColor(
                    mContext,
                    if (enabled) R.color.ai_send_disabled_end else R.color.ai_send_enabled_end,
                ),
            ).intoBackground()
    }

    private fun handleAction(
        type: Int,
        taskId: Int?,
    ) {
        // The type comes from the entity's gotoType; 0, used when it is missing, matches no branch
        // so nothing happens.
        when (type) {
            7 -> {
                ZenraRenHelper.loadUserPackageConfig(mContext, 2)
            }

            1 -> {
                // This branch needs a task id; without one the click is ignored.
                if (taskId == null) return
                ChatRoomService.getInstance()?.fetchRoomConfig(2, taskId, object : RoomCallback {
                    override fun getRoomConfig(roomId: String) {
                        if (roomId.isBlank()) return
                        dismiss()
                        // The sheet closes before the manager is notified, and only when a
                        // non-blank room id came back; the id is parsed as an Int.
                        BaseManager.getInstance().notifyNoticeListener(roomId.toInt())
                    }
                })
            }

            2 -> {
                dismiss()
                EventBus.getDefault().post(ToSquareEvent(1, 1))
            }

            //结束聊天
            6 -> {
                dismiss()
            }

            //跳转用户信息页
            5 -> {
                // Opens the signed-in user's page, passing 0 when no cached user exists.
                RouterManager
                    .getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId", UserInfoCache.getCachedUserInfo()?.userId?.toInt() ?: 0)
                    .navigation(mContext)
            }

            3 -> {
                RouterManager
                    .getInstance()
                    .build("/module_mine/MineRoomActivity")
                    .withInt("userId", UserInfoCache.getCachedUserInfo()?.userId?.toInt() ?: 0)
                    .navigation(mContext)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupListeners() {
        binding.closeBtn.clickWithTrigger {
            dismiss()
        }
        binding.feedImg.clickWithTrigger {
            // Panels that need partner data stay inert until the partner has loaded.
            if (selectedPartner == null) return@clickWithTrigger
            selectedPartner?.let { partner ->
                val dialog = AIFeedPanelDialog(
                    mContext,
                    partner.id,
                    partner.diamondPerExp,
                    object : AIFeedPanelDialog.OnFeedCompleteListener {
                        override fun onComplete() {
                            // Reloads with isFeedBack true so the header and level refresh without
                            // adding the introduction and history again.
                            fetchPartner(partner.id, true)
                        }
                    },
                )
                XPopup.Builder(mContext)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(dialog)
                    .show()
            }
        }
        binding.luckyImg.clickWithTrigger {
            XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .asCustom(AILuckyDialog(mContext))
                .show()
        }
        popupImplView.findViewById<View>(R.id.aiRank).clickWithTrigger {
            RouterManager.getInstance().build("/module_home/AIRankActivity").navigation(mContext)
        }
        binding.levelLayout.clickWithTrigger {
            XPopup.Builder(mContext)
                .dismissOnBackPressed(false)
                .atView(binding.levelLayout)
                .dismissOnTouchOutside(false)
                .asCustom(AILevelDialogView(mContext, selectedPartner?.nextLevelNeedPoints ?: 0L))
                .show()
        }
        binding.inputLayout.clickWithTrigger {
            // The send button is disabled while a reply streams, so this blocks opening the input
            // until onComplete or onError re-enables it.
            if (!binding.sendBtn.isEnabled) return@clickWithTrigger
            XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .autoFocusEditText(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    AIEditTextView(mContext) {
                        // Trimmed here, so whitespace-only input becomes empty and sendMessage
                        // ignores it.
                        sendMessage(it.trim())
                    },
                ).show()
        }
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            if (view.id == R.id.goto_btn) {
                val entity =
                    (quickAdapter as AIChatAdapter).data[position] ?: return@setOnItemChildClickListener
                // gotoType and taskId are strings on the entity and are parsed as Ints before
                // dispatch.
                val type = entity.gotoType?.toInt() ?: 0
                val taskId = entity.taskId?.toInt()
                handleAction(type, taskId)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.chatRecyclerView.adapter = adapter
        val params = binding.chatRecyclerView.layoutParams
        // Height is 0.4 of screen width, e.g. 1080 px wide gives 432 px of list.
        params.height = (DeviceUtils2.getScreenWidth(mContext) * 0.4F).toInt()
        binding.chatRecyclerView.layoutParams = params
        val defaultChat = mutableListOf<ChatContentEntity>()
        // The list always starts with this NOTICE, before the introduction and history.
        defaultChat.add(
            ChatContentEntity(
                ChatContentEntity.NOTICE,
                "内容由系统生成，使用时请遵守平台社区公约",
            ),
        )
        // setNewData replaces the list, so this NOTICE must be set before the introduction and
        // history are appended.
        adapter.setNewData(defaultChat)
    }

    @SuppressLint("SetTextI18n")
    private fun showPartnerInfo(isFeedback: Boolean) {
        selectedPartner?.let {
            binding.userNameTv.text = "@" + it.userName
            binding.aiNameTv.text = it.name
            ImageUtils.load(mContext, it.userPhoto, binding.userHeaderImg)
            ImageUtils.load(mContext, it.photo, binding.aiHeaderImg)
            val height = DeviceUtils2.getScreenHeight(context)
            // Scale factor against a 1920 or 1280 reference height, e.g. a 2400 px screen gives
            // 2400 / 1920 = 1.25, so a 1080 px width plays at 864 px and the height at 1680 px.
            val bili =
                height.toDouble() / (if (height > 1280) 1920.0f else 1280.0f).toDouble()
            // The avatar animation plays only when the first URL starts with "http"; otherwise the
            // view is left as it is.
            if (it.avatars.isNotEmpty() &&
                it.avatars[0].url.isNotEmpty() &&
                it.avatars[0].url.startsWith("http")
            ) {
                binding.aiAvatarView.playUrl(
                    true,
                    it.avatars[0].url,
                    (DeviceUtils2.getScreenWidth(context) / bili).toInt(),
                    (height * 0.7).toInt(),
                )
            }
            binding.levelTv.text = "Lv." + it.level
            // On a refresh after feeding only the header changes, so the introduction and history
            // are not duplicated.
            if (!isFeedback) {
                adapter.addData(
                    ChatContentEntity(
                        ChatContentEntity.AI,
                        "简介：" + it.introduction,
                    ),
                )
                loadChatHistory(it.id)
            }
        }
    }

    private fun loadChatHistory(aiPartnerId: Long) {
        val key = "_ai_chat_history_" + UserInfoCache.getCachedUserInfo()?.userId + "_" + aiPartnerId
        val historyJson = MmkvStore.getString(key)
        // An empty stored string means no saved history, so the list keeps only its NOTICE and
        // introduction.
        if (historyJson.isEmpty()) return
        val type = object : TypeToken<CopyOnWriteArrayList<ChatContentEntity>>() {}.type
        // Replaces chatHistory, so pending entries added at detach append after this loaded
        // history.
        chatHistory = GsonProvider.getGson().fromJson(historyJson, type)
        adapter.addData(chatHistory)
        scrollToBottom()
    }

    private fun buildPartnerBody(aiPartnerId: Long): RequestBody {
        val map = HashMap<String, Any>()
        map["aiPartnerId"] = aiPartnerId
        return RequestBodies.formatBody(map)
    }

    private fun fetchPartner(
        aiPartnerId: Long,
        isFeedBack: Boolean = false,
    ) {
        // The subscription is kept so detaching can cancel it.
        val result =
            HttpHelper.Builder
                .builder(api.getAiPartner(buildPartnerBody(aiPartnerId)))
                .callback(
                    object : ResultCallback<BaseEntity<AIPartnerEntity>>() {
                        override fun onData(baseEntity: BaseEntity<AIPartnerEntity>) {
                            baseEntity.data?.let {
                                selectedPartner = it
                                showPartnerInfo(isFeedBack)
                            }
                        }
                    },
                ).toSubscribe()
        subscriptions.add(result)
    }

    private fun fetchPartnerByUser() {
        val map = HashMap<String, Any>()
        map["userId"] = userId
        val result =
            HttpHelper.Builder
                .builder(api.getAiPartnerByUser(RequestBodies.formatBody(map)))
                .callback(
                    object : ResultCallback<BaseEntity<AIPartnerEntity>>() {
                        override fun onData(baseEntity: BaseEntity<AIPartnerEntity>) {
                            baseEntity.data?.let {
                                selectedPartner = it
                                // The by-user result is only used for its id; full details come
                                // from the second request.
                                fetchPartner(it.id)
                            }
                        }
                    },
                ).toSubscribe()
        subscriptions.add(result)
    }

    /**
     * Keeps only the newest 30 entries, e.g. 35 stored entries give removeCount 5 and keep indices
     * 5 to 34.
     */
    private fun trimHistory() {
        val maxHistory = 30
        if (chatHistory.size > maxHistory) {
            val removeCount = chatHistory.size - maxHistory
            // Copy the kept range, the sub list view becomes invalid once the list is cleared
            val toRemove = ArrayList(chatHistory.subList(removeCount, chatHistory.size))
            chatHistory.clear()
            chatHistory.addAll(toRemove)
        }
    }

    private fun scrollToBottom() {
        if (adapter.data.size > 0) {
            // Delayed so the adapter has laid out the new item; the size is read again when the
            // delay ends, so the scroll lands on the latest item.
            binding.chatRecyclerView.postDelayed({
                binding.chatRecyclerView.smoothScrollToPosition(adapter.data.size - 1)
            }, 100L)
        }
    }

    private fun sendMessage(content: String) {
        if (content.isEmpty()) return
        // The filtered text is both shown and sent, so the server never gets the raw words.
        val filtered = SensitiveWordFilter.replaceSensitiveWords(content, "*")
        adapter.addData(ChatContentEntity(ChatContentEntity.SELF, filtered))
        pendingHistory.add(ChatContentEntity(ChatContentEntity.SELF, filtered))
        // Locks the input until the stream ends; sendStreamRequest runs after, so its callbacks
        // always come after the lock.
        updateSendButton(true)
        sendStreamRequest(filtered)
        scrollToBottom()
    }

    private fun sendStreamRequest(prompt: String) {
        if (prompt.isEmpty()) return
        val url = RequestBodies.getBaseUrl() + "ai/aiPartner/askAiPartnerStream"
        // The body is built by hand: JSONObject.quote escapes the prompt, while a missing partner
        // makes the id the literal null.
        val json = "{\"aiPartnerId\": ${selectedPartner?.id}, \"userContent\": ${JSONObject.quote(prompt)}}"
        AiStreamApi.postStream(
            url,
            AiStreamApi.createJsonBody(json),
            AiStreamApi.buildHeaders(mContext),
            object : AiStreamApi.StreamListener {
                override fun onData(chunk: String) {
                    // Callbacks may arrive off the main thread, so adapter work is posted to it.
                    ThreadUtils.runOnMain {
                        if (chunk.isNotEmpty()) {
                            val replyEntity =
                                GsonProvider.getGson().fromJson(
                                    chunk,
                                    AIReplyEntity::class.java,
                                )
                            // Only message.content is used; a chunk without a message is skipped.
                            replyEntity?.message?.let { appendStreamChunk(it.content) }
                        }
                    }
                }

                override fun onComplete() {
                    LogUtils.i("sendStreamRequest", "onComplete")
                    ThreadUtils.runOnMain {
                        val aiMessage =
                            adapter.data.lastOrNull()?.takeIf { it.type == ChatContentEntity.AI }
                        if (aiMessage != null) {
                            pendingHistory.add(aiMessage)
                        }
                        updateSendButton(false)
                    }
                }

                override fun onError(message: String) {
                    ThreadUtils.runOnMain {
                        // The button is unlocked on failure too; the partial reply, if any, stays
                        // on screen but is not added to pending history.
                        updateSendButton(false)
                        ToastUtils.show(message)
                    }
                }
            },
        )
    }

    private fun appendStreamChunk(chunk: String?) {
        if (chunk.isNullOrEmpty()) return
        val list = adapter.data
        // Searches from the end, so the latest AI entry is found even when earlier ones exist.
        val chatEntity = list.findLast { it.type == ChatContentEntity.AI }
        val chatIndex = list.indexOf(chatEntity)
        // A chunk is appended only when the last AI entry is also the last item. After a user
        // message (SELF), e.g. types [NOTICE, AI, SELF], a new reply entry is started.
        if (chatEntity != null && chatIndex == list.size - 1) {
            // The entity is changed in place, so notifyItemChanged is needed for the row to
            // redraw.
            chatEntity.content = chatEntity.content + chunk
            if (chatIndex != -1) {
                adapter.notifyItemChanged(chatIndex)
            }
        } else {
            adapter.addData(ChatContentEntity(ChatContentEntity.AI, chunk))
        }
        scrollToBottom()
    }

    /**
     * The sheet is capped at 0.7 of screen width, e.g. 756 px on a 1080 px wide screen.
     */
    override fun getMaxHeight(): Int = (DeviceUtils2.getScreenWidth(mContext) * 0.7F).toInt()
}
