/*
 * Runs a room screen with two seats (compere and guest), a three-page tab pager and a row of stage
 * indicators, all driven by chat-room key/value attributes. onAttach registers with the event bus,
 * the RTC volume callbacks and the chat-room attribute callbacks, then requests all attributes.
 * Each incoming key goes through handleKvUpdate on the UI thread, which parses the value and
 * routes it to updateStep, a seat updater or updateCountdown. The step decides which page is
 * shown, which page is cleared and how the indicators are drawn. Gifts sent to a seated user are
 * queued per seat and their effects play one at a time, each finish pulling the next; onDetach
 * undoes the registrations, cancels the timer and empties both queues.
 */
package gameroom

import app.adapter2.TabPagerAdapter
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import callback.AnimationCallback
import room.ChatRoomService
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseFragment
import com.melnovel.common.entity.RoomGiftDataEntity
import com.melnovel.common.entity.RoomGiftRecieverEntity
import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.RoomKv.ZendaVexCountdown
import com.melnovel.common.event.ZendaVexEndEvent
import com.melnovel.common.event.ZendaVexPublishEvent
import com.melnovel.common.event.RoomLayoutChangeEvent
import com.melnovel.common.event.ShowMicApplyDialogEvent
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.IxviDor
import com.lxj.xpopup.core.BasePopupView
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAImageView
import app.binding.HomeTabBinding
import app.json.GsonProvider
import app.image.ImageLoader2
import io.agora.rtc2.IRtcEngineEventHandler
import io.rong.common.utils.StringUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import java.util.Date
import java.util.LinkedList
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.zendavex.ZendaVexFragment as ZendaVexFirstTabFragment
import app.zendavex.ZendaVexFragment2
import app.zendavex.ZendaVexRankFragment
import com.MelnoVel.app.R
import ixvidor.DialogLauncher
import app.core.RoomManager
import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * Implements both chat-room listener interfaces so the attribute client can push full snapshots,
 * updates and removals straight into this fragment.
 */
class ZendaVexFragment() : BaseFragment(), RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {


    /**
     * Bound in initView; the view-touching methods below assume it has already been assigned.
     */
    private lateinit var binding: HomeTabBinding
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Holds the three pages in a fixed order; updateStep, updateTabSelection and getPageIndex all
     * address them by index 0, 1 and 2.
     */
    private val tabFragments = mutableListOf<BaseFragment>()
    /**
     * Last stage value received under "zendaVexStep"; 0 also stands for an empty or non-numeric
     * value.
     */
    private var step = 0

    //播放队列
    private val compereGifts = LinkedList<RoomGiftDataEntity>()
    /**
     * Pending gift effects for the guest seat, in arrival order; the head is the one playing and
     * is removed only when its effect finishes.
     */
    private val guestGifts = LinkedList<RoomGiftDataEntity>()
    /**
     * Slot numbers passed as `index` to the queue methods; any value other than 0 or 1 falls
     * through every `when` and does nothing.
     */
    private val compereSlot = 0
    private val guestSlot = 1
    /**
     * Current compere and guest occupants, or null for an empty seat; gift routing and the avatar
     * click handlers read these.
     */
    private var compereInfo: GuestInfo? = null
    private var guestInfo: GuestInfo? = null
    /**
     * Each flag is true while an effect is running on that seat's view, so playMagicIfIdle never
     * starts a second effect on the same view.
     */
    private var compereMagicPlaying = false
    private var guestMagicPlaying = false
    /**
     * Kept so updateTabSelection can leave the current page alone while the end-of-game popup is
     * on screen.
     */
    private var endPopup: BasePopupView? = null
    /**
     * At most one countdown runs; cancelCountdown clears it before a new one is made and again on
     * detach.
     */
    private var countdownTimer: CountDownTimer? = null


    // 实现 ChatRoomAttrsListener 接口
    // 收到聊天室全部属性时按 KV 更新处理
    override fun chatRoomAttrs(map: Map<String, String>?) {
        // Treats a full attribute snapshot as an update of every key in it. Requires roomInfo to
        // be non-null because of the `!!`.
        onChatRoomKVUpdate(
            RoomManager.getInstance().roomInfo!!.chatroomId.toString(),
            map
        )
    }

    /**
     * Registered in onAttach and removed in onDetach. The handlers switch to the UI thread
     * themselves before touching views.
     */
    private val audioVolumeListener = object : RtcEventAdapter() {
        override fun onAudioVolumeIndication(
            infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?,
            speakerNumber: Int
        ) {
            // Any exception from either handler, such as requireActivity failing once the fragment
            // has detached, is logged and not passed back to the engine callback.
            try {
                onHostVolume(infos)
                onGuestVolume(infos)
            } catch (e: Exception) {
                LogUtils.e("onAudioVolumeIndication" + e.message)
            }
        }
    }

    override val layoutResId get() = R.layout.frag_lollype
    /**
     * Stays 0 when the no-argument constructor is used, which is the constructor Android uses when
     * it recreates a fragment.
     */
    private var topMargin = 0

    constructor(topMargin: Int) : this() {
        this.topMargin = topMargin
    }

    /**
     * Binds the layout, resets stored state, builds the three pages and the pager, loads the
     * background effect and wires the clicks, in that order; bindClickListeners needs `binding` to
     * be set.
     */
    override fun initView(savedInstanceState: Bundle?, intent: Intent?) {
        binding = HomeTabBinding.bind(requireView())
        MmkvStore.putInt("currentMixIndex", -1)
        AgoraManager.getInstanceLazy().setAudioEffectPreset(0)
        val layoutParams = binding.layoutCenter.layoutParams as RelativeLayout.LayoutParams
        // Pushes the center block down by the margin passed to the secondary constructor.
        layoutParams.topMargin = topMargin//设置间距

        // The list is cleared first so a repeated initView does not add the pages twice; the order
        // added here fixes the page indices used everywhere else.
        tabFragments.clear()
        tabFragments.add(
            ZendaVexFirstTabFragment()
        )
        tabFragments.add(
            ZendaVexRankFragment()
        )
        tabFragments.add(
            ZendaVexFragment2()
        )

        pagerAdapter = TabPagerAdapter(requireContext(), tabFragments)
        binding.pager.apply {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // The pager does not save or restore its own position, so after recreation the page
            // shown comes from the step value instead of saved state.
            setSaveEnabled(false)
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            // On every layout pass the pager's bottom edge is broadcast, so other views can
            // position themselves below it.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    EventBus.getDefault().post(RoomLayoutChangeEvent(bottom))
                }
            })
        }


        // Loads the looping star background from the app's assets into the effect view.
        SvgaLoader.with().context(requireContext())
            .loadAsset("file:///android_asset/bg_love_planet_star.svga")
            .into(binding.svgaEffect)

        //点击事件
        bindClickListeners()

    }

    /**
     * Maps the step to a page: 1 and 2 go to page 0, 3 to page 1, 4 to page 2. Any other step goes
     * to page 0 unless the end popup is showing; in that case that popup's dismiss callback calls
     * this method again. Example: step 3 selects the rank page at index 1.
     */
    private fun updateTabSelection() {
        if (binding.pager == null) {
            return
        }
        when (step) {
            1 -> binding.pager.currentItem = 0
            2 -> binding.pager.currentItem = 0
            3 -> binding.pager.currentItem = 1
            4 -> binding.pager.currentItem = 2
            else -> {
                if (endPopup != null && endPopup!!.isShow) {
                    return
                }
                binding.pager.currentItem = 0
            }
        }
    }

    /**
     * Loads the gift's magicEffect into the seat's effect view and attaches a callback that, on
     * finish, removes this gift and advances the same seat's queue.
     */
    private fun playMagic(view: SVGAImageView, giftInfo: RoomGiftDataEntity, index: Int) {
        if (isActivityGone()) return
        SvgaLoader.with()
            .context(view.context)
            .load(giftInfo.magicEffect)
            .into(view)

        // 添加回调，播放完成时处理播放队列
        view.setCallback(MagicEffectCallback(index, this, giftInfo))
    }

    /**
     * Finds the seat user stored under "hostInfo" and, for each speaker report, rewrites uid 0 to
     * the local user's id, since this engine reports the local speaker as 0. When that user's
     * volume is above 0 and no wave is running, the looping wave is shown for 1520 ms and then
     * stopped and hidden. Example: reports arriving every 300 ms start the wave once and then
     * again only after it ends.
     */
    private fun onHostVolume(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
        val guestInfo =
            RoomManager.getInstance().onMicUserMap["hostInfo"] as GuestInfo?
        if (guestInfo != null && infos != null) {
            for (audioVolumeInfo in infos) {
                if (audioVolumeInfo.uid == 0) {
                    audioVolumeInfo.uid = UserInfoCache.getCachedUserInfo()?.userId?.toInt() ?: 0
                }
                if (audioVolumeInfo.uid == guestInfo.userId.toInt()) {
                    if (audioVolumeInfo.volume > 0) {
                        // The flag lives on the shared GuestInfo object, so reports that arrive
                        // during the 1520 ms window do not restart the animation.
                        if (!guestInfo.isPalingVoiceAnim) {
                            requireActivity().runOnUiThread {
                                binding.ivVoiceAnim.setVisible()
                                guestInfo.isPalingVoiceAnim = true
                                val animationDrawable = binding.ivVoiceAnim.getDrawable() as AnimationDrawable
                                animationDrawable.isOneShot = false
                                animationDrawable.start()
                                binding.ivVoiceAnim.postDelayed(
                                    {
                                        guestInfo.isPalingVoiceAnim = false
                                        animationDrawable.stop()
                                        binding.ivVoiceAnim.setInvisible()
                                    }, 1520
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Same logic as onHostVolume, but for the user stored under "guestInfoBoss" and the guest
     * seat's wave view.
     */
    private fun onGuestVolume(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo>?) {
        val guestInfo =
            RoomManager.getInstance().onMicUserMap["guestInfoBoss"] as GuestInfo?
        if (guestInfo != null && infos != null) {
            for (audioVolumeInfo in infos) {
                if (audioVolumeInfo.uid == 0) {
                    audioVolumeInfo.uid = UserInfoCache.getCachedUserInfo()?.userId?.toInt() ?: 0
                }
                if (audioVolumeInfo.uid == guestInfo.userId.toInt()) {
                    if (audioVolumeInfo.volume > 0) {
                        if (!guestInfo.isPalingVoiceAnim) {
                            requireActivity().runOnUiThread {
                                binding.ivGuestVoiceAnim.setVisible()
                                guestInfo.isPalingVoiceAnim = true
                                val animationDrawable = binding.ivGuestVoiceAnim.getDrawable() as AnimationDrawable
                                animationDrawable.isOneShot = false
                                animationDrawable.start()
                                binding.ivGuestVoiceAnim.postDelayed(
                                    {
                                        guestInfo.isPalingVoiceAnim = false
                                        animationDrawable.stop()
                                        binding.ivGuestVoiceAnim.setInvisible()
                                    }, 1520
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // 根据 key 处理单个 KV 项
    private fun handleKvUpdate(key: String, value: String?) {

        // An empty key or a detached fragment is ignored, because requireActivity below would
        // throw once the fragment is no longer attached.
        if (TextUtils.isEmpty(key)
            || activity == null
            || !isAdded
        )
            return
        // Every parse and view change runs inside this runnable on the UI thread, so callbacks may
        // arrive on any thread.
        requireActivity().runOnUiThread(Runnable {
            when (key) {
                "zendaVexStep" -> {
                    // "3" becomes step 3, a non-numeric value such as "abc" becomes 0, and null or
                    // empty also becomes 0; 0 leads updateStep to its default branch.
                    if (!TextUtils.isEmpty(value)) {
                        updateStep(
                            if (StringUtils.isWholeNumber(value)) value!!.toInt() else 0
                        )
                    } else {
                        updateStep(0)
                    }
                }

                "compereInfo" -> {
                    if (!TextUtils.isEmpty(value)) {
                        // A non-empty value is read as GuestInfo JSON; an empty one empties the
                        // compere seat.
                        updateCompereSeat(
                            GsonProvider.getGson().fromJson(
                                value,
                                GuestInfo::class.java
                            )
                        )
                    } else {
                        updateCompereSeat(null)
                    }
                }

                "bossInfo", "guestInfoBoss" -> {
                    // Both keys fill the guest seat; when a batch holds both, the one dispatched
                    // later overwrites the earlier one.
                    if (!TextUtils.isEmpty(value)) {
                        updateGuestSeat(
                            GsonProvider.getGson().fromJson(
                                value,
                                GuestInfo::class.java
                            )
                        )
                    } else {
                        updateGuestSeat(null)
                    }
                }

                "zendaVexCountdown" -> {
                    // A non-empty value is read as countdown JSON and restarts the timer; an empty
                    // one shows a zero countdown.
                    if (!TextUtils.isEmpty(value)) {
                        updateCountdown(
                            GsonProvider.getGson().fromJson(
                                value,
                                ZendaVexCountdown::class.java
                            )
                        )
                    } else {
                        updateCountdown(null)
                    }
                }

                else -> {
                }
            }
        })
    }

    // 批量处理 KV 更新
    override fun onChatRoomKVUpdate(chatRoomId: String?, kvMap: Map<String, String>?) {
        // Each key is dispatched on its own and posts its own runnable, so the changes are applied
        // in the map's iteration order.
        if (kvMap.isNullOrEmpty()) return

        // 遍历地图中的每个键值对，处理每个值
        for (key in kvMap.keys) {
            val value = kvMap[key]
            handleKvUpdate(key, value)
        }
    }

    // 处理键值对被删除的情况
    override fun onChatRoomKVRemove(chatRoomId: String?, kvMap: Map<String, String>?) {
        // A removed key is handled as a null value: a seat key empties that seat, the step key
        // resets the step to 0, and the countdown key zeroes the display.
        if (kvMap.isNullOrEmpty()) return
        // 遍历地图中的每个键值对，处理每个值
        for (key in kvMap.keys) {
            handleKvUpdate(key, null)
        }
    }

    // 处理键值对同步的情况
    override fun onChatRoomKVSync(chatRoomId: String?) {}
    /**
     * Registers for the event bus, volume reports and attribute callbacks. The attribute listener
     * for tag "love_planet" is registered before the full fetch so the reply reaches
     * chatRoomAttrs. Requires roomInfo to be non-null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
        AgoraManager.getInstanceLazy().addRtcListener(audioVolumeListener)//注册音量监听
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, "love_planet")
        RongChatRoomHelper
            .getInstance()
            .chatRoomId(RoomManager.getInstance().roomInfo!!.chatroomId.toString())
            .currentTag("love_planet")
            .getChatRoomAllAttrs()
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    /**
     * Mirrors onAttach: unregisters everything, stops the countdown and empties both gift queues
     * so no effect callback continues the queue afterwards.
     */
    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
        cancelCountdown()
        AgoraManager.getInstanceLazy().removeRtcListener(audioVolumeListener)
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        resetMagic(compereSlot)
        resetMagic(guestSlot)
    }

    /**
     * Returns the page that belongs to a step, or -1 for steps with no page, so callers can
     * range-check before indexing tabFragments.
     */
    fun getPageIndex(step: Int): Int {
        return when (step) {
            1, 2 -> 0
            3 -> 1
            4 -> 2
            else -> -1
        }
    }

    /**
     * Queues the gift for each seated user whose id appears among the receivers; a gift to both
     * seats goes into both queues. It then forwards the gift to the page for the current step.
     * Example: at step 4 the third page receives it; at step 0 the index is -1 and nothing is
     * forwarded.
     */
    override fun onGiftSent(entity: RoomGiftDataEntity, receiverInfo: RoomGiftRecieverEntity) {
        super.onGiftSent(entity, receiverInfo)
        val receivers = receiverInfo.recieverUserId
        if (receivers.isNullOrEmpty()) {
            return
        }
        // Adding the gift and calling playMagicQueue starts playback only if that seat is idle;
        // otherwise the gift waits behind the running one.
        compereInfo?.let {
            if (receivers.contains(it.userId.toString())) {
                compereGifts.add(entity)
                playMagicQueue(compereSlot)
            }
        }

        guestInfo?.let {
            if (receivers.contains(it.userId.toString())) {
                guestGifts.add(entity)
                playMagicQueue(guestSlot)
            }
        }

        val page = getPageIndex(step)
        if (page in 0 until tabFragments.size) {
            tabFragments[page].onGiftSent(entity, receiverInfo)
        }
    }

    /**
     * isAdded is checked first so requireActivity is never called on a detached fragment.
     */
    private fun isActivityGone(): Boolean {
        return !isAdded || requireActivity().isFinishing
    }


    /**
     * Runs as a loop through the event bus: animatorStep indexes rankList, and each rank dialog's
     * dismiss increments it and posts the same event again. Example: with 3 rank entries, dialogs
     * show for 0, 1 and 2. At 3 the loss dialog shows if lossList has items; otherwise the pager
     * switches to page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishEvent(event: ZendaVexPublishEvent) {
        if (event.publishEntity == null) {
            return
        }
        if (event.publishEntity.rankList == null) {
            return
        }

        if (event.animatorStep < event.publishEntity.rankList!!.size) {
            showRankDialog(event)
        } else {
            if (event.publishEntity.lossList != null && event.publishEntity.lossList!!.isNotEmpty()) {
                showLossDialog(event)
            } else {
                binding.pager.currentItem = 1
            }

        }
    }


    /**
     * Does nothing when data or relationDTO is null. A blank relationName only shows the toast.
     * Otherwise the final popup is kept in endPopup, and after it is dismissed the toast shows and
     * the tab is chosen again for the current step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZendaVexEnd(event: ZendaVexEndEvent) {
        val data = event.data
        if (data != null && data.relationDTO != null) {
            val bossName = data.relationDTO!!.relationName
            if (bossName.isNullOrBlank()) {
                ToastUtils.show("游戏结束")
            } else {
                endPopup =
                    DialogLauncher.buildZendaVexFinalPopup(requireActivity(), data.relationDTO!!)
                endPopup?.dismissWith {
                    ToastUtils.show("游戏结束")
                    updateTabSelection()
                }
                endPopup?.show()
            }
        }
    }

    /**
     * Shows the rank entry at animatorStep; the context is assumed to be a FragmentActivity. The
     * dismiss handler advances the step and reposts the event for the next entry.
     */
    private fun showRankDialog(event: ZendaVexPublishEvent) {
        val fragmentActivity = context as FragmentActivity
        val rankList = event.publishEntity.rankList

        val dialog = DialogLauncher.buildZendaVexSuccessPopup(
            fragmentActivity,
            rankList?.get(event.animatorStep)!!.list
        )
        dialog.dismissWith {
            event.animatorStep += 1
            EventBus.getDefault().post(event)
        }
        dialog.show()
    }

    /**
     * Shows the loss list; dismissing it switches the pager to page 1, the same page shown when
     * there are no losses.
     */
    private fun showLossDialog(event: ZendaVexPublishEvent) {
        val fragmentActivity = context as FragmentActivity
        val dialog = DialogLauncher.buildZendaVexFailedPopup(
            fragmentActivity,
            event.publishEntity!!.lossList
        )
        dialog.dismissWith {
            binding.pager.currentItem = 1
        }
        dialog.show()
    }

    // 礼物特效播放完成回调
    private class MagicEffectCallback(
        private val index: Int,
        private val fragment: ZendaVexFragment,
        private val giftInfo: RoomGiftDataEntity
    ) : AnimationCallback() {

        /**
         * Clears the SVGA cache, removes the finished gift from its seat's queue, clears that
         * seat's playing flag, then calls playMagicQueue, which either starts the next head or
         * stops and hides the view.
         */
        override fun onFinished() {
            super.onFinished()

            // 清理缓存
            SVGACache.clearCache()

            // 更新数据和状态
            when (index) {
                0 -> {
                    // remove drops the first queued element equal to the finished gift, which is
                    // normally the head that playMagicQueue peeked.
                    fragment.compereGifts.remove(giftInfo)
                    fragment.compereMagicPlaying = false
                }

                1 -> {
                    fragment.guestGifts.remove(giftInfo)
                    fragment.guestMagicPlaying = false
                }
            }

            //检查是否有新礼物需要播放
            fragment.playMagicQueue(index)
        }
    }


    /**
     * Empties a seat's queue and clears its flag; the playMagicQueue call then sees an empty queue
     * and stops and hides that seat's effect view.
     */
    fun resetMagic(index: Int) {
        when (index) {
            0 -> {
                compereGifts.clear()
                compereMagicPlaying = false
                playMagicQueue(index)
            }

            1 -> {
                guestGifts.clear()
                guestMagicPlaying = false
            }
        }
        playMagicQueue(index)

    }

    /**
     * Only peeks the head, so calling this while an effect is running changes nothing beyond
     * showing the view; the playing flag blocks a second start.
     */
    private fun playMagicQueue(index: Int) {
        when (index) {
            0 -> {

                // 处理主持人播放逻辑（比如更新UI）
                if (compereGifts.isEmpty()) {
                    // An empty queue stops the view, hides it and clears the flag, so the next
                    // queued gift can start.
                    binding.ivSvgMagic.stopAnimation();
                    binding.ivSvgMagic.setGone()
                    compereMagicPlaying = false
                } else {
                    binding.ivSvgMagic.setVisible()
                    playMagicIfIdle(binding.ivSvgMagic, compereGifts.peek()!!, index)
                }
            }

            1 -> {
                // 处理嘉宾播放逻辑

                if (guestGifts.isEmpty()) {
                    binding.ivGuestSvgMagic.stopAnimation();
                    binding.ivGuestSvgMagic.setGone()
                    guestMagicPlaying = false
                } else {
                    binding.ivGuestSvgMagic.setVisible()
                    playMagicIfIdle(binding.ivGuestSvgMagic, guestGifts.peek()!!, index)
                }
            }
        }
    }

    /**
     * Check-and-set of the seat's flag: the effect starts only if the flag was false, and the flag
     * stays true until the finish callback or resetMagic clears it.
     */
    fun playMagicIfIdle(iv: SVGAImageView, entity: RoomGiftDataEntity, index: Int) {
        when (index) {
            0 -> {
                if (!compereMagicPlaying) {
                    compereMagicPlaying = true
                    playMagic(iv, entity, index)
                }
            }

            1 -> {
                if (!guestMagicPlaying) {
                    guestMagicPlaying = true
                    playMagic(iv, entity, index)
                }
            }
        }
    }

    /**
     * Safe to call with no timer running; the field is nulled so a finished timer is not cancelled
     * twice.
     */
    private fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Stores the step, cleans the page the new step enters (2 cleans page 0, 3 cleans page 1, 4
     * cleans page 2), selects the page, then draws the indicators. The cleanup runs each time the
     * value arrives, even if it did not change.
     */
    private fun updateStep(state: Int) {
        if (isActivityGone()) return
        step = state
        //如果状态发生改变 通知页面清除数据
        when (state) {
            2 -> {
                tabFragments[0].onCleanup()
            }

            3 -> {
                tabFragments[1].onCleanup()
            }

            4 -> {
                tabFragments[2].onCleanup()
            }
        }
        updateTabSelection()



        // Step 1 gives textFans the "a" background and every other indicator its "b" variant. Step
        // 2 also switches imageMic and textGold to "a", step 3 adds imageSetting and textCount1,
        // and step 4 switches all eight. Any other value uses "b" for all of them. The countdown
        // row is visible only at steps 3 and 4.
        when (state) {
            1 -> {
                binding.layoutCountDounTime.setGone()
                binding.textFans.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageMic.setImageResource(R.drawable.gr_step_icon_b)
                binding.textGold.setBackgroundResource(R.drawable.gr_step_bg_b)
                binding.imageSetting.setImageResource(R.drawable.gr_step_icon_b)
                binding.textCount1.setBackgroundResource(R.drawable.gr_step_bg_b)
                binding.imageAvatar.setImageResource(R.drawable.gr_step_icon_b)
                binding.textCount2.setBackgroundResource(R.drawable.gr_step_bg_b)
            }

            2 -> {
                binding.layoutCountDounTime.setGone()
                binding.textFans.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageMic.setImageResource(R.drawable.gr_step_icon_a)
                binding.textGold.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageSetting.setImageResource(R.drawable.gr_step_icon_b)
                binding.textCount1.setBackgroundResource(R.drawable.gr_step_bg_b)
                binding.imageAvatar.setImageResource(R.drawable.gr_step_icon_b)
                binding.textCount2.setBackgroundResource(R.drawable.gr_step_bg_b)
            }

            3 -> {
                binding.layoutCountDounTime.setVisible()
                binding.textFans.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageMic.setImageResource(R.drawable.gr_step_icon_a)
                binding.textGold.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageSetting.setImageResource(R.drawable.gr_step_icon_a)
                binding.textCount1.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageAvatar.setImageResource(R.drawable.gr_step_icon_b)
                binding.textCount2.setBackgroundResource(R.drawable.gr_step_bg_b)
            }

            4 -> {
                binding.layoutCountDounTime.setVisible()
                binding.textFans.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageMic.setImageResource(R.drawable.gr_step_icon_a)
                binding.textGold.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageSetting.setImageResource(R.drawable.gr_step_icon_a)
                binding.textCount1.setBackgroundResource(R.drawable.gr_step_bg_a)
                binding.imageAvatar.setImageResource(R.drawable.gr_step_icon_a)
                binding.textCount2.setBackgroundResource(R.drawable.gr_step_bg_a)

            }

            else -> {
                binding.layoutCountDounTime.setGone()
                binding.textFans.setBackgroundResource(R.drawable.gr_step_bg_b)
                binding.imageMic.setImageResource(R.drawable.gr_step_icon_b)
                binding.textGold.setBackgroundResource(R.drawable.gr_step_bg_b)
                binding.imageSetting.setImageResource(R.drawable.gr_step_icon_b)
                binding.textCount1.setBackgroundResource(R.drawable.gr_step_bg_b)
                binding.imageAvatar.setImageResource(R.drawable.gr_step_icon_b)
                binding.textCount2.setBackgroundResource(R.drawable.gr_step_bg_b)
            }
        }

    }

    /**
     * Restarts the countdown from endTime measured against the device clock. Example: endTime
     * 90,500 ms ahead gives a 90,500 ms timer, and the first tick shows about 90 seconds through
     * formatSecondsShort. A null countdown, or an endTime already passed, shows zero at once.
     */
    private fun updateCountdown(countdown: ZendaVexCountdown?) {
        if (isActivityGone()) return
        cancelCountdown()
        if (countdown == null) {
            binding.textName.text = "倒计时:00:00"
            return
        }


        if (countdown.endTime - Date().time <= 0) {
            binding.textName.text = "倒计时:00:00"
            return
        }
        val remain = countdown.endTime - Date().time



        // Ticks once per second; each tick converts the remaining milliseconds to whole seconds,
        // so 59,700 ms shows as 59.
        countdownTimer =
            object : CountDownTimer(remain, 1000) {
                override fun onTick(millis: Long) {
                    if (isActivityGone()) return
                    binding.textName.text =
                        "倒计时:" + TimeFormatUtils.formatSecondsShort((millis / 1000).toInt())
                }

                // Clears the timer field first, then shows zero only if the fragment is still
                // attached.
                override fun onFinish() {
                    cancelCountdown()
                    if (isActivityGone()) return
                    binding.textName.text = "倒计时:00:00"

                }
            }
        countdownTimer?.start()

    }

    /**
     * Stores the occupant before drawing so gift routing and clicks use the new value; null draws
     * the empty seat.
     */
    private fun updateCompereSeat(compereInfo: GuestInfo?) {
        if (isActivityGone()) return
        this.compereInfo = compereInfo
        if (compereInfo == null) {
            showEmptyCompereSeat()
        } else {
            showCompereSeat(compereInfo)
        }
    }

    /**
     * Same as updateCompereSeat for the guest seat; an empty guest seat also clears the guest gift
     * queue.
     */
    private fun updateGuestSeat(guestInfo: GuestInfo?) {
        if (isActivityGone()) return
        this.guestInfo = guestInfo
        if (guestInfo == null) {
            showEmptyGuestSeat()
        } else {
            showGuestSeat(guestInfo)
        }
    }

    /**
     * The invite flag is true when the current user is the compere, so the receiver of the event
     * can treat the dialog as an invitation.
     */
    private fun showMicApplyDialog(micSeatType: Boolean) {
        val event = ShowMicApplyDialogEvent(
            micSeatType,
            isInvite = RoomManager.getInstance().isCompere()
        )
        EventBus.getDefault().post(event)
    }

    /**
     * Resets the compere seat to the placeholder and hides the mic status, avatar decoration and
     * voice wave.
     */
    private fun showEmptyCompereSeat() {
        // 主播位
        binding.tvUserName.text = "虚位以待"
        binding.ivMicStatus.setInvisible()
        binding.imageLive.setImageResource(R.drawable.avatar_placeholder)
        binding.tvUserName.setCompoundDrawables(null, null, null, null)
        binding.svgaImageView.setInvisible()

        // Stops the wave directly in case a volume-triggered animation is still inside its 1520 ms
        // window.
        val animationDrawable2 = binding.ivVoiceAnim.getDrawable() as AnimationDrawable
        animationDrawable2.stop()
        binding.ivVoiceAnim.setInvisible()
    }

    /**
     * Clears the guest seat's visuals and also resets the guest gift queue, so no effect keeps
     * playing over an empty seat.
     */
    private fun showEmptyGuestSeat() {

        // 嘉宾位
        binding.tvGuestUserName.text = "虚位以待"
        binding.ivGuestMicStatus.setInvisible()
        binding.imageShare.setImageResource(R.drawable.avatar_placeholder)
        binding.tvGuestUserName.setCompoundDrawables(null, null, null, null)
        binding.guestSvgaImageView.setInvisible()
        val animationDrawable = binding.ivGuestVoiceAnim.getDrawable() as AnimationDrawable
        animationDrawable.stop()
        binding.ivGuestVoiceAnim.setInvisible()
        resetMagic(guestSlot)

    }

    /**
     * A blank photo shows the placeholder and hides the decoration even if one is set. Otherwise
     * the photo loads as a circle and the decoration plays when present. Gender 1 shows the male
     * icon, any other positive value the female icon, and 0 shows none. A micStatus of -1 hides
     * the mic icon, 0 shows mic-off, and any other value shows mic-on.
     */
    private fun showGuestSeat(guestInfo: GuestInfo) {
        val dp11 = DeviceUtils2.dpToPx(requireContext(), 11f)
        val isEmptyPhoto = guestInfo.photo.isNullOrBlank()
        if (isEmptyPhoto) {
            binding.guestSvgaImageView.setInvisible()
            binding.imageShare.setImageResource(R.drawable.avatar_placeholder)
        } else {
            ImageLoader2.loadCircle(
                context, guestInfo.photo, imageView = binding.imageShare
            )
            val isEmptyDecoration = guestInfo.avatarDecoration.isNullOrBlank()
            if (isEmptyDecoration) {
                binding.guestSvgaImageView.setInvisible()
            } else {
                binding.guestSvgaImageView.setVisible()
                SvgaLoader.with()
                    .context(requireContext())
                    .load(guestInfo.avatarDecoration)
                    .into(binding.guestSvgaImageView)
            }
        }

        binding.tvGuestUserName.applyTextStyle(guestInfo.name, guestInfo.privilegeNickname)
        // 0 未知 1男 2女
        if (guestInfo.gender > 0) {
            var drawable: Drawable? = null
            if (guestInfo.gender == 1) {
                drawable = requireContext().getDrawable(R.drawable.gender_male)
            } else {
                drawable = requireContext().getDrawable(R.drawable.gender_female)
            }
            // setCompoundDrawables draws using the drawable's own bounds, so the icon is given an
            // explicit 11 dp square.
            drawable!!.setBounds(0, 0, dp11, dp11)
            binding.tvGuestUserName.setCompoundDrawables(
                null, null, drawable, null
            )
        } else {
            binding.tvGuestUserName.setCompoundDrawables(
                null, null, null, null
            )
        }


        //默认mic_on
        if (guestInfo.micStatus == -1) {
            binding.ivGuestMicStatus.setInvisible()
        } else {
            binding.ivGuestMicStatus.setVisible()
            if (guestInfo.micStatus == 0) {
                binding.ivGuestMicStatus.setImageResource(R.drawable.micOff)
            } else {
                binding.ivGuestMicStatus.setImageResource(R.drawable.micOn)
            }

        }
    }

    /**
     * Draws the compere seat the same way as showGuestSeat. It also sets textCount3's background
     * to the male or female style for gender 1 or 2; other positive genders leave textCount3 as it
     * was.
     */
    private fun showCompereSeat(compereInfo: GuestInfo) {
        val dp11 = DeviceUtils2.dpToPx(requireContext(), 11f)
        val isEmptyPhoto = compereInfo.photo.isNullOrBlank()
        if (isEmptyPhoto) {
            binding.svgaImageView.setInvisible()
            binding.imageLive.setImageResource(R.drawable.avatar_placeholder)
        } else {
            ImageLoader2.loadCircle(
                context, compereInfo.photo, imageView = binding.imageLive
            )
            val isEmptyDecoration = compereInfo.avatarDecoration.isNullOrBlank()
            if (isEmptyDecoration) {
                binding.svgaImageView.setInvisible()
            } else {
                binding.svgaImageView.setVisible()
                SvgaLoader.with()
                    .context(requireContext())
                    .load(compereInfo.avatarDecoration)
                    .into(binding.svgaImageView)
            }
        }

        binding.tvUserName.applyTextStyle(compereInfo.name, compereInfo.privilegeNickname)
        // 0 未知 1男 2女
        if (compereInfo.gender > 0) {
            var drawable: Drawable? = null
            if (compereInfo.gender == 1) {
                drawable = requireContext().getDrawable(R.drawable.gender_male)
            } else {
                drawable = requireContext().getDrawable(R.drawable.gender_female)
            }
            drawable!!.setBounds(0, 0, dp11, dp11)
            binding.tvUserName.setCompoundDrawables(
                null, null, drawable, null
            )
            if (compereInfo.gender == 1) {
                binding.textCount3.setBackgroundResource(R.drawable.gr_male_bg)
            } else if (compereInfo.gender == 2) {
                binding.textCount3.setBackgroundResource(R.drawable.gr_female_bg)

            }
        } else {
            binding.tvUserName.setCompoundDrawables(
                null, null, null, null
            )
        }


        //默认mic_on
        if (compereInfo.micStatus == -1) {
            binding.ivMicStatus.setInvisible()
        } else {
            binding.ivMicStatus.setVisible()
            if (compereInfo.micStatus == 0) {
                binding.ivMicStatus.setImageResource(R.drawable.micOff)
            } else {
                binding.ivMicStatus.setImageResource(R.drawable.micOn)
            }
        }
    }

    /**
     * Wires three click targets through clickWithTrigger: the compere avatar, the guest avatar and
     * the cover image.
     */
    private fun bindClickListeners() {
        clickWithTrigger(
            binding.imageLive
        ) { img ->
            if (compereInfo == null) {
                // With the compere seat empty, a click requests the host mic for the current room;
                // with no roomInfo, nothing happens.
                val roomInfo = RoomManager.getInstance().roomInfo
                if (roomInfo != null) {
                    // A null service instance skips the call because of the safe call.
                    ChatRoomService.getInstance()?.hostOnMic(roomInfo.roomId, null)
                }


            } else {
                val userInfo = UserInfoCache.getCachedUserInfo()
                if (userInfo != null && compereInfo!!.userId == userInfo.userId) {
                    EventBus.getDefault()
                        .post(ShowUserInfoEvent(compereInfo!!.userId.toInt()))
                } else {
                    EventBus.getDefault()
                        .post(ShowUserInfoEvent(compereInfo!!.userId.toInt()))
                }
            }

        }
        clickWithTrigger(
            binding.imageShare
        ) { img ->
            if (guestInfo == null) {
                val roomManager = RoomManager.getInstance()
                // With the guest seat empty, only a compere, manager or owner opens the mic-apply
                // dialog; everyone else gets a toast telling them to ask the compere.
                if (roomManager.isCompere() || roomManager.isManager() || roomManager.isOwner()) {
                    showMicApplyDialog(true)
                } else {
                    ToastUtils.show("请联系主持人,主持人邀请后可以入座")
                }
            } else {
                // With the seat occupied, a click posts the occupant's id so their profile is
                // shown.
                val userInfo = UserInfoCache.getCachedUserInfo()
                if (userInfo != null && guestInfo!!.userId == userInfo.userId) {
                    EventBus.getDefault()
                        .post(ShowUserInfoEvent(guestInfo!!.userId.toInt()))
                } else {
                    EventBus.getDefault()
                        .post(ShowUserInfoEvent(guestInfo!!.userId.toInt()))
                }

            }

        }

        clickWithTrigger(
            binding.imageCover
        ) {
            if (requireActivity() == null) {
                return@clickWithTrigger
            }
            // Opens the game's rules page in a web view popup built on the current activity.
            val webView = IxviDor.buildMengXinWebView(
                requireActivity(),
                "https://protocol.example/game_love.html"
            )
            webView.show()
        }

    }

}
