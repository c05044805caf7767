/*
 * Drives the PK-battle panel of a voice chat room. Chat-room key/value attributes describe the
 * host, the boss seat, the red and blue teams, the guest seats and the countdown. They arrive
 * through the Rong listeners, are parsed with Gson on the UI thread in dispatchRoomKv, and are
 * routed to update methods that rebind the host, boss and captain views and the two team seat
 * RecyclerViews. Agora volume callbacks are matched against the same cached models to start a
 * short speaking animation; each model's isPalingVoiceAnim flag blocks a restart until that
 * animation's timer clears it. Listeners are attached in onAttach, views are prepared in initView,
 * and onDestroy unregisters and clears everything.
 */
package app.gameroom

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import app.binding.LivePanelBinding
import app.core.RoomManager
import app.image.ImageLoader2
import app.json.GsonProvider
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.PkCountdown
import com.melnovel.common.entity.RoomKv.PkUserInfo
import com.melnovel.common.entity.RoomKv.PkUserInfoItem
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.PkEndEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.CountDownHelper
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.MagicGiftEntity
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imkit.picture.tools.ScreenUtils
import io.rong.imlib.chatroom.base.RongChatRoomClient
import java.util.LinkedList
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.MelnoVel.app.R
import room.adapter.MagicGiftAdapter
import room.adapter.PkUserAdapter
import room.adapter.PkUserInfoAdapter
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * Implements both Rong chat-room listener interfaces, so full attribute snapshots and incremental
 * updates go through the same onChatRoomKVUpdate path. MagicGiftAnimator supplies the gift queue
 * (magicGifts) and playback used by onGiftSent and the KV helper getters.
 */
class PkRoomFragment : MagicGiftAnimator, RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {
    private lateinit var binding: LivePanelBinding
    /**
     * Pixel size of the gender icon drawn beside the host and boss names. It stays 0 until
     * initView converts 10dp, so bindHost and bindBoss give correct bounds only after that.
     */
    private var iconSize = 0
    /**
     * Read once when the instance is created. Later changes to the host and boss seats reach this
     * class only through updateHost and updateBoss.
     */
    private var currentUser: UserInfoEntity? = UserInfoCache.getCachedUserInfo()
    private var hostInfo: GuestInfo? = RoomManager.getInstance().onMicUserMap["hostInfo"] // 主持人
    private var bossInfo: GuestInfo? = RoomManager.getInstance().onMicUserMap["guestInfoBoss"] // 老板座位
    /**
     * Set to the most recently parsed guestInfo_1..8 attribute. updateGuestSeat and
     * copyGuestInfoTo both read it, so it must be assigned before either runs.
     */
    private var currentGuest: GuestInfo? = null // 连麦人员信息
    private var redAdapter: PkUserAdapter? = null
    private var blueAdapter: PkUserInfoAdapter? = null
    private var countdownTimer: CountDownHelper? = null
    private var onMicUsers: Map<String, GuestInfo?> = RoomManager.getInstance().onMicUserMap
    /**
     * Latest parsed team payloads, set back to null when the attribute is removed. Throughout the
     * class, index 0 of userList is treated as the team captain and the other entries as team
     * seats.
     */
    private var redPkInfo: PkUserInfo? = null
    private var bluePkInfo: PkUserInfo? = null
    /**
     * Set by refreshSeats once the adapter has been filled. After that, later team payloads only
     * update scores and guest data in place.
     */
    private var redListReady = false
    private var blueListReady = false
    /**
     * Ids of the captains currently bound by bindRedCaptain and bindBlueCaptain, 0 until then.
     * updateScores uses them to pick which captain score text to write, and onGiftSent uses them
     * to route gifts.
     */
    private var redUserId: Long = 0
    private var blueUserId: Long = 0
    /**
     * Three slots per team for non-captain members. refreshSeats fills them and then passes them
     * to the adapters.
     */
    private val redSeatItems = ArrayList<PkUserInfoItem>()
    private val blueSeatItems = ArrayList<PkUserInfoItem>()
    /**
     * Agora volume callback. All view work is posted with runOnUiThread because the callback is
     * not assumed to arrive on the main thread.
     */
    private val volumeListener: RtcEventAdapter =
        object : RtcEventAdapter() {

            override fun onAudioVolumeIndication(
                speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
                totalVolume: Int
            ) {
                // Read once per callback from the adapters. If an adapter has not been created
                // yet, an empty list is used instead.
                val blueUsers: List<PkUserInfoItem> = blueAdapter?.getAllItem() ?: listOf()
                val redUsers: List<PkUserInfoItem> = redAdapter?.getAllItem() ?: listOf()
                if (speakers != null) {
                    for (speaker in speakers) {
                        // Agora reports the local speaker with uid 0, so that uid is replaced by
                        // the current user's id to match the seat ids.
                        if (speaker.uid == 0) {
                            speaker.uid = currentUser?.userId?.toInt() ?: 0
                        }
                        // A loud match means volume above 60 on a blue seat. The flag is set
                        // before posting, so repeated callbacks during the 1520 ms animation do
                        // not restart it. If starting the animation throws, for example because
                        // that row has no view holder, the flag is reset so a later callback can
                        // retry.
                        if (blueUsers.isNotEmpty()) {
                            for (i in blueUsers.indices) {
                                if (blueUsers[i].userId.toInt() == speaker.uid && speaker.volume > 60) {
                                    if (!blueUsers[i].isPalingVoiceAnim!!) {
                                        blueUsers[i].isPalingVoiceAnim = true
                                        requireActivity().runOnUiThread {
                                            try {
                                                startSeatVoiceAnim(blueUsers[i], i, false)
                                            } catch (e: Exception) {
                                                LogUtils.e("onAudioVolumeIndication" + e.message)
                                                blueUsers.getOrNull(i)?.isPalingVoiceAnim = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Same as the blue case for red seats. The list index i doubles as the
                        // adapter position that startSeatVoiceAnim looks up.
                        if (redUsers.isNotEmpty()) {
                            for (i in redUsers.indices) {
                                if (redUsers[i].userId.toInt() == speaker.uid && speaker.volume > 60) {
                                    if (!redUsers[i].isPalingVoiceAnim!!) {
                                        redUsers[i].isPalingVoiceAnim = true
                                        requireActivity().runOnUiThread {
                                            try {
                                                startSeatVoiceAnim(redUsers[i], i, true)
                                            } catch (e: Exception) {
                                                LogUtils.e("onAudioVolumeIndication" + e.message)
                                                redUsers.getOrNull(i)?.isPalingVoiceAnim = false
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The host is copied to a local so the null check stays valid. An id of 0
                        // or less means the seat is empty and is skipped; the boss seat below
                        // follows the same rule.
                        val host = hostInfo
                        if (host != null) {
                            if (host.userId > 0) {
                                if (host.userId.toInt() == speaker.uid && speaker.volume > 60) {
                                    if (!host.isPalingVoiceAnim) {
                                        host.isPalingVoiceAnim = true
                                        requireActivity().runOnUiThread {
                                            try {
                                                startVoiceAnim(host, binding.ivHostVoiceAnim)
                                            } catch (e: Exception) {
                                                LogUtils.e("onAudioVolumeIndication" + e.message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        val boss = bossInfo
                        if (boss != null) {
                            if (boss.userId > 0) {
                                if (boss.userId.toInt() == speaker.uid && speaker.volume > 60) {
                                    if (!boss.isPalingVoiceAnim) {
                                        boss.isPalingVoiceAnim = true
                                        requireActivity().runOnUiThread {
                                            try {
                                                startVoiceAnim(boss, binding.ivBossVoiceAnim)
                                            } catch (e: Exception) {
                                                LogUtils.e("onAudioVolumeIndication" + e.message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The red captain is userList[0]. The animation plays on the dedicated
                        // captain view, not inside the RecyclerView.
                        if (redPkInfo != null) {
                            val userList1 = redPkInfo!!.userList!!
                            if (userList1.isNotEmpty() && userList1[0].userId > 0) {
                                if (userList1[0].userId.toInt() == speaker.uid && speaker.volume > 60) {
                                    if (!userList1[0].isPalingVoiceAnim!!) {
                                        userList1[0].isPalingVoiceAnim = true
                                        requireActivity().runOnUiThread {
                                            try {
                                                startCaptainVoiceAnim(
                                                    redPkInfo!!.userList!![0],
                                                    binding.redCaptainVoiceAnim
                                                )
                                            } catch (e: Exception) {
                                                LogUtils.e("onAudioVolumeIndication" + e.message)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Same check for the blue captain, shown on its own captain view.
                        if (bluePkInfo != null) {
                            val userList2 = bluePkInfo!!.userList!!
                            if (userList2.isNotEmpty() && userList2[0].userId > 0) {
                                if (userList2[0].userId.toInt() == speaker.uid && speaker.volume > 60) {
                                    if (!userList2[0].isPalingVoiceAnim!!) {
                                        userList2[0].isPalingVoiceAnim = true
                                        requireActivity().runOnUiThread {
                                            try {
                                                startCaptainVoiceAnim(
                                                    bluePkInfo!!.userList!![0],
                                                    binding.blueCaptainVoiceAnim
                                                )
                                            } catch (e: Exception) {
                                                LogUtils.e("onAudioVolumeIndication" + e.message)
                                            }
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
     * The no-arg constructor leaves seatTopMargin at 0, layoutMode at 0 and chatroomId empty.
     */
    constructor()

    /**
     * Delegates to the no-arg constructor, so the property initializers have already run and these
     * assignments replace their defaults.
     */
    constructor(marginPx: Int, panel: Int, chatroomId: String) : this() {
        seatTopMargin = marginPx
        layoutMode = panel
        this.chatroomId = chatroomId
    }

    /**
     * Applied as the top margin of two seat containers in initView.
     */
    private var seatTopMargin: Int = 0
    private var layoutMode: Int = 0
    /**
     * Room id used in onAttach to request every attribute of the chat room.
     */
    private var chatroomId: String = ""
    override fun getLayoutResId(): Int = R.layout.fragmentPkRoom

    override fun initView(savedInstanceState: Bundle?) {
        // Every later method that touches binding depends on this assignment, so views can only be
        // updated after initView has run.
        binding = LivePanelBinding.bind(requireView())
        // Resets the stored mix index to -1 and the Agora audio effect preset to 0 whenever this
        // panel is set up.
        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.getInstanceLazy().setAudioEffectPreset(0)
        val screenWidth = ScreenUtils.getScreenWidth(mContext)
        ScreenUtils.getScreenHeight(mContext)
        // The blue background SVGA view gets half the screen width; for example, a 1080 px screen
        // gives 540 px.
        val params = binding.svgaImageFirst.layoutParams as RelativeLayout.LayoutParams
        params.width = screenWidth / 2
        val value = params.width
        binding.svgaImageFirst.layoutParams = params
        val params1 = binding.svgaImageFirst.layoutParams as RelativeLayout.LayoutParams
        params1.width = value
        binding.svgaImageFirst.layoutParams = params1
        // 10dp in pixels, used as the bounds of the gender icons.
        iconSize = DeviceUtils2.dpToPx(hostContext!!, 10f)
        redAdapter = PkUserAdapter(hostContext!!)
        blueAdapter = PkUserInfoAdapter(hostContext!!)
        // Fills three slots per team up front, so the adapters have items before the first team
        // payload arrives.
        val seat = PkUserInfoItem()
        for (i in 1..3) {
            redSeatItems.add(seat)
            blueSeatItems.add(seat)
        }
        (binding.relativeLayoutSixth.layoutParams as RelativeLayout.LayoutParams).topMargin =
            this.seatTopMargin
        (binding.relativeLayoutFifth.layoutParams as RelativeLayout.LayoutParams).topMargin =
            this.seatTopMargin
        // Registration for the pkEnd subscriber; it is undone in onDestroy.
        EventBusHelper.register2(this)
        val layoutListener = RoomLayoutListener()
        binding.relativeLayoutThird.addOnLayoutChangeListener(layoutListener)
        // The seek bar only displays the score split and does not take input.
        binding.seekBar.isEnabled = false
        binding.seekBar.isClickable = false

        // When the boss seat is empty, hosts, managers and owners open the mic-apply dialog for
        // the boss seat, and everyone else gets a toast. When the seat is occupied, tapping it
        // opens that user's profile.
        clickWithTrigger(binding.appImageFirst) {
            if (bossInfo == null) {
                val instance = RoomManager.getInstance()
                if (instance.isHost() || instance.isManager() || instance.isOwner()) {
                    showMicApplyDialog(true)
                } else {
                    ToastUtils.show("请联系主持人,主持人邀请后可以入座")
                }
            } else {
                showUserInfo(bossInfo!!.userId)
            }
        }
        // Tapping an empty host seat only shows a toast; an occupied host seat opens the host's
        // profile.
        clickWithTrigger(binding.appImageFourth) {
            if (hostInfo == null) {
                ToastUtils.show("主持人不可上下麦")
            } else {
                showUserInfo(hostInfo!!.userId)
            }
        }
        // Loads the title and team backgrounds from bundled assets.
        loadSvgaBackgrounds()
        // Shows the cached host and boss right away; later attribute updates overwrite them.
        if (hostInfo != null) bindHost(hostInfo)
        if (bossInfo != null) bindBoss(bossInfo)
    }

    /**
     * Registers the four single-seat gift views with bindSvgaView, keyed by user id. It returns
     * null because these seats have no adapter. Captain ids are still 0 if no captain has been
     * bound when this runs.
     */
    override fun getPrimaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>? {
        bindSvgaView(this.redUserId, binding.redCaptainIvMagicSvg)
        bindSvgaView(this.blueUserId, binding.blueCaptainIvMagicSvg)
        if (this.hostInfo != null) bindSvgaView(hostInfo!!.userId, binding.ivHostMagicSvg)
        if (this.bossInfo != null) bindSvgaView(bossInfo!!.userId, binding.ivBossMagicSvg)
        return null
    }

    /**
     * Hands the red seat adapter to MagicGiftAnimator as the second helper; the tertiary getter
     * below does the same for the blue adapter.
     */
    override fun getSecondaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>? {
        return redAdapter
    }

    override fun getTertiaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>? {
        return blueAdapter
    }

    override fun initData() {}

    /**
     * Adds the Agora volume listener and both Rong listeners, then requests every attribute for
     * chatroomId. A snapshot map arriving through chatRoomAttrs feeds the same dispatch path as
     * live updates. onDestroy removes all three listeners.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AgoraManager.getInstanceLazy().addRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, PkRoomFragment::class.java.simpleName)
        RongChatRoomHelper.getInstance().chatRoomId(chatroomId).currentTag(PkRoomFragment::class.java.simpleName).getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    /**
     * Single entry point for every attribute key; removals arrive here with null content. Nothing
     * happens while the fragment is detached. Parsing and view updates run inside a UI-thread
     * task, and unknown keys are ignored.
     */
    private fun dispatchRoomKv(key: String, content: String?) {
        if (TextUtils.isEmpty(key) || activity == null || !isAdded) return

        requireActivity().runOnUiThread {
            when (key) {
                "bossInfo", "guestInfoBoss" -> {
                    // The boss seat is accepted under two keys. Empty content clears the seat and
                    // shows the placeholder.
                    if (!TextUtils.isEmpty(content)) {
                        val bossInfo = GsonProvider.getGson().fromJson(
                            content, GuestInfo::class.java
                        )
                        updateBoss(bossInfo)
                    } else {
                        updateBoss(null)
                    }
                }

                "compereInfo" -> {
                    if (!TextUtils.isEmpty(content)) {
                        val hostInfo = GsonProvider.getGson().fromJson(
                            content, GuestInfo::class.java
                        )
                        updateHost(hostInfo)
                    } else {
                        updateHost(null)
                    }
                }

                "pkBlueUser" -> {
                    // The blue team payload replaces bluePkInfo wholesale, or clears it.
                    // updateBluePk then redraws from the new value.
                    if (!TextUtils.isEmpty(content)) {
                        val left = GsonProvider.getGson().fromJson(
                            content, PkUserInfo::class.java
                        )
                        bluePkInfo = left
                    } else {
                        bluePkInfo = null
                    }
                    updateBluePk()
                }

                "pkRedUser" -> {
                    // The red team payload is handled the same way as the blue one, through
                    // updateRedPk.
                    if (!TextUtils.isEmpty(content)) {
                        val right = GsonProvider.getGson().fromJson(
                            content, PkUserInfo::class.java
                        )
                        redPkInfo = right
                    } else {
                        redPkInfo = null
                    }
                    updateRedPk()
                }

                "guestInfo_1", "guestInfo_2", "guestInfo_3", "guestInfo_4", "guestInfo_5", "guestInfo_6", "guestInfo_7", "guestInfo_8" -> {
                    // Only non-empty guest values are applied. Removing a guest key leaves the
                    // team lists as they are.
                    if (!TextUtils.isEmpty(content)) {
                        currentGuest = GsonProvider.getGson().fromJson(
                            content, GuestInfo::class.java
                        )
                        updateGuestSeat()
                    }
                }

                "pkCountdown" -> {
                    // Only non-empty countdown values restart the timer. Removing this key does
                    // not stop a running countdown; pkEnd or the timer's own finish does.
                    if (!TextUtils.isEmpty(content)) {
                        val bean = GsonProvider.getGson().fromJson(
                            content, PkCountdown::class.java
                        )
                        handleCountdown(bean)
                    }
                }
            }
        }
    }

    /**
     * Each SVGA asset is loaded into its own background view.
     */
    private fun loadSvgaBackgrounds() {
        SvgaLoader.getInstance().setContext(mContext)
            .setUrl("file:///android_asset/pk_title.svga").into(binding.svgaImageEighth)
        SvgaLoader.getInstance().setContext(mContext)
            .setUrl("file:///android_asset/pk_red_bg.svga").into(binding.svgaImageNinth)
        SvgaLoader.getInstance().setContext(mContext)
            .setUrl("file:///android_asset/pk_blue_bg.svga").into(binding.svgaImageFirst)
    }

    /**
     * Undoes the registrations from onAttach and initView and drops the cached seat and team
     * state. It stops the countdown and then calls onCleanup from the base class.
     */
    override fun onDestroy() {
        super.onDestroy()
        AgoraManager.getInstanceLazy().removeRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        EventBusHelper.unregister2(this)
        redSeatItems.clear()
        blueSeatItems.clear()
        hostInfo = null
        bossInfo = null
        redPkInfo = null
        bluePkInfo = null

        countdownTimer?.cancel()
        onCleanup()
    }

    /** 更新主持 */
    private fun updateHost(info: GuestInfo?) {
        // When the seat empties, the host speaking animation is hidden first. bindHost(null) then
        // shows the placeholder.
        if (isUnavailable()) return
        if (info == null) {
            hideVoiceAnim(binding.ivHostVoiceAnim)
        }
        bindHost(info)
        this.hostInfo = info
    }

    /** 更新老板座 */
    private fun updateBoss(info: GuestInfo?) {
        // Mirrors updateHost for the boss seat, storing the new info before rebinding.
        if (isUnavailable()) return
        if (info == null) {
            hideVoiceAnim(binding.ivBossVoiceAnim)
        }
        bossInfo = info
        bindBoss(info)
    }

    /**
     * Draws the blue side from bluePkInfo. A null payload hides the blue captain and blue seat
     * animations and stops there.
     */
    private fun updateBluePk() {
        if (isUnavailable()) return
        val info = bluePkInfo
        if (info == null) {
            hideVoiceAnim(binding.blueCaptainVoiceAnim)
            stopSeatVoices(false)
            return
        }

        binding.textSecond.text = "${info.score}"
        // Blue fills the bar from the far end. For example, totalScore 200 and blue score 80 give
        // max 200 and progress 120; updateRedPk with a red score of 120 sets progress 120 as well.
        // With totalScore 0, the bar is set to 50 of 100.
        if (info.totalScore > 0) {
            binding.seekBar.max = info.totalScore
            binding.seekBar.progress = info.totalScore - info.score
        } else {
            binding.seekBar.max = 100
            binding.seekBar.progress = 50
        }

        val seats = info.userList!!
        // An empty user list leaves the seats and captain as they were.
        if (seats.isEmpty()) return
        // Only the first non-empty payload lays out the seats. Later payloads go straight to
        // updateScores.
        if (!blueListReady) {
            refreshSeats(info, false)
        }

        updateScores(info.userList!!, blueAdapter!!.getAllItem(), false)

    }

    /**
     * Mirror of updateBluePk for red, except that the red score is written to the bar's progress
     * directly.
     */
    private fun updateRedPk() {
        if (isUnavailable()) return
        val info = redPkInfo
        if (info == null) {
            hideVoiceAnim(binding.redCaptainVoiceAnim)
            stopSeatVoices(true)
            return
        }

        binding.textFourth.text = "${info.score}"
        if (info.totalScore > 0) {
            binding.seekBar.max = info.totalScore
            binding.seekBar.progress = info.score
        } else {
            binding.seekBar.max = 100
            binding.seekBar.progress = 50
        }

        val seats = info.userList!!
        if (seats.isEmpty()) return
        if (!redListReady) {
            refreshSeats(info, true)
        }

        updateScores(info.userList!!, redAdapter!!.getAllItem(), true)

    }

    /** 把最新分数写入座位列表和队长分数，并刷新分数变化的座位 */
    private fun updateScores(
        users: List<PkUserInfoItem>,
        seatItems: List<PkUserInfoItem>,
        isRed: Boolean
    ) {
        // For each incoming user, every seat item is scanned. Positions where the id matches but
        // the stored score differs are recorded before the score is overwritten. Example: seats
        // [A:10, B:5, C:0] and users [captain X:30, A:12], with X as redUserId, set textThird to
        // "30", record position 0, set A to 12, and notify position 0.
        if (users.isEmpty() || seatItems.isEmpty()) return
        val changedPositions = mutableListOf<Int>()
        for (user in users) {
            val matchItems = mutableListOf<PkUserInfoItem>()
            seatItems.forEachIndexed { index, seatItem ->
                if (seatItem.userId == user.userId && seatItem.score != user.score) {
                    changedPositions.add(index)
                }
                // The captain score text is written inside the seat loop, so it updates only when
                // at least one seat item exists.
                if (user.userId == redUserId) {
                    binding.textThird.text = user.score.toString()
                } else if (user.userId == blueUserId) {
                    binding.textFirst.text = user.score.toString()
                }
                if (seatItem.userId == user.userId) {
                    matchItems.add(seatItem)
                }
            }
            // Only the first matching seat receives the new score. With duplicate ids, the other
            // matches keep their old score but are still notified.
            matchItems.firstOrNull()?.score = user.score
        }
        // The "mic" payload asks the adapter for a partial rebind of each changed row.
        if (changedPositions.isNotEmpty()) {
            changedPositions.forEach {
                if (isRed) {
                    redAdapter?.notifyItemChanged(it, "mic")
                } else {
                    blueAdapter?.notifyItemChanged(it, "mic")
                }
            }
        }
    }

    /**
     * A null payload, or a fragment that is detached or finishing, leaves the current countdown
     * untouched.
     */
    private fun handleCountdown(bean: PkCountdown?) {
        if (bean == null || isUnavailable()) return
        startCountdown(bean.endTime)
    }

    private fun startCountdown(endTime: Long) {
        // The previous timer is cancelled first, so only one countdown ever ticks.
        countdownTimer?.cancel()
        countdownTimer = CountDownHelper()
        binding.txtTime.setVisible()
        countdownTimer?.start(endTime, object : CountDownHelper.CountDownListener2 {
            // Only hours and minutes are shown, each zero-padded to two digits. For example, h=5
            // and m=7 give "05:07", and h=12 and m=30 give "12:30".
            override fun onTick2(t: Int, d: Int, h: Int, m: Int) {
                val b = StringBuilder()
                if (h > 9) {
                    b.append(h)
                } else {
                    b.append("0").append(h)
                }
                b.append(":")
                if (m > 9) {
                    b.append(m)
                } else {
                    b.append("0").append(m)
                }
                binding.txtTime.text = b.toString()
            }

            override fun onFinish() {
                binding.txtTime.setGone()
            }
        })
    }


    /**
     * Applies the guest in currentGuest to whichever team list contains that id. A null guest or
     * an id of 0 or less is ignored.
     */
    private fun updateGuestSeat() {
        if (currentGuest == null) return
        if (currentGuest!!.userId <= 0) return
        if (isUnavailable()) return
        // 同步红色
        val red = redPkInfo
        if (red != null) {
            val users = red.userList!!
            // The match in the payload list is updated first. A captain match then rebinds the
            // whole captain view.
            for (i in users.indices) {
                if (users[i].userId == currentGuest!!.userId) {
                    copyGuestInfoTo(users[i])
                    if (i == 0){
                        bindRedCaptain(users[i])
                    }else{
                        // For a non-captain match, the first adapter item with that id receives
                        // the guest data. Matching positions are refreshed only when none of those
                        // items has queued entries in magicGiftList.
                        val allItem = redAdapter!!.getAllItem()
                        val positions = mutableListOf<Int>()
                        val matchItems = mutableListOf<PkUserInfoItem>()
                        var notContainsMagic = true
                        allItem.forEachIndexed { index, item ->
                            if (item.userId == currentGuest!!.userId) {
                                positions.add(index)
                                if (item.magicGiftList.isNotEmpty()) {
                                    notContainsMagic = false
                                }
                            }
                            if (item.userId == currentGuest!!.userId) {
                                matchItems.add(item)
                            }
                        }

                        // 一次性复制第一条匹配数据（如果存在）
                        matchItems.firstOrNull()?.let { first ->
                            copyGuestInfoTo(first)
                        }
                        if (notContainsMagic && positions.isNotEmpty()){
                            positions.forEach {
                                redAdapter?.notifyItemChanged(it, "mic")
                            }
                        }

                    }
                }
            }
        }
        // 同步蓝色
        val blue = bluePkInfo
        // Same synchronisation for the blue team, using the blue adapter and captain view.
        if (blue != null) {
            val users = blue.userList!!
            for (i in users.indices) {
                if (users[i].userId == currentGuest!!.userId) {
                    copyGuestInfoTo(users[i])
                    if (i == 0){
                        bindBlueCaptain(users[i])
                    }else{
                        val allItem = blueAdapter!!.getAllItem()
                        val positions = mutableListOf<Int>()
                        var notContainsMagic = true
                        val matchItems = mutableListOf<PkUserInfoItem>()
                        allItem.forEachIndexed { index, item ->
                            if (item.userId == currentGuest!!.userId) {
                                positions.add(index)
                                if (item.magicGiftList.isNotEmpty()) {
                                    notContainsMagic = false
                                }
                            }
                            if (item.userId == currentGuest!!.userId) {
                                matchItems.add(item)
                            }
                        }
                        matchItems.firstOrNull()?.let { first ->
                            copyGuestInfoTo(first)
                        }
                        if (notContainsMagic && positions.isNotEmpty()){
                            positions.forEach {
                                blueAdapter?.notifyItemChanged(it, "mic")
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Copies display and mic fields from currentGuest. userId and score are not touched, so guest
     * updates never change scores.
     */
    private fun copyGuestInfoTo(item: PkUserInfoItem) {
        if (currentGuest == null) return
        item.avatarDecoration = currentGuest!!.avatarDecoration
        item.name = currentGuest!!.name
        item.photo = currentGuest!!.photo
        item.goodNumber = currentGuest!!.goodNumber
        item.voiceprint = currentGuest!!.voiceprint
        item.vpGoodsLevel = currentGuest!!.vpGoodsLevel
        item.gender = currentGuest!!.gender
        item.isCloseMic = currentGuest!!.isCloseMic
        item.micStatus = currentGuest!!.micStatus
        item.onlineStatus = currentGuest!!.onlineStatus
        item.isPalingVoiceAnim = currentGuest!!.isPalingVoiceAnim
    }

    /**
     * Locks on the fragment instance. For each team entry it scans guestInfo_1..8 in RoomManager's
     * on-mic map and copies that guest's display data. Entries with no on-mic match keep their
     * payload data and are not placed into a slot.
     */
    @Synchronized
    private fun refreshSeats(info: PkUserInfo, isRed: Boolean) {
        val seats = info.userList!!
        val len = seats.size
        val onMicUsers = RoomManager.getInstance().onMicUserMap
        for (i in 0 until len) {
            for (j in 1..8) {
                val micUser = onMicUsers["guestInfo_$j"]
                val micUserId = micUser?.userId
                val seatUserId = onMicUsers["guestInfo_$j"]
                if (micUserId != null && micUserId > 0) {
                    if (micUserId == seats[i].userId) {
                        seats[i].avatarDecoration = seatUserId?.avatarDecoration
                        seats[i].name = seatUserId?.name
                        seats[i].photo = seatUserId?.photo
                        seats[i].goodNumber = seatUserId?.goodNumber
                        seats[i].voiceprint = seatUserId?.voiceprint
                        seats[i].vpGoodsLevel = seatUserId?.vpGoodsLevel
                        seats[i].gender = seatUserId?.gender
                        seats[i].isCloseMic = seatUserId?.isCloseMic
                        seats[i].micStatus = seatUserId?.micStatus
                        seats[i].onlineStatus = seatUserId?.onlineStatus
                        seats[i].isPalingVoiceAnim = seatUserId?.isPalingVoiceAnim
                        // Index 0 binds the captain view; the other indices fill seat slots.
                        if (i == 0) {
                            if (isRed) {
                                bindRedCaptain(seats[i])
                            } else {
                                bindBlueCaptain(seats[i])
                            }
                        } else {
                            if (isRed) {
                                // Red slots fill from right to left: i=1 goes to slot 2, i=2 to
                                // slot 1 and i=3 to slot 0. Blue fills from left to right: i=1
                                // goes to slot 0. The i <= size check drops any member beyond the
                                // third.
                                if (i <= redSeatItems.size) {
                                    redSeatItems[redSeatItems.size - i] = seats[i]
                                }
                            } else {
                                if (i <= blueSeatItems.size) {
                                    blueSeatItems[i - 1] = seats[i]
                                }
                            }
                        }
                    }
                }
            }
        }
        // The adapter is attached and given the slots only after all entries are processed. The
        // ready flag then stops later payloads from laying out the seats again.
        if (isRed) {
            binding.recyclerViewSecond.adapter = redAdapter
            redAdapter?.setNewItem(redSeatItems)
            redListReady = true
        } else {
            binding.recyclerView.adapter = blueAdapter
            blueAdapter?.setNewItem(blueSeatItems)
            blueListReady = true
        }
    }

    /**
     * A null id or an id of 0 or less is ignored. Otherwise a ShowUserInfoEvent carrying the id as
     * an Int is posted on the default EventBus.
     */
    private fun showUserInfo(id: Long?) {
        if (id == null || id <= 0) return
        if (id == UserInfoCache.getCachedUserInfo()?.userId) {
            EventBus.getDefault()
                .post(ShowUserInfoEvent(id.toInt()))
        } else {
            EventBus.getDefault()
                .post(ShowUserInfoEvent(id.toInt()))
        }
    }

    /**
     * isInvite is true only when the current user is the host; managers and owners reaching this
     * path post false.
     */
    private fun showMicApplyDialog(boss: Boolean) {
        EventBus.getDefault().post(
            ShowMicApplyDialogEvent(
                boss,
                isInvite = RoomManager.getInstance().isHost()
            )
        )
    }

    /**
     * Called when a team payload is removed. It stops and hides the speaking animation only in
     * rows that currently have a view holder; off-screen positions are skipped.
     */
    private fun stopSeatVoices(isRed: Boolean) {
        val items: List<PkUserInfoItem>?
        val recyclerView: RecyclerView
        if (isRed) {
            items = redAdapter?.getAllItem()
            recyclerView = binding.recyclerViewSecond
        } else {
            items = blueAdapter?.getAllItem()
            recyclerView = binding.recyclerView
        }
        if (items.isNullOrEmpty()) return
        for (i in items.indices) {
            val viewHolder =
                recyclerView.findViewHolderForAdapterPosition(i) as BaseViewHolder?
            if (viewHolder != null) {
                val anim = viewHolder.getView<ImageView>(R.id.ivVoiceAnim)
                (anim.drawable as AnimationDrawable).stop()
                anim.setInvisible()
            }
        }
    }

    /** ========================== 队长 ========================== */
    private fun bindBlueCaptain(item: PkUserInfoItem?) {
        // Binds the blue captain view and records blueUserId for gift routing and score matching.
        // A blank photo shows the default avatar. A decoration URL replaces the static frame with
        // an SVGA. micStatus -1 hides the mic icon, 0 shows it closed, and any other value shows
        // it open.
        if (item == null) return
        blueUserId = item.userId
        val photo = item.photo
        if (photo.isNullOrBlank()) {
            binding.imageFirst.setImageResource(R.drawable.defaultAvatar)
        } else {
            ImageLoader2.loadCircle(mContext, photo, imageView = binding.imageFirst)
        }
        // The click handler is attached again on every bind, capturing this item's id.
        clickWithTrigger(binding.imageFirst) { showUserInfo(item.userId) }
        val frame = item.avatarDecoration
        if (frame.isNullOrBlank()) {
            binding.blueCaptainSvgaImageView.setInvisible()
            binding.blueCaptainKuang.setVisible()
        } else {
            binding.blueCaptainSvgaImageView.setVisible()
            binding.blueCaptainKuang.setInvisible()
            SvgaLoader.getInstance().setContext(mContext).setUrl(frame).into(binding.blueCaptainSvgaImageView)
        }
        if (item.micStatus == -1) {
            binding.blueCaptainMic.setInvisible()
        } else {
            binding.blueCaptainMic.setVisible()
            if (item.micStatus == 0) {
                binding.blueCaptainMic.setImageResource(R.drawable.micClosed)
            } else {
                binding.blueCaptainMic.setImageResource(R.drawable.micOpen)
            }
        }
        val name = item.name
        binding.blueCaptainName.applyTextStyle(name, item.privilegeNickname)
        binding.textFirst.text = item.score.toString()
    }

    /**
     * Mirror of bindBlueCaptain for the red captain views, recording redUserId and writing
     * textThird.
     */
    private fun bindRedCaptain(item: PkUserInfoItem?) {
        if (item == null) return
        redUserId = item.userId
        val photo = item.photo
        if (photo.isNullOrBlank()) {
            binding.imageFifth.setImageResource(R.drawable.defaultAvatar)
        } else {
            ImageLoader2.loadCircle(mContext, photo, imageView = binding.imageFifth)
        }
        clickWithTrigger(binding.imageFifth) { showUserInfo(item.userId) }
        val frame = item.avatarDecoration
        if (frame.isNullOrBlank()) {
            binding.redCaptainSvgaImageView.setInvisible()
            binding.redCaptainKuang.setVisible()
        } else {
            binding.redCaptainSvgaImageView.setVisible()
            binding.redCaptainKuang.setInvisible()
            SvgaLoader.getInstance().setContext(mContext).setUrl(frame)
                .into(binding.redCaptainSvgaImageView)
        }
        if (item.micStatus == -1) {
            binding.redCaptainMic.setInvisible()
        } else {
            binding.redCaptainMic.setVisible()
            if (item.micStatus == 0) {
                binding.redCaptainMic.setImageResource(R.drawable.micClosed)
            } else {
                binding.redCaptainMic.setImageResource(R.drawable.micOpen)
            }
        }
        val name = item.name
        binding.redCaptainName.applyTextStyle(name, item.privilegeNickname)
        binding.textThird.text = item.score.toString()
    }

    /** ========================== 主持 / 老板座 ========================== */
    private fun bindHost(info: GuestInfo?) {
        // A null host shows the default avatar, placeholder text, and no gender, mic or frame.
        if (info == null) {
            binding.appImageFourth.setImageResource(R.drawable.defaultAvatar)
            binding.tvHostName.text = "虚位以待"
            binding.tvHostName.setCompoundDrawables(null, null, null, null)
            binding.ivHostMicStatus.setInvisible()
            binding.hostSvgaImageView.setInvisible()
            return
        }
        val photo = info.photo
        if (photo.isNullOrBlank()) {
            binding.appImageFourth.setImageResource(R.drawable.defaultAvatar)
        } else {
            ImageLoader2.loadCircle(mContext, photo, imageView = binding.appImageFourth)
        }
        val name = info.name
        binding.tvHostName.applyTextStyle(name, info.privilegeNickname)
        // Gender 1 gets the male icon and any other positive value the female icon; 0 or less
        // shows none. The host icon sits after the name.
        if (info.gender > 0) {
            val d = if (info.gender == 1) mContext.getDrawable(
                R.drawable.genderMale
            ) else mContext.getDrawable(R.drawable.genderFemale)
            // Bounds must be set because setCompoundDrawables draws a drawable using its existing
            // bounds.
            d!!.setBounds(0, 0, iconSize, iconSize)
            binding.tvHostName.setCompoundDrawables(null, null, d, null)
        } else {
            binding.tvHostName.setCompoundDrawables(null, null, null, null)
        }
        if (info.micStatus == -1) {
            binding.ivHostMicStatus.setInvisible()
        } else {
            binding.ivHostMicStatus.setVisible()
            if (info.micStatus == 0) {
                binding.ivHostMicStatus.setImageResource(R.drawable.micClosed)
            } else {
                binding.ivHostMicStatus.setImageResource(R.drawable.micOpen)
            }
        }
        val frame = info.avatarDecoration
        if (frame.isNullOrBlank()) {
            binding.hostSvgaImageView.setInvisible()
        } else {
            binding.hostSvgaImageView.setVisible()
            SvgaLoader.getInstance().setContext(mContext).setUrl(frame).into(binding.hostSvgaImageView)
        }
    }

    /**
     * Mirror of bindHost for the boss seat, except that the gender icon is placed before the name.
     */
    private fun bindBoss(info: GuestInfo?) {
        if (info == null) {
            binding.appImageFirst.setImageResource(R.drawable.defaultAvatar)
            binding.tvBossName.text = "虚位以待"
            binding.tvBossName.setCompoundDrawables(null, null, null, null)
            binding.ivBossMicStatus.setInvisible()
            binding.bossSvgaImageView.setInvisible()
            return
        }
        val photo = info.photo
        if (photo.isNullOrBlank()) {
            binding.appImageFirst.setImageResource(R.drawable.defaultAvatar)
        } else {
            ImageLoader2.loadCircle(mContext, photo, imageView = binding.appImageFirst)
        }
        val name = info.name
        binding.tvBossName.applyTextStyle(name, info.privilegeNickname)

        if (info.gender > 0) {
            val d = if (info.gender == 1) mContext.getDrawable(
                R.drawable.genderMale
            ) else mContext.getDrawable(R.drawable.genderFemale)
            d!!.setBounds(0, 0, iconSize, iconSize)
            binding.tvBossName.setCompoundDrawables(d, null, null, null)
        } else {
            binding.tvBossName.setCompoundDrawables(null, null, null, null)
        }
        if (info.micStatus == -1) {
            binding.ivBossMicStatus.setInvisible()
        } else {
            binding.ivBossMicStatus.setVisible()
            if (info.micStatus == 0) {
                binding.ivBossMicStatus.setImageResource(R.drawable.micClosed)
            } else {
                binding.ivBossMicStatus.setImageResource(R.drawable.micOpen)
            }
        }
        val frame = info.avatarDecoration
        if (frame.isNullOrBlank()) {
            binding.bossSvgaImageView.setInvisible()
        } else {
            binding.bossSvgaImageView.setVisible()
            SvgaLoader.getInstance().setContext(mContext).setUrl(frame)
                .into(binding.bossSvgaImageView)
        }
    }

    /**
     * isAdded is checked first, so requireActivity is reached only while the fragment is attached.
     */
    private fun isUnavailable(): Boolean = !isAdded || requireActivity().isFinishing

    /**
     * Delivered on the main thread. It stops the countdown and hides its text, whatever the event
     * contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkEnd(event: PkEndEvent?) {
        countdownTimer?.cancel()
        binding.txtTime.setGone()
    }

    /**
     * After the base handling, the gift is queued for each of host, boss, red captain and blue
     * captain whose id appears in recieverUserId. A gift naming several of them is queued once for
     * each. The queue is created on first use, and playNextGiftIfIdle starts playback if that user
     * has nothing playing.
     */
    override fun onGiftSent(
        giftData: RoomGiftDataEntity, receiver: RoomGiftRecieverEntity
    ) {
        super.onGiftSent(giftData, receiver)
        if (hostInfo != null) {
            if (receiver.recieverUserId!!.contains(hostInfo!!.userId.toString())) {
                if (magicGifts[hostInfo!!.userId] == null) {
                    magicGifts[hostInfo!!.userId] = MagicGiftEntity()
                    magicGifts[hostInfo!!.userId]!!.magicGiftList = LinkedList()
                    magicGifts[hostInfo!!.userId]!!.isMagicGiftPlaying = false
                }
                magicGifts[hostInfo!!.userId]!!.magicGiftList.add(giftData)
                playNextGiftIfIdle(hostInfo!!.userId)
            }
        }
        if (bossInfo != null) {
            if (receiver.recieverUserId!!.contains(bossInfo!!.userId.toString())) {
                if (magicGifts[bossInfo!!.userId] == null) {
                    magicGifts[bossInfo!!.userId] = MagicGiftEntity()
                    magicGifts[bossInfo!!.userId]!!.magicGiftList = LinkedList()
                    magicGifts[bossInfo!!.userId]!!.isMagicGiftPlaying = false
                }
                magicGifts[bossInfo!!.userId]!!.magicGiftList.add(giftData)
                playNextGiftIfIdle(bossInfo!!.userId)
            }
        }
        // Captain ids stay 0 until a captain is bound, so unbound captains never receive gifts.
        if (redUserId > 0) {
            if (receiver.recieverUserId!!.contains(redUserId.toString())) {
                if (magicGifts[redUserId] == null) {
                    magicGifts[redUserId] = MagicGiftEntity()
                    magicGifts[redUserId]!!.magicGiftList = LinkedList()
                    magicGifts[redUserId]!!.isMagicGiftPlaying = false
                }
                magicGifts[redUserId]!!.magicGiftList.add(giftData)
                playNextGiftIfIdle(redUserId)
            }
        }
        if (blueUserId > 0) {
            if (receiver.recieverUserId!!.contains(blueUserId.toString())) {
                if (magicGifts[blueUserId] == null) {
                    magicGifts[blueUserId] = MagicGiftEntity()
                    magicGifts[blueUserId]!!.magicGiftList = LinkedList()
                    magicGifts[blueUserId]!!.isMagicGiftPlaying = false
                }
                magicGifts[blueUserId]!!.magicGiftList.add(giftData)
                playNextGiftIfIdle(blueUserId)
            }
        }
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out. The non-null
     * cast then throws, and the volume listener's catch resets the seat's flag.
     */
    private fun startSeatVoiceAnim(item: PkUserInfoItem, position: Int, isRed: Boolean) {
        val recyclerView: RecyclerView?
        if (isRed) {
            recyclerView = binding.recyclerViewSecond
        } else {
            recyclerView = binding.recyclerView
        }
        if (recyclerView == null) return
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) as BaseViewHolder
        val anim = viewHolder.getView<ImageView>(R.id.ivVoiceAnim)
        anim.setVisible()
        val frameAnim = anim.drawable as AnimationDrawable
        frameAnim.setOneShot(false)
        frameAnim.start()
        // After 1520 ms the looping animation is stopped and hidden and the flag cleared, so the
        // next loud callback can start it again.
        anim.postDelayed(Runnable {
            item.isPalingVoiceAnim = false
            frameAnim.stop()
            anim.setInvisible()
        }, 1520)
    }

    /**
     * Same timed loop for the host or boss view. It clears the GuestInfo flag that the volume
     * listener checks.
     */
    private fun startVoiceAnim(user: GuestInfo, anim: ImageView) {
        anim.setVisible()
        val frameAnim = anim.drawable as AnimationDrawable
        frameAnim.setOneShot(false)
        frameAnim.start()
        anim.postDelayed(Runnable {
            user.isPalingVoiceAnim = false
            frameAnim.stop()
            anim.setInvisible()
        }, 1520)
    }

    /**
     * Same timed loop on a captain's dedicated view. It clears the flag on the captain entry.
     */
    private fun startCaptainVoiceAnim(item: PkUserInfoItem, captainAnim: ImageView) {
        captainAnim.setVisible()
        val frameAnim = captainAnim.drawable as AnimationDrawable
        frameAnim.setOneShot(false)
        frameAnim.start()
        captainAnim.postDelayed(Runnable {
            item.isPalingVoiceAnim = false
            frameAnim.stop()
            captainAnim.setInvisible()
        }, 1520)
    }

    /**
     * Stops the drawable, then hides the view. It assumes the view's drawable is an
     * AnimationDrawable.
     */
    private fun hideVoiceAnim(anim: ImageView) {
        (anim.drawable as AnimationDrawable).stop()
        anim.setInvisible()
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    /**
     * A full attribute map is treated like an update, using the stored chatroomId.
     */
    override fun chatRoomAttrs(attrs: Map<String, String>?) {
        onChatRoomKVUpdate(chatroomId, attrs)
    }

    override fun onChatRoomKVUpdate(
        chatroomId: String?,
        map: Map<String, String>?
    ) {
        // Each key is dispatched on its own and posts its own UI task. A map with both team keys
        // therefore redraws each side separately.
        if (map == null || map.isEmpty()) return
        for (key in map.keys) {
            dispatchRoomKv(key, map[key])
        }
    }

    override fun onChatRoomKVRemove(
        chatroomId: String?,
        map: Map<String, String>?
    ) {
        // Every removed key is dispatched with null content. This clears the host, boss and team
        // data, while guest and countdown keys are ignored.
        if (map == null || map.isEmpty()) return
        for (key in map.keys) {
            dispatchRoomKv(key, null)
        }
    }

}
