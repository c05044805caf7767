/*
 * Drives a six-seat "heartbeat line" room panel. Seat occupants, the score board and a countdown
 * come from chat-room key/value attributes under the "heartbeat_line" tag. Chat-room command
 * messages trigger a line animation between two seats, and RTC volume reports trigger per-seat
 * speaking animations. Listeners are registered in onAttach and removed in onDetach, while views
 * and adapters are built in initView. Seat updates always mutate the GuestInfo objects already
 * held by micAdapter, so every later step sees the same seat list in the same six slots.
 */
package app.room.heartbeat

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import api.ApiService
import app.binding.ProfileScreenBinding
import app.constants.RoomMsgType
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import app.json.GsonProvider
import app.room2.CustomMessageListener as MessageReceiveListener
import com.bumptech.glide.Glide
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.log.LogUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.ZendaVexCountdown
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.NumberFormatter
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.beans.FirstHeartBeatEntity
import com.melnovel.room.beans.HeartBeatItemEntity
import com.melnovel.room.beans.HeartBeatScoreType
import com.melnovel.room.dialog.LoveValueDialog
import com.melnovel.room.views.HeartBeatLineStep1LayoutManager
import com.opensource.svgaplayer.SVGAImageView
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.biz.RongIMHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.CommandMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import ixvidor.DialogLauncher
import com.raltedor.http.utils.RetrofitUtils
import ixvidor.TextCountDownTimer
import room.adapter.GuestSeatAdapter
import room.adapter.RankBadgeAdapter
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt
import app.json.setGone
import app.json.setVisible

/**
 * Also acts as the chat-room KV listener and attribute listener itself, so its own onChatRoomKV*
 * and chatRoomAttrs callbacks receive the room state.
 */
class HeartbeatLineFragment() : BaseFragment2(), RongChatRoomClient.KVStatusListener,
    ChatRoomAttrsListener {

    private lateinit var binding: ProfileScreenBinding
    private var apiService: ApiService? = null
    private var countDownTimer: TextCountDownTimer? = null
    private var micAdapter: GuestSeatAdapter? = null
    private var guestAdapter: RankBadgeAdapter? = null
    /**
     * Stays 0 when no cached user exists; it also replaces the speaker uid 0 in volume reports and
     * is sent as userId in seat requests.
     */
    private var myUserId: Int = 0
    private var roomId: Int = 0
    private var chatRoomId: String = ""
    /**
     * Time of the last accepted seat click, compared against clickIntervalMs to drop clicks that
     * come too quickly.
     */
    private var lastClickTime: Long = 0
    private val clickIntervalMs = 600L
    private lateinit var micLayoutManager: HeartBeatLineStep1LayoutManager
    /**
     * Set to 300 ms when a line animation starts, so the next seat-list reorder waits for it, then
     * reset to 0 once that reorder has run.
     */
    private var animDelay = 0L

    /**
     * Reacts only to command messages of this fragment's chat room, and only when their msgType is
     * the heartbeat-line type, by drawing a line between the two seats in the payload.
     */
    private val msgListener = object : MessageReceiveListener {
        override fun onReceivedChatRoomMessage(
            message: Message,
            eventName: String,
            content: MessageContent
        ) {
            if (isUnusable()) return
            @Suppress("DEPRECATION")
            if (message.targetId != chatRoomId || message.conversationType != Conversation.ConversationType.CHATROOM) {
                return
            }
            @Suppress("DEPRECATION")
            val msgEntity = message.content
            if (msgEntity !is CommandMessage) {
                return
            }
            val msgData: String? = msgEntity.getData()
            // The same JSON is parsed twice: first into the generic RoomMsgEntity just to read
            // msgType, then into FirstHeartBeatEntity for the seat pair.
            val msgEntityBean = GsonProvider.getGson().fromJson(
                msgData,
                RoomMsgEntity::class.java
            )
            if (msgEntityBean.msgType == RoomMsgType.MSG_TYPE_HEARTBEAT_LINE.code) {
                val entity = GsonProvider.getGson().fromJson(
                    msgData,
                    FirstHeartBeatEntity::class.java
                )
                // Receive callbacks are not assumed to be on the main thread, so the view work is
                // moved there.
                lifecycleScope.launch(Dispatchers.Main) {
                    entity.firstLoveDTO.run { drawMicLine(fromPosition, toPosition) }
                }
            }
        }
    }

    /**
     * For each seat and each reported speaker, starts that seat's voice animation when the speaker
     * is louder than 60 and the seat's animation is not already playing.
     */
    private val volumeListener = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            val currentList = micAdapter?.allItem
            if (speakers != null && speakers.isNotEmpty() && !isUnusable() && currentList != null) {
                for (guest in currentList) {
                    for (speaker in speakers) {
                        // A uid of 0 is rewritten in place to myUserId, so the local user's own
                        // report matches their seat's userId.
                        if (speaker.uid == 0) speaker.uid = myUserId
                        // isPalingVoiceAnim is set before the animation is launched and only
                        // cleared by stopVoiceAnimDelayed, so reports arriving during the 1520 ms
                        // run do not restart it.
                        if (guest.userId > 0 && guest.userId.toInt() == speaker.uid && speaker.volume > 60 && !guest.isPalingVoiceAnim) {
                            guest.isPalingVoiceAnim = true
                            lifecycleScope.launch(Dispatchers.Main) {
                                startVoiceAnim(guest)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun getLayoutResId(): Int = R.layout.fragmentHeartbeatLine

    override fun initData() {}

    /**
     * Builds the API service and view binding, and reads the cached user id before
     * setupRecyclerViews, because the seat adapter is created with myUserId.
     */
    override fun initView(savedInstanceState: Bundle?) {
        apiService = RetrofitUtils.getInstance().createService(ApiService::class.java)
        binding = ProfileScreenBinding.bind(requireView())

        val userInfo = UserInfoCache.getCachedUserInfo()
        userInfo?.let { myUserId = it.userId.toInt() }

        setupRecyclerViews()
    }

    /**
     * Arguments are read first, so chatRoomId is set before the message filter and the attribute
     * query use it. The final call requests all current attributes for the tag; they arrive
     * through chatRoomAttrs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { roomId = it.getInt("roomId"); chatRoomId = it.getString("chatRoomId", "") }
        RongIMHelper.getInstance().registerMessageReceiveListener(msgListener)
        AgoraManager.getInstanceLazy().addRtcListener(volumeListener)
        RongChatRoomHelper.getInstance()
            .registerChatRoomAttrsListener(this, "heartbeat_line")
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
        RongChatRoomHelper.getInstance().chatRoomId(chatRoomId).currentTag("heartbeat_line")
            .getChatRoomAllAttrs()
    }

    /**
     * Initial attribute snapshot from getChatRoomAllAttrs; it is handled exactly like a live KV
     * update.
     */
    override fun chatRoomAttrs(attrs: Map<String?, String?>?) {
        onChatRoomKVUpdate(chatRoomId, attrs)
    }

    /**
     * Each key/value pair is applied separately, and an empty or null map changes nothing.
     */
    override fun onChatRoomKVUpdate(chatRoomId: String?, entry: Map<String?, String?>?) {
        if (entry == null || entry.isEmpty()) return
        for (key in entry.keys) {
            applyKvUpdate(key, entry[key])
        }
    }

    /**
     * Removed keys are applied with a null value, which each handler treats as "cleared".
     */
    override fun onChatRoomKVRemove(chatRoomId: String?, entry: Map<String?, String?>?) {
        if (entry == null || entry.isEmpty()) return
        for (key in entry.keys) {
            applyKvUpdate(key, null)
        }
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {}

    /**
     * Routes one attribute key to its handler on the main thread. Keys that match none of the
     * branches are ignored. A removed guestInfo_N key is passed on as null, which handleGuestInfo
     * ignores.
     */
    private fun applyKvUpdate(key: String?, value: String?) {
        if (TextUtils.isEmpty(key) || activity == null || !isAdded) return

        lifecycleScope.launch(Dispatchers.Main) {
            when (key) {
                "guestInfo_1",
                "guestInfo_2",
                "guestInfo_3",
                "guestInfo_4",
                "guestInfo_5",
                "guestInfo_6" -> {
                    // Any of the six per-seat keys is decoded the same way; the seat is taken from
                    // the decoded position, not from the key suffix.
                    if (!TextUtils.isEmpty(value)) {
                        val guest = GsonProvider.getGson().fromJson(
                            value,
                            GuestInfo::class.java
                        )
                        handleGuestInfo(guest)
                    } else {
                        handleGuestInfo(null)
                    }
                }

                "heartbeatUserMic" -> {
                    // A non-empty value is decoded as a JSON array of GuestInfo, while a removed
                    // or empty value resets all six seats through handleMicList(null).
                    if (!TextUtils.isEmpty(value)) {
                        val list: List<GuestInfo>? = GsonProvider.getGson().fromJson(
                            value,
                            object : TypeToken<List<GuestInfo>>() {}.type
                        )
                        handleMicList(list)
                    } else {
                        handleMicList(null)
                    }
                }

                "heartbeatCountdown" -> {
                    // A removed countdown leaves the fixed "00:00" label instead of a running
                    // timer.
                    if (!TextUtils.isEmpty(value)) {
                        val countdown: ZendaVexCountdown? = GsonProvider.getGson().fromJson(
                            value,
                            ZendaVexCountdown::class.java
                        )
                        handleCountdown(countdown)
                    } else {
                        handleCountdown(null)
                    }
                }
            }
        }
    }

    /**
     * Gift events are handed to the seat adapter's queue, so the seat adapter controls gift
     * effects on seats.
     */
    override fun onGiftSent(giftMessage: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {
        super.onGiftSent(giftMessage, receiverInfo)
        micAdapter?.enqueueMagicGift(giftMessage, receiverInfo)
    }

    /**
     * Copies a remote seat's fields onto the GuestInfo already at index, without replacing the
     * object. Every list that holds that object therefore sees the change. The "mic" payload asks
     * the adapter for a partial rebind. For example, index 2 updates seat 3.
     */
    private fun updateMicItem(index: Int, guest: GuestInfo) {
        micAdapter?.allItem!![index].run {
            userId = guest.userId
            name = guest.name
            privilegeNickname = guest.privilegeNickname
            photo = guest.photo
            gender = guest.gender
            expiredTime = guest.expiredTime
            micStatus = guest.micStatus
            avatarDecoration = guest.avatarDecoration
            loveValue = guest.loveValue
            rank = guest.rank
            position = guest.position
            heartbeatValue = guest.heartbeatValue

        }
        micAdapter?.notifyItemChanged(index, "mic")
    }

    /**
     * 分数榜更新
     */
    private fun updateScoreView(guest: GuestInfo) {
        // Only occupied seats affect the board. With a positive rank and heartbeat value, the rank
        // picks the text slot and animation. Otherwise the seat is refreshed and the board slot
        // tied to its position is cleared.
        if (guest.userId > 0) {
            if (guest.rank > 0 && guest.heartbeatValue > 0) {
                binding.linearTwo.setGone()
                // A centre score also makes linearThree visible, and any ranked score hides
                // linearTwo, which resetScoreViews shows again.
                if (guest.rank == HeartBeatScoreType.TOP_SCORE.type) {
                    binding.textFour.text = NumberFormatter.format(guest.heartbeatValue)
                } else if (guest.rank == HeartBeatScoreType.CENTER_SCORE.type) {
                    binding.linearThree.setVisible()
                    binding.textTwo.text = NumberFormatter.format(guest.heartbeatValue)
                } else if (guest.rank == HeartBeatScoreType.BOTTOM_SCORE.type) {
                    binding.textOne.text = NumberFormatter.format(guest.heartbeatValue)
                }
                playScoreAnim(guest.rank)
            } else {
                // position is 1-based, so position 4 refreshes adapter index 3 and
                // stopScoreAnim(4) clears the top slot.
                micAdapter?.notifyItemChanged(guest.position - 1, "mic")
                stopScoreAnim(guest.position)
            }
        }
    }

    /**
     * 播放分数榜动画
     */
    private fun playScoreAnim(rank: Int) {
        // Returns early when the fragment has no host context, because Glide needs one.
        val context = hostContext ?: return
        if (rank == HeartBeatScoreType.TOP_SCORE.type) {
            // A slot already animating is left alone, so repeated score updates do not restart its
            // animation.
            if (binding.animationThree.isAnimating) return
            Glide.with(context)
                .load("file:///android_asset/room_heartbeat_relationsmall.svga")
                .into(binding.animationThree)
        } else if (rank == HeartBeatScoreType.CENTER_SCORE.type) {
            if (binding.animationTwo.isAnimating) return
            Glide.with(context)
                .load("file:///android_asset/room_heartbeat_relationcenter.svga")
                .into(binding.animationTwo)
        } else if (rank == HeartBeatScoreType.BOTTOM_SCORE.type) {
            if (binding.animationOne.isAnimating) return
            Glide.with(context)
                .load("file:///android_asset/room_heartbeat_relationsmall.svga")
                .into(binding.animationOne)
        }
    }

    /**
     * 停止分数榜放映动画
     */
    private fun stopScoreAnim(position: Int) {
        // Pairs of positions share one board slot: 1 and 4 the top slot, 2 and 5 the centre, 3 and
        // 6 the bottom.
        when (position) {
            1, 4 -> {
                binding.textFour.text = ""
                binding.animationThree.stopAnimation(true)
            }

            2, 5 -> {
                binding.textTwo.text = ""
                binding.animationTwo.stopAnimation(true)
            }

            3, 6 -> {
                binding.textOne.text = ""
                binding.animationOne.stopAnimation(true)
            }
        }
    }

    /**
     * Reconciles the server seat list with the local seats. An empty list resets everything. Love
     * values are synced first. A fully empty local list is simply filled. Otherwise newcomers are
     * placed, departed users are blanked, and finally seats are moved to their remote positions
     * after animDelay.
     */
    private fun handleMicList(guestList: List<GuestInfo>?) {
        LogUtils.e("heartbeatUserMic: " + GsonProvider.getGson().toJson(guestList))
        if (isUnusable()) return
        // Null and an empty list both mean "no one on the seats": six empty placeholders and a
        // cleared score board.
        if (guestList.isNullOrEmpty()) {
            initEmptyMics()
            resetScoreViews()
            return
        }

        val currentList = micAdapter?.allItem

        if (currentList != null) {
            // Every local seat takes the love value of the remote entry with the same userId, or 0
            // when none matches. Empty seats (userId 0) likewise take the value of a remote entry
            // with userId 0, if one exists.
            currentList.forEach {
                val indexItem = guestList.firstOrNull { item -> item.userId == it.userId }
                if (indexItem == null || it.loveValue != indexItem.loveValue) {
                    it.loveValue = guestList.firstOrNull { it1 -> it1.userId == it.userId }
                        ?.loveValue ?: 0
                }
            }
        }

        val remoteUserIds = guestList.map { it.userId }.toSet()

        //如果没有mic,说明第一次显示服务端列表
        if (currentList == null || currentList.all { it.userId == 0L }) {
            // Each remote guest is written to the slot given by its 1-based position. This assumes
            // every position is in 1..6; a remote position of 0 would index -1.
            for (guest in guestList) {
                updateMicItem(guest.position - 1, guest)
            }
            return
        }

        // Empty seats are left out, so this set holds only occupied local user ids.
        val localUserIds = currentList.map { it.userId }.filter { it > 0 }.toSet()
        // 远端有而本地麦上没有的用户
        if (localUserIds.isNotEmpty()) {
            // Remote guests whose user is not on any local seat. If their target slot is taken,
            // the seats are reordered before the guest is written there; otherwise the guest just
            // fills the empty slot.
            val invalidUserIds = guestList.filter { !localUserIds.contains(it.userId) }
            for (guest in invalidUserIds) {
                if (currentList[guest.position - 1].userId > 0) {
                    //当前位置有用户,说明下麦,应该把列表本地更新
                    reorderMics(currentList, guestList)
                    //交换后更新麦位
                    updateMicItem(guest.position - 1, guest)
                } else {
                    //当前位置没有用户,说明上麦
                    updateMicItem(guest.position - 1, guest)
                }
            }

        }

        // Computed after newcomers were written, so a slot overwritten above no longer counts.
        // Users that remain and are absent from the server list are replaced below.
        val disMicList = currentList.filter { it.userId > 0 && !remoteUserIds.contains(it.userId) }

        for (guest in disMicList) {
            // A blank GuestInfo keeps only the position, so updateMicItem clears the seat's user
            // fields but keeps its slot number.
            val disGustList = GuestInfo().apply {
                position = guest.position
            }
            updateMicItem(guest.position - 1, disGustList)
        }
        // The reorder is delayed by animDelay, 300 ms after a line animation or 0 otherwise, and
        // animDelay is then reset so later updates are not delayed.
        lifecycleScope.launch {
            delay(animDelay)
            reorderMics(currentList, guestList)
            animDelay = 0L
        }

    }

    /**
     * Moves local seat objects to the positions the server reports for the same user. The moved
     * user's old slot keeps its old rank and position number, and the user's new slot gets the
     * remote data. Then seats at indices 1 and 4 are rebound, and ranks are synced wherever user
     * and position already agree.
     */
    private fun reorderMics(
        currentList: List<GuestInfo>,
        guestList: List<GuestInfo>
    ) {
        // Maps userId to remote 1-based position. With duplicate userIds the last entry wins.
        val remoteMicPositionMap = guestList.associate { it.userId to it.position }
        // 找出有交集的userId,但是位置不同
        val itemsWithSameUserIdDifferentPosition = currentList.filter {
            it.userId > 0 && remoteMicPositionMap.containsKey(it.userId) && it.position != remoteMicPositionMap[it.userId]
        }
        LogUtils.d("itemsWithSameUserIdDifferentPosition：" + GsonProvider.getGson().toJson(itemsWithSameUserIdDifferentPosition))
        if (itemsWithSameUserIdDifferentPosition.isNotEmpty()) {
            for (guest in itemsWithSameUserIdDifferentPosition) {
                val remoteGuest = guestList.firstOrNull { it.userId == guest.userId }
                if (remoteGuest != null && guest.position != remoteGuest.position) {
                    // 位置不同,交换麦位
                    val localGuestPosition = guest.position
                    // Example: user 7 is local at position 2 with rank 1, and remote at position
                    // 5. The objects at indices 1 and 4 swap. The object now at index 1 gets rank
                    // 1 and position 2 back, and index 4 receives user 7's remote data.
                    val localGuestRank = guest.rank
                    // The swap changes currentList in place. notifyItemMoved then tells the
                    // RecyclerView that the rows changed places.
                    Collections.swap(currentList, guest.position - 1, remoteGuest.position - 1)
                    micAdapter?.notifyItemMoved(guest.position - 1, remoteGuest.position - 1)
                    LogUtils.d("moveMic：" + guest.name + ", " + guest.position + " -> " + remoteGuest.position)
                    // The object swapped into the old slot still carries its old position number,
                    // so it is reset to the slot it now occupies.
                    currentList[localGuestPosition - 1].rank = localGuestRank
                    currentList[localGuestPosition - 1].position = localGuestPosition
                    micAdapter?.notifyItemChanged(localGuestPosition - 1, "mic")
                    updateMicItem(remoteGuest.position - 1, remoteGuest)
                }
            }

            // Only occupied seats at indices 1 and 4 are rebound here, each copied onto itself at
            // its own position.
            for ((index, value) in currentList.withIndex()) {
                if (value.userId > 0 && (index == 1 || index == 4)) {
                    updateMicItem(value.position - 1, value)
                }
            }

            // Where user and position already agree with the server, only a different rank is
            // copied and that row rebound.
            for ((index, gust) in currentList.withIndex()) {
                for (remoteItem in guestList) {
                    if (remoteItem.userId == gust.userId && remoteItem.position == gust.position && remoteItem.rank != gust.rank) {
                        gust.rank = remoteItem.rank
                        micAdapter?.notifyItemChanged(index, "mic")
                    }
                }
            }

        }
    }

    /**
     * Builds six blank seats numbered 1 to 6 and stops any voice animation on the matching rows.
     */
    private fun initEmptyMics() {
        val emptyList = ArrayList<GuestInfo>()
        for (i in 0 until 6) {
            val guest = GuestInfo()
            guest.position = i + 1
            emptyList.add(guest)
            stopVoiceAnim(i)
        }
        // The same list instance is given to both the seat adapter and the badge adapter.
        micAdapter?.setNewItem(emptyList)
        guestAdapter?.setNewItem(emptyList)
    }

    /**
     * Applies one per-seat attribute. Null is ignored, the score board is always updated, an empty
     * seat stops its voice animation, and an occupied seat is copied only when the local seat at
     * that position holds the same user.
     */
    private fun handleGuestInfo(guestContent: GuestInfo?) {
        if (isUnusable() || guestContent == null) return

        updateScoreView(guestContent)

        // position is 1-based, so a blank seat 3 stops the animation on adapter row 2.
        if (guestContent.userId == 0L) {
            stopVoiceAnim(guestContent.position - 1)
        }

        val currentList = micAdapter?.allItem
        // Seats whose local occupant differs are left alone here; handleMicList is what changes
        // occupants.
        currentList?.forEach { guest ->
            if (guestContent.userId > 0 && guest.userId == guestContent.userId && guest.position == guestContent.position) {
                updateMicItem(guest.position - 1, guestContent)
            }
        }
    }

    /**
     * Does nothing for rows that are not currently bound. For bound rows it assumes the voice
     * image's drawable is an AnimationDrawable.
     */
    private fun stopVoiceAnim(index: Int) {
        val viewHolder = binding.recyclerOne.findViewHolderForAdapterPosition(index) ?: return
        val ivVoiceAnim = (viewHolder as BaseViewHolder)
            .getView(R.id.ivVoiceAnim) as ImageView
        val anim = ivVoiceAnim.drawable as AnimationDrawable
        anim.stop()
        ivVoiceAnim.setGone()
    }

    /**
     * Always cancels the previous timer first, so at most one countdown drives textThree.
     */
    private fun handleCountdown(countdown: ZendaVexCountdown?) {
        if (isUnusable()) return
        cancelCountdown()

        if (countdown != null) {
            // Time left in milliseconds; for example, an endTime 90,000 ms after now gives 90000.
            // This value is handed to the timer as is.
            val remaining = countdown.endTime - System.currentTimeMillis()
            countDownTimer = TextCountDownTimer(remaining, null, binding.textThree)
            countDownTimer?.setCountUp(true)
            countDownTimer?.start()
        } else {
            binding.textThree.text = "倒计时: 00:00"
        }
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * isAdded is checked first, so requireActivity is only reached while the fragment is attached.
     */
    private fun isUnusable(): Boolean = !isAdded || requireActivity().isFinishing

    /**
     * Runs only with a host context. It builds both lists with separate layout managers, and keeps
     * the seat manager in a field because the line drawing reads seat geometry from it. It ends by
     * filling six empty seats.
     */
    private fun setupRecyclerViews() {
        val context = hostContext ?: return

        // 两个列表各自使用一个布局管理器
        val guestLayoutManager = HeartBeatLineStep1LayoutManager(context)
        micLayoutManager = HeartBeatLineStep1LayoutManager(context)
        // The first lambda handles seat and support clicks; the second opens the love value dialog
        // for a non-null guest.
        micAdapter =
            GuestSeatAdapter(context, myUserId, { position, guest, clickTarget ->
                val now = System.currentTimeMillis()
                // A click within 600 ms of the last accepted one is dropped without moving
                // lastClickTime. For example, clicks at 0, 400 and 700 ms accept the first and
                // third.
                if (now - lastClickTime < clickIntervalMs) return@GuestSeatAdapter
                lastClickTime = now

                when (clickTarget) {
                    // An empty seat starts a seat request for the 1-based seat number (adapter
                    // position + 1). An occupied seat, or a null guest, posts a user-info event
                    // with the user id or 0.
                    GuestSeatAdapter.ClickTarget.SEAT ->
                        if (guest != null && guest.userId == 0L) onSeatClicked(position + 1)
                        else EventBus.getDefault()
                            .post(ShowUserInfoEvent(guest?.userId?.toInt() ?: 0))

                    // A support click opens the profile path with the gift tip shown; other click
                    // targets do nothing.
                    GuestSeatAdapter.ClickTarget.SUPPORT -> openUserProfile(guest?.userId?.toInt() ?: 0, true)

                    else -> {}
                }
            }, { guestInfo ->
                if (guestInfo != null) {
                    XPopup.Builder(requireContext()).hasShadowBg(false)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(LoveValueDialog(requireContext(), guestInfo.userId))
                        .show()
                }
            })
        guestAdapter = RankBadgeAdapter()
        binding.recyclerTwo.layoutManager = guestLayoutManager
        binding.recyclerTwo.adapter = guestAdapter

        (binding.recyclerTwo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Change animations are turned off on both lists, so the frequent "mic" payload rebinds do
        // not cross-fade rows.
        binding.recyclerOne.layoutManager = micLayoutManager
        binding.recyclerOne.adapter = micAdapter
        (binding.recyclerOne.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        initEmptyMics()
    }


    /**
     * Managers and comperes take a seat directly when applyMicType() is false and go through the
     * apply dialog when it is true. Every other user always gets the dialog.
     */
    private fun onSeatClicked(index: Int) {
        if (RoomManager.getInstance().isManagerOrCompere()) {
            if (RoomManager.getInstance().applyMicType()) {
                showMicApplyDialog(index)
            } else {
                requestSeat(index)
            }
        } else {
            showMicApplyDialog(index)
        }
    }

    /**
     * Posts a seat request for this room and user at the given 1-based seat, with freeFlag fixed
     * at 0. The subscription is handed to addSubscription, and the result only reaches
     * MicApplyCallback.
     */
    private fun requestSeat(index: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["roomId"] = roomId
        params["userId"] = myUserId
        params["index"] = index
        params["freeFlag"] = 0

        addSubscription(
            HttpHelper.Builder.builder(
                apiService?.agreeHeartbeatUserOnMic(
                    RequestBodies
                        .fromMap(params)
                )
            )
                .callback(MicApplyCallback())
                .toSubscribe()
        )
    }

    /**
     * The dialog is opened elsewhere through an event. The two false flags and applyMicType() are
     * passed on as the event's arguments together with the seat.
     */
    private fun showMicApplyDialog(selectIndex: Int) {
        EventBus.getDefault().post(
            ShowMicApplyDialogEvent(
                false,
                false,
                selectIndex,
                RoomManager.getInstance().applyMicType()
            )
        )
    }

    /**
     * Starts the looping voice animation on a bound row of seats 1 to 6 and schedules its stop
     * 1520 ms later. If the row is not bound, nothing plays.
     */
    private fun startVoiceAnim(guest: GuestInfo) {
        if (guest.position in 1..6 && !isUnusable()) {
            val viewHolder =
                binding.recyclerOne.findViewHolderForAdapterPosition(guest.position - 1)
            if (viewHolder != null) {
                val ivVoiceAnim = (viewHolder as BaseViewHolder)
                    .getView(R.id.ivVoiceAnim) as ImageView
                ivVoiceAnim.setVisible()
                val anim = ivVoiceAnim.drawable as AnimationDrawable
                // isOneShot is cleared so the frames repeat until the delayed stop.
                anim.isOneShot = false
                anim.start()
                // The stop is posted on the image view itself, so it runs on the main thread after
                // 1520 ms.
                ivVoiceAnim.postDelayed({
                    stopVoiceAnimDelayed(
                        guest,
                        anim,
                        ivVoiceAnim
                    )
                }, 1520L)
            }
        }
    }

    /**
     * Clears the guest's playing flag so louder volume reports can start the animation again, then
     * stops and hides the image.
     */
    private fun stopVoiceAnimDelayed(
        guest: GuestInfo,
        anim: AnimationDrawable,
        ivVoiceAnim: ImageView
    ) {
        guest.isPalingVoiceAnim = false
        anim.stop()
        ivVoiceAnim.setGone()
    }

    /**
     * The current user opens their own info through an event. Anyone else opens the gift list,
     * with showGift deciding whether the tip is shown.
     */
    private fun openUserProfile(userId: Int, showGift: Boolean) {
        if (myUserId == userId) {
            EventBus.getDefault().post(ShowUserInfoEvent(userId))
        } else {
            val context = hostContext ?: return
            DialogLauncher.showGiftList(
                context, userId, false,
                isShowTip = showGift
            )
        }
    }

    /**
     * 依据两个座位调整线的位置
     */
    private fun computeLineCoordinates(
        fromItem: HeartBeatItemEntity,
        toItem: HeartBeatItemEntity
    ): IntArray {
        // Returns the x and y of the line view's top-left corner for a pair of 0-based seats,
        // always ordered lower first by drawMicLine. Each pair of seats gets its own offset from
        // the midpoint between the two seats.
        val lineCoordinates = IntArray(2)
        // 中心点
        val centerPointX = (fromItem.itemPointX + toItem.itemPointX) / 2
        val centerPointY = (fromItem.itemPointY + toItem.itemPointY) / 2

        // The first seat's Y is subtracted from each y, so y is measured from that seat's row; it
        // falls back to 0 when that seat has no geometry.
        val rootViewHeight =
            micLayoutManager.getHeartBeatItem(0)?.itemPointY ?: 0
        // Offsets use integer division. For example, an itemWidth of 150 gives /10 = 15, /2 = 75,
        // /2.5 = 60, /1.5 = 100 and /1.2 = 125.
        when {
            (fromItem.position == 0 && toItem.position == 3) || (fromItem.position == 2 && toItem.position == 5) -> {
                lineCoordinates[0] = centerPointX + fromItem.itemWidth / 10
                lineCoordinates[1] = (centerPointY - rootViewHeight) + fromItem.itemHeight / 3
            }

            fromItem.position == 1 && toItem.position == 4 -> {
                // Example for seats 2 and 5 (indices 1 and 4) at (100,400) and (300,600) with
                // itemWidth 150 and first-seat Y 400: the midpoint is (200,500), so x = 200 − 100
                // = 100 and y = 500 − 400 = 100.
                lineCoordinates[0] = centerPointX - (fromItem.itemWidth / 1.5).toInt()
                lineCoordinates[1] = centerPointY - rootViewHeight
            }

            fromItem.position == 0 && toItem.position == 5 -> {
                lineCoordinates[0] = centerPointX - fromItem.itemWidth / 2
                lineCoordinates[1] = (centerPointY - rootViewHeight) + fromItem.itemHeight / 10
            }

            (fromItem.position == 0 && toItem.position == 4) || (fromItem.position == 1 && toItem.position == 5) -> {
                lineCoordinates[0] = centerPointX - (fromItem.itemWidth / 2.5).toInt()
                lineCoordinates[1] = (centerPointY - rootViewHeight) + fromItem.itemHeight / 6
            }

            (fromItem.position == 1 && toItem.position == 3) || (fromItem.position == 2 && toItem.position == 4) -> {
                lineCoordinates[0] = centerPointX - fromItem.itemWidth / 2
                lineCoordinates[1] = (centerPointY - rootViewHeight) + (fromItem.itemHeight / 5)
            }

            else -> {
                // Covers every ordered pair not listed above, such as neighbouring seats 0 and 1.
                lineCoordinates[0] = centerPointX - (fromItem.itemWidth / 1.2).toInt()
                lineCoordinates[1] = (centerPointY - rootViewHeight) + fromItem.itemHeight / 10
            }
        }

        return lineCoordinates

    }

    /**
     * Draws a one-time line animation between two 1-based seats. Its length, angle and position
     * come from the seats' geometry in micLayoutManager. The view is added to the root and removed
     * when the animation finishes.
     */
    private fun drawMicLine(fromPosition: Int, toPosition: Int) {
        // Out-of-range seats are ignored before animDelay is touched.
        if (fromPosition !in 1..6 || toPosition !in 1..6) return
        // Set before the geometry lookup, so a line request delays the next seat reorder even if
        // no line ends up drawn.
        animDelay = 300L
        // The lower seat is always taken as the start. Requests 5→2 and 2→5 both measure from
        // index 1 to index 4.
        val fromMic = if (fromPosition < toPosition) {
            micLayoutManager.getHeartBeatItem(fromPosition - 1)
        } else {
            micLayoutManager.getHeartBeatItem(toPosition - 1)
        }
        val toMic = if (fromPosition < toPosition) {
            micLayoutManager.getHeartBeatItem(toPosition - 1)
        } else {
            micLayoutManager.getHeartBeatItem(fromPosition - 1)
        }
        if (fromMic != null && toMic != null) {
            // 计算麦位间距离
            val dx = toMic.itemPointX - fromMic.itemPointX
            val dy = toMic.itemPointY - fromMic.itemPointY
            // Distance between the two seats. For example, dx = 300 and dy = 400 give 500, and
            // atan2 gives an angle of about 53.13 degrees.
            val length = sqrt(dx.toDouble().pow(2.0) + dy.toDouble().pow(2.0))

            // 计算角度（转换为度数）
            val angle =
                Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()

            val context = hostContext ?: return
            val lineSvga = SVGAImageView(context)
            // The line is shorter than the distance between the seats by two-thirds of a seat
            // width, and its height is the width divided by 3.15. For example, 500 − 150/1.5 = 400
            // wide, and 400/3.15 → 126 high.
            val lineWidth = (length - fromMic.itemWidth / 1.5).toInt()
            val layoutParams = ConstraintLayout.LayoutParams(
                lineWidth,
                (lineWidth / 3.15).toInt()
            )
            // Position is set through x and y and the view is rotated by the angle.
            val lineCoordinates = computeLineCoordinates(fromMic, toMic)
            lineSvga.x = lineCoordinates[0].toFloat()
            lineSvga.y = lineCoordinates[1].toFloat()
            lineSvga.layoutParams = layoutParams
            lineSvga.rotation = angle
            binding.root.addView(lineSvga)
            // Plays once; the finish callback removes the view, so each line request adds exactly
            // one temporary view.
            SvgaLoader.getInstance().with(context).load("file:///android_asset/room_heartbeat_line.svga")
                .loops(1)
                .onFinished { removeLineView(lineSvga) }
                .into(lineSvga)
        }

    }

    /**
     * Hides the view first and then removes it from the root, which keeps the root free of
     * finished lines.
     */
    private fun removeLineView(lineView: SVGAImageView) {
        lineView.setGone()
        binding.root.removeView(lineView)
    }

    /**
     * Returns the score board to its starting state: the default block shown, the centre block
     * hidden, all three texts empty and all three animations stopped.
     */
    private fun resetScoreViews() {
        binding.linearTwo.setVisible()
        binding.textFour.text = ""
        binding.animationThree.stopAnimation(true)
        binding.linearThree.setGone()
        binding.textTwo.text = ""
        binding.animationTwo.stopAnimation(true)
        binding.textOne.text = ""
        binding.animationOne.stopAnimation(true)
    }

    /**
     * Removes the same four listeners onAttach added, so a detached fragment no longer gets
     * messages, volume reports or attribute updates.
     */
    override fun onDetach() {
        super.onDetach()
        RongIMHelper.getInstance().unRegisterMessageReceiveListener(msgListener)
        AgoraManager.getInstanceLazy().removeRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        // Seats, countdown and gift queue are cleared, so nothing keeps running after detach.
        micAdapter?.cleanItem()
        // A page restored with its parent and removed before its view was made has no views to reset.
        if (::binding.isInitialized) resetScoreViews()
        cancelCountdown()
        micAdapter?.clearAllMagicGifts()
    }

    /**
     * roomId is sent in seat requests. chatRoomId is read in onAttach and by the message filter.
     * Both are put in arguments too, so a fragment the system recreates takes them back in onAttach.
     */
    constructor(roomId: Int, chatroomId: String) : this() {
        this.roomId = roomId
        this.chatRoomId = chatroomId
        arguments = Bundle().also { it.putInt("roomId", roomId); it.putString("chatRoomId", chatroomId) }
    }

    /**
     * Overrides only onData, which writes a debug log; the seats change only through later
     * attribute updates.
     */
    private class MicApplyCallback : ResultCallback<BaseEntity<String>>() {
        override fun onData(data: BaseEntity<String>?) {
            LogUtils.d("嘉宾上麦成功")
        }
    }

}
