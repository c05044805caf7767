/*
 * Shows a cross-room PK between a red and a blue side: two host seats, two boss seats, eight guest
 * seats per side, a score bar, countdowns and PK animations. Chat room attributes, whether fetched
 * all at once or pushed as updates, go through handlePkKv, which parses each key on the main
 * thread and hands it to the seat, score, control or PK info handlers. handlePkInfo joins or
 * leaves an Agora channel named by the remote chat room id, and the red and blue RTC listeners
 * light speaking icons by matching uids against the seat state those handlers store. onAttach
 * registers every listener and requests all attributes, and onDetach removes those listeners and
 * cancels the timers.
 */
package app.gameroom

import com.lxj.xpopup.XPopup
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import core.AppContextHolder
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import chatroom.api.GiftService
import app.core.RoomManager
import app.binding.HomeLayoutBinding
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageLoader2
import media.SvgaLoader
import app.pk.BlueAdapter
import app.pk.RedAdapter
import app.rong.MessageReceiveAdapter
import room.adapter.GuestSeatAdapter
import room.adapter.MagicGiftAdapter
import room.ChatRoomService
import app.gameroom.ServiceFactory
import app.constants.RoomMsgType
import app.constants.RoomType
import app.rtc.ConnectionChangedReason
import manager.RxManager
import ixvidor.TextCountDownTimer
import app.json.GsonProvider
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.RoomPkStartEndEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.PreferenceUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.onClick
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.room.R
import com.melnovel.room.beans.MagicGiftEntity
import com.melnovel.room.beans.RoomPkCMD
import com.melnovel.room.beans.RoomPkControlKV
import com.melnovel.room.beans.RoomPkInfoKV
import com.melnovel.room.beans.RoomPkInvitationKV
import com.melnovel.room.beans.RoomPkValueKV
import com.melnovel.room.dialog.LoveValueDialog
import com.melnovel.room.dialog.pk.PKContributeDialog
import com.melnovel.room.dialog.pk.PKControllerDialog
import com.melnovel.room.dialog.pk.PKOverDialog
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
import org.greenrobot.eventbus.EventBus
import java.util.LinkedList
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * 房间pk页面
 */
class RoomPkFragment() : MagicGiftAnimator(), RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    /**
     * Applied as the banner layout's top margin in initView; filled from the constructor or, after
     * recreation, from arguments in onAttach.
     */
    private var topMargin = 0
    /**
     * Sent with the end-PK, invite-detail, mic-join and leave-mic requests.
     */
    private var roomId = 0
    /**
     * Empty until the constructor or onAttach sets it; used to filter incoming chat room messages
     * and to request this room's attributes.
     */
    private var chatRoomId: String = ""

    /**
     * These values are put in arguments too, so a fragment the framework recreates through the
     * no-argument constructor takes them back in onAttach.
     */
    constructor(topMargin: Int, roomId: Int, chatRoomId: String) : this() {
        this.topMargin = topMargin
        this.roomId = roomId
        this.chatRoomId = chatRoomId
        // The keys here must match exactly the ones onAttach reads back, or a recreated fragment
        // falls back to 0 and an empty chat room id.
        arguments = Bundle().also { it.putInt("topMargin", topMargin); it.putInt("roomId", roomId); it.putString("chatRoomId", chatRoomId) }
    }

    /**
     * The layout is bound through HomeLayoutBinding in initView, so its view ids must match that
     * binding's fields.
     */
    override fun getLayoutResId(): Int {
        return R.layout.home_layout
    }

    /**
     * Assigned at the start of initView; every view access in this class goes through it.
     */
    private lateinit var binding: HomeLayoutBinding
    /**
     * Both adapters are created with eight empty GuestInfo entries, so seat updates can address
     * positions 0 to 7.
     */
    private var redAdapter: RedAdapter? = null
    private var blueAdapter: BlueAdapter? = null
    /**
     * The four seat uids are rewritten by bindHostSeat and bindBossSeat on every seat update; seat
     * clicks treat 0 as an empty seat, and the volume listeners compare speaker uids against them.
     */
    private var redHostUid = 0
    private var redBossUid = 0
    private var blueHostUid = 0
    private var blueBossUid = 0
    /**
     * Read from the cached user info in initView and left at 0 when nothing is cached; it is
     * needed before isRoomOwner is computed.
     */
    private var myUid = 0
    /**
     * Holds the last pkControl value, null included, so onJoinChannelSuccess can apply it once the
     * channel join completes.
     */
    private var pkControlKv: RoomPkControlKV? = null
    /**
     * Computed once in initView; it decides whether the controller button, the settlement buttons
     * and the PK-over dialog appear.
     */
    private var isRoomOwner = false
    /**
     * Stays -1 until a PK info with a positive inviteId arrives; the contribute and finish buttons
     * act only when it is above 0.
     */
    private var inviteId = -1
    /**
     * Built on first access by ServiceFactory() and reused for the token, end-PK and invite-detail
     * calls.
     */
    private val api: GiftService by lazy(ServiceFactory())
    /**
     * Used both as the first delay of the intro coroutine and as the tick interval of every
     * CountDownTimer here.
     */
    private val startDelay = 1000L
    /**
     * Each of the four timers is replaced only through its start method, which cancels the old one
     * first, and all four are cancelled in onDetach.
     */
    private var endTimer: CountDownTimer? = null
    private var oddsTimer: CountDownTimer? = null
    private var clockTimer: CountDownTimer? = null
    private var countUp: TextCountDownTimer? = null
    /**
     * Set when joinChannel is called and cleared only in the else branch of handlePkInfo.
     */
    private var rtcJoining = false
    /**
     * Shown in place of the name when a host or boss seat has an empty name.
     */
    private val offlineText = "虚位以待"
    /**
     * Maps each host or boss voice icon to whether its 500 ms pulse is running, so volume reports
     * that arrive during a pulse do not start another one.
     */
    private var voiceAnimMap: MutableMap<AppCompatImageView, Boolean> = LinkedHashMap()

    /**
     * Wires the click handlers; the red seats go through onSeatClicked, while the blue host and
     * boss only open a profile when their uid is above 0.
     */
    override fun initData() {
        binding.ivPkRule.onClick {
            WebActivity.start(
                mContext,
                "https://protocol.example/h5_lnik.html?id=84",
                "跨房PK说明"
            )
        }
        // isRed is true here, so on an empty red host seat (uid 0) the click asks to leave the mic
        // rather than to join.
        binding.redHostInclude.seatAvatar.onClick {
            onSeatClicked(redHostUid, true)
        }
        // Opens the love value dialog for the current red host uid, which can be 0 while the seat
        // is empty.
        binding.redHostInclude.loveValue.onClick {
            XPopup.Builder(requireContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).hasShadowBg(false)
                .asCustom(LoveValueDialog(requireContext(), redHostUid.toLong())).show()
        }
        binding.blueHostInclude.seatAvatar.onClick {
            if (blueHostUid > 0) {
                EventBus.getDefault().post(ShowUserInfoEvent(blueHostUid, true))
            }
        }
        // With isMaster, an empty red boss seat opens the mic apply dialog only for a compere or a
        // manager; others get a toast.
        binding.redBossInclude.seatAvatar.onClick {
            onSeatClicked(redBossUid, isMaster = true)
        }
        binding.blueBossInclude.seatAvatar.onClick {
            if (blueBossUid > 0) {
                EventBus.getDefault().post(ShowUserInfoEvent(blueBossUid, true))
            }
        }
        // The button is only made visible for the room owner in initView, and the dialog receives
        // inviteId as it stands, -1 included.
        binding.btnController.onClick {
            XPopup.Builder(mContext).dismissOnBackPressed(false).isDestroyOnDismiss(true).hasShadowBg(false)
                .asCustom(PKControllerDialog(mContext, inviteId)).show()
        }
        binding.ivContribute.onClick {
            if (inviteId > 0) {
                XPopup.Builder(mContext).dismissOnBackPressed(false).isDestroyOnDismiss(true).hasShadowBg(false)
                    .asCustom(PKContributeDialog(mContext, inviteId)).show()
            }
        }
        // Ends the PK through the server; the local UI changes only when the following attribute
        // updates arrive.
        binding.btnFinish.onClick {
            if (inviteId > 0) {
                cancelInvite()
            }
        }
    }

    /**
     * The order matters: binding comes first because every later step uses it, and myUid must be
     * read before isRoomOwner is computed.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding = HomeLayoutBinding.bind(requireView())
        // Resets the stored mix index to -1 and the Agora mixing status to 0 every time this view
        // is created.
        PreferenceUtil.putInt("currentMixIndex", -1)
        AgoraManager.getInstance().setMixingStatus(0)
        (binding.bannerLayout.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMargin
        // Posts the controller button's bottom edge on every layout pass, so other screens can
        // place themselves below the PK area.
        binding.btnController.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            EventBus.getDefault().post(RoomLayoutChangeEvent(bottom))
        }
        UserInfoCache.getCachedUserInfo()?.let {
            myUid = it.userId.toInt()
        }
        // The seek bar only displays the score split; users cannot drag or tap it.
        binding.seekBar.apply {
            isEnabled = false
            isClickable = false
        }
        // Starts at 50, an even split, until updatePkValue moves it; updateProgressBar centers the
        // marker image at the same point once the views are laid out.
        binding.seekBar.animateProgress(50, 5L)
        updateProgressBar(50)
        (binding.seekBar.thumb as AnimationDrawable).start()
        // Depends on myUid from the cached user info above; with no cached user the check runs
        // with 0.
        isRoomOwner = RoomManager.getInstance().isRoomOwner(myUid)
        if (isRoomOwner) {
            binding.btnController.setVisible()
        }
        // The tag animation stays in avatarImage until status 6 replaces it with the fight
        // animation.
        SvgaLoader.getInstantll().newLoader(mContext)
            .fromAsset("file:///android_asset/room_pk_tag.svga")
            .into(binding.avatarImage)
        // Creates the seat adapters before any coroutine below runs, so seat updates always find
        // eight positions.
        initBossAdapter()
        initHostAdapter()
        // Jumping stays disabled for startDelay + 5000 = 6000 ms while the intro animations play,
        // or until the page goes first. After that, a known channel with no RTC join fetches a
        // token, and with no channel yet, all chat room attributes are requested again.
        lifecycleScope.launch {
            AppContextHolder.canJump = false
            try {
                delay(startDelay)
                SvgaLoader.getInstantll().newLoader(mContext)
                    .fromAsset("file:///android_asset/room_pk_lightning.svga")
                    .into(binding.lightningSvga)
                delay(5000)
            } finally {
                AppContextHolder.canJump = true
            }
            // channelName is set only by handlePkInfo for an active PK, so a non-empty value means
            // a PK was seen but the RTC join may have been lost.
            if (!channelName.isNullOrEmpty()) {
                if (!AgoraManager.getInstance().isJoin()) {
                    ToastUtils.show("正在自动重连语音频道……")
                    fetchRtcToken()
                }
            } else {
                ToastUtils.show("正在自动重连聊天频道……")
                RongChatRoomHelper.getInstance().chatRoomId(chatRoomId)
                    .currentTag("room_pk").getChatRoomAllAttrs()
            }
        }
    }

    /**
     * Queues a magic gift for a red seat uid only when uid is above 0 and the receiver ids contain
     * its decimal text; the queue for that uid is created on first use.
     */
    private fun addMagicGift(data: RoomGiftDataEntity, reciever: RoomGiftRecieverEntity, uid: Int) {
        if (uid > 0 && reciever.recieverUserId.contains(uid.toString())) {
            val key = uid.toLong()
            // A new entry starts with an empty LinkedList and isMagicGiftPlaying false, and the
            // same entry is reused for every later gift to that uid.
            if (magicGifts[key] == null) {
                val magicGiftEntity = MagicGiftEntity()
                magicGiftEntity.magicGiftList = LinkedList()
                magicGiftEntity.isMagicGiftPlaying = false
                magicGifts[key] = magicGiftEntity
            }
            // Each gift is appended before playNextGift is called, so gifts for one uid stay in
            // arrival order.
            magicGifts[key]!!.magicGiftList.add(data)
            //开始播放魔法礼物
            playNextGift(key)
        }
    }

    /**
     * Rebinds the red host and red boss magic views to their current uids on every call, since
     * those uids change with seat updates; only the red side is bound.
     */
    override fun getMagicSeatAdapter(): MagicGiftAdapter<out BaseRoomKvEntity>? {
        bindMagicView(redHostUid.toLong(), binding.redHostInclude.redHostMagic)
        bindMagicView(redBossUid.toLong(), binding.redBossInclude.redBossMagic)
        return redAdapter
    }

    /**
     * The base handling runs first, then the gift is offered to the red host and the red boss
     * queues; a gift for an empty seat (uid 0) is skipped by addMagicGift.
     */
    override fun onGiftSent(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {
        super.onGiftSent(entity, receiverInfo)
        addMagicGift(entity, receiverInfo, redHostUid)
        addMagicGift(entity, receiverInfo, redBossUid)
    }

    /**
     * Registers every listener that onDetach removes; the arguments are read first because the
     * attribute request below needs chatRoomId.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { topMargin = it.getInt("topMargin"); roomId = it.getInt("roomId"); chatRoomId = it.getString("chatRoomId", "") }
        RongIMHelper.getInstance().registerMessageReceiveListener(messageListener)
        AgoraManager.getInstance().setAudioRedEvents(redRtcListener)
        AgoraManager.getInstance().setAudioBlueEvents(blueRtcListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, "room_pk")
        // Fetches all current attributes; the result comes back through chatRoomAttrs and takes
        // the same path as live updates.
        RongChatRoomHelper.getInstance().chatRoomId(chatRoomId)
            .currentTag("room_pk").getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    /**
     * Reacts only to PK command messages for this chat room, and only by requesting the invite
     * detail from the server.
     */
    private val messageListener = object : MessageReceiveAdapter() {
        override fun onReceivedChatRoomMessage(
            message: Message,
            objectName: String,
            messageContent: MessageContent
        ) {
            if (isFragmentGone()) {
                return
            }
            // Accepts only chat room command messages whose target is this room's chat room id;
            // messages of any other type or from other rooms are ignored.
            if (message.targetId == chatRoomId && message.conversationType == Conversation.ConversationType.CHATROOM && message.content is CommandMessage) {
                val commandMessage = message.content as CommandMessage
                val gson = GsonProvider.getGson()
                // The same JSON is parsed twice: first as RoomMsgEntity to read msgType, then as
                // RoomPkCMD to read inviteId.
                val roomMsgEntity = gson.fromJson(commandMessage.data, RoomMsgEntity::class.java)
                if (roomMsgEntity.msgType == RoomMsgType.MSG_ROOM_PK.code) {
                    val roomPkEntity = gson.fromJson(commandMessage.data, RoomPkCMD::class.java)
                    requestInviteDetail(roomPkEntity.inviteId)
                }
            }
        }
    }

    /**
     * The remote side's chat room id from the latest active PK info; it names the Agora channel
     * and goes into the token request.
     */
    private var channelName: String? = null

    /**
     * Requests an RTC token for myUid and the current channelName.
     */
    fun fetchRtcToken(isNew: Boolean = false) {
        RxManager.getInstance().add(
            HttpHelper.Builder.builder(api.getRtcToken(RequestBodies.post(hashMapOf<String, Any>().apply {
                put("userId", myUid)
                // apply is inline, so this return leaves fetchRtcToken itself: with no channelName
                // no request is built or added to RxManager.
                put("channelName", channelName ?: return)
            }))).callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onSuccess(base: BaseEntity<String>) {
                }
            }).toSubscribe()
        )
    }

    /**
     * Lights the red side's speaking indicators from Agora volume reports.
     */
    private val redRtcListener = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            if (isFragmentGone()) {
                return
            }
            speakers?.let {
                if (speakers.isNotEmpty()) {
                    for (speaker in it) {
                        // Speakers below volume 60 are skipped.
                        if (speaker.volume < 60) {
                            continue
                        }
                        // Agora reports the local speaker with uid 0, so it is mapped to myUid
                        // before matching the seats.
                        if (speaker.uid == 0) {
                            speaker.uid = myUid
                        }
                        // Host is checked before boss, then the eight guest seats; each speaker
                        // lights at most one indicator.
                        when (speaker.uid) {
                            redHostUid -> {
                                binding.redHostInclude.ivRedHostVoice.let { view ->
                                    clearVoiceAnimFlag(view)
                                    startVoiceAnim(view)
                                }
                            }
                            redBossUid -> {
                                binding.redBossInclude.ivRedBossVoice.let { view ->
                                    clearVoiceAnimFlag(view)
                                    startVoiceAnim(view)
                                }
                            }
                            else -> {
                                val list = redAdapter?.allItem
                                // This return leaves the whole callback, so the remaining speakers
                                // in the same report are skipped when the adapter has no items.
                                if (list.isNullOrEmpty()) {
                                    return
                                }
                                for (index in list.indices) {
                                    if (list[index].userId.toInt() == speaker.uid) {
                                        // isPalingVoiceAnim stays true for the 5 s highlight in
                                        // refreshSeatAvatar, so repeated reports for the same
                                        // guest do not restart it.
                                        if (!list[index].isPalingVoiceAnim) {
                                            list[index].isPalingVoiceAnim = true
                                            refreshSeatAvatar(list[index], index, true)
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Besides volume, this listener reacts to channel join and token events, so it drives the
     * remote-audio setting and token refresh.
     */
    private val blueRtcListener = object : RtcEventAdapter() {

        // handlePkControl only changes remote audio while joined, so the stored control value is
        // applied again once the join succeeds.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            lifecycleScope.launch {
                handlePkControl(pkControlKv)
            }
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            lifecycleScope.launch {
            }
        }

        override fun onNetworkTypeChanged(type: Int) {
            lifecycleScope.launch {
            }
        }

        // A token-expired disconnect triggers a new token request, as does the warning in
        // onTokenPrivilegeWillExpire below.
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            if (reason == ConnectionChangedReason.CONNECTION_CHANGED_TOKEN_EXPIRED.code) {
                fetchRtcToken(true)
            }
        }

        override fun onTokenPrivilegeWillExpire(token: String?) {
            fetchRtcToken(true)
        }

        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int
        ) {
            if (isFragmentGone()) {
                return
            }
            speakers?.let {
                if (speakers.isNotEmpty()) {
                    for (speaker in it) {
                        // Same volume threshold as the red side, but uid 0 is not remapped here,
                        // so it can only match a blue seat whose uid is 0.
                        if (speaker.volume < 60) {
                            continue
                        }
                        // Matches the blue host, then the blue boss, then the blue guest seats,
                        // with the same early return when the list is empty.
                        when (speaker.uid) {
                            blueHostUid -> {
                                binding.blueHostInclude.ivBlueHostVoice.let { view ->
                                    clearVoiceAnimFlag(view)
                                    startVoiceAnim(view)
                                }
                            }
                            blueBossUid -> {
                                binding.blueBossInclude.ivBlueBossVoice.let { view ->
                                    clearVoiceAnimFlag(view)
                                    startVoiceAnim(view)
                                }
                            }
                            else -> {
                                val list = blueAdapter?.allItem
                                if (list.isNullOrEmpty()) {
                                    return
                                }
                                for (index in list.indices) {
                                    if (list[index].userId.toInt() == speaker.uid) {
                                        if (!list[index].isPalingVoiceAnim) {
                                            list[index].isPalingVoiceAnim = true
                                            refreshSeatAvatar(list[index], index, false)
                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Adds the view with false only when it is absent; an existing entry, true or false, is left
     * as it is, so a running pulse is not cut short.
     */
    private fun clearVoiceAnimFlag(view: AppCompatImageView) {
        if (!voiceAnimMap.containsKey(view)) {
            voiceAnimMap[view] = false
        }
    }

    /**
     * Selects a guest seat's voice icon for 5 s, then clears both the selection and the item's
     * isPalingVoiceAnim flag.
     */
    private fun refreshSeatAvatar(item: GuestInfo, position: Int, isRed: Boolean) {
        if (isFragmentGone()) {
            return
        }
        // Red guests live in recyclerList and blue guests in scrollContainer, and the holder is
        // looked up by adapter position, which matches the seat index from the volume loop.
        val viewHolder = if (isRed) {
            binding.recyclerList.findViewHolderForAdapterPosition(position) as BaseViewHolder
        } else {
            binding.scrollContainer.findViewHolderForAdapterPosition(position) as BaseViewHolder
        }
        val view = if (isRed) {
            viewHolder.getView<ImageView>(R.id.ivRedSeatVoice)
        } else {
            viewHolder.getView<ImageView>(R.id.ivBlueSeatVoice)
        }
        // Example: a guest at index 2 speaks at t = 0; the icon is selected until t = 5 s, and
        // reports in between are ignored through the flag.
        lifecycleScope.launch(Dispatchers.Main) {
            view.isSelected = true
            delay(5000)
            // If the fragment is gone after the delay, the coroutine stops and the item's flag is
            // left set.
            if (isFragmentGone()) {
                return@launch
            }
            view.isSelected = false
            item.isPalingVoiceAnim = false
        }
    }

    /**
     * Pulses a host or boss voice icon for 500 ms; the map entry being true blocks a second pulse
     * on the same view until this one ends.
     */
    private fun startVoiceAnim(view: AppCompatImageView) {
        if (voiceAnimMap[view] == true) {
            return
        }
        voiceAnimMap[view] = true
        lifecycleScope.launch(Dispatchers.Main) {
            view.isSelected = true
            delay(500)
            view.isSelected = false
            voiceAnimMap[view] = false
        }
    }


    /**
     * Places the marker image centered over the score split; the position is set on the next
     * global layout, when both widths are known.
     */
    private fun updateProgressBar(progress: Int) {
        val seekView = binding.scrollView
        val moveView = binding.ivMoveBg
        val vto = moveView.viewTreeObserver
        // Registers only while the observer is alive; otherwise this call leaves the marker where
        // it is.
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    moveView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The listener removes itself first, so it runs once per call. Example:
                    // scrollView width 1000, progress 30, marker width 40 gives 1000 * 30 / 100 -
                    // 20 = 280.
                    moveView.translationX = seekView.width * progress / 100f - moveView.width / 2f
                }
            })
        }
    }

    /**
     * !isAdded is evaluated first, so requireActivity is only reached while the fragment is added
     * and cannot throw here.
     */
    private fun isFragmentGone(): Boolean {
        return !isAdded || requireActivity().isFinishing || activity == null
    }

    /**
     * The full-attribute result is routed through the same handling as live updates, tagged with
     * this fragment's chatRoomId.
     */
    override fun chatRoomAttrs(map: Map<String, String>?) {
        onChatRoomKVUpdate(chatRoomId, map)
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    /**
     * Each key is handled on its own, in the map's iteration order; an empty or null map does
     * nothing.
     */
    override fun onChatRoomKVUpdate(chatRoomId: String?, map: Map<String, String>?) {
        if (map.isNullOrEmpty()) {
            return
        }
        for (key in map.keys) {
            handlePkKv(key, map[key])
        }
    }

    /**
     * A removed key is handled with a null value; Gson returns null for null JSON, so a removed
     * seat is cleared and a removed inviteId ends the PK in handlePkInfo.
     */
    override fun onChatRoomKVRemove(chatRoomId: String?, map: Map<String, String>?) {
        if (map.isNullOrEmpty()) {
            return
        }
        for (key in map.keys) {
            handlePkKv(key, null)
        }
    }

    /**
     * Parses one attribute key on the main thread and dispatches it; keys not listed are ignored.
     */
    private fun handlePkKv(key: String, value: String?) {
        if (TextUtils.isEmpty(key) || isFragmentGone()) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            // Checked again inside the coroutine because it runs after the outer check and the
            // fragment may have gone in between.
            if (isFragmentGone()) {
                return@launch
            }
            val gson = GsonProvider.getGson()
            // Red seat keys pass numbers 1 to 8 and blue seat keys 9 to 16; setRedSeatInfo
            // subtracts 1 and setBlueSeatInfo subtracts 9, so blueSeat3 becomes 11 and then
            // adapter index 2.
            when (key) {
                "inviteId" -> handlePkInfo(gson.fromJson(value, RoomPkInfoKV::class.java))
                "scopePkValue" -> updatePkValue(gson.fromJson(value, RoomPkValueKV::class.java))
                "refuseInviteId" -> handlePkOverKv(gson.fromJson(value, RoomPkInvitationKV::class.java))
                "refuseInviteTip" -> {
                    // This value is plain text shown as a toast, not JSON.
                    value?.let { ToastUtils.show(it) }
                }
                "pkControl" -> handlePkControl(gson.fromJson(value, RoomPkControlKV::class.java))
                "blueDeputyHost" -> setBlueHostInfo(gson.fromJson(value, GuestInfo::class.java))
                "blueMaster" -> setBlueBossInfo(gson.fromJson(value, GuestInfo::class.java))
                "redDeputyHost" -> setRedHostInfo(gson.fromJson(value, GuestInfo::class.java))
                "redMaster" -> setRedBossInfo(gson.fromJson(value, GuestInfo::class.java))
                "redSeat1" -> setRedSeatInfo(gson.fromJson(value, GuestInfo::class.java), 1)
                "redSeat2" -> setRedSeatInfo(gson.fromJson(value, GuestInfo::class.java), 2)
                "redSeat3" -> setRedSeatInfo(gson.fromJson(value, GuestInfo::class.java), 3)
                "redSeat4" -> setRedSeatInfo(gson.fromJson(value, GuestInfo::class.java), 4)
                "redSeat5" -> setRedSeatInfo(gson.fromJson(value, GuestInfo::class.java), 5)
                "redSeat6" -> setRedSeatInfo(gson.fromJson(value, GuestInfo::class.java), 6)
                "redSeat7" -> setRedSeatInfo(gson.fromJson(value, GuestInfo::class.java), 7)
                "redSeat8" -> setRedSeatInfo(gson.fromJson(value, GuestInfo::class.java), 8)
                "blueSeat1" -> setBlueSeatInfo(gson.fromJson(value, GuestInfo::class.java), 9)
                "blueSeat2" -> setBlueSeatInfo(gson.fromJson(value, GuestInfo::class.java), 10)
                "blueSeat3" -> setBlueSeatInfo(gson.fromJson(value, GuestInfo::class.java), 11)
                "blueSeat4" -> setBlueSeatInfo(gson.fromJson(value, GuestInfo::class.java), 12)
                "blueSeat5" -> setBlueSeatInfo(gson.fromJson(value, GuestInfo::class.java), 13)
                "blueSeat6" -> setBlueSeatInfo(gson.fromJson(value, GuestInfo::class.java), 14)
                "blueSeat7" -> setBlueSeatInfo(gson.fromJson(value, GuestInfo::class.java), 15)
                "blueSeat8" -> setBlueSeatInfo(gson.fromJson(value, GuestInfo::class.java), 16)
            }
        }
    }

    /**
     * Applies the PK state: joins or leaves the RTC channel, sets the tip text, and starts or
     * stops the countdowns and animations for the status.
     */
    @SuppressLint("SetTextI18n")
    private fun handlePkInfo(kv: RoomPkInfoKV?) {
        LogUtils.i("roomPkInfo: ${GsonProvider.getGson().toJson(kv)}")
        // isRoomPk follows inviteId alone, so an ended PK with a positive inviteId still counts as
        // a PK here.
        RoomManager.getInstance().roomEntity?.let { roomEntity ->
            roomEntity.isRoomPk = if ((kv?.inviteId ?: 0) > 0) 1 else 0
        }
        // These texts are written even when kv is null, which clears them.
        binding.tvPKing.text = kv?.statusName
        binding.labelSeven.text = kv?.remoteRoomName
        // A PK counts as active when inviteId is positive and status is not 8; anything else takes
        // the else branch and leaves the channel.
        if (kv != null && kv.inviteId > 0 && kv.status != 8) {
            inviteId = kv.inviteId
            // Stores the remote chat room id as the channel name, which fetchRtcToken and the
            // reconnect in initView both read.
            channelName = kv.remoteRongChatroomId
            // rtcJoining stops a second joinChannel call from a later KV update while isJoin()
            // still reports false. The end of the PK clears it, so the next PK joins again.
            if (!AgoraManager.getInstance().isJoin() && !rtcJoining) {
                rtcJoining = true
                AgoraManager.getInstance().joinChannel(kv.remoteRongChatroomId, myUid)
                fetchRtcToken()
            }
            //文案
            binding.shapeLabel.visibility =
                if (kv.stepTip.isNotEmpty()) View.VISIBLE else View.GONE
            // shapeLabel is shown only for a non-empty stepTip; setStepTipSpans colors the red and
            // gold parts inside it.
            setStepTipSpans(kv.stepTip, kv.redTip, kv.goldTip)
            binding.shapeLabel.isSelected = true
            //倒计时
            val now = System.currentTimeMillis()
            // endTime and oddsCountDown are absolute epoch milliseconds compared with the device
            // clock. Example: endTime = now + 90000 gives a 90 s countdown.
            val totalTime = kv.endTime - now //本轮PK剩余时间
            val oddsTime = kv.oddsCountDown - now //赔率剩余时间
            // A time already past hides the countdown text and sets the status text instead of
            // starting a timer.
            if (totalTime <= 0) {
                binding.tvCountTime.setGone()
                binding.tvPKing.text = "结束"
            } else {
                startPkCountdown(totalTime)
            }
            // Likewise, a past odds time cancels the clock timer and hides the clock.
            if (oddsTime <= 0) {
                cancelClockTimer()
                binding.clockLayout.setGone()
            } else {
                startClockCountdown(oddsTime)
            }
            // Only statuses 6 and 7 get extra handling; other active statuses keep only the
            // updates above.
            when (kv.status) {
                // cancelPkCountdown here stops the text countdown started just above, and the odds
                // timer runs for the remaining PK time instead.
                6 -> { //pk中
                    cancelPkCountdown()
                    binding.lightningSvga.setGone()
                    startOddsCountdown(totalTime)
                    SvgaLoader.getInstantll().newLoader(mContext)
                        .fromAsset("file:///android_asset/room_pk_progress.svga")
                        .into(binding.progressSvga)
                    SvgaLoader.getInstantll().newLoader(mContext)
                        .fromAsset("file:///android_asset/room_pk_fight.svga")
                        .loops(-1)
                        .into(binding.avatarImage)
                }
                // In status 7 the text countdown is restarted for the remaining time and both
                // victory icons are shown; updatePkValue picks their images from isWin.
                7 -> {//结算阶段
                    binding.progressSvga.setGone()
                    binding.lightningSvga.setVisible()
                    SvgaLoader.getInstantll().newLoader(mContext)
                        .fromAsset("file:///android_asset/room_pk_tag.svga")
                        .loops(1)
                        .into(binding.avatarImage)
                    cancelOddsTimer()
                    startPkCountdown(totalTime)
                    binding.ivRedVictory.setVisible()
                    binding.ivBlueVictory.setVisible()
                    // Only the room owner gets the finish button in place of the controller, plus
                    // the remote-close icon when remoteCloseApply is 1.
                    if (isRoomOwner) {
                        binding.btnController.setGone()
                        binding.btnFinish.setVisible()
                        // cancelInvite reads this visibility to decide whether to show its waiting
                        // toast.
                        binding.ivRemoteClose.visibility = if (kv.remoteCloseApply == 1) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // Any earlier end timer is cancelled before a new one is created, so only
                        // one runs.
                        cancelEndTimer()
                        endTimer =
                            object : CountDownTimer(totalTime, startDelay) {
                                override fun onTick(l: Long) {
                                }

                                override fun onFinish() {
                                }
                            }
                        endTimer?.start()

                    }
                }
            }
        } else {
            // Clearing rtcJoining lets the next active PK join again; this branch runs again on
            // every repeated ended or null PK info.
            rtcJoining = false
            AgoraManager.getInstance().leaveChannel()
            EventBus.getDefault().post(RoomPkStartEndEvent())
        }
    }

    /**
     * The cancel helpers do nothing when no timer exists and null the field, so the next start
     * builds a fresh timer.
     */
    private fun cancelOddsTimer() {
        oddsTimer?.cancel()
        oddsTimer = null
    }

    private fun cancelPkCountdown() {
        countUp?.cancel()
        countUp = null
    }

    private fun cancelEndTimer() {
        endTimer?.cancel()
        endTimer = null
    }

    private fun cancelClockTimer() {
        clockTimer?.cancel()
        clockTimer = null
    }


    /**
     * Sends the end-PK request with inviteId and roomId.
     */
    private fun cancelInvite() {
        RxManager.getInstance().add(
            HttpHelper.Builder.builder(
                api.endPk(
                    RequestBodies.post(
                        hashMapOf<String, Any>().apply {
                            put("inviteId", inviteId)
                            put("roomId", roomId)
                        }
                    )
                )
            ).callback(
                object : ResultCallback<BaseEntity<String>>() {
                    override fun onSuccess(base: BaseEntity<String>) {
                        // The toast appears only when the remote-close icon is hidden, that is
                        // when the last status 7 info did not have remoteCloseApply equal to 1.
                        if (binding.ivRemoteClose.visibility != View.VISIBLE) {
                            ToastUtils.show("等待对方点击后结束PK")
                        }
                    }
                }
            ).toSubscribe()
        )
    }

    /**
     * Replaces any running odds timer with one that lasts time milliseconds and ticks every
     * startDelay.
     */
    private fun startOddsCountdown(time: Long) {
        cancelOddsTimer()
        oddsTimer = object : CountDownTimer(time, startDelay) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
            }
        }
        oddsTimer?.start()
    }

    /**
     * Shows the clock layout and replaces any running clock timer, ticking every startDelay.
     */
    private fun startClockCountdown(time: Long) {
        cancelClockTimer()
        binding.clockLayout.setVisible()
        clockTimer = object : CountDownTimer(time, startDelay) {
            override fun onTick(l: Long) {
            }

            override fun onFinish() {
            }
        }
        clockTimer?.start()
    }

    /**
     * Makes tvPKing visible and replaces countUp with a TextCountDownTimer for totalTime that
     * writes into tvCountTime.
     */
    private fun startPkCountdown(totalTime: Long) {
        binding.tvPKing.setVisible()
        cancelPkCountdown()
        countUp = TextCountDownTimer(
            totalTime,
            null,
            binding.tvCountTime
        )
        countUp?.start()
    }

    /**
     * Updates the score texts, the win and lose icons and the score bar from the scopePkValue
     * attribute; a null value changes nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun updatePkValue(kv: RoomPkValueKV?) {
        if (kv == null) {
            return
        }
        // labelFive and labelOne swap: labelOne and its win tip show only while scopePkValue is
        // above 0.
        binding.labelFive.visibility =
            if (kv.scopePkValue > 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.labelOne.visibility =
            if (kv.scopePkValue > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Amounts go through CountFormatter.formatGoldNum before display.
        binding.labelOne.text = kv.winTip + CountFormatter.formatGoldNum(kv.scopePkValue)
        binding.labelTwo.text = CountFormatter.formatGoldNum(kv.myPkValue)
        binding.labelThree.text = CountFormatter.formatGoldNum(kv.remotePkValue)
        // isWin 1 marks red as winner, 0 blue and 2 a draw; any other value leaves both icons as
        // they were.
        when (kv.isWin) {
            0 -> {
                binding.ivRedVictory.setImageResource(R.mipmap.ic_pk_lose)
                binding.ivBlueVictory.setImageResource(R.mipmap.ic_pk_win)
            }
            1 -> {
                binding.ivRedVictory.setImageResource(R.mipmap.ic_pk_win)
                binding.ivBlueVictory.setImageResource(R.mipmap.ic_pk_lose)
            }
            2 -> {
                binding.ivRedVictory.setImageResource(R.mipmap.ic_pk_draw)
                binding.ivBlueVictory.setImageResource(R.mipmap.ic_pk_draw)
            }
        }
        // With both values 0 the bar returns to an even split; totalValue is then 0, so the branch
        // below is skipped.
        if (kv.myPkValue == 0L && kv.remotePkValue == 0L) {
            binding.seekBar.animateProgress(50, 5L)
            updateProgressBar(50)
        }
        val totalValue = (kv.myPkValue + kv.remotePkValue).toDouble()
        if (totalValue > 0) {
            // Red's share of the total, truncated. Example: 300 against 100 gives 300 / 400 * 100
            // = 75; 1 against 2 gives 33.
            val progress = (kv.myPkValue / totalValue * 100).toInt()
            binding.seekBar.animateProgress(progress, 5L)
            updateProgressBar(progress)
        }

    }

    /**
     * Stores the control value even when it is null, then applies it only if the RTC channel is
     * joined.
     */
    private fun handlePkControl(info: RoomPkControlKV?) {
        pkControlKv = info
        info?.let {
            val agoraManager = AgoraManager.getInstance()
            if (agoraManager.isJoin()) {
                // canListenRemote equal to 1 turns remote audio on; any other value turns it off.
                agoraManager.enableRemoteAudio(enable = info.canListenRemote == 1)
            }
        }
    }

    /**
     * Shows the PK-over dialog only to the room owner and only for a non-null value.
     */
    private fun handlePkOverKv(invitationKV: RoomPkInvitationKV?) {
        if (invitationKV == null
            || !isRoomOwner
        ) {
            return
        }
        // The dialog can be closed neither by back press nor by dragging.
        XPopup.Builder(mContext).dismissOnBackPressed(false).enableDrag(false).isDestroyOnDismiss(true).hasShadowBg(false)
            .asCustom(PKOverDialog(mContext, invitationKV)).show()
    }

    /**
     * Requests the invite details for the inviteId from the PK command message, together with this
     * room's id.
     */
    private fun requestInviteDetail(inviteId: Int) {
        val map = HashMap<String, Any>().apply {
            put("inviteId", inviteId)
            put("roomId", roomId)
        }
        RxManager.getInstance().add(
            HttpHelper.Builder.builder(api.getPkInvite(RequestBodies.post(map)))
                .callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onSuccess(base: BaseEntity<String>) {
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * The blue adapter's click callback ignores clicks, so blue guest seats do nothing when
     * tapped.
     */
    private fun initHostAdapter() {
        blueAdapter = BlueAdapter(mContext) { _: Int, _: GuestInfo -> }
        binding.scrollContainer.adapter = blueAdapter
        val data: MutableList<GuestInfo> = ArrayList()
        // Eight empty entries give updateSeatItem indexes 0 to 7 to fill.
        for (i in 1..8) {
            data.add(GuestInfo())
        }
        blueAdapter?.setNewItem(data)
    }

    /**
     * Red guest seat taps pass position + 1, so joinMicSeat receives seat numbers 1 to 8; the
     * second callback opens the love value dialog for a non-null item.
     */
    private fun initBossAdapter() {
        redAdapter = RedAdapter(
            mContext,
            { position: Int, item: GuestInfo ->
                onSeatClicked(item.userId.toInt(), itemPosition = position + 1)
            },
            { info: GuestInfo? ->
                if (info != null) {
                    XPopup.Builder(requireContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).hasShadowBg(false)
                        .asCustom(LoveValueDialog(requireContext(), info.userId)).show()
                }
            }
        )
        binding.recyclerList.adapter = redAdapter
        val data: MutableList<GuestInfo> = ArrayList()
        for (i in 1..8) {
            data.add(GuestInfo())
        }
        redAdapter?.setNewItem(data)
    }

    /**
     * Asks the room service to put the current user on the given seat number.
     */
    private fun joinMicSeat(seat: Int) {
        // Numbers above 8 are rejected outright; red guest taps pass at most 8.
        if (seat > 8) {
            return
        }
        var seatIndex = seat
        // -1 means any seat: RoomManager picks an empty one, and -1 from it means the room is full
        // and a toast is shown.
        if (seatIndex == -1) {
            seatIndex = RoomManager.getInstance().getEmptySeatIndex()
            if (seatIndex == -1) {
                ToastUtils.show("座位已满，无法上麦")
                return
            }
        }
        // Sends the chat room type, roomId, myUid, the chosen seat and 0.
        ChatRoomService.getInstance()?.agreeRoomUserOnMic(
            RoomType.ROOM_TYPE_CHAT.type,
            roomId,
            myUid,
            seatIndex,
            0
        )
    }

    /**
     * For an empty seat (uid 0) isRed is checked before isMaster and each picks a different flow;
     * for an occupied seat it only posts a profile event.
     */
    private fun onSeatClicked(
        uid: Int,
        isRed: Boolean = false,
        isMaster: Boolean = false,
        itemPosition: Int = 0
    ) {
        if (uid == 0) {
            if (isRed) {
                // The leave-mic request is reached only from the red host seat, which passes
                // isRed.
                requestLeaveRoom()
            } else if (isMaster) {
                val roomManager = RoomManager.getInstance()
                // Only a compere, manager or super manager gets the mic apply dialog with showMic
                // set; others get a toast.
                if (!roomManager.isCompere() && !roomManager.isManager() && !roomManager.isSuperManager()) {
                    ToastUtils.show("请联系主持人,主持人邀请后可以入座")
                } else {
                    EventBus.getDefault().post(
                        ShowMicApplyDialogEvent(
                            showMic = true,
                            isRoomOwner = RoomManager.getInstance().isCompere()
                        )
                    )
                }
            } else {
                // In free-mic mode a guest tap joins the seat directly; otherwise the apply dialog
                // is posted.
                if (RoomManager.getInstance().isFreeMic()) {
                    joinMicSeat(itemPosition)
                } else {
                    EventBus.getDefault().post(
                        ShowMicApplyDialogEvent(
                            isRoomOwner = RoomManager.getInstance().isCompere()
                        )
                    )
                }
            }
        } else if (uid == myUid) {
            // The user's own seat and other seats post the same event type, differing only in the
            // uid passed.
            EventBus.getDefault().post(ShowUserInfoEvent(myUid))
        } else {
            EventBus.getDefault().post(ShowUserInfoEvent(uid))
        }
    }

    /**
     * Does nothing while RoomManager has no room entity; otherwise asks the room service to take
     * the host off the mic for this room.
     */
    private fun requestLeaveRoom() {
        if (RoomManager.getInstance().roomEntity == null) {
            return
        }
        ChatRoomService.getInstance()?.hostUnderMic(roomId, null)
    }

    /**
     * A null value, as from a removed attribute, binds an empty GuestInfo, which clears the red
     * host seat.
     */
    private fun setRedHostInfo(entity: GuestInfo?) {
        bindHostSeat(
            entity
                ?: GuestInfo(), true
        )
    }

    /**
     * Records the seat uid first, so clicks and volume matching follow the latest value, then
     * fills decoration, love value, avatar, name, mic and gender views for one side.
     */
    private fun bindHostSeat(info: GuestInfo, isRed: Boolean) {
        if (isRed) {
            redHostUid = info.userId.toInt()
        } else {
            blueHostUid = info.userId.toInt()
        }
        // A blank decoration makes the view invisible rather than gone, so it keeps its space in
        // the layout.
        val decoration = info.avatarDecoration
        val decorationView = if (isRed) {
            binding.redHostInclude.svgaRedHost
        } else {
            binding.blueHostInclude.svgaBlueHost
        }
        if (decoration.isNullOrBlank()) {
            decorationView.setInvisible()
        } else {
            decorationView.setVisible()
            SvgaLoader.getInstantll().newLoader(mContext).fromUrl(decoration).into(
                decorationView
            )
        }
        if (isRed) {
            binding.redHostInclude.loveValue.text = CountFormatter.formatGoldNum(info.loveValue)
        } else {
            binding.blueHostInclude.loveValue.text = CountFormatter.formatGoldNum(info.loveValue)
        }
        // With no photo, the circle placeholder shows and the avatar gets the default image; with
        // a photo the placeholder is hidden and the image is loaded.
        val photo = info.photo
        val circleAvatar = if (isRed) {
            binding.redHostInclude.ivRedHostSeat
        } else {
            binding.blueHostInclude.ivBlueHostSeat
        }
        if (photo.isNullOrBlank()) {
            circleAvatar.setVisible()
            if (isRed) {
                binding.redHostInclude.seatAvatar.setImageResource(R.drawable.default_avatar)
            } else {
                binding.blueHostInclude.seatAvatar.setImageResource(R.drawable.default_avatar)
            }
        } else {
            circleAvatar.setGone()
            ImageLoader2.loadImage(
                mContext, photo,
                imageView = if (isRed) binding.redHostInclude.seatAvatar else binding.blueHostInclude.seatAvatar
            )
        }

        val nameView = if (isRed) {
            binding.redHostInclude.tvRedName
        } else {
            binding.blueHostInclude.tvBlueName
        }
        // An empty name shows offlineText instead.
        if (info.name.isEmpty()) {
            nameView.setColorText(offlineText, info.privilegeNickname)
        } else {
            nameView.setColorText(info.name, info.privilegeNickname)
        }
        val micStatus = info.micStatus
        // openMic is always the red host's mic icon and noMic always the blue host's; which one
        // changes depends only on isRed, and the icon shows open or closed from micStatus.
        val openMic = binding.redHostInclude.ivRedHostMic
        val noMic = binding.blueHostInclude.ivBlueHostMic
        when (micStatus) {
            GuestSeatAdapter.MicStatus.OPEN.value -> {
                if (isRed) {
                    openMic.setVisible()
                    openMic.setImageResource(R.mipmap.ic_mic_open)
                } else {
                    noMic.setVisible()
                    noMic.setImageResource(R.mipmap.ic_mic_open)
                }
            }
            GuestSeatAdapter.MicStatus.CLOSE.value -> {
                if (isRed) {
                    openMic.setVisible()
                    openMic.setImageResource(R.mipmap.ic_mic_close)
                } else {
                    noMic.setVisible()
                    noMic.setImageResource(R.mipmap.ic_mic_close)
                }
            }
            else -> {
                if (isRed) {
                    openMic.setGone()
                } else {
                    noMic.setGone()
                }
            }
        }
        // Only the two known gender values show an icon; any other value hides it.
        val sexImg = if (isRed) {
            binding.redHostInclude.ivRedSex
        } else {
            binding.blueHostInclude.ivBlueSex
        }
        when (info.gender) {
            GuestSeatAdapter.Gender.MALE.value -> {
                sexImg.setVisible()
                sexImg.setImageResource(R.mipmap.ic_nan)
            }
            GuestSeatAdapter.Gender.FEMALE.value -> {
                sexImg.setVisible()
                sexImg.setImageResource(R.mipmap.ic_nv)
            }
            else -> {
                sexImg.setGone()
            }
        }
    }

    private fun setBlueHostInfo(entity: GuestInfo?) {
        bindHostSeat(
            entity
                ?: GuestInfo(), false
        )
    }

    private fun setRedBossInfo(entity: GuestInfo?) {
        bindBossSeat(
            entity
                ?: GuestInfo(), true
        )
    }

    /**
     * Does for the boss seats what bindHostSeat does for the host seats, on the boss include
     * views, and records redBossUid or blueBossUid first.
     */
    private fun bindBossSeat(info: GuestInfo, isRed: Boolean) {
        if (isRed) {
            redBossUid = info.userId.toInt()
        } else {
            blueBossUid = info.userId.toInt()
        }
        val decoration = info.avatarDecoration
        val decorationView = if (isRed) {
            binding.redBossInclude.svgaRedBoss
        } else {
            binding.blueBossInclude.svgaBlueBoss
        }
        if (decoration.isNullOrBlank()) {
            decorationView.setInvisible()
        } else {
            decorationView.setVisible()
            SvgaLoader.getInstantll().newLoader(mContext).fromUrl(decoration).into(
                decorationView
            )
        }
        if (isRed) {
            binding.redBossInclude.loveValue.text = CountFormatter.formatGoldNum(info.loveValue)
        } else {
            binding.blueBossInclude.loveValue.text = CountFormatter.formatGoldNum(info.loveValue)
        }
        val photo = info.photo
        val circleAvatar = if (isRed) {
            binding.redBossInclude.ivRedBossSeat
        } else {
            binding.blueBossInclude.ivBlueBossSeat
        }
        if (photo.isNullOrBlank()) {
            circleAvatar.setVisible()
            if (isRed) {
                binding.redBossInclude.seatAvatar.setImageResource(R.drawable.default_avatar)
            } else {
                binding.blueBossInclude.seatAvatar.setImageResource(R.drawable.default_avatar)
            }
        } else {
            circleAvatar.setGone()
            ImageLoader2.loadImage(
                mContext, photo,
                imageView = if (isRed) binding.redBossInclude.seatAvatar else binding.blueBossInclude.seatAvatar
            )
        }
        val nameView = if (isRed) {
            binding.redBossInclude.tvRedName
        } else {
            binding.blueBossInclude.tvBlueName
        }
        if (info.name.isEmpty()) {
            nameView.setColorText(offlineText, info.privilegeNickname)
        } else {
            nameView.setColorText(info.name, info.privilegeNickname)
        }
        val micStatus = info.micStatus
        // As in bindHostSeat, openMic is the red boss mic icon and noMic the blue one.
        val openMic = binding.redBossInclude.ivRedBossMic
        val noMic = binding.blueBossInclude.ivBlueBossMic
        when (micStatus) {
            GuestSeatAdapter.MicStatus.OPEN.value -> {
                if (isRed) {
                    openMic.setVisible()
                    openMic.setImageResource(R.mipmap.ic_mic_open)
                } else {
                    noMic.setVisible()
                    noMic.setImageResource(R.mipmap.ic_mic_open)
                }
            }
            GuestSeatAdapter.MicStatus.CLOSE.value -> {
                if (isRed) {
                    openMic.setVisible()
                    openMic.setImageResource(R.mipmap.ic_mic_close)
                } else {
                    noMic.setVisible()
                    noMic.setImageResource(R.mipmap.ic_mic_close)
                }
            }
            else -> {
                if (isRed) {
                    openMic.setGone()
                } else {
                    noMic.setGone()
                }
            }
        }
        val sexImg = if (isRed) {
            binding.redBossInclude.ivRedSex
        } else {
            binding.blueBossInclude.ivBlueSex
        }
        when (info.gender) {
            GuestSeatAdapter.Gender.MALE.value -> {
                sexImg.setVisible()
                sexImg.setImageResource(R.mipmap.ic_nan)
            }
            GuestSeatAdapter.Gender.FEMALE.value -> {
                sexImg.setVisible()
                sexImg.setImageResource(R.mipmap.ic_nv)
            }
            else -> {
                sexImg.setGone()
            }
        }
    }

    private fun setBlueBossInfo(entity: GuestInfo?) {
        bindBossSeat(
            entity
                ?: GuestInfo(), false
        )
    }

    /**
     * seatUid runs 1 to 8 for red and becomes adapter index 0 to 7; a null value clears the seat.
     */
    private fun setRedSeatInfo(entity: GuestInfo?, seatUid: Int) {
        updateSeatItem(
            seatUid - 1,
            entity
                ?: GuestInfo(),
            true
        )
    }

    /**
     * Blue seat numbers run 9 to 16, so subtracting 9 gives adapter index 0 to 7.
     */
    private fun setBlueSeatInfo(entity: GuestInfo?, seatUid: Int) {
        updateSeatItem(
            seatUid - 9,
            entity
                ?: GuestInfo(),
            false
        )
    }

    /**
     * Copies the new values into the existing adapter item instead of replacing it, so the same
     * object and its isPalingVoiceAnim flag stay in place.
     */
    private fun updateSeatItem(pos: Int, info: GuestInfo, isRed: Boolean) {
        val item = if (isRed) redAdapter?.getItem(pos)
        else blueAdapter?.getItem(pos)
        // Only these eight fields are copied; privilegeNickname and the voice flag keep their old
        // values.
        item?.let {
            it.userId = info.userId
            it.name = info.name
            it.photo = info.photo
            it.gender = info.gender
            it.micStatus = info.micStatus
            it.avatarDecoration = info.avatarDecoration
            it.loveValue = info.loveValue
            it.seat = info.seat
        }
        // The red adapter gets a "mic" payload for a partial rebind, while the blue adapter
        // rebinds the whole item.
        if (isRed) {
            redAdapter?.notifyItemChanged(pos, "mic")
        } else {
            blueAdapter?.notifyItemChanged(pos)
        }
    }

    /**
     * Undoes every registration made in onAttach and cancels all four timers.
     */
    override fun onDetach() {
        super.onDetach()
        RongIMHelper.getInstance().unRegisterMessageReceiveListener(messageListener)
        AgoraManager.getInstance().removeAudioRedEvents(redRtcListener)
        AgoraManager.getInstance().removeAudioBlueEvents(blueRtcListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        cancelEndTimer()
        cancelPkCountdown()
        cancelOddsTimer()
        cancelClockTimer()
        // onCleanup comes from the parent class and runs before the voice pulse map is cleared.
        onCleanup()
        voiceAnimMap.clear()
    }

    /**
     * Colors the whole content with one span; an empty content gives a zero-length span.
     */
    private fun createColorSpan(content: String, color: String): SpannableString {
        return SpannableString(content).apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor(color)),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Builds shapeLabel's text from stepTip, coloring the redTip part #FF5001 and the goldTip part
     * #FFFF6F where they occur in it.
     */
    @SuppressLint("SetTextI18n")
    private fun setStepTipSpans(stepTip: String, redTip: String?, goldTip: String?) {
        // With neither tip given, or with neither found in stepTip below, the plain text is set
        // with no spans.
        if (redTip.isNullOrEmpty() && goldTip.isNullOrEmpty()) {
            binding.shapeLabel.text = stepTip
            return
        }
        // indexOf finds only the first occurrence of each tip.
        val redIndex = if (!redTip.isNullOrEmpty()) stepTip.indexOf(redTip) else -1
        val goldIndex = if (!goldTip.isNullOrEmpty()) stepTip.indexOf(goldTip) else -1
        if (redIndex < 0 && goldIndex < 0) {
            binding.shapeLabel.text = stepTip
            return
        }
        // The text is cleared because the helpers below build it by appending.
        binding.shapeLabel.text = ""
        when {
            redIndex >= 0 && goldIndex < 0 -> {
                if (redTip != null) {
                    appendHighlightedText(
                        stepTip,
                        redTip,
                        redIndex,
                        true
                    )
                }
            }
            redIndex < 0 && goldIndex >= 0 -> {
                if (goldTip != null) {
                    appendHighlightedText(
                        stepTip,
                        goldTip,
                        goldIndex,
                        false
                    )
                }
            }

            // Reached only when both tips are found; the earlier one goes first so each substring
            // range starts where the last one ended. Example: "ABCDEF" with red "B" and gold "E"
            // gives white "A", red "B", white "CD", gold "E", white "F".
            !redTip.isNullOrEmpty() && !goldTip.isNullOrEmpty() -> {
                if (redIndex > goldIndex) {
                    appendStepTipSpans(stepTip, goldTip, goldIndex, redTip, redIndex)
                } else {
                    appendStepTipSpans(stepTip, redTip, redIndex, goldTip, goldIndex)
                }
            }
        }
    }

    /**
     * Appends five colored parts: before the first match, the first match, between the matches,
     * the last match, and the rest.
     */
    private fun appendStepTipSpans(
        stepTip: String, firstMatch: String, firstIndex: Int,
        lastMatch: String, lastIndex: Int
    ) {
        binding.shapeLabel.apply {
            // Colors follow position: the earlier match always gets #FF5001 and the later one
            // #FFFF6F, whichever tip each is.
            append(createColorSpan(stepTip.substring(0, firstIndex), "#FFFFFF"))
            append(
                createColorSpan(
                    stepTip.substring(firstIndex, firstIndex + firstMatch.length),
                    "#FF5001"
                )
            )
            append(
                createColorSpan(
                    stepTip.substring(firstIndex + firstMatch.length, lastIndex),
                    "#FFFFFF"
                )
            )
            append(
                createColorSpan(
                    stepTip.substring(lastIndex, lastIndex + lastMatch.length),
                    "#FFFF6F"
                )
            )
            append(
                createColorSpan(
                    stepTip.substring(lastIndex + lastMatch.length),
                    "#FFFFFF"
                )
            )
        }
    }

    /**
     * Appends three parts: white text before the tip, the tip in red or gold depending on isRed,
     * and white text after it.
     */
    private fun appendHighlightedText(
        stepTip: String, tip: String,
        index: Int, isRed: Boolean
    ) {
        binding.shapeLabel.apply {
            append(createColorSpan(stepTip.substring(0, index), "#FFFFFF"))
            append(
                createColorSpan(
                    stepTip.substring(index, index + tip.length),
                    if (isRed) "#FF5001" else "#FFFF6F"
                )
            )
            append(
                createColorSpan(
                    stepTip.substring(index + tip.length),
                    "#FFFFFF"
                )
            )
        }
    }

}
