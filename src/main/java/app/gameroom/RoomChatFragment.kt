/*
 * Shows a chat room's ten mic seats in a grid and keeps them in sync with the room's key-value
 * attributes. The fragment listens for attribute updates and removals, moves each entry onto the
 * UI thread and routes it by key into seat, background or PK-dialog updates. Seat changes are
 * copied into the adapter's existing items, and couple overlay views are kept in a map keyed by
 * seat. An RTC volume listener starts a short speaking animation on the seat whose user is
 * talking. Listeners are added in onAttach and removed in onDestroy.
 */
package app.gameroom

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import app.binding.RoomBackgroundBinding
import app.core.RoomManager
import app.constants.RoomType
import app.json.GsonProvider
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import room.ChatRoomService

import com.bumptech.glide.Glide
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.secret.MD5Utils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.GetRoomInfoEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.RoomBgKvInfo
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.RoomPkStartEndEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.beans.RoomPkInfoKV
import com.melnovel.room.beans.RoomPkInvitationKV
import com.melnovel.room.dialog.LoveValueDialog
import com.melnovel.room.dialog.pk.PKFromDialog
import com.melnovel.room.dialog.pk.PKRefuseDialog
import com.opensource.svgaplayer.SVGAImageView

import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient

import org.greenrobot.eventbus.EventBus

import room.adapter.RoomGuestAdapter
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * Implements both the KV status listener and the attrs listener, so full snapshots and incremental
 * changes reach the same update path.
 */
class RoomChatFragment() : BaseFragment2(), RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    /**
     * Used as the target of the initial attribute fetch in onAttach, so it must be set through the
     * secondary constructor before the fragment attaches.
     */
    private var chatRoomId: String = ""
    private var topMargin = 0
    private var roomId = 0

    //麦位数据
    private var adapter: RoomGuestAdapter? = null

    /**
     * Holds ten placeholder seats, added in initGuestSlots, that seed the adapter. Later updates
     * change the adapter's items in place and never add to or remove from this list.
     */
    private val guests: MutableList<GuestInfo> = mutableListOf()

    //当前用户
    private val currentUser = UserInfoCache.getCachedUserInfo()

    private lateinit var binding: RoomBackgroundBinding

    //声音监听
    private val audioVolumeListener = AudioVolumeListener()

    /**
     * MD5 of the last PK invitation shown, so the same invitation arriving again does not open a
     * second dialog.
     */
    private var lastKvHash: String? = null

    /**
     * 根据上麦位置保存情侣麦dom
     */
    private val coupleViews: MutableMap<Int, SVGAImageView> = LinkedHashMap()

    /**
     * Receives RTC volume reports and maps them to seats by user id.
     */
    private inner class AudioVolumeListener : RtcEventAdapter() {
        // Runs on the UI thread. If the seat's view holder is missing, the cast in playVoiceAnim
        // throws, and the flag is cleared here so the seat can animate on a later report.
        private fun resetSpeakingState(list: List<GuestInfo?>, index: Int) {
            try {
                callPlayVoiceAnim(list[index]!!, index)
            } catch (e: Exception) {
                LogUtils.e("onAudioVolumeIndication" + e.message)
                list[index]?.isPalingVoiceAnim = false
            }
        }

        // Compares every seat with every volume entry, so one report costs seats times speakers
        // checks.
        override fun onAudioVolumeIndication(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
            val list: List<GuestInfo?>? = adapter?.allItem
            // Also skips the report when there are no seats or no speakers, or the fragment is
            // detached or its activity is finishing.
            if (list == null || list.isEmpty() || infos == null || infos.isEmpty() || checkActivityGone()) return
            for (i in list.indices) {
                for (audioVolumeInfo in infos) {
                    // In Agora volume reports, uid 0 stands for the local user. It is rewritten to
                    // the cached user's id, or left as 0 when no user is cached, so the local
                    // speaker matches their own seat.
                    if (audioVolumeInfo.uid == 0) {
                        audioVolumeInfo.uid =
                            if (currentUser == null) 0 else currentUser!!.userId.toInt()
                    }
                    if (list[i]!!.userId.toInt() == audioVolumeInfo.uid) {
                        // The flag is set here, before the UI thread runs, so later reports cannot
                        // queue a second animation for the same seat while one is pending or
                        // playing.
                        if (audioVolumeInfo.volume > 60 && !list[i]!!.isPalingVoiceAnim) {
                            list[i]!!.isPalingVoiceAnim = true
                            val finalI = i
                            // Volume callbacks arrive off the UI thread, but view lookups and
                            // animation have to run on it.
                            requireActivity().runOnUiThread {
                                resetSpeakingState(
                                    list,
                                    finalI
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkActivityGone(): Boolean {
        return isActivityGone
    }

    private fun callPlayVoiceAnim(guest: GuestInfo, index: Int) {
        playVoiceAnim(guest, index)
    }

    private fun callShowMicApplyDialog(showInviteSeat: Boolean) {
        showMicApplyDialog(showInviteSeat)
    }

    private fun notifyRoomJoinRequested() {
        sendRoomJoin()
    }

    // 前两个麦位各占两列，其余麦位占一列
    private class GuestSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * The grid has four columns. Positions 0 and 1 take two each, filling the first row, and
         * the other eight seats fill two rows of four.
         */
        override fun getSpanSize(position: Int): Int {
            return if (position >= 2) 1 else 2
        }
    }

    /**
     * Overlays a couple effect next to a seat. The map key is position, and the anchor view is the
     * holder at position + 2. The call is dropped when that anchor would fall past the seat list.
     */
    private fun showCoupleNeighborEffect(guestInfo: GuestInfo, position: Int) {
        if (isActivityGone || guestInfo.coupleNeighbor.isEmpty() || position + 2 >= guests.size) return
        // Removes any earlier overlay for this key, so updating the same seat twice leaves only
        // one view on screen.
        if (coupleViews[position] != null) {
            binding.layout.removeView(coupleViews[position])
        }
        val svgaImageView = SVGAImageView(requireContext())
        Glide.with(mContext).load(guestInfo.coupleNeighbor)
            .into(svgaImageView)
        if (isActivityGone) {
            return
        }
        // Returns null when the item is not laid out yet. The method then tries again after 500
        // ms, and keeps trying until the holder exists or a guard returns.
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position + 2)
        if (holder == null) {
            binding.recyclerView.postDelayed({
                retryCoupleNeighborEffect(
                    guestInfo,
                    position
                )
            }, 500)
            return
        }
        val viewHolder = holder as BaseViewHolder
        val locationArray = IntArray(2)
        viewHolder.itemView.getLocationInWindow(locationArray)
        svgaImageView.setLayoutParams(ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT))
        // The overlay is half the item's size and shifted from the item's window location. For an
        // item at (200, 400) sized 160x200, this gives an 80x100 view at x = 160, y = 440.
        svgaImageView.getLayoutParams().width = viewHolder.itemView.getWidth() / 2
        svgaImageView.getLayoutParams().height = viewHolder.itemView.getHeight() / 2
        svgaImageView.setX((locationArray[0] - viewHolder.itemView.getWidth() / 4).toFloat())
        svgaImageView.setY((locationArray[1] + viewHolder.itemView.getHeight() / 5).toFloat())
        binding.layout.addView(svgaImageView)
        // Saved by key so that removeCoupleEffect, or the next call for this key, can take the
        // view off the layout again.
        coupleViews[position] = svgaImageView
    }

    private fun retryCoupleNeighborEffect(guestInfo: GuestInfo, position: Int) {
        showCoupleNeighborEffect(guestInfo, position)
    }

    override fun getLayoutResId() = R.layout.fragmentRoomChat

    override fun initView(savedInstanceState: Bundle?) {
        // Binds to the inflated view. All other methods reach views through this, so they must not
        // run before initView.
        binding = RoomBackgroundBinding.bind(requireView())
        binding.bgVideoPlayView.play(
            true,
            "file:///android_asset/chat_room_video_bg1.mp4",
            750, 1624
        )
        // Resets the stored mix index to -1 and the audio effect preset to 0 each time the view is
        // created.
        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.Companion.getInstance().setAudioEffectPreset(0)
        // The first callback handles seat taps and the second handles taps on the love value. A
        // userId of 0 marks an empty seat.
        adapter = RoomGuestAdapter(requireContext(),
            0,
            { index: Int, guestInfo: GuestInfo? ->
                val userId = guestInfo!!.userId.toInt()
                // Empty seat: the action depends on the tapped position.
                if (userId == 0) {
                    when (index) {
                        0 -> {
                            // Position 0 asks the server to put the host on the mic for the
                            // current room.
                            notifyRoomJoinRequested()
                        }
                        1 -> {
                            // Position 1 opens the invite dialog only for the compere, a manager
                            // or the owner. Anyone else gets a toast.
                            if (!RoomManager.Companion.getInstance().isCompere()
                                && !RoomManager.Companion.getInstance().isManager()
                                && !RoomManager.Companion.getInstance().isOwner()
                            ) {
                                ToastUtils.show("请联系主持人,主持人邀请后可以入座")
                            } else {
                                callShowMicApplyDialog(true)
                            }
                        }
                        else -> {
                            //自由上麦
                            if (RoomManager.Companion.getInstance().isFreeApply) {
                                // Adapter position 2 becomes mic index 1, and so on, up to
                                // position 9 becoming index 8.
                                requestMicSeat(index - 1)
                            } else {
                                callShowMicApplyDialog(false)
                            }
                        }
                    }
                } else {
                    // An occupied seat posts the same user-info event whether it holds the current
                    // user or someone else.
                    val me = UserInfoCache.getCachedUserInfo()
                    if (me == null || guestInfo.userId != me.userId) {
                        EventBus.getDefault()
                            .post(ShowUserInfoEvent(userId))
                    } else {
                        //点击自己头像弹出资料卡
                        EventBus.getDefault()
                            .post(ShowUserInfoEvent(userId))
                    }
                }
            }, { guestInfo: GuestInfo? ->
                if (guestInfo != null) {
                    // Opens the love value dialog for the seat's user. Back press does not dismiss
                    // it, and there is no shadow.
                    XPopup.Builder(requireContext())
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(false)
                        .asCustom(LoveValueDialog(requireContext(), guestInfo.userId))
                        .show()
                }
            })
        // Four columns are needed for the two-then-four layout set by GuestSpanSizeLookup.
        val layoutManager = GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator?)!!.setSupportsChangeAnimations(false)
        // Disabling change animations stops the "mic" payload updates from flashing the seats.
        layoutManager.setSpanSizeLookup(GuestSpanSizeLookup())
        // This cast assumes the RecyclerView's parent is a RelativeLayout. The margin comes from
        // the constructor argument.
        val margin = binding.recyclerView.layoutParams as RelativeLayout.LayoutParams
        margin.topMargin = topMargin
        // Must run after the adapter is attached, because later KV updates index straight into its
        // ten items.
        initGuestSlots()
        // Posts the grid's new bottom edge on every layout pass, so other screens can position
        // themselves below the seats.
        binding.recyclerView.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            EventBus.getDefault().post(
                RoomLayoutChangeEvent(bottom)
            )
        }
    }

    /**
     * Does nothing unless room info is loaded and the chat room service is available.
     */
    private fun sendRoomJoin() {
        if (RoomManager.Companion.getInstance().roomInfo == null) return
        val castSafeApi = ChatRoomService.getInstance() ?: return
        val roomInfo: GetRoomInfoEntity = RoomManager.Companion.getInstance().roomInfo!!
        castSafeApi.hostOnMic(roomInfo.getRoomId(), null)
    }

    /**
     * Creates seats 0 and 1 with mic types 1 and 2, and seats 2 to 9 with mic type 3, all named as
     * empty.
     */
    private fun initGuestSlots() {
        for (i in 0..9) {
            var guestInfo = GuestInfo()
            if (i < 2) {
                guestInfo = createEmptySeatGuest(i + 1)
            } else {
                guestInfo = createEmptySeatGuest(3)
            }
            guests.add(guestInfo)
        }
        // After this call the adapter holds exactly ten items, which the KV handlers reach by
        // fixed positions 0 to 9.
        adapter?.setNewItem(guests)
    }

    /**
     * Mic indices above 8 are rejected. An index of -1 means any free seat.
     */
    private fun requestMicSeat(index: Int) {
        var micIndex = index
        if (micIndex > 8) {
            return
        }
        // Asks RoomManager for a free index. If it also returns -1, every seat is taken and the
        // user only sees a toast.
        if (micIndex == -1) {
            micIndex = RoomManager.Companion.getInstance().findFreeMicIndex()
            if (micIndex == -1) {
                ToastUtils.show("座位已满，无法上麦")
                return
            }
        }
        val me = UserInfoCache.getCachedUserInfo() ?: return
        val castSafeApi = ChatRoomService.getInstance() ?: return
        // Sends the seat request for the current user in a chat-type room. The room id comes from
        // the constructor.
        castSafeApi.agreeRoomUserOnMic(
            RoomType.ROOM_TYPE_CHAT.id,
            roomId, me.userId.toInt(), micIndex, 0
        )
    }

    /**
     * Loops the seat's frame animation and stops it after 1520 ms. Callers must set
     * isPalingVoiceAnim first, because stopVoiceAnim clears it.
     */
    private fun playVoiceAnim(guest: GuestInfo, index: Int) {
        if (isActivityGone) {
            return
        }
        val guestHolder = binding.recyclerView.findViewHolderForAdapterPosition(index)
        // Throws when the seat is off screen, because the lookup then returns null.
        // resetSpeakingState catches this.
        val holder = guestHolder as BaseViewHolder
        val ivVoiceAnim = holder.getView(R.id.ivVoiceAnim) as ImageView
        ivVoiceAnim.setVisible()
        val anim = ivVoiceAnim.getDrawable() as AnimationDrawable
        anim.setOneShot(false)
        anim.start()
        // The delayed stop is posted on the image view itself, so it is tied to that view's
        // handler.
        ivVoiceAnim.postDelayed({ stopVoiceAnim(guest, anim, ivVoiceAnim) }, 1520)
    }

    /**
     * Clearing the flag here is what lets the next loud report on this seat start a new animation.
     */
    private fun stopVoiceAnim(
        guest: GuestInfo,
        anim: AnimationDrawable,
        ivVoiceAnim: ImageView
    ) {
        guest.isPalingVoiceAnim = false
        anim.stop()
        ivVoiceAnim.setInvisible()
    }

    /**
     * Type 2 plays a video background and type 1 shows an image. Any other type leaves the current
     * background as it is.
     */
    private fun showRoomBackground(roomBgKvInfo: RoomBgKvInfo?) {
        if (roomBgKvInfo == null || isActivityGone) {
            return
        }
        val type = roomBgKvInfo.type
        if (type == 2) {
            binding.bgVideoPlayView.setListener(object : com.google.android.exoplayer2.Player.EventListener {
                override fun onPlayerStateChanged(
                    playWhenReady: Boolean,
                    playbackState: Int
                ) {
                    // State 3 is ExoPlayer's ready state. The image background is hidden only once
                    // the video can really play, so the screen never goes blank.
                    if (playbackState == 3 && playWhenReady) {
                        binding.bgVideoPlayView.setVisible()
                        binding.roomBg.setGone()
                    }
                }

                override fun onPlayerError(error: com.google.android.exoplayer2.ExoPlaybackException?) {}
            })
            binding.bgVideoPlayView.play(true, roomBgKvInfo.url, 750, 1624)
        } else if (roomBgKvInfo.type == 1) {
            // Shows the image with a default placeholder while it loads, and hides the video view.
            binding.roomBg.setVisible()
            Glide.with(mContext).load(roomBgKvInfo.url)
                .placeholder(R.drawable.defaultRoomBg)
                .into(binding.roomBg)
            binding.bgVideoPlayView.setGone()
        }
    }

    /**
     * Marks the cached room as in PK when inviteId is positive, and as not in PK otherwise,
     * including when the entry is null or removed.
     */
    private fun updateRoomPkStatus(roomPkInfoKV: RoomPkInfoKV?) {
        val roomEntity: GetRoomInfoEntity? = RoomManager.Companion.getInstance().roomInfo
        if (roomEntity != null) {
            roomEntity.setIsRoomPk(
                if (roomPkInfoKV != null && (roomPkInfoKV.inviteId
                        ?: 0) > 0
                ) 1 else 0
            )
        }
        // Posts the PK event only for a positive inviteId with a status other than 8. A removal
        // (null) never posts it.
        if (roomPkInfoKV != null && roomPkInfoKV.inviteId > 0 && roomPkInfoKV.status != 8) {
            EventBus.getDefault().post(RoomPkStartEndEvent())
        }
    }

    /**
     * Shows an incoming PK invitation only to the host, only before its endTime (compared in
     * milliseconds) and only once per distinct content. If no user is cached, the host check is
     * skipped.
     */
    private fun showPkInvitation(roomPkInvitationKV: RoomPkInvitationKV?) {
        if (roomPkInvitationKV == null) {
            return
        }
        val me: UserInfoEntity? = UserInfoCache.getCachedUserInfo()
        if (me != null && !RoomManager.Companion.getInstance().isHost(me.userId.toInt())) {
            //只给房主显示弹窗
            return
        }

        //过期不在显示
        if (System.currentTimeMillis() > roomPkInvitationKV.endTime) {
            return
        }
        // Hashes the entry's full JSON, so a resend with any field changed counts as a new
        // invitation.
        val md5 =
            MD5Utils.getMD5Str(GsonProvider.getGson().toJson(roomPkInvitationKV))
        if (md5 == lastKvHash) {
            return
        }
        lastKvHash = md5
        // Returns silently when there is no host context. The hash has already been stored by
        // then, so the same invitation will not be shown later either.
        val context: Context = hostContext
            ?: return
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .asCustom(PKFromDialog(context, roomPkInvitationKV))
            .show()
    }

    /**
     * Follows the same host and expiry rules as showPkInvitation but has no duplicate check, so
     * every update opens another refusal dialog.
     */
    private fun showPkRefuse(roomPkInvitationKV: RoomPkInvitationKV?) {
        if (roomPkInvitationKV == null) {
            return
        }
        val me: UserInfoEntity? = UserInfoCache.getCachedUserInfo()
        if (me != null && !RoomManager.Companion.getInstance().isHost(me.userId.toInt())) {
            //只给房主显示弹窗
            return
        }

        //过期不在显示
        if (System.currentTimeMillis() > roomPkInvitationKV.endTime) {
            return
        }
        val context: Context = hostContext
            ?: return
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .asCustom(PKRefuseDialog(context, roomPkInvitationKV))
            .show()
    }

    /**
     * Routes one attribute by key. A null or empty value means the key was removed, and most
     * branches then reset to the empty state. Unknown keys are ignored.
     */
    private fun handleRoomKv(key: String, entityValue: String?) {
        when (key) {
            "guestInfoBoss", "bossInfo" -> {
                // These keys fill adapter position 1, and an empty value resets it.
                val bossInfo =
                    if (TextUtils.isEmpty(entityValue)) null else GsonProvider.getGson().fromJson(
                        entityValue,
                        GuestInfo::class.java
                    )
                updateCompereSlot(bossInfo)
            }
            "guestInfo_1", "guestInfo_2", "guestInfo_3", "guestInfo_4",
            "guestInfo_5", "guestInfo_6", "guestInfo_7", "guestInfo_8" -> {
                // The final digit becomes the seat number: guestInfo_1 maps to adapter position 2,
                // and guestInfo_8 to position 9.
                val last = key.substring(key.length - 1)
                val index = if (StringUtils.isWholeNumber(last)) last.toInt() else 0
                val guestInfo =
                    if (TextUtils.isEmpty(entityValue)) null else GsonProvider.getGson().fromJson(
                        entityValue,
                        GuestInfo::class.java
                    )
                updateGuestSlot(guestInfo, index)
            }
            "compereInfo" -> {
                // This key fills adapter position 0.
                val compereInfo =
                    if (TextUtils.isEmpty(entityValue)) null else GsonProvider.getGson().fromJson(
                        entityValue,
                        GuestInfo::class.java
                    )
                updateBossSlot(compereInfo)
            }
            "roomBg" -> {
                // Removing or clearing the background key keeps the background that is already
                // showing.
                if (TextUtils.isEmpty(entityValue)) return
                val roomBgKvInfo =
                    GsonProvider.getGson().fromJson(entityValue, RoomBgKvInfo::class.java)
                showRoomBackground(roomBgKvInfo)
            }
            "roomPkInvitation" -> {
                val pkInvatationKv =
                    if (TextUtils.isEmpty(entityValue)) null else GsonProvider.getGson().fromJson(
                        entityValue,
                        RoomPkInvitationKV::class.java
                    )
                showPkInvitation(pkInvatationKv)
            }
            "roomPkInvitationRefuse" -> {
                val pkInvatationKv =
                    if (TextUtils.isEmpty(entityValue)) null else GsonProvider.getGson().fromJson(
                        entityValue,
                        RoomPkInvitationKV::class.java
                    )
                showPkRefuse(pkInvatationKv)
            }
            "roomPkInfo" -> {
                val roomPkInfoKV =
                    if (TextUtils.isEmpty(entityValue)) null else GsonProvider.getGson().fromJson(
                        entityValue,
                        RoomPkInfoKV::class.java
                    )
                updateRoomPkStatus(roomPkInfoKV)
            }
        }
    }

    /**
     * Fills adapter position 1. A null value shows an empty seat with mic type 2 and stops its
     * speaking animation.
     */
    private fun updateCompereSlot(compereInfo: GuestInfo?) {
        if (isActivityGone) {
            return
        }
        // Only these fields of the placeholder are copied by updateSeatData, so the seat's own
        // micType is kept either way.
        val targetInfo = compereInfo ?: createEmptySeatGuest(2)
        updateSeatData(1, targetInfo, false)
        if (compereInfo == null) {
            stopSeatAnimation(1)
        }
    }

    /**
     * The !isAdded check runs first, so requireActivity() is only called while the fragment is
     * attached and cannot throw here.
     */
    private val isActivityGone: Boolean
        get() {
            return !isAdded || requireActivity().isFinishing
        }

    /**
     * Takes an adapter position. The overlay map is keyed by position - 1, the same key that
     * updateSeatData uses when it adds an overlay.
     */
    private fun removeCoupleEffect(position: Int) {
        binding.layout.removeView(coupleViews[position - 1])
        coupleViews.remove(position - 1)
    }

    /**
     * Fills adapter position 0. A null value shows an empty seat with mic type 1 and stops its
     * speaking animation.
     */
    private fun updateBossSlot(bossInfo: GuestInfo?) {
        if (isActivityGone) {
            return
        }
        val targetInfo = bossInfo ?: createEmptySeatGuest(1)
        updateSeatData(0, targetInfo, false)
        if (bossInfo == null) {
            stopSeatAnimation(0)
        }
    }

    /**
     * Builds a placeholder whose userId is left at its default. The tap handler reads a userId of
     * 0 as an empty seat.
     */
    private fun createEmptySeatGuest(micType: Int): GuestInfo {
        val guestInfo = GuestInfo()
        guestInfo.micType = micType
        guestInfo.name = "虚位以待"
        return guestInfo
    }

    /**
     * Takes a seat number from 1 to 8 and writes adapter position + 1.
     */
    private fun updateGuestSlot(guestInfo: GuestInfo?, position: Int) {
        if (isActivityGone) {
            return
        }
        val targetInfo: GuestInfo = guestInfo ?: createEmptySeatGuest(3)
        updateSeatData(position + 1, targetInfo, true)
        if (guestInfo == null) {
            stopSeatAnimation(position + 1)
            // An emptied guest seat also loses its couple overlay, so no effect is left beside a
            // vacant seat.
            removeCoupleEffect(position + 1)
        }
    }

    /**
     * Copies the visible fields into the adapter's existing item instead of replacing it. The
     * item's micType, couple data and animation flag are kept.
     */
    private fun updateSeatData(
        adapterPosition: Int,
        newGuest: GuestInfo,
        showCoupleEffect: Boolean
    ) {
        // Both !! throw if initGuestSlots has not filled this position.
        val item = adapter!!.allItem[adapterPosition]!!
        item.userId = newGuest.userId
        item.name = newGuest.name
        item.privilegeNickname = newGuest.privilegeNickname
        item.photo = newGuest.photo
        item.gender = newGuest.gender
        item.micStatus = newGuest.micStatus
        item.avatarDecoration = newGuest.avatarDecoration
        item.loveValue = newGuest.loveValue
        item.seat = newGuest.seat
        // The "mic" payload lets the adapter do a partial bind instead of a full rebind.
        adapter?.notifyItemChanged(adapterPosition, "mic")
        if (!showCoupleEffect) {
            return
        }
        // Only guest seats, positions 2 to 9, reach this point. An empty couple value clears the
        // overlay, and any other value redraws it under key adapterPosition - 1.
        if (newGuest.coupleNeighbor.isEmpty()) {
            removeCoupleEffect(adapterPosition)
        } else {
            showCoupleNeighborEffect(newGuest, adapterPosition - 1)
        }
    }

    /**
     * The dialog itself is opened elsewhere, in response to this event. The flag says whether to
     * show the invite-seat view, and the compere status comes from RoomManager.
     */
    private fun showMicApplyDialog(noFreeMic: Boolean) {
        EventBus.getDefault().post(
            ShowMicApplyDialogEvent(
                noFreeMic,
                false, 0, RoomManager.Companion.getInstance().isCompere()
            )
        )
    }

    /**
     * 停止座位动画
     *
     * @param adapterPosition 适配器位置
     */
    private fun stopSeatAnimation(adapterPosition: Int) {
        // Unlike playVoiceAnim, this checks for a null holder, so resetting an off-screen seat
        // does nothing.
        if (isActivityGone) {
            return
        }
        val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition)
        if (viewHolder != null) {
            val ivVoiceAnim = (viewHolder as BaseViewHolder).getView(R.id.ivVoiceAnim) as ImageView
            val frameAnimation = ivVoiceAnim.drawable as AnimationDrawable
            frameAnimation.stop()
            ivVoiceAnim.setInvisible()
        }
    }

    override fun initData() {

    }

    /**
     * Registering at attach time means updates can arrive before initView has bound views.
     * dispatchKvUpdate only checks the attach state.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AgoraManager.Companion.getInstance().addRtcListener(audioVolumeListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(
            this, RoomChatFragment::class.java.simpleName
        )
        // Asks for a full snapshot of the room's attributes. The snapshot arrives through
        // chatRoomAttrs and is handled like an update.
        RongChatRoomHelper.getInstance().chatRoomId(chatRoomId)
            .currentTag(RoomChatFragment::class.java.simpleName)
            .getChatRoomAllAttrs()

        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    /**
     * Each entry is sent on its own, so one batch can update several seats and dialogs, in the
     * map's key order.
     */
    override fun onChatRoomKVUpdate(chatRoomId: String?, entry: Map<String, String>?) {
        if (entry == null || entry.isEmpty()) {
            return
        }
        for (key in entry.keys) {
            dispatchKvUpdate(key, entry[key])
        }
    }

    /**
     * Removed keys are sent with a null value, which resets seats and PK state to empty.
     */
    override fun onChatRoomKVRemove(chatRoomId: String?, entry: Map<String, String>?) {
        if (entry == null || entry.isEmpty()) {
            return
        }
        for (key in entry.keys) {
            dispatchKvUpdate(key, null)
        }
    }

    /**
     * Entries with an empty key, or that arrive while the fragment is detached, are dropped and
     * not queued.
     */
    private fun dispatchKvUpdate(key: String, entityValue: String?) {
        if (TextUtils.isEmpty(key)) {
            return
        }
        if (activity == null || !isAdded) {
            return
        }
        // Attribute callbacks can arrive off the UI thread, but all handlers touch views.
        requireActivity().runOnUiThread { handleRoomKv(key, entityValue) }
    }

    /**
     * The snapshot requested in onAttach goes through the same path as live updates.
     */
    override fun chatRoomAttrs(entry: Map<String, String>?) {
        onChatRoomKVUpdate(chatRoomId, entry)
    }

    /**
     * Undoes the three registrations made in onAttach, then clears any gift animations still
     * queued in the adapter.
     */
    override fun onDestroy() {
        super.onDestroy()
        AgoraManager.Companion.getInstance().removeRtcListener(audioVolumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        if (adapter != null) {
            adapter?.clearAllMagicGifts()
        }
    }

    /**
     * Forwards the gift and its receiver to the adapter, which queues the gift animation on the
     * seats.
     */
    override fun onGiftSent(giftInfo: RoomGiftDataEntity, targetInfo: RoomGiftRecieverEntity) {
        super.onGiftSent(giftInfo, targetInfo)
        if (adapter != null) {
            adapter?.enqueueMagicGift(giftInfo, targetInfo)
        }
    }

    /**
     * Sets the values that initView and onAttach read later. The no-argument constructor leaves
     * them at 0 and an empty string.
     */
    constructor(topMargin: Int, roomId: Int, chatroomId: String) : this() {
        this.topMargin = topMargin
        this.roomId = roomId
        chatRoomId = chatroomId
    }
}
