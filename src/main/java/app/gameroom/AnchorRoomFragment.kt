/*
 * Renders a two-seat voice room, with a host seat and one guest seat, from chat room key-value
 * entries, and drives each seat's live effects. KV updates and removals arrive through the chat
 * room listeners. handleKvChange moves them to the UI thread, parses them with Gson and routes
 * them to updateCompere, updateGuest or updateRoomBg, which store the seat's GuestInfo and redraw
 * that seat. The RTC volume callback reads those stored GuestInfo objects to flash a speaking
 * animation, and gifts are queued per seat and played one SVGA effect at a time. Listeners are
 * registered in onAttach and removed in onDestroy, which also stops the on-mic timer and empties
 * both gift queues.
 */
package app.gameroom

import android.graphics.drawable.AnimationDrawable
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.RoomBgKvInfo
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.dialog.LoveValueDialog
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAImageView
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import java.math.BigDecimal
import java.util.Date
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import api.ApiService
import app.binding.AnchorRoomBinding
import app.image.ImageLoader2
import app.json.GsonProvider
import app.room.callback.RoomCallback
import room.ChatRoomService
import media.SvgaLoader
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import callback.AnimationCallback
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class AnchorRoomFragment : BaseFragment2, RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {


    /**
     * Slot key 0 for the host seat; it selects the host's gift queue, playing flag and SVGA view
     * in the when branches below.
     */
    private var compereSlotIndex = 0     //主持人槽位索引
    /**
     * Slot key 1 for the single guest seat; only the "guestInfo_1" entry maps to it, so
     * guestInfo_2 to guestInfo_8 never change this view.
     */
    private val guestSlotIndex = 1       // 嘉宾

    /**
     * Receives RTC volume reports and starts a speaking animation on a seat whose user reports a
     * volume above 60. The isPalingVoiceAnim flag on that seat's GuestInfo keeps a running
     * animation from restarting until stopVoiceAnim clears it 1520 ms later.
     */
    private val volumeListener = object : RtcEventAdapter() {

        override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {

            speakers?.forEach {

                //获取自己id
                if (it.uid == 0) {
                    val userInfo = UserInfoCache.getCachedUserInfo()
                    it.uid = userInfo?.userId?.toInt()?:0
                }

                // 主持人说话
                compereInfo?.let { info ->
                    if (info.userId.toInt() == it.uid && it.volume > 60) {
                        // Reports keep arriving while the user talks; while the flag is true they
                        // are ignored, so the drawable is not restarted on every report.
                        if (info.isPalingVoiceAnim!!) {
                            return@let
                        }

                        info.isPalingVoiceAnim = true

                        // Drawable and view calls are posted to the UI thread; the catch logs any
                        // failure, including compereInfo having been cleared before the posted
                        // block runs.
                        requireActivity().runOnUiThread {
                            try {
                                startVoiceAnim(binding.anchorRoomCompere.anchorRoomCompereIvVoiceAnim, compereInfo!!)
                            } catch (e: Exception) {
                                LogUtils.e("onAudioVolumeIndication" + e.message)
                            }
                        }
                    }
                }

                // 嘉宾说话
                guestInfo?.let { info ->
                    if (info.userId.toInt() == it.uid && it.volume > 60) {

                        // Same guard as for the host seat; each seat's own GuestInfo object
                        // carries its flag, so both seats can animate at once.
                        if (info.isPalingVoiceAnim!!) {
                            return@let
                        }

                        info.isPalingVoiceAnim = true

                        requireActivity().runOnUiThread {
                            try {
                                startVoiceAnim(binding.anchorRoomGuest.anchorRoomGuestIvVoiceAnim, guestInfo!!)
                            } catch (e: Exception) {
                                LogUtils.e("onAudioVolumeIndication" + e.message)
                            }
                        }
                    }
                }

            }
        }
    }

    //主持人和嘉宾的礼物队列
    private var compereGiftQueue = LinkedList<RoomGiftDataEntity>()
    private var guestGiftQueue = LinkedList<RoomGiftDataEntity>()
    /**
     * True from playGiftAnim until the effect's onFinished or a reset; while it is true, new gifts
     * for that seat only wait in the queue.
     */
    private var guestMagicPlaying: Boolean = false
    private var compereMagicPlaying: Boolean = false
    private var roomService: ApiService? = null


    private lateinit var binding: AnchorRoomBinding


    /**
     * Last parsed host entry, or null when the host seat is empty. Each KV update replaces it with
     * a fresh object, so flags set on the old object do not carry over.
     */
    private var compereInfo: GuestInfo? = null
    private var guestInfo: GuestInfo? = null

    private var iconSizePx: Int = 0
    private var topMarginPx: Int = 0//顶部边距
    private var roomId: Int = 0
    /**
     * Chat room whose KV entries this fragment reads; it is only set through the three-argument
     * constructor.
     */
    private var chatRoomId: String = ""

    constructor()

    /**
     * The values are stored before attach: onAttach uses chatRoomId to fetch the attributes, and
     * initView applies topMarginPx.
     */
    constructor(topMarginPx: Int, roomId: Int, chatroomId: String) : this() {
        this.topMarginPx = topMarginPx
        this.roomId = roomId
        this.chatRoomId = chatroomId
    }

    /**
     * Created when a guest with onMicTime >= 0 is shown, and kept until that guest leaves, steps
     * down or the fragment is destroyed; onMicSeconds is its running count.
     */
    private var onMicTimer: Timer? = null
    private var onMicSeconds: Long = 0
    override fun getLayoutResId(): Int {
        return R.layout.fragmentAnchorRoom
    }

    override fun initData() {

    }


    override fun initView(savedInstanceState: Bundle?) {
        binding = AnchorRoomBinding.bind(requireView())

        // 11 dp converted to pixels; it is used as both the width and the height of the gender
        // icon bounds.
        iconSizePx = DeviceUtils2.dpToPx(requireContext(), 11f)//性别图标尺寸

        // Plays the bundled default background video at 750 by 1624 until a roomBg entry replaces
        // it.
        binding.anchorRoomBgVideoPlayView.play(
            true,
            "file:///android_asset/chat_room_video_bg1.mp4",
            750,
            1624
        )
        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.getInstanceLazy().setAudioEffectPreset(0)

        roomService = RetrofitUtils.getInstance().createService(
            ApiService::class.java
        )

        // 可以直接点击 出现爱币详情
        binding.anchorRoomCompere.anchorRoomCompereTvLoveValue.clickWithTrigger {
            // Opens the love value dialog for the host's user id; a tap on an empty seat does
            // nothing.
            if (compereInfo != null) {
                XPopup.Builder(
                    requireContext()
                ).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(LoveValueDialog(requireContext(), compereInfo!!.userId)).show()
            }
        }
        binding.anchorRoomGuest.anchorRoomGuestTvLoveValue.clickWithTrigger {
            if (guestInfo != null) {
                XPopup.Builder(
                    requireContext()
                ).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(LoveValueDialog(requireContext(), guestInfo!!.userId)).show()
            }
        }

        binding.anchorRoomCompere.anchorRoomCompereIvAvatar.clickWithTrigger {
            showUserInfoDialog(compereInfo)
        }

        binding.anchorRoomGuest.anchorRoomGuestIvAvatar.clickWithTrigger {
            showUserInfoDialog(guestInfo)
        }

        //主持人操作嘉宾麦位，或嘉宾自己下麦
        binding.anchorRoomGuest.anchorRoomGuestRingOf.clickWithTrigger {

            // The host check runs first, so a user who is the host removes the guest rather than
            // stepping down.
            val isHost = compereInfo != null && compereInfo?.userId == UserInfoCache.getCachedUserInfo()?.userId
            if(isHost && guestInfo != null){
                // Broadcasts the operation on the guest's id; the on-mic timer is cancelled only
                // when the callback reports that the guest has left the mic.
                ChatRoomService.getInstance()?.broadcastUserRoomOperation(roomId,guestInfo!!.userId.toInt(),2, 0,
                    object: RoomCallback {
                        override fun onUnderOnMic() {
                            super.onUnderOnMic()

                            onMicTimer?.cancel()
                            onMicTimer = null
                        }
                    })
                return@clickWithTrigger
            }

            if(guestInfo != null){
                // A guest who is the current user steps down with broadcastUserUnderMic; a tap by
                // any other user does nothing.
                val isSelfOnMic = guestInfo?.userId == UserInfoCache.getCachedUserInfo()?.userId
                if(isSelfOnMic){
                    ChatRoomService.getInstance()?.broadcastUserUnderMic(roomId,1,object: RoomCallback {
                        override fun onUnderOnMic() {
                            super.onUnderOnMic()
                            onMicTimer?.cancel()
                            onMicTimer = null
                        }
                    })
                    return@clickWithTrigger
                }
            }
        }

        //设置顶部边距
        val compereLayoutParams = binding.anchorRoomTopLayout.layoutParams as RelativeLayout.LayoutParams
        // Pushes the seat area down by the margin passed to the constructor.
        compereLayoutParams.topMargin = topMarginPx

        // Posts the seat area's bottom plus the top margin on every layout pass, so subscribers
        // can place content below the seats. For example, a bottom of 480 px with a 120 px margin
        // posts 600.
        binding.anchorRoomCompere.anchorRoomCompereLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // 通知布局底部位置（含顶部边距）
                EventBus.getDefault().post(
                    RoomLayoutChangeEvent(
                    bottom+topMarginPx
                ))
            }
        })

        // The guest panel stays hidden until updateGuest receives a non-null guest for slot 1.
        binding.anchorRoomGuest.rlRoot.setGone()
    }

    // 弹出个人信息弹窗
    private fun showUserInfoDialog(userBean: GuestInfo?) {
        // An empty seat is ignored. Otherwise a ShowUserInfoEvent with the seat's user id is
        // posted whether or not it is the current user, and the event's subscriber handles it.
        if (userBean == null) return

        val cachedUserInfo = UserInfoCache.getCachedUserInfo()
        if (cachedUserInfo != null && userBean.userId == cachedUserInfo.userId) {
            EventBus.getDefault().post(ShowUserInfoEvent(userBean.userId.toInt()))
        } else {
            EventBus.getDefault().post(ShowUserInfoEvent(userBean.userId.toInt()))
        }
    }

    /**
     * Draws the host seat from a parsed entry, or stops the speaking animation when the entry is
     * null. The entry is stored only after the UI check passes, so updates that arrive while
     * detached or finishing are dropped.
     */
    private fun updateCompere(info: GuestInfo?) {

        if(isUiUnavailable()) return

        this.compereInfo = info

        info?.let {
            //爱币
            val loveValueText = if (info.loveValue > 9999) {
                // Values over 9999 are shown in units of ten thousand, truncated to two decimals:
                // 123456 becomes 12.3456, then 12.34 plus the suffix, while 9999 stays 9999.
                // Division by 10000 always terminates, so divide without a scale cannot throw.
                BigDecimal(info.loveValue).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).toString() + "万"
            } else "" + info.loveValue
            binding.anchorRoomCompere.anchorRoomCompereTvLoveValue.text = loveValueText

            //头像
            if(it.photo.isNullOrBlank()){
                binding.anchorRoomCompere.anchorRoomCompereIvAvatar.setImageResource(R.drawable.icDefaultAvatar)
            } else {
                ImageLoader2.loadCircle(mContext, it.photo, 0, 0, binding.anchorRoomCompere.anchorRoomCompereIvAvatar, false)
            }

            //昵称
            binding.anchorRoomCompere.anchorRoomCompereTvUserName.applyTextStyle(it.name, it.privilegeNickname)

            //根据性别显示不同icon
            if(info.gender > 0) {
                // Gender 1 gets the male icon and any other positive value gets the female icon; 0
                // or below leaves whatever icon the name view already had.
                val icon =  if (info.gender == 1) {
                    mContext.getDrawable(R.drawable.icGenderMale)
                } else {
                    mContext.getDrawable(R.drawable.icGenderFemale)
                }!!

                icon.setBounds(0, 0, iconSizePx, iconSizePx)
                binding.anchorRoomCompere.anchorRoomCompereTvUserName.setCompoundDrawables(null, null, icon, null)

                //主播 性别背景根据麦上男女筛选背景
                if (info.gender == 1) {
                    binding.anchorRoomCompere.anchorRoomCompereInfoBg.setBackgroundResource(R.drawable.bj_person_boy)
                } else if (info.gender == 2) {
                    // Only genders 1 and 2 set a background; a gender above 2 gets the female icon
                    // but keeps the previous background.
                    binding.anchorRoomCompere.anchorRoomCompereInfoBg.setBackgroundResource(R.drawable.bj_person_girl)
                }
            }

            //麦克风状态
            if (info.micStatus == -1) {
                //不显示麦
                binding.anchorRoomCompere.anchorRoomCompereIvMicStatus.setInvisible()
            } else {
                // micStatus 0 shows the closed icon, and any value other than -1 and 0 shows the
                // open icon.
                binding.anchorRoomCompere.anchorRoomCompereIvMicStatus.setVisible()
                if (info.micStatus == 0) {
                    binding.anchorRoomCompere.anchorRoomCompereIvMicStatus.setImageResource(R.drawable.icMicClosed)
                } else {
                    binding.anchorRoomCompere.anchorRoomCompereIvMicStatus.setImageResource(R.drawable.icMicOpen)
                }
            }

            //头像挂件
            if (it.avatarDecoration.isNullOrBlank()) {
                binding.anchorRoomCompere.anchorRoomCompereSvgaImageView.setInvisible()
            } else {
                binding.anchorRoomCompere.anchorRoomCompereSvgaImageView.setVisible()
                SvgaLoader.get().with(mContext).load(info.avatarDecoration)
                    .into(binding.anchorRoomCompere.anchorRoomCompereSvgaImageView)
            }

            // When a guest is seated and the current user is this host, the guest's ring-off
            // button is shown. This branch only ever shows it; updateGuest hides it when the guest
            // leaves.
            if(this.guestInfo != null){
                val isHost = UserInfoCache.getCachedUserInfo()?.let { user -> info.userId == user.userId } ?: false
                if(isHost){
                    binding.anchorRoomGuest.anchorRoomGuestRingOf.setVisible()
                }
            }

        }

        // An empty host seat stops and hides the speaking drawable; the cast expects the ImageView
        // to hold an AnimationDrawable, as startVoiceAnim also does.
        if(info == null){
            (binding.anchorRoomCompere.anchorRoomCompereIvVoiceAnim.drawable as AnimationDrawable).stop()
            binding.anchorRoomCompere.anchorRoomCompereIvVoiceAnim.setInvisible()
        }
    }

    /**
     * Draws the guest seat for slot 1 only. A non-null entry shows the panel and starts the on-mic
     * timer; null hides the panel and the ring-off button, stops the speaking animation and
     * cancels the timer.
     */
    private fun updateGuest(info: GuestInfo?, index: Int) {

        if(isUiUnavailable()) return

        // Only slot 1 is the guest seat; updates for other slot keys leave guestInfo and the guest view as they are.
        if (index != guestSlotIndex) return
        this.guestInfo = info

        info?.let {
            if(index == guestSlotIndex){
                binding.anchorRoomGuest.rlRoot.setVisible()

                //爱币
                val loveValueText = if (info.loveValue > 9999) {
                    // Same ten-thousand formatting as the host seat, e.g. 20000 shows as 2.00 plus
                    // the suffix.
                    BigDecimal(info.loveValue).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).toString() + "万"
                } else "" + info.loveValue
                binding.anchorRoomGuest.anchorRoomGuestTvLoveValue.text = loveValueText

                //头像
                if(it.photo.isNullOrBlank()){
                    binding.anchorRoomGuest.anchorRoomGuestIvAvatar.setImageResource(R.drawable.icDefaultAvatar)
                }else{
                    ImageLoader2.loadCircle(mContext, it.photo, 0, 0, binding.anchorRoomGuest.anchorRoomGuestIvAvatar, false)
                }

                //昵称
                binding.anchorRoomGuest.anchorRoomGuestTvUserName.applyTextStyle(it.name,it.privilegeNickname)

                //根据性别显示不同icon
                if(info.gender > 0) {
                    val icon =  if (info.gender == 1) {
                        mContext.getDrawable(R.drawable.icGenderMale)
                    } else {
                        mContext.getDrawable(R.drawable.icGenderFemale)
                    }!!

                    icon.setBounds(0, 0, iconSizePx, iconSizePx)

                    // Unlike the host seat, the guest seat gets no gender background.
                    binding.anchorRoomGuest.anchorRoomGuestTvUserName.setCompoundDrawables(null, null, icon, null)
                }

                    //麦克风状态
                    if (info.micStatus == -1) {
                        //不显示麦
                        binding.anchorRoomGuest.anchorRoomGuestIvMicStatus.setInvisible()
                    } else {
                        binding.anchorRoomGuest.anchorRoomGuestIvMicStatus.setVisible()

                        if (info.micStatus == 0) {
                            binding.anchorRoomGuest.anchorRoomGuestIvMicStatus.setImageResource(R.drawable.icMicClosed)
                        } else {
                            binding.anchorRoomGuest.anchorRoomGuestIvMicStatus.setImageResource(R.drawable.icMicOpen)
                        }
                    }

                    //头像挂件
                    if (it.avatarDecoration.isNullOrBlank()) {
                        binding.anchorRoomGuest.anchorRoomGuestSvgaImageView.setInvisible()
                    } else {
                        binding.anchorRoomGuest.anchorRoomGuestSvgaImageView.setVisible()
                        SvgaLoader.get().with(mContext).load(info.avatarDecoration)
                            .into(binding.anchorRoomGuest.anchorRoomGuestSvgaImageView)
                    }

                //计时器
                if (info.onMicTime >= 0) {
                    // onMicTime is taken as epoch seconds: with now at 1,000,100,000 ms and
                    // onMicTime 1,000,000, the guest has been on the mic for 100 s.
                    var currentTime = Date().time
                    var closerTime =  info.onMicTime * 1000
                    onMicSeconds = (currentTime - closerTime) / 1000

                    // A timer that is already running keeps going from the new onMicSeconds, so
                    // repeated updates for the same guest neither stack timers nor lose the count.
                    if (onMicTimer == null) {
                        onMicTimer = Timer()
                        // Fires at once and then every second on a background thread. Each tick is
                        // posted to the UI thread and skipped once the fragment is detached. The
                        // count is incremented before display, so the first label reads one second
                        // past the computed start.
                        onMicTimer!!.schedule(object : TimerTask() {
                            override fun run() {
                                activity!!.runOnUiThread {
                                    if (isAdded) {
                                        onMicSeconds++
                                        binding.anchorRoomGuest.anchorRoomGuestTvMicTime.text = "连麦中 " + TimeFormatUtils.formatSecondsHms(onMicSeconds.toInt())
                                    }
                                }
                            }
                        }, 0, 1000)
                    }
                }

                //自己在麦上，或自己是主持人时显示按钮
                val mineInfo = UserInfoCache.getCachedUserInfo()
                // The ring-off button is shown to the seated guest and to the host; nothing here
                // hides it for other users.
                if(mineInfo != null && guestInfo?.userId == mineInfo.userId){
                    binding.anchorRoomGuest.anchorRoomGuestRingOf.setVisible()
                }else if(compereInfo != null){
                    val currentUser = UserInfoCache.getCachedUserInfo()
                    if(currentUser != null && currentUser.userId == compereInfo!!.userId){
                        binding.anchorRoomGuest.anchorRoomGuestRingOf.setVisible()
                    }
                }
            }
        }

        if(info == null){
            binding.anchorRoomGuest.rlRoot.setGone()
            binding.anchorRoomGuest.anchorRoomGuestRingOf.setGone()
            (binding.anchorRoomGuest.anchorRoomGuestIvVoiceAnim.drawable as AnimationDrawable).stop()

            binding.anchorRoomGuest.anchorRoomGuestIvVoiceAnim.setInvisible()

            // Cancelling and nulling the timer lets the next guest start a fresh one.
            onMicTimer?.cancel()
            onMicTimer = null
        }
    }

    /**
     * Moves every KV change onto the UI thread and routes it by key. Keys outside the listed ones
     * are ignored, and a null or empty value means the seat was emptied.
     */
    private fun handleKvChange(key: String?, value: String?) {

        if(key.isNullOrEmpty()){
            return
        }

        // Changes that arrive while detached are dropped, not queued.
        if (activity == null || !isAdded) return
        requireActivity().runOnUiThread {
            when (key) {
                "compereInfo" -> {
                    if (!value.isNullOrEmpty()) {
                        val anchor = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                        updateCompere(anchor)
                    } else {
                        updateCompere(null)
                    }
                }
                "guestInfo_1",
                "guestInfo_2",
                "guestInfo_3",
                "guestInfo_4",
                "guestInfo_5",
                "guestInfo_6",
                "guestInfo_7",
                "guestInfo_8" -> {
                    // The slot number is the key's last character, so "guestInfo_1" gives 1;
                    // updateGuest then ignores every slot except 1.
                    val slotIndex =
                        key.substring(key.length - 1).let { if (StringUtils.isWholeNumber(it)) it.toInt() else 0 }
                    if (!value.isNullOrEmpty()) {
                        updateGuest(GsonProvider.getGson().fromJson(value, GuestInfo::class.java), slotIndex)
                    } else {
                        // Emptying any guest key also clears the guest gift queue and hides its
                        // effect, even for slots other than 1.
                        updateGuest(null, slotIndex)
                        resetGiftQueue(guestSlotIndex)
                    }
                }

                "roomBg" -> {
                    // An empty background value leaves the current background in place.
                    if (value.isNullOrEmpty()) {
                        return@runOnUiThread
                    }
                    val info = GsonProvider.getGson().fromJson(value, RoomBgKvInfo::class.java)
                    updateRoomBg(info)
                }
            }
        }
    }

    /**
     * !isAdded is checked first, so requireActivity, which throws when the fragment is not
     * attached, is only called while attached.
     */
    private fun isUiUnavailable(): Boolean {
        return !isAdded || requireActivity().isFinishing
    }

    /**
     * Type 2 plays the URL in the video view and hides the image. Type 1 loads the URL into the
     * image with Glide and hides the video. Any other type changes nothing.
     */
    private fun updateRoomBg(roomBgKvInfo: RoomBgKvInfo?) {
        roomBgKvInfo?.let {
                    if(isUiUnavailable()) return
                    if(it.type == 2){
                        binding.anchorRoomBgVideoPlayView.play(
                            true,
                            roomBgKvInfo.url,
                            750,
                            1624
                        )
                        binding.anchorRoomBgVideoPlayView.setVisible()
                        binding.anchorRoomBg.setGone()
                    }else if(roomBgKvInfo.type == 1){
                        Glide.with(mContext).load(roomBgKvInfo.url).into(binding.anchorRoomBg)
                        binding.anchorRoomBgVideoPlayView.setGone()
                        binding.anchorRoomBg.setVisible()
                    }
        }
    }

    /**
     * The full attribute snapshot requested in onAttach is handled like a KV update for this
     * fragment's chat room.
     */
    override fun chatRoomAttrs(attrs: MutableMap<String, String>?) {
        onChatRoomKVUpdate(chatRoomId, attrs)
    }

    /**
     * Registers the volume listener, then registers the attribute listener under this class's
     * simple name before requesting all attributes, so the reply has a receiver. The KV listener
     * then delivers later changes.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        AgoraManager.getInstanceLazy().addRtcListener(volumeListener)

        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, javaClass.simpleName)
        RongChatRoomHelper.getInstance().chatRoomId(chatRoomId)
            .currentTag(javaClass.simpleName)
            .getChatRoomAllAttrs()

        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {

    }

    /**
     * Each key is handled on its own, so the map's iteration order decides which seat is redrawn
     * first.
     */
    override fun onChatRoomKVUpdate(chatRoomId: String?, chatRoomKvMap: MutableMap<String, String>?) {
        if (chatRoomKvMap.isNullOrEmpty()) return
        for (key in chatRoomKvMap.keys) {
            handleKvChange(key, chatRoomKvMap[key])
        }
    }

    /**
     * Removed keys are passed with a null value, which empties the host or guest seat; a removed
     * roomBg keeps the current background.
     */
    override fun onChatRoomKVRemove(chatRoomId: String?, chatRoomKvMap: MutableMap<String, String>?) {
        chatRoomKvMap.let {
            if (it.isNullOrEmpty()) {
                return
            }

            for (key in it.keys) {
                handleKvChange(key, null)
            }
        }
    }

    /**
     * Starts a looping speaking animation and schedules its stop 1520 ms later on the view's
     * handler. The flag that is cleared belongs to the GuestInfo passed in, even if the seat has
     * since been given a new object.
     */
    private fun startVoiceAnim(iv: ImageView, guestInfo: GuestInfo) {
        iv.setVisible()
        val drawable = iv.drawable as AnimationDrawable
        drawable.isOneShot = false
        drawable.start()
        iv.postDelayed({
            stopVoiceAnim(guestInfo, drawable, iv)
        }, 1520L)
    }

    /**
     * Clearing the flag lets the next loud report start the animation again.
     */
    private fun stopVoiceAnim(guestInfo: GuestInfo, drawable: AnimationDrawable, iv: ImageView) {
        guestInfo.isPalingVoiceAnim = false
        drawable.stop()

        iv.setInvisible()
    }

    /**
     * Queues the gift on each seat whose user id appears in the receiver ids. A gift to both users
     * is queued on both seats, and each seat plays it on its own.
     */
    override fun onGiftSent(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {

        super.onGiftSent(entity, receiverInfo)

        val ids = receiverInfo.recieverUserId
        if(ids.isNullOrEmpty()){
            return
        }

        // 发送礼物给主持人
        compereInfo?.let {
            if(ids.contains(it.userId.toString())){
                compereGiftQueue.add(entity)
                playNextGiftAnim(compereSlotIndex)
            }
        }

        // 发送礼物给嘉宾
        guestInfo?.let {
            if(ids.contains(it.userId.toString())){
                guestGiftQueue.add(entity)
                playNextGiftAnim(guestSlotIndex)
            }
        }

    }

    /**
     * Loads the gift's magicEffect into the seat's SVGA view. On finish it clears the SVGA cache,
     * removes that gift from the queue, releases the seat's playing flag and plays the next gift,
     * a loop that ends when the queue is empty.
     */
    private fun playGiftEffect(svgaIv: SVGAImageView, svgaBean: RoomGiftDataEntity, index: Int) {

        // Returning here leaves the seat's playing flag set, so later gifts for that seat wait
        // until resetGiftQueue clears it.
        if(isUiUnavailable()) return

        SvgaLoader.get().with(svgaIv.context).load(svgaBean.magicEffect).into(svgaIv)
        svgaIv.callback = object : AnimationCallback() {
            override fun onFinished() {
                super.onFinished()

                SVGACache.clearCache()

                if (index == compereSlotIndex) {
                    // The finished gift stayed at the head of the queue while it played; remove
                    // takes out its first equal entry.
                    compereGiftQueue.remove(svgaBean)
                    compereMagicPlaying = false
                } else if (index == guestSlotIndex) {
                    guestGiftQueue.remove(svgaBean)
                    guestMagicPlaying = false
                }
                playNextGiftAnim(index)
            }
        }
    }

    //清除礼物队列
    fun resetGiftQueue(index: Int) {
        // Empties the seat's queue and releases its flag; the following playNextGiftAnim sees the
        // empty queue, then stops and hides the SVGA view. Other indexes reach only
        // playNextGiftAnim, which ignores them.
        when (index) {
            compereSlotIndex -> {
                compereGiftQueue.clear()
                compereMagicPlaying = false
                playNextGiftAnim(index)
            }
            guestSlotIndex -> {
                guestGiftQueue.clear()
                guestMagicPlaying = false
            }
        }
        playNextGiftAnim(index)
    }

    //播放礼物队列里的下一个
    private fun playNextGiftAnim(index: Int) {
        // Peeks rather than polls, so the gift stays queued until its effect finishes; if an
        // effect is already playing, playGiftAnim leaves it running.
        when (index) {
            compereSlotIndex -> {
                if (!compereGiftQueue.isEmpty()) {
                    binding.anchorRoomCompere.ivSvgMagic.setVisible()
                    playGiftAnim(binding.anchorRoomCompere.ivSvgMagic, compereGiftQueue.peek()!!, index)
                } else {
                    binding.anchorRoomCompere.ivSvgMagic.stopAnimation()
                    binding.anchorRoomCompere.ivSvgMagic.setGone()
                    compereMagicPlaying = false
                }
            }
            guestSlotIndex -> {
                if (!guestGiftQueue.isEmpty()) {
                    binding.anchorRoomGuest.ivSvgMagic.setVisible()
                    playGiftAnim(binding.anchorRoomGuest.ivSvgMagic, guestGiftQueue.peek()!!, index)
                } else {
                    binding.anchorRoomGuest.ivSvgMagic.stopAnimation()
                    binding.anchorRoomGuest.ivSvgMagic.setGone()
                    guestMagicPlaying = false
                }
            }
        }
    }

    /**
     * The playing flag turns this call into a no-op while the seat's effect runs, so each seat
     * shows one effect at a time.
     */
    fun playGiftAnim(iv: SVGAImageView, entity: RoomGiftDataEntity, index: Int) {
        when (index) {
            compereSlotIndex -> {
                if (!compereMagicPlaying) {
                    compereMagicPlaying = true
                    playGiftEffect(iv, entity, index)
                }
            }
            guestSlotIndex -> {
                if (!guestMagicPlaying) {
                    guestMagicPlaying = true
                    playGiftEffect(iv, entity, index)
                }
            }
        }
    }

    /**
     * Unregisters the listeners added in onAttach, stops the on-mic timer and empties both gift
     * queues, which also hides both effect views.
     */
    override fun onDestroy() {
        super.onDestroy()

        AgoraManager.getInstanceLazy().removeRtcListener(volumeListener)

        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)

        onMicTimer?.cancel()
        onMicTimer = null

        resetGiftQueue(compereSlotIndex)
        resetGiftQueue(guestSlotIndex)
    }

}
