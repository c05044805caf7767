/*
 * Runs a two-seat heartbeat room screen with a compere seat and a guest seat, a step indicator, a
 * two-page pager, a countdown, voice-level ripples and magic-gift animations. In onAttach it reads
 * its arguments, registers RTC and chat-room listeners and requests every chat-room attribute.
 * Attribute snapshots, updates and removals all pass through bindKvData on the main thread, which
 * fills the seats, the step and the countdown. The seat ids and step it stores then steer click
 * handling, gift routing and voice matching. initView must run before any of this touches the
 * binding, and onDetach undoes the registrations made in onAttach.
 */
package app.gameroom

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import api.ApiService
import app.binding.GameRoomBinding2
import app.constants.RoomMsgType
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import options.ImageOptions
import app.json.GsonProvider
import com.lxj.xpopup.XPopup
import app.room.heartbeat.HeartbeatLineFragment2
import app.room.heartbeat.HeartbeatLineFragment as HeartbeatStepFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.BaseRoomKvEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.ZendaVexCountdown
import com.melnovel.common.entity.RoomMsg.ZendaVexFinishMsgEntity
import com.melnovel.common.entity.RoomMsgEntity
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.room.R
import com.melnovel.room.beans.HeartBeatStep
import com.melnovel.room.beans.MagicGiftEntity
import com.melnovel.room.dialog.LoveValueDialog
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import ixvidor.DialogLauncher
import com.raltedor.http.utils.RetrofitUtils
import ixvidor.TextCountDownTimer
import room.adapter.MagicGiftAdapter
import room.service.RoomResultCallback
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class HeartbeatLineFragment() : MagicGiftAnimator(), RoomResultCallback<Message>, RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {
    /**
     * Chat room whose attributes are requested in onAttach; it is also passed to both pager pages.
     */
    private var chatroomId = ""
    /**
     * Top margin in pixels, applied to contentLayout in initView.
     */
    private var roomTopMargin = 0
    /**
     * Room id sent in the host-on-mic request and handed to both pager pages.
     */
    private var roomId = 0
    private lateinit var binding: GameRoomBinding2
    private var roomApiService: ApiService? = null
    /**
     * Current step as a plain int; applyHeartBeatStep compares it numerically against
     * HeartBeatStep values.
     */
    private var heartBeatStep = HeartBeatStep.INIT.value
    /**
     * Seat user ids are -1 while a seat is empty. Both are used as magic-gift keys and to match
     * speakers in the volume listener.
     */
    private var compereUserId = -1
    private var guestUserId = -1
    /**
     * Stays 0 if no user is cached; it stands in for the local speaker uid 0.
     */
    private var currentUserId = 0
    private var countdownTimer: TextCountDownTimer? = null
    /**
     * Set only when the pager creates its pages, so these stay null until then and gift forwarding
     * skips them.
     */
    private var guestFragment: HeartbeatLineFragment2? = null
    private var compereFragment: HeartbeatStepFragment? = null
    /**
     * Written only by updateCompereSeat, so it holds the latest compere info, not the guest's.
     */
    private var guestInfo: GuestInfo? = null
    /**
     * Maps each ripple view to true while its animation runs, so repeated volume reports don't
     * restart it.
     */
    private val animatingViews = mutableMapOf<AppCompatImageView, Boolean>()

    /**
     * Room values are put in arguments too, so a fragment the system recreates through the
     * no-argument constructor takes them back in onAttach.
     */
    constructor(topMargin: Int, id: Int, chatRoomId: String) : this() {
        roomTopMargin = topMargin
        roomId = id
        chatroomId = chatRoomId
        arguments = Bundle().also { it.putInt("topMargin", topMargin); it.putInt("roomId", id); it.putString("chatRoomId", chatRoomId) }
    }

    /**
     * Sends the full attribute map down the same per-key path as incremental KV updates, using
     * this fragment's own chat room id.
     */
    override fun chatRoomAttrs(attrs: MutableMap<String, String>?) {
        onChatRoomKVUpdate(chatroomId, attrs)
    }

    /**
     * Only the success data callback is overridden; it shows a confirmation toast after the
     * host-on-mic request succeeds.
     */
    class MicApplyCallback : ResultCallback<BaseEntity<String>>() {
        override fun onData(data: BaseEntity<String>?) {
            ToastUtils.show("主持人上麦成功")
        }
    }

    /**
     * Binds each seat's SVGA view to its current user id, which is -1 when the seat is empty; before
     * the view is made there is nothing to bind. No KV helper is returned.
     */
    override fun getPrimaryKvHelper(): MagicGiftAdapter<out BaseRoomKvEntity>? {
        if (!::binding.isInitialized) return null
        bindSvgaView(compereUserId.toLong(), binding.ivSvgMagic)
        bindSvgaView(guestUserId.toLong(), binding.ivBossSvgMagic)
        return null
    }

    /**
     * Clearing the reference as well as cancelling lets applyCountdown and onDetach call this any
     * number of times.
     */
    private fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Posts a ShowUserInfoEvent for the tapped seat's user, leaving the display to the event's
     * subscriber.
     */
    private fun showUserInfo(userId: Int) {
        if (currentUserId == userId) {
            EventBus.getDefault().post(ShowUserInfoEvent(userId))
        } else {
            EventBus.getDefault().post(ShowUserInfoEvent(userId))
        }
    }

    /**
     * isInvite reflects whether the current user is already on the mic at the moment of posting.
     */
    private fun postMicApplyEvent() {
        EventBus.getDefault().post(
            ShowMicApplyDialogEvent(
                true,
                isInvite = RoomManager.getInstance().isOnMic()
            )
        )
    }

    /**
     * Steps INIT, WAIT and HEART_BEAT show page 0 and SUCCESS shows page 1. Any other value moves
     * only the step view and leaves the page alone. Switching only when the page differs avoids
     * resetting a page that is already shown. For example, SUCCESS arriving while page 0 is shown
     * moves the pager to page 1.
     */
    private fun updateHeartBeatPager() {
        binding.stepView.updateStepState(heartBeatStep)
        if (heartBeatStep == HeartBeatStep.INIT.value || heartBeatStep == HeartBeatStep.WAIT.value || heartBeatStep == HeartBeatStep.HEART_BEAT.value) {
            if (binding.viewPager.currentItem != 0) {
                binding.viewPager.currentItem = 0
            }
        } else if (heartBeatStep == HeartBeatStep.SUCCESS.value) {
            if (binding.viewPager.currentItem != 1) {
                binding.viewPager.currentItem = 1
            }
        }
    }

    private fun bindGuestInfo(info: GuestInfo?) {
        // A null info means an empty guest seat: the love-value container is hidden, the name
        // shows a placeholder, the avatar is the default and the love value is formatted from 0.
        binding.containerFirst.visibility = if (info == null) View.GONE else View.VISIBLE
        binding.tvGuestUserName.text =
            if (info == null || TextUtils.isEmpty(info.name)) "虚位以待" else info.name
        binding.tvGuestUserName.applyTextStyle(privilegeNickname = info?.privilegeNickname)
        if (info == null || TextUtils.isEmpty(info.photo)) {
            binding.buttonSecond.setImageResource(R.mipmap.ic_default_avatar)
        } else {
            context?.also {
                Glide.with(it).load(info.photo).apply(ImageOptions.create())
                    .transform(
                        CenterCrop()
                    ).into(binding.buttonSecond)
            }
        }
        // The mic-off icon appears only for a present guest whose micStatus is not 1; an empty
        // seat shows mic-on.
        binding.buttonFirst.setImageResource(
            if (info != null && info.micStatus != 1) R.mipmap.ic_mic_off else R.mipmap.ic_mic_on
        )
        // Any gender other than 1 on a present guest shows the female icon, and an empty seat
        // shows the male icon.
        binding.iconSecond.setImageResource(if (info != null && info.gender != 1) R.mipmap.ic_gender_female else R.mipmap.ic_gender_male)
        binding.labelFirst.text = CountFormatter.formatCountTruncated(info?.loveValue ?: 0L)
        // Visibility is decided before loading, so an empty decoration hides the view and no SVGA
        // load is attempted.
        binding.animationFirst.visibility =
            if (info == null || TextUtils.isEmpty(info.avatarDecoration)) View.INVISIBLE else View.VISIBLE
        if (info != null) {
            if (!TextUtils.isEmpty(info.avatarDecoration)) {
                context?.also {
                    SvgaLoader.getInstance()
                        .with(it)
                        .load(info.avatarDecoration)
                        .into(binding.animationFirst)
                }
            }
        }
    }

    /**
     * Mirrors bindGuestInfo for the compere's views, and also picks the love-value background.
     */
    private fun bindCompereInfo(info: GuestInfo?) {
        binding.containerSecond.visibility = if (info == null) View.GONE else View.VISIBLE
        binding.tvUserName.text =
            if (info == null || TextUtils.isEmpty(info.name)) "虚位以待" else info.name
        binding.tvUserName.applyTextStyle(info?.name, info?.privilegeNickname)
        if (info == null || TextUtils.isEmpty(info.photo)) {
            binding.buttonFifth.setImageResource(R.mipmap.ic_default_avatar)
        } else {
            context?.also {
                Glide.with(it).load(info.photo).apply(ImageOptions.create())
                    .transform(
                        CenterCrop()
                    ).into(binding.buttonFifth)
            }
        }
        binding.buttonFourth.setImageResource(
            if (info != null && info.micStatus != 1) R.mipmap.ic_mic_off else R.mipmap.ic_mic_on
        )
        binding.iconFirst.setImageResource(if (info != null && info.gender != 1) R.mipmap.ic_gender_female else R.mipmap.ic_gender_male)
        // The background uses a different test from the icon. For example, gender 0 gets the
        // female icon but the male background, and an empty seat gets the female background.
        binding.labelFifth.setBackgroundResource(
            if (info != null && info.gender != 2) R.drawable.bg_love_value_male else R.drawable.bg_love_value_female
        )
        binding.labelFourth.text = CountFormatter.formatCountTruncated(info?.loveValue ?: 0L)
        binding.animationFifth.visibility =
            if (info == null || TextUtils.isEmpty(info.avatarDecoration)) View.INVISIBLE else View.VISIBLE
        if (info != null) {
            if (!TextUtils.isEmpty(info.avatarDecoration)) {
                context?.also {
                    SvgaLoader.getInstance()
                        .with(it)
                        .load(info.avatarDecoration)
                        .into(binding.animationFifth)
                }
            }
        }
    }

    /**
     * The base handling runs first. Gifts with a null or empty receiver string stop there.
     * Otherwise both pager pages get the gift if they exist, and each seat queues it when its user
     * is among the receivers.
     */
    override fun onGiftSent(giftDataEntity: RoomGiftDataEntity, roomGiftRecieverEntity: RoomGiftRecieverEntity) {
        super.onGiftSent(giftDataEntity, roomGiftRecieverEntity)
        val recipientId = roomGiftRecieverEntity.recieverUserId
        if (recipientId == null || recipientId.isEmpty()) {
            return
        } else {
            compereFragment?.onGiftSent(giftDataEntity, roomGiftRecieverEntity)
            guestFragment?.onGiftSent(giftDataEntity, roomGiftRecieverEntity)
            addMagicGiftIfReceiver(
                giftDataEntity,
                roomGiftRecieverEntity,
                compereUserId
            )
            addMagicGiftIfReceiver(
                giftDataEntity,
                roomGiftRecieverEntity,
                guestUserId
            )
        }
    }

    /**
     * Queues a gift for one seat in magicGifts, keyed by the user id as a Long, then asks that key
     * to play its next gift if idle.
     */
    private fun addMagicGiftIfReceiver(
        giftData: RoomGiftDataEntity,
        roomGiftReceiverEntity: RoomGiftRecieverEntity,
        userId: Int,
    ) {
        var existingGift: MagicGiftEntity
        // userId > 0 excludes empty seats, which hold -1. The match is a substring test of the
        // id's digits within the receiver string, so receivers "12,34" match seat user 12. The
        // non-null assertion relies on onGiftSent returning when that string is null or empty.
        if (userId > 0 && roomGiftReceiverEntity.recieverUserId!!.contains(userId.toString())) {
            val key = userId.toLong()
            // The first gift for a user creates an entry with an empty queue that is not playing;
            // later gifts append to it.
            if (magicGifts[key] == null) {
                magicGifts[key] = MagicGiftEntity().apply {
                    magicGiftList = LinkedList()
                    isMagicGiftPlaying = false
                }
            }
            existingGift = magicGifts[key]!!
            existingGift.magicGiftList.add(giftData)
            playNextGiftIfIdle(key)
        }

    }

    override fun initData() {
        // The compere avatar opens the user's info when the seat is taken; when it is empty, the
        // tap requests the host seat for this room.
        binding.buttonFifth.clickWithTrigger {
            if (compereUserId > 0) {
                showUserInfo(compereUserId)
            } else {
                requestCompereOnMic()
            }
        }
        // An empty guest seat offers the mic-apply dialog only to users who are on mic, managers
        // or owners; everyone else gets a toast.
        binding.buttonSecond.clickWithTrigger {
            if (guestUserId > 0) {
                showUserInfo(guestUserId)
            } else {
                if (RoomManager.getInstance()
                        .isOnMic() || RoomManager.getInstance().isManager() || RoomManager.getInstance().isOwner()
                ) {
                    postMicApplyEvent()
                } else {
                    ToastUtils.show("请联系主持人,主持人邀请后可以入座")
                }
            }
        }
        // The dialog uses the seat id as it stands, so it receives -1 while the seat is empty.
        // Outside touches and auto-dismiss are both off.
        binding.containerSecond.clickWithTrigger {
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .autoDismiss(false).asCustom(LoveValueDialog(requireContext(), compereUserId.toLong()))
                .show()
        }
        binding.containerFirst.clickWithTrigger {
            XPopup.Builder(requireContext())
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .autoDismiss(false).asCustom(LoveValueDialog(requireContext(), guestUserId.toLong()))
                .show()
        }
        // Opens a web dialog only while the fragment has a context.
        binding.iconThird.clickWithTrigger {
            context?.also {
                val webDialog = IxviDor.buildMengXinWebView(
                    it,
                    "https://protocol.example/h5_lnik.html?id=55"
                )
                webDialog.show()
            }
        }

    }

    /**
     * Only the pager's new bottom edge is broadcast; the other bounds are ignored.
     */
    private fun onLayoutChanged(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        EventBus.getDefault().post(RoomLayoutChangeEvent(bottom))
    }

    private fun updateGuestSeat(info: GuestInfo?) {
        // Returns early once detached or finishing, so late KV callbacks don't touch views.
        if (isActivityFinished()) return
        val previousGuestUserId = guestUserId
        guestUserId = info?.userId?.toInt() ?: -1
        // The previous user's gift animation is stopped only when the seat becomes empty; a direct
        // swap to another user skips this.
        if (guestUserId == -1) {
            stopGiftAnimation(previousGuestUserId.toLong())
        }
        // bindGuestInfo then sets animationFirst's visibility again, depending on whether the
        // decoration is empty.
        binding.animationFirst.visibility = if (info == null) View.INVISIBLE else View.VISIBLE
        binding.buttonFirst.visibility = if (info == null) View.GONE else View.VISIBLE
        binding.iconSecond.visibility = if (info == null) View.GONE else View.VISIBLE
        bindGuestInfo(info)
    }

    private fun isActivityFinished(): Boolean {
        // isAdded is tested first, so requireActivity is reached only while attached and cannot
        // throw.
        return !isAdded || requireActivity().isFinishing
    }

    private fun updateCompereSeat(info: GuestInfo?) {
        if (isActivityFinished()) return
        guestInfo = info
        val previousCompereUserId = compereUserId
        compereUserId = info?.userId?.toInt() ?: -1
        // Stops the gift animation of the compere who left, for example user 42 when compereInfo
        // is cleared.
        if (compereUserId == -1) {
            stopGiftAnimation(previousCompereUserId.toLong())
        }
        binding.animationFifth.visibility = if (info == null) View.INVISIBLE else View.VISIBLE
        binding.buttonFourth.visibility = if (info == null) View.GONE else View.VISIBLE
        binding.iconFirst.visibility = if (info == null) View.GONE else View.VISIBLE
        bindCompereInfo(info)
    }

    private fun applyCountdown(countdown: ZendaVexCountdown?) {
        if (isActivityFinished()) return
        // Any running timer is cancelled first, so at most one timer drives the countdown views.
        cancelCountdown()
        if (countdown == null) {
            binding.layoutCountDounTime.setGone()
        } else {
            // The duration is what remains until endTime; an endTime 90000 ms ahead yields 90000.
            countdownTimer =
                TextCountDownTimer(countdown.endTime - System.currentTimeMillis(), binding.layoutCountDounTime, binding.labelSecond).apply {
                    setCountUp(true)
                }
            countdownTimer?.start()
        }
    }

    private fun applyHeartBeatStep(step: Int) {
        // Returns early once detached or finishing, so a late step update touches no views.
        if (isActivityFinished()) return
        heartBeatStep = step
        updateHeartBeatPager()
        // Steps numerically at or after HEART_BEAT show the countdown. Whichever of this and
        // applyCountdown runs last decides its visibility.
        binding.layoutCountDounTime.visibility =
            if (heartBeatStep >= HeartBeatStep.HEART_BEAT.value) View.VISIBLE else View.GONE
    }

    /**
     * The request body carries only roomId. The subscription goes through addSubscription, and
     * success is reported by MicApplyCallback.
     */
    private fun requestCompereOnMic() {
        val params = HashMap<String, Any>()
        params["roomId"] = roomId
        addSubscription(
            HttpHelper.Builder.builder(
                roomApiService?.hostOnMic(RequestBodies.fromMap(params))
            ).callback(MicApplyCallback())
                .toSubscribe()
        )
    }

    private fun loadStarBackground() {
        // Loads the packaged star animation asset into animationFourth only while a context
        // exists.
        context?.also {
            Glide.with(it).load("file:///android_asset/bg_love_planet_star.svga")
                .into(binding.animationFourth)
        }
    }

    private fun setupPager() {
        // The adapter is bound to this fragment, so its pages are children of it. Page 0 is the
        // step fragment and page 1 is HeartbeatLineFragment2.
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        // Each call replaces the cached reference, so gift forwarding reaches the
                        // most recently created page.
                        compereFragment = HeartbeatStepFragment(roomId, chatroomId)
                        compereFragment!!
                    }

                    1 -> {
                        guestFragment = HeartbeatLineFragment2(roomId, chatroomId)
                        guestFragment!!
                    }

                    else -> throw IllegalArgumentException("Invalid position")
                }
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
        // With the default offscreen limit, pages beyond the visible one
        // follow normal RecyclerView caching. With saving off, the pager does not restore pages
        // from saved state, so createFragment runs again and assigns compereFragment and
        // guestFragment.
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any listener is registered, so chatroomId is set before getChatRoomAllAttrs
        // uses it. Missing keys fall back to 0 and an empty string.
        arguments?.let { roomTopMargin = it.getInt("topMargin"); roomId = it.getInt("roomId"); chatroomId = it.getString("chatRoomId", "") }
        // audioVolumeListener is a property initialised at construction, so it already exists here
        // even though it is declared at the end of the class.
        AgoraManager.getInstanceLazy().addRtcListener(audioVolumeListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, "heartbeat_line")
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
        // Fetches the current attributes right away instead of waiting for the next change; the
        // result is bound through the listener path.
        RongChatRoomHelper.getInstance().chatRoomId(chatroomId).currentTag("heartbeat_line").getChatRoomAllAttrs()
    }

    private fun playAnimation(appCompatImageView: AppCompatImageView) {
        // A view already marked true is left running; for example, a second loud report 200 ms
        // into the 1520 ms cycle is ignored.
        if (animatingViews[appCompatImageView] == true) return
        animatingViews[appCompatImageView] = true
        lifecycleScope.launch(Dispatchers.Main) {
            appCompatImageView.setVisible()
            // The cast assumes the view's drawable is an AnimationDrawable; anything else throws
            // here.
            val drawable = appCompatImageView.drawable as AnimationDrawable
            drawable.isOneShot = false
            drawable.start()
            // After 1520 ms the loop stops, the view hides and the flag resets, so the next loud
            // report can start it again.
            appCompatImageView.postDelayed({
                animatingViews[appCompatImageView] = false
                drawable.stop()
                appCompatImageView.setInvisible()
            }, 1520L)
        }
    }

    private fun prepareAnimation(anim: AppCompatImageView) {
        // Adds the view as not running only when absent, so a flag that is already true is never
        // reset here.
        if (!animatingViews.containsKey(anim)) {
            animatingViews[anim] = false
        }
    }

    private fun bindKvData(key: String?, value: String?) {
        // Empty keys are dropped, and binding happens only while the fragment is attached to an
        // activity.
        if (!TextUtils.isEmpty(key) && activity != null && isAdded) {
            // Hops to the main thread, because KV callbacks may arrive elsewhere and every branch
            // below changes views.
            lifecycleScope.launch(Dispatchers.Main) {
                // Keys other than the four handled here are ignored.
                when (key) {
                    "compereInfo" -> {
                        if (!TextUtils.isEmpty(value)) {
                            val guestInfo = GsonProvider.getGson().fromJson(
                                value,
                                GuestInfo::class.java
                            )
                            updateCompereSeat(guestInfo)
                        } else {
                            updateCompereSeat(null)
                        }
                    }

                    "guestInfoBoss", "bossInfo" -> {
                        if (!TextUtils.isEmpty(value)) {
                            val guestInfo = GsonProvider.getGson().fromJson(
                                value,
                                GuestInfo::class.java
                            )
                            updateGuestSeat(guestInfo)
                        } else {
                            updateGuestSeat(null)
                        }
                    }

                    "heartbeatStep" -> {
                        val step =
                            if (TextUtils.isEmpty(value) || !StringUtils.isWholeNumber(value)) 0 else value!!.toInt()
                        applyHeartBeatStep(step)
                    }

                    "heartbeatCountdown" -> {
                        if (!TextUtils.isEmpty(value)) {
                            val countdown =
                                GsonProvider.getGson().fromJson(
                                    value,
                                    ZendaVexCountdown::class.java
                                )
                            applyCountdown(countdown)
                        } else {
                            applyCountdown(null)
                        }
                    }
                }
            }
        }
    }

    override fun onChatRoomKVUpdate(chatRoomId: String?, entry: MutableMap<String, String>?) {
        // The chatRoomId argument is not checked; every entry is bound to this fragment's seats.
        if (entry == null || entry.isEmpty()) {
            return
        } else {
            val keySet = entry.keys
            val iterator = keySet.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                bindKvData(key, entry[key])
            }
        }
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    override fun onChatRoomKVRemove(chatRoomId: String?, kv: MutableMap<String, String>?) {
        // Each removed key is bound with a null value: a seat key clears its seat, the step
        // becomes 0 and the countdown hides.
        if (kv == null || kv.isEmpty()) {
            return
        } else {
            val keySet = kv.keys
            val iterator = keySet.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                bindKvData(key, null)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_heartbeat_line
    }

    override fun initView(savedInstanceState: Bundle?) {
        roomApiService = RetrofitUtils.getInstance().createService(ApiService::class.java)
        // The binding is created here, and everything in this class that touches binding depends
        // on it.
        binding = GameRoomBinding2.bind(requireView())
        (binding.contentLayout.layoutParams as RelativeLayout.LayoutParams).topMargin = roomTopMargin
        binding.viewPager.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
        val currentUser = UserInfoCache.getCachedUserInfo()
        currentUser?.also {
            currentUserId = currentUser.userId.toInt()
        }
        // Writes -1 to currentMixIndex and applies audio effect preset 0 every time the view is
        // built.
        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.getInstanceLazy().setAudioEffectPreset(0)
        this.binding.stepView.resetStepSizes()
        loadStarBackground()
        // The pager is set up last, after the step view is reset and the background is loaded.
        setupPager()
    }

    override fun onResult(result: Message?) {
        val message = result ?: return
        // Only chat-room CommandMessages are handled; their data is parsed into a RoomMsgEntity.
        if (message.conversationType == Conversation.ConversationType.CHATROOM && message.content is CommandMessage) {
            val messageContent = message.content
            if (messageContent is CommandMessage) {
                val roomMsgEntity = GsonProvider.getGson().fromJson(
                    messageContent.data,
                    RoomMsgEntity::class.java
                )
                if (roomMsgEntity != null) {
                    when (roomMsgEntity.msgType) {
                        RoomMsgType.MSG_TYPE_HEARTBEAT_FIRST.code -> {

                        }

                        RoomMsgType.MSG_TYPE_HEARTBEAT_SECOND.code -> {

                        }

                        RoomMsgType.MSG_TYPE_HEARTBEAT_THIRD.code -> {
                            // Parses the same data again as a finish message and keeps only its
                            // relationDTO.
                            val zendaVexFinishMsgEntity = GsonProvider.getGson().fromJson(
                                messageContent.data,
                                ZendaVexFinishMsgEntity::class.java
                            ).relationDTO
                            zendaVexFinishMsgEntity?.also {
                                // An empty relationName ends with just the game-over toast.
                                // Otherwise the result popup is shown on the main thread, and the
                                // same toast appears when it is dismissed.
                                if (zendaVexFinishMsgEntity.relationName.isEmpty()) {
                                    ToastUtils.show("游戏结束")
                                } else {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        context?.also {
                                            val loveResultDialog =
                                                DialogLauncher.buildHeartBeatLinePopup(
                                                    it,
                                                    zendaVexFinishMsgEntity
                                                )
                                            loveResultDialog?.dismissWith {
                                                ToastUtils.show("游戏结束")
                                            }
                                            loveResultDialog?.show()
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

    override fun onDetach() {
        super.onDetach()
        // Undoes each registration made in onAttach, then releases cached bitmaps and gift state
        // and stops the countdown.
        AgoraManager.getInstanceLazy().removeRtcListener(audioVolumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        SvgaUtil.recycleBitmaps()
        onCleanup()
        cancelCountdown()
        // Clearing the flags means a reattached fragment starts every ripple fresh.
        animatingViews.clear()
    }

    private val audioVolumeListener = object : RtcEventAdapter() {

        override fun onAudioVolumeIndication(
            speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
            totalVolume: Int,
        ) {
            // Volume reports are ignored once the fragment is detached or its activity is
            // finishing.
            if (isActivityFinished()) return
            speakers?.also { array ->
                if (array.isEmpty()) return
                for (speaker in array) {
                    // Skips speakers below the volume threshold
                    if (speaker.volume < 60) {
                        continue
                    }
                    // Agora reports the local user as uid 0, so it is swapped for the cached user
                    // id. This overwrites the uid in the array passed to this callback.
                    if (speaker.uid == 0) {
                        speaker.uid = currentUserId
                    }
                    // Only speakers sitting in one of the two seats trigger a ripple; all other
                    // uids are skipped.
                    when (speaker.uid) {
                        compereUserId -> {
                            prepareAnimation(binding.ivVoiceAnim)
                            playAnimation(binding.ivVoiceAnim)
                        }

                        guestUserId -> {
                            prepareAnimation(binding.ivGuestVoiceAnim)
                            playAnimation(binding.ivGuestVoiceAnim)
                        }
                    }
                }
            }
        }
    }

}
