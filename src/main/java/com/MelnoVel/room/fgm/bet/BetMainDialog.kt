/*
 * Shows a bottom popup for a timed betting round in which the user stakes one of four configured
 * amounts on gift items. Round state arrives as chat-room key/value attributes. The period key
 * drives applyBetKV, which resets the selection, the tabs and the countdown, while the two
 * user-list keys refresh the online list and the bettors shown on each gift. Command messages from
 * the message listener drive the start/stop banner, the result video, the winner dialog and a
 * queue of fly-in animations for bets. Bets and clears go through HTTP calls whose subscriptions
 * share one CompositeSubscription; listeners registered in onCreate and onAttachedToWindow are
 * removed in onDetachedFromWindow, along with both timers and any queued animations.
 */
package com.melnovel.room.fgm.bet

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.lifecycle.lifecycleScope

import app.binding.ProfileCardBinding

import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.OhShitDialogView
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.event.FirstRechargeEvent
import com.melnovel.common.event.RechargeEvent
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.room.R
import com.melnovel.room.adapter.bet.BetItemAdapter
import com.melnovel.room.adapter.bet.BetOnlineAdapter
import com.melnovel.room.adapter.bet.BetRecordAdapter
import com.melnovel.room.beans.BetKVEntity
import com.melnovel.room.beans.BetOnlineEntity
import com.melnovel.room.beans.BetRecordEntity
import com.melnovel.room.beans.BettingUsersEntity
import com.melnovel.room.beans.CatCmdEntity
import com.melnovel.room.beans.MengxinCoinEntity
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import app.room2.CustomMessageListener as PublicMessageListener

import app.http.RequestBodies
import app.http.ResultCallback

import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.biz.RongIMHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.CommandMessage

import api.ApiService

import app.constants.RoomMsgType

import app.json.GsonProvider

import app.core.RoomManager

import media.SvgaLoader

import com.lxj.xpopup.XPopup

import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.subscriptions.CompositeSubscription
import app.json.setGone
import app.json.setVisible

/**
 * Implements both the KV status listener and the attribute listener, so pushed updates and the
 * attributes requested at start both reach onChatRoomKVUpdate.
 */
class BetMainDialog(val mContext: Context) : BottomPopupView(mContext),
    RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {
    /**
     * Built on first use; every request in this class goes through this one service instance.
     */
    private val api: ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    private val itemAdapter by lazy { BetItemAdapter(mContext) }
    private val recordAdapter by lazy { BetRecordAdapter(mContext) }
    private val onlineAdapter by lazy { BetOnlineAdapter(mContext) }

    /**
     * Diamond balance from the last cash-account fetch; onConvertClick compares it with 10 to
     * choose between the convert dialog and the recharge screen.
     */
    private var diamondCount = 0L
    private lateinit var binding: ProfileCardBinding
    private val subscriptions = CompositeSubscription()

    /**
     * Ticks once per second on a Timer thread; startCountdown replaces it and cancelCountdownTimer
     * clears it.
     */
    private var countdownTimer: Timer? = null
    private var remainingMillis = 0L

    /**
     * Kept so that a new result can dismiss the previous dialog, and so that the end of the
     * countdown can dismiss it.
     */
    private var winnerDialog: BasePopupView? = null
    /**
     * Kept so showConvertDialog can refuse to open a second copy while one is showing.
     */
    private var convertDialog: BasePopupView? = null

    /**
     * One-shot timer that holds the state banner in place for 2000 ms before it slides out.
     */
    private var delayTimer: Timer? = null

    /**
     * True from the end of the countdown until the next period KV arrives; while it is true, gift
     * clicks are refused.
     */
    private var drawing = false
    /**
     * Blocks a second bet request until the first one settles.
     */
    private var betPending = false

    /**
     * Id of the current round, taken from the period KV; -1 means no round is known yet, and
     * placeBet and clearBets do nothing in that state. Lottery results for any other period open
     * no dialog.
     */
    private var periodId = -1

    /**
     * Stake sent with each bet; -1 means none is chosen. It is seeded from MMKV in initAdapters
     * and checked against the round's four limits in applyBetKV.
     */
    private var selectedAmount = -1

    private var selectedGiftIndex = -1

    /**
     * Gift ids the user has bet on this round, filled by successful bets and by loadBetRecords. A
     * lottery result whose gift is in this list opens the winner dialog with isExpect true. The
     * list is cleared on each period KV and after a clear.
     */
    private var selectedGiftIds = mutableListOf<Int>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bet_main
    }

    /**
     * Adapter positions waiting for a fly-in animation, played one at a time in FIFO order.
     * animRunning stays true while a chain is in flight, so new entries join the queue instead of
     * starting a parallel run.
     */
    private val betAnimationQueue = LinkedList<Int>()

    private var animRunning = false

    private val ANIM_DURATION = 300L

    /**
     * Order matters: binding must exist before the click, video and adapter setup touch views, and
     * the adapters must be attached before the chat listeners deliver the period data that fills
     * them.
     */
    override fun onCreate() {
        binding = ProfileCardBinding.bind(popupImplView)
        // Keeps the popup from resizing when a keyboard opens.
        hostWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        setupClickListeners()
        initVideoAndSvga()

        initAdapters()


        fetchMengxinCoins()
        refreshCoinBalance()

        registerChatListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes what registerChatListeners and onAttachedToWindow set up, drops pending HTTP
        // subscriptions and cancels both timers, so no callback updates views after detach.
        RongIMHelper.getInstance().unRegisterMessageReceiveListener(msgListener)

        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
        subscriptions.clear()


        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        binding.videoView.stopPlayback()
        cancelCountdownTimer()
        cancelDelayTimer()
        // Resetting animRunning together with the queue lets the next bet message start playback
        // again instead of waiting on a flight that will never finish.
        betAnimationQueue.clear()
        animRunning = false
    }

    private fun registerChatListeners() {
        RongIMHelper.getInstance().registerMessageReceiveListener(msgListener)
        RongChatRoomHelper.getInstance().registerChatRoomAttrsListener(this, javaClass.simpleName)
        // Requests the period key and both user-list keys for the fixed room id, tagged with this
        // class's simple name, the same tag used when registering as the attribute listener just
        // above.
        RongChatRoomHelper.getInstance().chatRoomId("60000005").currentTag(javaClass.simpleName)
            .chatRoomKey("gameMmPlanetPeriod")
            .chatRoomKey("gameMmPlanetActiveUserList")
            .chatRoomKey("gameMmPlanetBetGiftUserList")

            .getChatRoomAttrs()

        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    /**
     * Both recharge events refresh only the diamond balance, which is the value onConvertClick
     * checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstRechargeEvent(event: FirstRechargeEvent) {
        fetchMengxinCoins()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: RechargeEvent) {
        fetchMengxinCoins()
    }

    /**
     * Stores the diamond count for onConvertClick and shows it truncated; a response with null
     * data leaves both unchanged.
     */
    private fun fetchMengxinCoins() {
        subscriptions.add(
            HttpHelper.Builder.builder(api.queryUserCashAccount())
                .callback(object : ResultCallback<BaseEntity<MengxinCoinEntity>>() {
                    override fun onData(base: BaseEntity<MengxinCoinEntity>) {
                        base.data?.let {
                            diamondCount = it.diamond
                            binding.diamondText.text = CountFormatter.formatCountTruncated(it.diamond)
                        }
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * Fetches the game coin balance shown in coinText; it is fetched again after each successful
     * bet, clear and conversion, so the display follows the server total.
     */
    private fun refreshCoinBalance() {
        subscriptions.add(
            HttpHelper.Builder.builder(api.getGameAccountBalance(5))
                .callback(object : ResultCallback<BaseEntity<Int>>() {
                    override fun onData(base: BaseEntity<Int>) {
                        base.data?.let {
                            binding.coinText.text = CountFormatter.formatCountTruncated(it.toLong())
                        }
                    }
                })
                .toSubscribe()
        )
    }

    private fun setupClickListeners() {
        binding.helpIcon.clickWithTrigger {
            WebActivity.start(
                mContext,
                "https://protocol.example/h5_lnik.html?id=59",
                "喵喵星球规则说明"
            )
        }

        binding.infoIcon.clickWithTrigger {
            showRecordDialog()
        }

        binding.svgaView.clickWithTrigger {
            XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false).isDestroyOnDismiss(true)
                .asCustom(
                    OhShitDialogView(
                        mContext,
                        3
                    )
                ).show()

        }

        // Each tab reads its stake back from the text applyBetKV wrote, so the amount sent is the
        // one the tab displays; clicking the tab that is already selected does nothing.
        binding.tabAll.clickWithTrigger {
            if (!binding.tabAll.isSelected){
                selectTab(0)
                selectedAmount = Integer.parseInt(binding.betOneText.text.toString())
            }
        }
        binding.tabA.clickWithTrigger {
            if (!binding.tabA.isSelected){
                selectTab(1)
                selectedAmount = Integer.parseInt(binding.betTwoText.text.toString())
            }
        }
        binding.tabB.clickWithTrigger {
            if (!binding.tabB.isSelected){
                selectTab(2)
                selectedAmount = Integer.parseInt(binding.betThreeText.text.toString())
            }
        }
        binding.tabC.clickWithTrigger {
            if (!binding.tabC.isSelected){
                selectTab(3)
                selectedAmount = Integer.parseInt(binding.betFourText.text.toString())
            }
        }

        binding.clearButton.clickWithTrigger {
            clearBets()
        }

        binding.convertButton.clickWithTrigger {
            onConvertClick()
        }

        binding.rechargeIcon.clickWithTrigger {
            RouterManager.getInstance().build("/module_mine/RechargeActivity").navigation(mContext)
        }

        binding.onlineIcon.clickWithTrigger {
            showOnlineDialog()
        }

        // A bet needs an open round (drawing false) and a chosen stake. The gift id comes from the
        // tapped item, and the position is passed on so the success callback can update that row.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            if (drawing) {
                ToastUtils.show("开奖中，无法下注！")
                return@setOnItemClickListener
            }
            if (selectedAmount < 0) {
                ToastUtils.show("请选择猫粮数量")
                return@setOnItemClickListener
            }
            placeBet((adapter as BetItemAdapter).data[position].giftId, position)
        }
        recordAdapter.setOnItemClickListener { adapter, view, position ->
            showRecordDialog()
        }

        onlineAdapter.setOnItemClickListener { adapter, view, position ->
            showOnlineDialog()
        }
    }

    /**
     * The dialog's callback fetches both balances again, so both displays show the state after a
     * conversion.
     */
    private fun showConvertDialog() {
        if (convertDialog != null && convertDialog!!.isShow){
            return
        }
        convertDialog = XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(BetConvertDialog(mContext) {
                fetchMengxinCoins()
                refreshCoinBalance()
            })
        convertDialog?.show()
    }

    private fun showOnlineDialog() {
        XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false).isDestroyOnDismiss(true)
            .asCustom(BetOnlineDialog(mContext)).show()
    }

    private fun showRecordDialog() {
        XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false).isDestroyOnDismiss(true)
            .asCustom(BetRecordDialog(mContext)).show().show()
    }

    /**
     * Only one winner dialog exists at a time: the previous one is dismissed before the new one is
     * built.
     */
    private fun showWinnerDialog(isExpect: Boolean, cmd: CatCmdEntity) {
        winnerDialog?.dismiss()
        winnerDialog = XPopup.Builder(mContext).dismissOnTouchOutside(false).enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(BetWinnerDialog(mContext, isExpect, cmd))
        winnerDialog?.show()
    }

    /**
     * Parses the data of every CommandMessage into CatCmdEntity and switches on msgType; other
     * content types and unknown msgTypes are ignored. Each branch posts its view work to the main
     * dispatcher.
     */
    private val msgListener = object : PublicMessageListener {
        override fun onReceivedPublicMessage(
            message: Message,
            objectName: String,
            messageContent: MessageContent
        ) {
            if (message.content != null && message.content is CommandMessage) {
                val commandMessage = message.content as CommandMessage
                val catCmdEntity =
                    GsonProvider.getGson().fromJson(commandMessage.data, CatCmdEntity::class.java)
                // START shows the start banner; STOP shows the stop banner and switches the video
                // to the stellar_win clip.
                if (catCmdEntity.msgType == RoomMsgType.CAT_PLANET_START.code) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showPlanetState(true)
                    }
                } else if (catCmdEntity.msgType == RoomMsgType.CAT_PLANET_STOP.code) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        showPlanetState(false)
                        playResultVideo(true)
                    }
                } else if (catCmdEntity.msgType == RoomMsgType.CAT_PLANET_LOTTERY_RESULT.code) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        playResultVideo(false)
                        // Rebuilds the result from the local gift item whose giftId matches
                        // lotteryGiftId; when none matches, the icons fall back to empty strings
                        // and giftNum to 0.
                        val item = itemAdapter.data.firstOrNull {
                            it.giftId == catCmdEntity.lotteryGiftId
                        }
                        // giftNum is the item's current stake times its odds, so num 100 with odds
                        // 5 gives 500; an item with no stake gives 0.
                        val cmd = CatCmdEntity(
                            catCmdEntity.periodId,
                            catCmdEntity.msgType,
                            catCmdEntity.lotteryGiftId,
                            mmIcon = item?.mmIcon ?: "",
                            mmSvga = item?.mmSvga ?: "",
                            giftIcon = item?.giftIcon ?: "",
                            giftNum = (item?.num ?: 0) * (item?.odds ?: 0)
                        )
                        // A result for any period other than the current one still switches the
                        // video but opens no dialog.
                        if (cmd.periodId == periodId) {
                            showWinnerDialog(
                                selectedGiftIds.contains(cmd.lotteryGiftId),
                                cmd
                            )
                        }
                    }
                } else if (catCmdEntity.msgType == RoomMsgType.CAT_PLANET_BET.code) {
                    // Queues the adapter position of every local gift listed in betGiftList, in
                    // adapter order, then starts playback only if nothing is animating; a running
                    // chain picks up the new entries itself through finishFlyAnim.
                    lifecycleScope.launch(Dispatchers.Main) {
                        itemAdapter.data.forEachIndexed { index, betItemEntity ->
                            if (catCmdEntity.betGiftList.contains(betItemEntity.giftId)) {
                                betAnimationQueue.offer(index)
                            }
                        }
                        if (!animRunning) {
                            playNextAnim()
                        }
                    }
                }
            }
        }
    }

    /**
     * With at least 10 diamonds the conversion dialog opens; below that the user is sent to the
     * recharge screen. placeBet also lands here on error code 10500.
     */
    private fun onConvertClick() {
        if (diamondCount >= 10) {
            showConvertDialog()
        } else {
            RouterManager.getInstance().build("/module_mine/RechargeActivity")
                .navigation(mContext)
        }
    }

    /**
     * Switches the looping background video between two raw resources; each new URI prepares the
     * player again, and the prepared listener set in initVideoAndSvga starts it.
     */
    private fun playResultVideo(isWinner: Boolean) {
        val videoUrl = if (isWinner) {
            "android.resource://" + mContext.getPackageName() + "/" + R.raw.stellar_win
        } else {
            "android.resource://" + mContext.getPackageName() + "/" + R.raw.stellar_lose
        }
        binding.videoView.setVideoURI(Uri.parse(videoUrl))
    }

    private fun initVideoAndSvga() {
        SvgaLoader.getInstance()
            .with(mContext)
            .load("file:///android_asset/oh_shit.svga")
            .into(binding.svgaView)

        // Registered once and fired after every setVideoURI, so each clip starts by itself and
        // loops until the next switch or until stopPlayback on detach.
        binding.videoView.setOnPreparedListener { mediaPlayer ->

            // Hide the mask once the first video frame is rendered
            mediaPlayer.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    binding.videoMask.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                }
                true
            }

            mediaPlayer.isLooping = true
            mediaPlayer.start()
        }

        // The view starts on the stellar_lose clip and stays on it until a STOP command arrives.
        playResultVideo(false)
    }

    private fun cancelDelayTimer() {
        delayTimer?.cancel()
        delayTimer = null
    }

    private fun cancelCountdownTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Resets the icon to its layout position before each flight, so a new flight never starts from
     * an offset left by an earlier one.
     */
    private fun animateGiftToQueue(index: Int) {
        with(binding.animImg) {
            translationX = 0f
            translationY = 0f
            alpha = 1f
            setImageResource(R.drawable.gift_anim)
            setVisible()
        }

        // Posting waits until the icon has been laid out as visible, so the x, y, width and height
        // read in moveAnimToTarget are current.
        binding.animImg.post {
            moveAnimToTarget(index)
        }
    }

    /**
     * Finds the centre of the target row in root coordinates and moves the icon so its own centre
     * lands there. Example: a row at screen x 300 with width 200 and the root at x 0 gives targetX
     * 400; with the icon at x 100 and width 40, dx is 400 - 100 - 20 = 280. When the row has no
     * view holder, retryNextAnim runs after 100 ms and polls the next queued position; the
     * position that missed is not put back in the queue.
     */
    private fun moveAnimToTarget(index: Int) {
        val targetView = binding.giftList.findViewHolderForAdapterPosition(index)?.itemView

        if (targetView != null) {
            val targetLoc = IntArray(2)
            val rootLoc = IntArray(2)
            targetView.getLocationOnScreen(targetLoc)
            binding.root.getLocationOnScreen(rootLoc)

            val targetX = (targetLoc[0] - rootLoc[0] + targetView.width / 2).toFloat()
            val targetY = (targetLoc[1] - rootLoc[1] + targetView.height / 2).toFloat()

            val startX = binding.animImg.x
            val startY = binding.animImg.y

            val dx = targetX - startX - binding.animImg.width / 2
            val dy = targetY - startY - binding.animImg.height / 2

            binding.animImg.animate()
                .translationXBy(dx)
                .translationYBy(dy)
                .setDuration(ANIM_DURATION)
                .setInterpolator(LinearInterpolator())
                .withEndAction { finishFlyAnim() }
                .start()
        } else {
            // The item is not laid out yet, try again shortly
            binding.root.postDelayed({ retryNextAnim() }, 100)
        }
    }

    /**
     * Ends one flight: hides the icon, clears its offset and takes the next queued position, which
     * keeps the chain running until the queue is empty.
     */
    private fun finishFlyAnim() {
        val anim = binding.animImg
        anim.setGone()
        anim.apply { translationX = 0f; translationY = 0f }
        playNextAnim()
    }

    private fun retryNextAnim() {
        playNextAnim()
    }

    /**
     * Counts down in whole seconds from duration, clamped at 0. The value is shown at once, then
     * updated every 1000 ms from the Timer thread, with view updates posted to the activity.
     * Example: 3500 ms shows 3s, then 2s, 1s and 0s (500 ms left); on the fourth tick the value
     * reaches -500, the task cancels itself, writes 0s and runs onEnd. A duration of 0 still waits
     * one tick before onEnd.
     */
    @SuppressLint("SetTextI18n")
    private fun startCountdown(duration: Long, onEnd: (() -> Unit)?) {
        cancelCountdownTimer()
        remainingMillis = duration
        if (remainingMillis < 0) remainingMillis = 0
        activity?.runOnUiThread {
            updateCountdownText()
        }
        countdownTimer = Timer()
        countdownTimer?.schedule(object : TimerTask() {
            override fun run() {
                remainingMillis -= 1000
                if (remainingMillis > 0) {
                    activity?.runOnUiThread {
                        updateCountdownText()
                    }
                } else {
                    cancel()
                    activity?.runOnUiThread {
                        binding.countdownText.text = "0s"
                        onEnd?.invoke()
                    }
                }
            }
        }, 1000, 1000)
    }

    /**
     * Integer division truncates, so 1999 ms shows 1s.
     */
    private fun updateCountdownText() {
        binding.countdownText.text = "${remainingMillis / 1000}s"
    }

    /**
     * Starts the banner 180 dp off the left edge and slides it until its left edge sits 90 dp left
     * of the screen centre; startDelayTimer then holds it and slides it to a translationX equal to
     * the screen width. Example: 1080 px wide at 3x density gives a start of -540 and a stop at
     * 540 - 270 = 270.
     */
    private fun showPlanetState(isStart: Boolean) {
        val screenWidth = DeviceUtils2.getScreenWidth(mContext)
        with(binding.indicator) {
            setImageResource(if (isStart) R.drawable.planet_start else R.drawable.planet_stop)
            visibility = View.VISIBLE
            translationX = -DeviceUtils2.dpToPx(mContext, 180f).toFloat()
        }
        // Slide the banner into the centre, then out to the right after a delay
        binding.indicator.animate()
            .translationX((screenWidth / 2 - DeviceUtils2.dpToPx(mContext, 90f)).toFloat())
            .setDuration(ANIM_DURATION)
            .setInterpolator(LinearInterpolator())
            .withEndAction { startDelayTimer(screenWidth) }
            .start()
    }

    /**
     * Cancels any earlier hold first, so a second state message within 2000 ms restarts the wait
     * instead of running two slide-outs.
     */
    private fun startDelayTimer(targetX: Int) {
        cancelDelayTimer()
        delayTimer = Timer()
        delayTimer?.schedule(object : TimerTask() {
            override fun run() {
                activity.runOnUiThread {
                    animateIndicator(targetX)
                }
            }
        }, 2000)
    }

    /**
     * The banner is hidden only after the slide-out ends, and showPlanetState makes it visible
     * again on the next state message.
     */
    private fun animateIndicator(targetX: Int) {
        binding.indicator.animate()
            .translationX(targetX.toFloat())
            .setDuration(ANIM_DURATION)
            .setInterpolator(LinearInterpolator())
            .withEndAction { hideIndicator() }
            .start()
    }

    private fun hideIndicator() {
        binding.indicator.visibility = View.GONE
    }

    /**
     * Restores the stake saved after the last successful bet (-1 when none) before any round data
     * arrives, so applyBetKV can select it again.
     */
    private fun initAdapters() {
        selectedAmount = MmkvStore.getIntOrDefault("catPlanetBet", -1)
        binding.run {
            recordList.adapter = recordAdapter
            giftList.adapter = itemAdapter
            onlineList.adapter = onlineAdapter
        }
    }

    /**
     * Resets the view for a new or updated round. The countdown runs to betEndTime; when it ends
     * it closes betting by setting drawing, dismissing the winner dialog and hiding the fly-in
     * icon. drawing is set to false right after scheduling, and onEnd cannot run before that
     * because its first tick comes 1000 ms later.
     */
    private fun applyBetKV(entity: BetKVEntity) {
        startCountdown(entity.betEndTime - System.currentTimeMillis()){
            ToastUtils.show("下注时间结束，请等待开奖！")
            winnerDialog?.dismiss()
            binding.animImg.setGone()
            drawing = true
        }
        drawing = false
        periodId = entity.id
        selectedGiftIndex = -1
        selectedGiftIds.clear()
        binding.run {
            // Each of the four tabs is shown only when its limit is positive; INVISIBLE keeps its
            // space in the row. An unset stake becomes the first limit, then the stake is matched
            // against the limits in order. Example: with limits 10, 50, 100, 0 and a saved 50, tab
            // 1 is selected; a saved 20 matches none and falls back to the first limit and tab 0.
            tabAll.visibility = if (entity.betLimitOne > 0) View.VISIBLE else View.INVISIBLE
            betOneText.text = entity.betLimitOne.toString()
            if (selectedAmount < 0){
                selectedAmount = entity.betLimitOne
            }
            if (selectedAmount == entity.betLimitOne){
                selectTab(0)
            }

            tabA.visibility = if (entity.betLimitTwo > 0) View.VISIBLE else View.INVISIBLE
            betTwoText.text = entity.betLimitTwo.toString()
            if (selectedAmount > 0 && selectedAmount == entity.betLimitTwo){
                selectTab(1)
            }

            tabB.visibility = if (entity.betLimitThree > 0) View.VISIBLE else View.INVISIBLE
            betThreeText.text = entity.betLimitThree.toString()
            if (selectedAmount > 0 && selectedAmount == entity.betLimitThree){
                selectTab(2)
            }

            tabC.visibility = if (entity.betLimitFour > 0) View.VISIBLE else View.INVISIBLE
            betFourText.text = entity.betLimitFour.toString()
            if (selectedAmount > 0 && selectedAmount == entity.betLimitFour){
                selectTab(3)
            }

            if (selectedAmount != entity.betLimitOne && selectedAmount != entity.betLimitTwo && selectedAmount != entity.betLimitThree && selectedAmount != entity.betLimitFour){
                selectedAmount = entity.betLimitOne
                selectTab(0)
            }
        }
        // An empty giftList keeps the current items and skips reloading the user's records;
        // otherwise the items are replaced and this round's records restore the stakes and
        // selection.
        if (entity.giftList.isNotEmpty()) {
            itemAdapter.setNewData(entity.giftList)
            loadBetRecords(entity.id)
        }
        if (entity.historyList.isNotEmpty()) {
            recordAdapter.setNewData(entity.historyList)
        }
    }

    /**
     * Exactly one tab ends up selected for indexes 0 to 3; any other index clears all four.
     */
    private fun selectTab(index: Int) {
        binding.run {
            tabAll.isSelected = false
            tabA.isSelected = false
            tabB.isSelected = false
            tabC.isSelected = false
            when (index) {
                0 -> tabAll.isSelected = true
                1 -> tabA.isSelected = true
                2 -> tabB.isSelected = true
                3 -> tabC.isSelected = true
            }
        }
    }

    /**
     * Needs a known round. On success the coin balance is fetched again, and each selected item
     * has its stake set to zero and its selection cleared, redrawn row by row, so unselected rows
     * are left alone.
     */
    private fun clearBets() {
        if (periodId < 0){
            return
        }
        val placeBetSubscription = HttpHelper.Builder.builder(api.clearGameMmPlanetBet(
            RequestBodies.create(hashMapOf<String, Any>().apply {
                put("periodId", periodId)
            })))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    refreshCoinBalance()
                    selectedGiftIndex = -1
                    selectedGiftIds.clear()
                    itemAdapter.data.forEachIndexed { index, betItemEntity ->
                        if (betItemEntity.isSelected) {
                            betItemEntity.isSelected = false
                            betItemEntity.num = 0
                            itemAdapter.notifyItemChanged(index)
                        }
                    }
                    ToastUtils.show("清除下注成功")
                }
            })
            .toSubscribe()
        subscriptions.add(placeBetSubscription)
    }

    /**
     * A null or empty list becomes an empty adapter list, so the online row is cleared instead of
     * keeping the old users.
     */
    private fun setOnlineUsers(users: List<BetOnlineEntity>?) {
        onlineAdapter.run {
            if (users.isNullOrEmpty()) {
                setNewData(arrayListOf())
            } else {
                setNewData(users)
            }
        }
    }

    /**
     * For each gift item, takes the bettor list of the first entry with the same gift id and the
     * current periodId, or an empty list when none matches; the row is replaced and redrawn only
     * when that list differs from the item's by List equality. Nothing changes when the adapter
     * has no items or the input is null or empty, so an empty KV value keeps the previous bettors.
     */
    private fun updateBettingUsers(users: List<BettingUsersEntity>?) {
        if (itemAdapter.data.isEmpty() || users.isNullOrEmpty()) {
            return
        }
        itemAdapter.data.forEachIndexed { index, it ->
            val betUsers = users.firstOrNull { user ->
                user.giftId == it.giftId &&
                        user.periodId == periodId
            }?.betUserList ?: arrayListOf()
            // Turns a null list into an empty one, so the comparison below treats a missing list
            // and an empty list the same way.
            if (it.betUserList.isNullOrEmpty()) {
                it.betUserList = arrayListOf()
            }
            if (it.betUserList != betUsers) {
                it.betUserList = betUsers
                activity?.runOnUiThread {
                    notifyGiftItemChanged(index)
                }
            }
        }
    }

    private fun notifyGiftItemChanged(index: Int) {
        itemAdapter.run {
            notifyItemChanged(index)
        }
    }

    /**
     * Takes the head of the queue; an empty queue ends the chain and clears animRunning, so the
     * next bet message can start it again.
     */
    private fun playNextAnim() {
        val position = betAnimationQueue.poll()
        if (position == null) {
            animRunning = false
            return
        }
        animRunning = true
        animateGiftToQueue(position)
    }

    /**
     * Ignored without a round, with a negative gift id, or while an earlier bet is pending. The
     * stake is captured now, so a tab change during the request does not alter what is recorded on
     * success.
     */
    private fun placeBet(giftId: Int, position: Int) {
        if (periodId < 0 || giftId < 0 || betPending) {
            return
        }
        val betAmount = selectedAmount
        val params = hashMapOf<String, Any>().apply {
            put("roomId", RoomManager.getInstance().roomId)
            put("periodId", periodId)
            put("betAmount", betAmount)
            put("betGiftId", giftId)
        }
        betPending = true
        val placeBetSubscription = HttpHelper.Builder.builder(api.placeGameMmPlanetBet(
            RequestBodies.create(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                // On error the pending flag is released only after 1000 ms, which spaces out
                // retries; code 10500 goes to onConvertClick, which opens conversion or recharge
                // depending on the diamond count.
                override fun onErrorCode(errorCode: Int) {
                    selectedGiftIndex = -1
                    if (errorCode == 10500){
                        onConvertClick()
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        betPending = false
                    }, 1000L)
                }

                // Success adds the stake to the item's running total (two bets of 10 give num 20),
                // marks the item selected, records the gift for the result check, and saves the
                // stake to MMKV so the next onCreate selects it again.
                override fun onData(base: BaseEntity<String>) {
                    refreshCoinBalance()
                    betPending = false
                    selectedGiftIndex = giftId
                    selectedGiftIds.add(giftId)
                    ToastUtils.show("下注成功")
                    MmkvStore.putInt("catPlanetBet", betAmount)
                    itemAdapter.data[position].num += betAmount
                    itemAdapter.data[position].isSelected = true
                    notifyGiftItemChanged(position)
                }
            })
            .toSubscribe()
        subscriptions.add(placeBetSubscription)
    }

    /**
     * Restores this round's earlier bets after the gift list loads: each item takes the amount of
     * the first record with its gift id and a positive amount, which replaces num rather than
     * adding to it, and the gift joins selectedGiftIds. One full refresh runs only if any item
     * matched.
     */
    private fun loadBetRecords(periodId: Int) {
        val placeBetSubscription = HttpHelper.Builder.builder(api.queryBetRecord(periodId))
            .callback(object : ResultCallback<BaseEntity<List<BetRecordEntity>>>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onData(base: BaseEntity<List<BetRecordEntity>>) {
                    base.data?.let {
                        var needNotify = false
                        itemAdapter.data.forEach { entity ->
                            val betRecord =
                                it.firstOrNull { it.betGiftId == entity.giftId && it.betAmount > 0 }
                            if (betRecord != null) {
                                selectedGiftIds.add(entity.giftId)
                                entity.num = betRecord.betAmount
                                entity.isSelected = true
                                needNotify = true
                            }
                        }
                        if (needNotify) {
                            itemAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
            .toSubscribe()
        subscriptions.add(placeBetSubscription)
    }

    /**
     * Sync carries no values here; values reach this class through onChatRoomKVUpdate and
     * onChatRoomKVRemove.
     */
    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    /**
     * Drops empty keys and any update that arrives while no activity is attached; otherwise
     * applies the value on the UI thread.
     */
    private fun dispatchKvUpdate(key: String, value: String?) {
        if (TextUtils.isEmpty(key) || activity == null) {
            return
        }
        activity.runOnUiThread {
            applyKvValue(key, value)
        }
    }

    /**
     * Only the two user-list keys are handled here; the period key is handled in
     * onChatRoomKVUpdate, and any other key is ignored. An empty value or a removal clears the
     * online list but leaves the bettor lists as they are.
     */
    private fun applyKvValue(key: String, value: String?) {
        if (key == "gameMmPlanetActiveUserList") {
            if (!TextUtils.isEmpty(value)) {
                val users: List<BetOnlineEntity>? = GsonProvider.getGson().fromJson(
                    value,
                    object : TypeToken<List<BetOnlineEntity>>() {}.type
                )
                setOnlineUsers(users)
            } else {
                setOnlineUsers(null)
            }
        } else if (key == "gameMmPlanetBetGiftUserList") {
            if (!TextUtils.isEmpty(value)) {
                val list: List<BettingUsersEntity>? = GsonProvider.getGson().fromJson(
                    value,
                    object : TypeToken<List<BettingUsersEntity>>() {}.type
                )
                updateBettingUsers(list)
            } else {
                updateBettingUsers(null)
            }
        }
    }

    /**
     * Handles the period key first and on its own, parsing it into BetKVEntity and applying it on
     * the UI thread. Every key, the period key included, then goes to dispatchKvUpdate, where only
     * the user-list keys have an effect.
     */
    override fun onChatRoomKVUpdate(chatRoomId: String?, chatRoomKvMap: Map<String, String>?) {
        if (chatRoomKvMap == null || chatRoomKvMap.isEmpty()) {
            return
        }
        if (chatRoomKvMap.keys.contains("gameMmPlanetPeriod")) {
            val periodValue = chatRoomKvMap["gameMmPlanetPeriod"]
            if (!TextUtils.isEmpty(periodValue)) {
                val entity = GsonProvider.getGson().fromJson(periodValue, BetKVEntity::class.java)
                activity.runOnUiThread {
                    applyBetKV(entity)
                }
            }
        }
        for (key in chatRoomKvMap.keys) {
            dispatchKvUpdate(key, chatRoomKvMap[key])

        }
    }

    /**
     * A removed key is handled as if its value were empty.
     */
    override fun onChatRoomKVRemove(chatRoomId: String?, map: Map<String, String>?) {
        if (map == null || map.isEmpty()) {
            return
        }
        for (key in map.keys) {
            dispatchKvUpdate(key, null)
        }
    }

    /**
     * Sends the attributes requested in registerChatListeners through the same path as pushed
     * changes, under the fixed room id.
     */
    override fun chatRoomAttrs(user2attrs: Map<String, String>?) {
        onChatRoomKVUpdate("60000005", user2attrs)
    }

}
