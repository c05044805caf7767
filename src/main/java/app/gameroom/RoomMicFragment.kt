/*
 * Shows the room's mic seats in a five-column grid over a video or image background, and keeps
 * them in step with chat-room key/value attributes and voice-volume callbacks. Attribute updates
 * arrive through the KV and attrs listeners and go to handleKvChange. A "micLayout" value rebuilds
 * the whole seat list, "roomBg" switches the background, and each "guestInfo_N" key fills or
 * vacates seat N. Seat N is adapter position N-1. Volume callbacks flag loud seats and play a 1520
 * ms speaking animation on the UI thread. A half-size overlay for a guest's coupleNeighbor sits on
 * the left edge of the next seat, kept in guestViews so it can be replaced or removed.
 */
package app.gameroom

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import app.binding.RoomBackgroundBinding
import app.constants.RoomType
import app.core.RoomManager
import app.json.GsonProvider
import com.MelnoVel.app.R
import room.ChatRoomService
import app.room.viewmodel.MicViewModel

import com.bumptech.glide.Glide
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.RoomBgKvInfo
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.beans.CustomMicEntity
import com.melnovel.room.dialog.LoveValueDialog
import com.melnovel.room.dialog.custom.InviteDialog
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGAImageView

import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient

import org.greenrobot.eventbus.EventBus

import com.lxj.xpopup.XPopup

import room.adapter.RoomGuestAdapter
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class RoomMicFragment() : BaseFragment2(), RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {
    /**
     * Stores the margin that initView later applies to the grid's top; the no-argument constructor
     * leaves it at 0.
     */
    constructor(topMargin: Int) : this() {
        this.topMargin = topMargin
    }

    private lateinit var viewModel: MicViewModel

    private lateinit var viewBinding: RoomBackgroundBinding
    /**
     * Falls back to 0 when RoomManager has no room info; it is read lazily, so the value comes
     * from the first access, not from construction.
     */
    private val roomId by lazy { RoomManager.getInstance().roomInfo?.roomId ?: 0 }
    private val chatRoomId by lazy { RoomManager.getInstance().roomInfo?.chatroomId.toString() }
    /**
     * Captured once when the fragment is created; the volume callback uses it to resolve the local
     * speaker's uid.
     */
    private var currentUser = UserInfoCache.getCachedUserInfo()

    /**
     * The first callback receives a 0-based position and forwards it to onSeatClick. The second
     * opens a LoveValueDialog for the tapped guest's userId and does nothing for a null guest.
     */
    private val adapter: RoomGuestAdapter by lazy {
        RoomGuestAdapter(requireContext(), RoomType.ROOM_TYPE_CUSTOM.id, { position,info->
            onSeatClick(position,info)
        }) { guestInfo ->
            guestInfo?.let { it ->
                XPopup.Builder(requireContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).hasShadowBg(false)
                    .asCustom(LoveValueDialog(requireContext(), it.userId)).show()
            }
        }
    }

    /**
     * Keyed by the integer that showCoupleNeighbor receives, so an existing overlay can be removed
     * before a new one is added, or removed on its own.
     */
    private val guestViews = mutableMapOf<Int,SVGAImageView>()
    private val volumeListener = object : RtcEventAdapter() {
        /**
         * speakers 中 uid 为 0 的是本地用户
         */
        override fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
            // Each seat is checked against every speaker. Example: speakers holds uid 0 at volume
            // 80, the current user's id is 123, and seat 2 holds user 123; seat 2 matches and
            // animates.
            val list = adapter.getAllItem()
            // 轮询所有的列表项
            if (list.isEmpty()) return // 没有麦位
            val size = list.size
            for (index in 0 until size) {
                speakers?.forEach {
                    if (it.uid == 0) {
                        // This rewrites the speaker entry itself, so after the first seat is
                        // checked the local entry already carries the real id.
                        it.uid = currentUser?.userId?.toInt()?:0
                    }
                    // 与列表项匹配上，在说话
                    if (list[index].userId.toInt() == it.uid && it.volume > 60 && !list[index].isPalingVoiceAnim) {
                        // The flag is set before posting to the UI thread so that callbacks
                        // arriving in the meantime skip this seat. It is cleared again by
                        // startVoiceAnim's timer or by the catch below.
                        list[index].isPalingVoiceAnim = true // 开始播放语音动画
                        requireActivity().runOnUiThread {
                            try {
                                // 开始播放语音动画
                                startVoiceAnim(list[index], index)
                            } catch (e: Exception) {
                                // startVoiceAnim throws when the seat's view holder is off screen
                                // or not bound. Clearing the flag lets the next loud callback try
                                // again instead of leaving the seat stuck as animating.
                                list.getOrNull(index)?.isPalingVoiceAnim = false
                                LogUtils.e("onAudioVolumeIndication" + e.message.toString())
                            }

                        }
                    }
                }
            }
        }

    }
    private var topMargin = 0
    override fun initData() {
    }

    override fun initView(bundle: Bundle?) {
        viewBinding = RoomBackgroundBinding.bind(requireView())
        viewModel = ViewModelProvider(this).get(MicViewModel::class.java)
        // Starts the bundled default background video at a 750x1624 size; a later "roomBg"
        // attribute can replace it.
        viewBinding.bgVideoPlayView.play(true,"file:///android_asset/chat_room_video_bg1.mp4",750,1624)
        // Resets the stored value to -1 and the audio effect preset to 0 each time this view is
        // built.
        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.getInstance().setAudioEffectPreset(0)
        viewBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
            adapter = this@RoomMicFragment.adapter
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }
        val layoutParams = viewBinding.recyclerView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = topMargin
        viewBinding.recyclerView.layoutParams = layoutParams

        // Reports the grid's bottom edge on every layout pass so other views can place themselves
        // below the seats.
        viewBinding.recyclerView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            EventBus.getDefault().post(RoomLayoutChangeEvent(bottom))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.room_background
    }

    /**
     * micIndex is 1-based. A seat whose userId is 0 counts as empty: managers or comperes get the
     * invite dialog, free-apply rooms request the seat directly, and everyone else gets the apply
     * dialog event. For an occupied seat every branch posts the same ShowUserInfoEvent. A null
     * guestInfo throws at the first line.
     */
    fun handleGuestClick(
        context: RoomMicFragment,
        roomId: Int,
        micIndex: Int,
        guestInfo: GuestInfo?
    ) {
        val info = guestInfo!!
        if (info.userId.toInt() == 0) {
            if (RoomManager.getInstance().isManagerOrCompere()) {
                showInviteDialog(context, roomId, micIndex)
            } else if(RoomManager.getInstance().isFreeApply){
                requestMicOn(roomId, micIndex)
            } else {
                EventBus.getDefault().post(ShowMicApplyDialogEvent(false,false,0,RoomManager.getInstance().applyMicType()))
            }
        } else {
            UserInfoCache.getCachedUserInfo()?.let {
                if (info.userId == it.userId) {
                    EventBus.getDefault().post(ShowUserInfoEvent(info.userId.toInt()))
                } else {
                    EventBus.getDefault().post(ShowUserInfoEvent(info.userId.toInt()))
                }
            }?:let {
                EventBus.getDefault().post(ShowUserInfoEvent(info.userId.toInt()))
            }
        }
    }

    private fun onSeatClick(position: Int,guestInfo: GuestInfo?) {
        // Turns the adapter's 0-based position into the 1-based mic index used by the attribute
        // keys.
        handleGuestClick(this, roomId,position+1,guestInfo)
    }

    private fun requestMicOn(roomId: Int, micIndex: Int) {
        // An index of -1 asks for the first free seat that RoomManager reports; a result of -1
        // from it means every seat is taken.
        var index = micIndex
        if (index == -1) {//用户点击了空闲的麦位，自动申请
            val firstSurplusIndex = RoomManager.getInstance().selectedUserFirst
            if (firstSurplusIndex != -1 && index <= 20) {//20是总麦位，-1是用户点击空闲麦位
                index = firstSurplusIndex //自动申请到第一个空麦位
            } else {
                ToastUtils.show("座位已满，无法上麦")
                return
            }
        }
        // The request uses the cached user's id and is silently skipped when no user is cached.
        UserInfoCache.getCachedUserInfo()?.let {
            ChatRoomService.getInstance()?.agreeRoomUserOnMic(RoomType.ROOM_TYPE_CUSTOM.id, roomId, it.userId.toInt(), index, 0)
        }
    }


    private fun updateRoomBackground(kvInfo: RoomBgKvInfo?) {
      // Type 2 plays the URL as a video and hides the image; type 1 loads it into the image and
      // hides the video. Any other type, or a null kvInfo, leaves the background as it is.
      if (!isUnavailable()) {
          kvInfo?.let {
              if (it.type == 2) {
                  viewBinding.bgVideoPlayView.play(true,it.url,750,1624)
                  viewBinding.bgVideoPlayView.setVisible()
                  viewBinding.roomBg.setGone()
              } else if (kvInfo.type == 1) {
                  Glide.with(mContext).load(it.url).into(viewBinding.roomBg)
                  viewBinding.bgVideoPlayView.setGone()
                  viewBinding.roomBg.setVisible()
              }
          }
      }
    }

    private fun handleKvChange(key: String, value: String?) {
        // 聊天室 KV 变化：房间背景或麦位信息
        if (!TextUtils.isEmpty(key) &&activity != null && isAdded) {
            requireActivity().runOnUiThread {
                when (key) {
                    "roomBg" -> {
                        if (!TextUtils.isEmpty(value))updateRoomBackground(GsonProvider.getGson().fromJson(value, RoomBgKvInfo::class.java))
                    }
                    "guestInfo_1","guestInfo_2","guestInfo_3","guestInfo_4","guestInfo_5","guestInfo_6",
                    "guestInfo_7","guestInfo_8","guestInfo_9","guestInfo_10","guestInfo_11","guestInfo_12",
                    "guestInfo_13","guestInfo_14","guestInfo_15","guestInfo_16","guestInfo_17","guestInfo_18","guestInfo_19",
                    "guestInfo_20" -> {
                        // Takes the text after the underscore as the 1-based seat number, for
                        // example "guestInfo_7" gives 7. Non-numeric text falls back to 0.
                        val index = key.indexOf("_")
                        val micIndex = key.substring(index + 1)
                        val index2 = if (StringUtils.isWholeNumber(micIndex)) micIndex.toInt() else 0
                        if (!TextUtils.isEmpty(value)){
                            val info = GsonProvider.getGson().fromJson(value, GuestInfo::class.java)
                            placeGuest(info, index2)
                        } else {
                            // When a seat is vacated, a vacant guest replaces it but keeps the old
                            // item's micSeat. Example: with 10 items, removing "guestInfo_7" reads
                            // position 6 and keeps its seat config. A seat number at or beyond the
                            // item count goes down the null path instead.
                            if (index2 < adapter.getItemCount()) {
                                val guestInfo = adapter.getItem(index2-1)
                                val vacantGuest = viewModel.createVacantGuest(3)
                                if (!guestInfo.micSeat.isNullOrEmpty())vacantGuest.micSeat = guestInfo.micSeat
                                placeGuest(vacantGuest, index2)
                            } else {
                                placeGuest(null, index2)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateMicLayout(value: String) {
        // Rebuilds the adapter on the UI thread, but writes the list of mic indexes to RoomManager
        // on the calling thread right away. A blank value changes nothing.
        if (!TextUtils.isEmpty(value)){
            val type = object : TypeToken<List<CustomMicEntity>>() {}.type
            val micSeat = GsonProvider.getGson().fromJson<List<CustomMicEntity>>(value, type)
            activity?.runOnUiThread {
                adapter.setNewItem(viewModel.buildGuestList(micSeat))
            }
            val list = ArrayList<Int>(micSeat.size)
            micSeat.forEach { list.add(it.micIndex) }
            app.core.RoomManager.getInstance().setSelectedUserIds(list)
        }
    }

    private fun isUnavailable(): Boolean {
        // True when the fragment is detached or its activity is finishing; callers use it to skip
        // view work.
        return !isAdded() || requireActivity().isFinishing()
    }

    private fun showCoupleNeighbor(it: GuestInfo?,index: Int) {
        // Exits for a missing guest, an empty coupleNeighbor, a detached fragment, or when
        // position index+2 is past the end of the grid, so the last seat never gets an overlay.
        if (it == null || isUnavailable() || it.coupleNeighbor.isEmpty() || index + 2 >= adapter.getItemCount()) return
        guestViews[index]?.let {
            viewBinding.layout.removeView(guestViews[index])
        }
        val svgaImageView = SVGAImageView(requireContext())
        Glide.with(mContext)
            .load(it.coupleNeighbor)
            .into(svgaImageView)
        if (viewBinding.recyclerView == null) return
        // updateGuestItem passes its position minus one, so index+2 is the seat after the guest's
        // own. Example: the guest at position 3 is stored under key 2 and drawn against the holder
        // at position 4.
        val firstUserItemView = viewBinding.recyclerView.findViewHolderForAdapterPosition(index+2)
        if (firstUserItemView != null) {
            val view = firstUserItemView as BaseViewHolder
            val location = IntArray(2)
            view.itemView.getLocationInWindow(location)
            // 设置 ImageView 的大小
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            svgaImageView.layoutParams = layoutParams
            // The overlay is half the item's width and height. Shifting it left by a quarter width
            // centres it on the next seat's left edge, and it sits a fifth of the item's height
            // down.
            svgaImageView.layoutParams.width = view.itemView.width / 2
            svgaImageView.layoutParams.height = view.itemView.height / 2
            svgaImageView.x = (location[0] - view.itemView.width / 4).toFloat()
            svgaImageView.y = (location[1].toFloat() + view.itemView.height/5)
            viewBinding.layout.addView(svgaImageView)
            guestViews[index] = svgaImageView
        } else {
            // itemView 还未加载完成，延时重试
            viewBinding.recyclerView.postDelayed({ showCoupleNeighbor(it,index) }, 500)
        }
    }

    private fun removeCoupleView(index: Int) {
        // Removes and forgets the overlay stored under index-1; a missing key leaves the layout
        // unchanged.
        viewBinding.layout.removeView(guestViews[index-1])
        guestViews.remove(index-1)
    }

    /**
     * index is the 1-based seat number, and the list position is one less. A null guest becomes a
     * vacant guest, and the seat's speaking animation and couple overlay are also cleared.
     */
    private fun placeGuest(guestInfo: GuestInfo?, index: Int) {
        if (isUnavailable()) return
        val targetIndex = index - 1
        val guestInfo1 = guestInfo?:viewModel.createVacantGuest(3)
        updateGuestItem(targetIndex, guestInfo1)
        // RoomManager's selected-seat record is toggled on every placement, whether the seat is
        // being filled or emptied.
        RoomManager.getInstance().toggleSelectedUserId(index)
        if (guestInfo == null) {
            stopVoiceAnimAt(targetIndex)
            removeCoupleView(index)
        }
    }

    /**
     * 播放麦位的语音动画，1520 毫秒后自动停止
     */
    private fun startVoiceAnim(guestInfo: GuestInfo, index: Int) {
        // The cast fails when the position has no bound view holder; the volume callback catches
        // this and resets the flag.
        val baseViewHolder =  viewBinding.recyclerView.findViewHolderForAdapterPosition(index) as BaseViewHolder
        val voiceAnimImageView = baseViewHolder.getView<ImageView>(R.id.ivVoiceAnim)
        voiceAnimImageView.setVisible()
        val voiceAnim = voiceAnimImageView.drawable as AnimationDrawable
        voiceAnim.setOneShot(false)
        voiceAnim.start()
        // After 1520 ms the flag is cleared first, so the next loud callback can start the
        // animation again.
        voiceAnimImageView.postDelayed({
            guestInfo.isPalingVoiceAnim = false
            voiceAnim.stop() // 结束播放音量动画
            voiceAnimImageView.setInvisible()
       }, 1520)
    }

    /**
     * 停止指定麦位的语音动画
     */
    private fun stopVoiceAnimAt(index: Int) {
        // An unbound position has nothing visible to stop, so it is skipped.
        val itemView =  viewBinding.recyclerView.findViewHolderForAdapterPosition(index)
        if (itemView != null) {
            val baseViewHolder = itemView as BaseViewHolder
            val voiceAnimImageView = baseViewHolder.getView<ImageView>(R.id.ivVoiceAnim)
            val voiceAnim = voiceAnimImageView.drawable as AnimationDrawable
            voiceAnim.stop() // 结束播放音量动画
            voiceAnimImageView.setInvisible()
        }
    }

    /**
     * 更新列表中一个麦位的信息
     */
    private fun updateGuestItem(index: Int, guestInfo: GuestInfo) {
        // Fields are copied into the adapter's existing item instead of replacing it, so micSeat
        // and isPalingVoiceAnim stay on that object. The "mic" payload asks the adapter for a
        // partial rebind. Positions past the end are ignored.
        if(index >= adapter.getItemCount()) return
        val originGuestInfo = adapter.getItem(index)
        originGuestInfo.userId = guestInfo.userId
        originGuestInfo.name = guestInfo.name
        originGuestInfo.privilegeNickname = guestInfo.privilegeNickname
        originGuestInfo.photo = guestInfo.photo
        originGuestInfo.gender = guestInfo.gender
        originGuestInfo.micStatus = guestInfo.micStatus
        originGuestInfo.avatarDecoration = guestInfo.avatarDecoration
        originGuestInfo.loveValue = guestInfo.loveValue
        originGuestInfo.seat = guestInfo.seat
        adapter.notifyItemChanged(index,"mic")
        // An empty coupleNeighbor removes the overlay under key index-1, the same key
        // showCoupleNeighbor stores under for this position.
        if (guestInfo.coupleNeighbor.isEmpty()) {
            removeCoupleView(index)
        } else {
            showCoupleNeighbor(guestInfo,index-1)
        }
    }

    override fun onGiftSent(
        entity: RoomGiftDataEntity,
        receiverInfo: RoomGiftRecieverEntity
    ) {
        super.onGiftSent(entity, receiverInfo)
        // Each sent gift is also queued on the adapter, which onDestroy empties.
        adapter.enqueueMagicGift(entity, receiverInfo)
    }

    override fun chatRoomAttrs(map: MutableMap<String, String>?) {
        // A full attribute map is treated exactly like an incremental KV update.
        onChatRoomKVUpdate(chatRoomId,map)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attrs listener is registered under this class's simple name before all attributes
        // are requested with that same tag.
        AgoraManager.getInstance().addRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, RoomMicFragment::class.java.simpleName)
        RongChatRoomHelper.getInstance().chatRoomId(chatRoomId).currentTag(RoomMicFragment::class.java.simpleName).getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    override fun onChatRoomKVSync(roomId: String?) {

    }

    override fun onChatRoomKVUpdate(roomId: String?, map: MutableMap<String, String>?) {
        if (map.isNullOrEmpty()) return
        // micLayout is handled before the per-key loop, so the list rebuild is queued on the UI
        // thread ahead of the guestInfo_N updates. Those updates then change the rebuilt seats.
        // The key itself matches no branch in handleKvChange.
        if (map["micLayout"] != null)updateMicLayout(map["micLayout"].toString())
        for (key in map.keys) {
            handleKvChange(key, map[key])
        }
    }

    override fun onChatRoomKVRemove(roomId: String?, map: MutableMap<String, String>?) {
        if (map.isNullOrEmpty()) return
        // Removed keys are handled as null values. Seat keys become vacant, and "roomBg" is
        // ignored because its value is empty.
        for (key in map.keys) {
            handleKvChange(key, null)
        }
    }

    /**
     * 显示邀请用户上麦弹窗
     */
    private fun showInviteDialog(fragment: RoomMicFragment, roomId: Int, index: Int) { //显示邀请上麦的弹窗
        XPopup.Builder(fragment.requireContext()).dismissOnBackPressed(false).hasShadowBg(false).isDestroyOnDismiss(true).asCustom(InviteDialog(fragment, roomId, index)).show()
    }

    /**
     * Undoes the onAttach registrations, clears RoomManager's customHost, and drops any queued
     * gift animations.
     */
    override fun onDestroy() {
        super.onDestroy()
        AgoraManager.getInstance().removeRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        RoomManager.getInstance().customHost = null
        adapter.clearAllMagicGifts()
    }
}
