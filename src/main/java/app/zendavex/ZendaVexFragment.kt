/*
 * Shows six guest seats for a chat room and keeps them in step with the room's key-value entries,
 * the room's attributes under the "love_planet" tag and the voice engine's volume reports.
 * onAttach registers the listeners and asks for the current attributes. Each incoming entry then
 * goes through dispatchKvUpdate onto the UI thread and into applyKvValue, which routes it to the
 * step, countdown or seat handlers. Seat changes are written into the adapter's existing items by
 * updateSeatItem rather than by swapping the items. initView must run before any of this reaches
 * the view, because it creates the adapter, the six placeholder seats and the binding. onDetach
 * undoes the registrations, clears the items and cancels the countdown.
 */
package app.zendavex

import com.lxj.xpopup.XPopup
import room.adapter.GuestAdapter
import room.adapter.GuestAdapter.ClickAction
import app.agora.AgoraManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.ZendaVexCountdown
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.room.dialog.LoveValueDialog
import com.melnovel.room.views.ZendaVexStep1LayoutManager
import app.core.RoomManager
import app.binding.SvgaListBinding
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import java.util.ArrayList
import java.util.Date
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import app.gift.request.RoomApi
import com.MelnoVel.app.R
import app.agora.events.RtcEventAdapter
import app.room.callback.RoomCallback
import room.ChatRoomService
import app.json.GsonProvider
import app.json.setInvisible
import app.json.setVisible

class ZendaVexFragment : BaseFragment(), RongChatRoomClient.KVStatusListener,
    ChatRoomAttrsListener {
    /**
     * Gifts are queued on the adapter after the base handling; before initView creates the
     * adapter, the queueing step is skipped.
     */
    override fun onGiftSent(
        entity: RoomGiftDataEntity,
        receiverInfo: RoomGiftRecieverEntity
    ) {
        super.onGiftSent(entity, receiverInfo)
        adapter?.enqueueMagicGift(entity, receiverInfo)
    }

    /**
     * Read once when the fragment is constructed; the volume listener uses it to map the local
     * speaker's uid 0 to a real user id.
     */
    private var currentUser: UserInfoEntity? = UserInfoCache.getCachedUserInfo()

    private var adapter: GuestAdapter? = null
    /**
     * Holds the six placeholder seats handed to the adapter in initSeats; later seat updates
     * change these same objects in place.
     */
    private val guestInfos: MutableList<GuestInfo> = ArrayList()
    private var countDownTimer: CountDownTimer?= null
    private lateinit var binding: SvgaListBinding
    /**
     * Key number (1 to 6) of the seat held by the current user, or -1 while that user has no seat;
     * updateSeat sets it and resets it.
     */
    private var myMicPosition:Int=-1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without room info no listener is registered, yet onDetach still runs every removal call.
        if (RoomManager.getInstance().roomInfo == null) return
        AgoraManager.getInstanceLazy().addRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, "love_planet")
        // Asks for every attribute under the same tag the listener above was registered with, so
        // the seats can be filled from state that already exists.
        RongChatRoomHelper.getInstance().chatRoomId(RoomManager.getInstance().roomInfo!!.chatroomId.toString()).currentTag("love_planet").getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    override fun chatRoomAttrs(attrs: Map<String, String>?) {
        // A full attribute set is handled like an incremental KV update; roomInfo must be non-null
        // here.
        onChatRoomKVUpdate(RoomManager.getInstance().roomInfo!!.chatroomId.toString(), attrs)
    }

    override fun onChatRoomKVUpdate(chatRoomId: String?, entries: Map<String, String>?) {
        if (entries == null || entries.isEmpty()) return
        // Each entry is dispatched on its own, in the map's iteration order.
        for (key in entries.keys) {
            val value: String? = entries[key]
            dispatchKvUpdate(key, value)
        }
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {}

    override fun onChatRoomKVRemove(chatRoomId: String?, entries: Map<String, String>?) {
        if (entries == null || entries.isEmpty()) return
        for (key in entries.keys) {
            // A removal reaches applyKvValue with a null value: a seat key empties that seat, the
            // countdown key resets the text to zero, and the step key returns early, so the step
            // is left unchanged.
            dispatchKvUpdate(key, null)
        }
    }


    override fun onDetach() {
        super.onDetach()
        // Teardown runs in reverse of setup: the view data is cleared, the timer is stopped, and
        // then the listeners are removed.
        adapter?.cleanItem()
        guestInfos.clear()
        cancelTimer()
        AgoraManager.getInstanceLazy().removeRtcListener(volumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        adapter?.clearAllMagicGifts()
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_love_planet
    }

    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        // Binds to the fragment's root view; binding is lateinit, so every handler that touches
        // the view depends on initView having run.
        binding = SvgaListBinding.bind(requireView())

        // The first lambda handles seat clicks: SEAT goes to onSeatTapped, and CHOOSE sends the
        // tapped guest's id with the adapter position. The second lambda opens the love-value
        // dialog for a non-null guest.
        adapter = GuestAdapter(
            requireContext(),
            { pos: Int, item: GuestInfo?, action: ClickAction ->
                when (action) {
                    ClickAction.SEAT -> onSeatTapped(item!!, pos)
                    ClickAction.CHOOSE -> loadRoomSeats(item!!.userId.toInt(), pos)
                    else -> {}
                }
            },
            { item: GuestInfo? -> if (item != null) XPopup.Builder(
                requireContext()
            ).dismissOnBackPressed(false).isDestroyOnDismiss(true).hasShadowBg(false).asCustom(
                LoveValueDialog(requireContext(), item.userId)
            ).show() })
        val layoutManager = ZendaVexStep1LayoutManager(requireContext())
        binding.listView.setLayoutManager(layoutManager)
        binding.listView.setAdapter(adapter)
        // Change animations are turned off, so the frequent in-place updates redraw without a
        // cross-fade; the cast requires the list's animator to be a SimpleItemAnimator.
        val animator = binding.listView.getItemAnimator() as SimpleItemAnimator
        animator.setSupportsChangeAnimations(false)

        val svgaLoader =SvgaLoader.builder().context(requireContext()).url("file:///android_asset/bg_love_planet_round.svga")
        svgaLoader.into(binding.svgaLoading)
        // Runs after the adapter is attached, so setNewItem fills the list that is already on
        // screen.
        initSeats()
    }

    private fun isActivityGone(): Boolean {
        // isAdded is checked first, so requireActivity is not reached while detached.
        return !isAdded || requireActivity().isFinishing
    }

    /**
     * Compares every seat against every speaker. Take a seat with userId 1001 and a speaker with
     * uid 1001 at volume 80: the seat's flag is set at once and the animation is posted to the UI
     * thread. Later reports skip that seat until the flag is cleared again. Speaker uid 0 is
     * rewritten to the current user's id, or to 0 when no user is cached.
     */
    private val volumeListener: RtcEventAdapter = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int) {
            val allItem = adapter?.allItem
            if (allItem == null || allItem.isEmpty()) return
            val size = allItem.size
            for (i in 0..<size) {
                if (speakers != null) {
                    for (speaker in speakers) {
                        if (speaker.uid == 0) {
                            speaker.uid =
                                (if (currentUser != null) currentUser!!.userId.toInt() else 0)
                        }
                        if (allItem[i].userId.toInt() == speaker.uid && speaker.volume > 60 && !allItem[i].isPalingVoiceAnim) {
                            allItem[i].isPalingVoiceAnim = true
                            val finalI = i
                            requireActivity().runOnUiThread {
                                runVoiceAnim(
                                    allItem,
                                    finalI
                                )
                            }
                        }
                    }
                }
            }
        }

        private fun runVoiceAnim(allItem: List<GuestInfo>, i: Int) {
            try {
                startVoiceAnim(allItem[i], i)
            } catch (e: Exception) {
                // The flag is cleared on failure so that this seat can animate again; getOrNull
                // keeps a stale index from throwing a second time.
                allItem.getOrNull(i)?.isPalingVoiceAnim = false
                LogUtils.e("onAudioVolumeIndication" + e.message)
            }
        }
    }

    private fun dispatchKvUpdate(key: String, value: String?) {
        if (TextUtils.isEmpty(key)) return
        if (activity == null || !isAdded) return
        // Every KV value is applied on the UI thread, because the handlers touch the views and the
        // adapter.
        requireActivity().runOnUiThread { applyKvValue(key, value) }
    }

    private fun applyKvValue(key: String, value: String?) {
        when (key) {
            "zendaVexStep" -> {
                if (TextUtils.isEmpty(value)) return
                // A value that is not a whole number becomes step 0; only step 2 turns seat mode
                // on in updateMicStep.
                val step = if (StringUtils.isWholeNumber(value)) value!!.toInt() else 0
                updateMicStep(step)
            }
            "zendaVexCountdown" -> {
                if (!TextUtils.isEmpty(value)) {
                    val countdown: ZendaVexCountdown? =
                        GsonProvider.getGson().fromJson<ZendaVexCountdown>(
                            value,
                            ZendaVexCountdown::class.java
                        )
                    updateCountdown(countdown)
                } else {
                    updateCountdown(null)
                }
            }

            "guestInfo_1", "guestInfo_2", "guestInfo_3", "guestInfo_4", "guestInfo_5", "guestInfo_6", "guestInfo_7", "guestInfo_8" -> {
                // The seat number is the key's last digit, so guestInfo_3 gives 3. updateSeat then
                // drops 7 and 8.
                val str = key.substring(key.length - 1)
                val i = if (StringUtils.isWholeNumber(str)) str.toInt() else 0
                if (!TextUtils.isEmpty(value)) {
                    val guestInfo: GuestInfo? =
                        GsonProvider.getGson().fromJson<GuestInfo>(value, GuestInfo::class.java)
                    updateSeat(guestInfo, i)
                } else {
                    updateSeat(null, i)
                }
            }
            else -> {}
        }
    }

    /**
     * Finds the first seat whose userId equals the given id and resets that seat on the UI thread;
     * an id of 0 is ignored.
     */
    private fun highlightUserSeat(const:Int) {
        val allItem = adapter?.allItem
        if (allItem == null || allItem.isEmpty() || const==0) return
        val size = allItem.size
        for (i in 0..<size) {
            if (allItem[i].userId.toInt() == const) {
                val finalI = i
                requireActivity().runOnUiThread { highlightSeat(finalI) }
                return
            }
        }
    }

    private fun highlightSeat(i: Int) {
        // updateSeatItem copies only the user fields, so the seat's user data is reset to the
        // placeholder values while its icon and position stay as they are.
        val type = 3
        updateSeatItem(i,createEmptySeat(type))
    }

    private fun loadRoomSeats(chooseId: Int, pos: Int) {
        // While the choice request reports progress, the chosen user becomes the adapter's target
        // and the whole list is redrawn.
        RoomApi.chooseZendaVexUser(RoomManager.getInstance().roomId, chooseId, pos,object :RoomApi.RoomListener{
            override fun onProgress(chosenUserId: Int, remainSecond: Int) {
                adapter?.setTargetUserId(chosenUserId)
                adapter?.notifyDataSetChanged()
            }
        })
    }


    private fun cancelTimer() {
        // Nulling the field after cancel lets updateCountdown and onFinish call this more than
        // once without harm.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * Type 0 to 4 selects seat icons 1 to 5, and any other type selects icon 6; micPosition is
     * type + 1. The name field holds the placeholder text for an open seat.
     */
    private fun createEmptySeat(type: Int): GuestInfo {
        val info = GuestInfo()
        info.micType = 3
        info.micPosition = type + 1
        info.name ="虚位以待"
        info.avatarDecoration = ""
        info.loveValue = 0
        info.chooseUserId = 0
        info.photo =""
        info.defaultIcon = when (type) {
            0 -> R.drawable.ic_love_planet_seat_1
            1 -> R.drawable.ic_love_planet_seat_2
            2 -> R.drawable.ic_love_planet_seat_3
            3 -> R.drawable.ic_love_planet_seat_4
            4 -> R.drawable.ic_love_planet_seat_5
            else -> R.drawable.ic_love_planet_seat_6
        }
        return info
    }

    private fun updateSeat(info: GuestInfo?, pos: Int) {
        if (isActivityGone()) return

        // Only keys 1 to 6 map to the six seats.
        if(pos>6) return
        val finalInfo = info
        // built but never posted
        val runnable = Runnable { highlightUserSeat(finalInfo!!.userId.toInt()) }
        // If the seated guest is the current user, choose mode is switched off, that guest's
        // chosen user becomes the target, and the seat number is recorded.
        if (info != null) {
            info.micPosition = pos
            val user = UserInfoCache.getCachedUserInfo()
            if (user != null && info.userId == user.userId) {
                adapter?.let {
                    if (it.chooseMode) {
                        it.chooseMode = false
                    }
                    it.setTargetUserId(info.chooseUserId)
                }
                myMicPosition = pos
            }
        } else {
            // When the user's own seat is cleared, the stored seat is reset and choose mode is
            // switched back on.
            if(pos==myMicPosition){
                myMicPosition=-1
                adapter?.let {
                    it.chooseMode=true
                }
            }
            // Keys are 1-based and adapter positions are 0-based, so key 3 stops the animation at
            // position 2.
            stopVoiceAnimAt(pos - 1)
        }
        // A null guest is replaced by placeholder values from createEmptySeat(3); those are copied
        // field by field, so the seat keeps its own icon.
        updateSeatItem(pos - 1, info ?: createEmptySeat(3))
    }

    private fun initSeats() {
        // Creates types 0 to 5, so the seats get icons 1 to 6 and micPosition 1 to 6.
        for (i in 0..<6) {
            val info = createEmptySeat(i)
            guestInfos.add(info)
        }
        adapter?.setNewItem(guestInfos)
    }


    private fun updateCountdown(countdown: ZendaVexCountdown?) {
        if (isActivityGone()) return
        cancelTimer()
        // Any running timer was cancelled just above, so a missing or already expired countdown
        // leaves only the zero text on screen.
        if (((countdown == null) || (countdown.endTime - Date().time) <= 0)) {
            binding.textEmpty.setText("倒计时:00:00")
            return
        }
        // Both values are epoch milliseconds. With endTime 90 000 ms ahead, the timer runs for 90
        // s and the first tick shows about 90 seconds.
        val delta = countdown.endTime - Date().time
        countDownTimer = object : CountDownTimer(delta, 1000) {
            override fun onFinish() {
                cancelTimer()
                if (isAdded && !requireActivity().isFinishing) {
                    binding.textEmpty.setText("倒计时:00:00")
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // The activity is checked on each tick, because a tick can still fire after the
                // fragment has been removed.
                if (isAdded && !requireActivity().isFinishing) binding.textEmpty.setText(
                    "倒计时:" + TimeFormatUtils.formatSecondsShort((millisUntilFinished / 1000).toInt())
                )
            }
        }
        countDownTimer!!.start()
    }


    private fun updateMicStep(step: Int) {
        if (isActivityGone()) return
        if (adapter != null) {
            adapter!!.setSeatMode(step == 2)
        }
    }
    private fun onSeatTapped(info: GuestInfo, pos: Int) {
        // A userId of 0 means the seat is empty. With free apply the user asks for that seat,
        // using its 1-based number; otherwise an apply-dialog event is posted. An occupied seat
        // posts the same user-info event whether or not it belongs to the current user.
        if (info.userId.toInt() == 0) {
            if (RoomManager.getInstance().isFreeApply) {
                requestUpSeat(pos + 1)
            } else {
                showMicApplyDialog(false)
            }
        } else {
            val user = UserInfoCache.getCachedUserInfo()
            if (user != null && info.userId == user.userId) {
                EventBus.getDefault()
                    .post(ShowUserInfoEvent(info.userId.toInt()))
            } else {
                EventBus.getDefault()
                    .post(ShowUserInfoEvent(info.userId.toInt()))
            }
        }
    }

    private fun requestUpSeat(pos: Int) {
        var i = pos
        // A pos of -1 means "any seat" and is replaced by the first free mic index. onSeatTapped
        // passes position + 1, which is at least 1.
        if (i == -1) i = RoomManager.getInstance().findFreeMicIndex()
        if (i == -1 || pos > 6) {
            ToastUtils.show("座位已满，无法上麦")
        } else {
            val user = UserInfoCache.getCachedUserInfo()
            val serverApi = ChatRoomService.getInstance()
            serverApi?.agreeZendaVexUserOnMic(
                RoomManager.getInstance().roomId,
                if (user != null) user.userId.toInt() else 0,
                i,
                0, RoomApiCallback()
            )
        }
    }

    private fun startVoiceAnim(info: GuestInfo, pos: Int) {
        val holder = binding.listView.findViewHolderForAdapterPosition(pos)
        // A seat that is off screen has no holder; its flag is cleared so the next loud report can
        // try again.
        if (holder == null) {
            info.isPalingVoiceAnim = false
        }
        if (holder != null) {
            val viewHolder = holder as BaseViewHolder
            val ivVoiceAnim = viewHolder.getView<View>(R.id.iv_voice_anim)
            ivVoiceAnim.setVisible()
            // The icon's drawable must be an AnimationDrawable. It loops until stopVoiceAnim stops
            // it 1520 ms later, and stopVoiceAnim also clears the seat's flag.
            val imgAnimation = (ivVoiceAnim as ImageView).drawable as AnimationDrawable
            imgAnimation.isOneShot = false
            imgAnimation.start()
            ivVoiceAnim.postDelayed(
                { stopVoiceAnim(ivVoiceAnim, info, imgAnimation) },
                1520
            )
        }
    }

    private fun stopVoiceAnim(
        ivVoiceAnim: View,
        info: GuestInfo, imgAnimation: AnimationDrawable
    ) {
        info.isPalingVoiceAnim = false
        imgAnimation.stop()
        ivVoiceAnim.setInvisible()
    }

    private fun updateSeatItem(pos: Int, newInfo: GuestInfo) {
        // Out-of-range positions are ignored. The existing item is changed instead of being
        // replaced, so the adapter keeps defaultIcon and micPosition; the "mic" payload asks for a
        // partial rebind.
        if (adapter!!.allItem.isEmpty()) return
        if (adapter!!.allItem.size <= pos) return
        val item = adapter!!.allItem[pos]
        item.userId = newInfo.userId
        item.name = newInfo.name
        item.photo = newInfo.photo
        item.gender = newInfo.gender
        item.micStatus = newInfo.micStatus
        item.avatarDecoration = newInfo.avatarDecoration
        item.loveValue = newInfo.loveValue
        item.chooseUserId = newInfo.chooseUserId
        adapter?.notifyItemChanged(pos, "mic")
    }

    private fun showMicApplyDialog(needMic: Boolean) {
        // The isInvite flag comes from the room's apply mode.
        EventBus.getDefault()
            .post(ShowMicApplyDialogEvent(isInvite = RoomManager.getInstance().applyMicType()))
    }

    private fun stopVoiceAnimAt(pos: Int) {
        // Stops the seat's animation at once when a guest leaves; the flag is cleared by the stop
        // call posted earlier by startVoiceAnim.
        val holder = binding.listView.findViewHolderForAdapterPosition(pos)
        if (holder != null) {
            val viewHolder = holder as BaseViewHolder
            val ivVoiceAnim =
                viewHolder.getView<View>(R.id.iv_voice_anim) as ImageView
            val imgAnimation = ivVoiceAnim.drawable as AnimationDrawable
            imgAnimation.stop()
            ivVoiceAnim.setInvisible()
        }
    }

    /**
     * Passed to agreeZendaVexUserOnMic; its callback has an empty body.
     */
    class RoomApiCallback : RoomCallback {
        override fun onAgreeUserOnMic() {
        }
    }
}
