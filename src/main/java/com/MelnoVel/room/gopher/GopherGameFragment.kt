/*
 * Runs a whack-a-mole style draw screen: six holes each loop an idle animation of a shuffled
 * gopher, the user picks one of up to three hammer tiers loaded from the server, and a round plays
 * hit and hammer animations before requesting the draw result and showing it in a dialog.
 * initViews starts the lucky-progress, ticket-count, gift-list and price loads, and each
 * successful draw refreshes the ticket count and lucky info. When a room exists on attach, the
 * fragment registers for chat room key-value updates, and "premiumMouseHot" JSON from them drives
 * the hot-wheel panel and its countdown timer. The animating flag is set when a round starts and
 * cleared by the first hammer animation that finishes, and while it is set the hammer taps do
 * nothing. gameType is sent with the requests to name the hammer kind, and a subclass can override
 * it.
 */
package com.melnovel.room.gopher

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import callback.AnimationCallback
import api.ApiService
import app.base.BaseFragment
import callbacks.Callback2
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.dialog.OhShitDialogView
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LuckyInfoEntity
import com.melnovel.common.entity.LuckyListEntity
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.entity.RoomKv.NormalPrizeWheelHotCopy
import com.melnovel.common.entity.TicketCountEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.dialog.view.room.LuckyResultMultipleView
import com.melnovel.common.utils.dialog.view.room.LuckyResultSingleView
import com.melnovel.room.beans.GopherLuckyAwardEntity
import com.melnovel.room.beans.GopherLuckyInfoEntity
import com.melnovel.room.beans.GopherPriceEntity
import com.melnovel.room.dialog.gameGopher.GopherGiftFragmentPreviewDialog
import com.melnovel.room.dialog.gameGopher.GopherGiftPreviewDialog
import com.lxj.xpopup.core.CenterPopupView
import com.opensource.svgaplayer.SVGAImageView
import app.constants.FunType
import app.binding.GameRoomBinding
import app.binding.SvgaPairBinding
import app.constants.HttpCode
import app.json.GsonProvider
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageUtils
import io.rong.imkit.biz.RongChatRoomHelper
import io.rong.imkit.listener.ChatRoomAttrsListener
import io.rong.imlib.chatroom.base.RongChatRoomClient
import app.core.RoomManager
import media.SvgaLoader
import okhttp3.RequestBody
import com.lxj.xpopup.XPopup
import kotlin.random.Random
import com.MelnoVel.app.R
import ixvidor.DialogLauncher as TipsPopup
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import app.json.setVisible

/**
 * Open so a subclass can change gameType. It implements the chat room listener interfaces so that
 * onAttach can register the fragment itself.
 */
open class GopherGameFragment : BaseFragment<GameRoomBinding>,
    RongChatRoomClient.KVStatusListener, ChatRoomAttrsListener {

    constructor() : super()

    /**
     * The stored callback gets onReset when a round starts and onClear when the draw request
     * returns data or fails.
     */
    constructor(loadingDialog: Callback2?) : this() {
        this.loadingDialog = loadingDialog
    }

    /**
     * At most one timer runs. startCountDown cancels the previous one, and both the expired branch
     * of updateHotWheelView and onDetach cancel it and set it to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Lucky value gained per hit, taken from the lucky info and shown in the lucky tip popup.
     */
    private var perTimeValue = 0
    /**
     * Rampage value gained per hit, taken from the hot-wheel copy and shown in the rampage tip
     * popup.
     */
    private var hotPerVal = 0

    /**
     * Tier of the hammer button last pressed, from 0 to 2, and also the index into priceList. It
     * stays -1 until the first tap, and updateHoleButtons and playHammerRound do nothing outside
     * 0..2.
     */
    private var selectedIndex = -1
    private var loadingDialog: Callback2? = null
    /**
     * Starts at 1 and is set by tryDraw to the chosen tier's quantity. buildDrawBody reads it for
     * every request it builds, so the ticket, gift, price and award requests also carry the last
     * tier's quantity.
     */
    private var quantity = 1
    /**
     * Latest count from loadTicketCount. It stays 0 until that response arrives, so a tap before
     * then fails the ticket check in tryDraw.
     */
    private var ticketCount = 0
    /**
     * A permutation of gopher ids 1..6. Position i (0-based) is shown in hole i+1 through
     * getHoleBinding, and shuffleHoles reorders it in place.
     */
    private var holeOrder = mutableListOf(1, 2, 3, 4, 5, 6)
    /**
     * Keys are gopher ids whose idle loop has repeated since the last shuffle. When all six are
     * present, playGopherIdle triggers a reshuffle.
     */
    private val holeState = mutableMapOf<Int, Boolean>()
    private lateinit var api: ApiService
    /**
     * requireContext throws when the fragment is not attached, so this is read only from callbacks
     * that run while attached.
     */
    private val mContext get() = requireContext()
    /** The hammer kind every request names: 2 is the advanced hammer, 1 the plain one (GopherFragment). */
    protected open val gameType = 2

    /**
     * Inflates with the fragment's own layoutInflater and no parent view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GameRoomBinding {
        return GameRoomBinding.inflate(layoutInflater)
    }

    /**
     * api must be created first because every load below uses it. shuffleHoles starts the idle
     * animations, and the four loads start one after another without waiting on each other.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        api = retrofit.createService(ApiService::class.java)
        shuffleHoles()
        initRecycler()
        loadLuckyInfoRequest()
        loadTicketCount()
        loadGifts()
        loadPrices()
    }

    /**
     * Only the horizontal layout manager is set here. loadGifts attaches the adapter once the gift
     * list arrives.
     */
    private fun initRecycler() {
        viewBinding.recyclerList.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val adapter = viewBinding.recyclerList
    }

    /**
     * Builds a new GopherGiftAdapter from the returned gifts, and tapping a gift opens
     * showGiftDialog for it. A null entity or null data leaves the list without an adapter.
     */
    private fun loadGifts() {
        val body: RequestBody = buildDrawBody()
        addSubscription(HttpHelper.Builder.builder(api.queryMouseGiftList(body))
            .callback(object : ResultCallback<BaseEntity<LuckyListEntity?>?>() {
                override fun onData(entity: BaseEntity<LuckyListEntity?>?) {
                    if (entity != null && entity.getData() != null) {
                        val adapter = GopherGiftAdapter(entity.getData()!!.gifts)
                        viewBinding.recyclerList.adapter = adapter
                        adapter.setOnGiftClickListener(object : GopherGiftAdapter.OnGiftClickListener {
                            override fun onGiftClick(index: Int, item: LuckyInfoEntity) {
                                showGiftDialog(item)
                            }
                        })
                    }
                }
            }).toSubscribe())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without a current room the fragment does not register, so no key-value updates reach it.
        // onDetach removes the listener in either case.
        if (RoomManager.getInstance().getCurrentRoom() == null) {
            return
        }
        RongChatRoomHelper.getInstance().addChatRoomListener(this)
    }

    override fun onChatRoomKVSync(chatRoomId: String?) {
    }

    /**
     * Each entry whose key and value are both non-empty is posted to the UI thread on its own, so
     * dispatchHotWheel's view updates run on the main thread. requireActivity throws if the
     * fragment has already detached.
     */
    override fun onChatRoomKVUpdate(chatRoomId: String?, chatRoomKvMap: MutableMap<String?, String?>?) {
        if (chatRoomKvMap == null || chatRoomKvMap.isEmpty()) {
            return
        }
        for (key in chatRoomKvMap.keys) {
            val json = chatRoomKvMap[key]
            if (json != null && json.isNotEmpty() && key != null && key.isNotEmpty()) {
                requireActivity().runOnUiThread(Runnable { dispatchHotWheel(key, json) })
            }
        }
    }

    override fun onChatRoomKVRemove(chatRoomId: String?, chatRoomKvMap: MutableMap<String?, String?>?) {
    }

    override fun chatRoomAttrs(attrs: MutableMap<String?, String?>?) {
    }

    /**
     * 设置锤子的数据
     */
    private fun loadPrices() {
        // Appends the response to priceList, whose order is what selectedIndex indexes, and
        // reveals the hit1, hit10 and hit100 layouts for the first three entries only. A two-item
        // response shows just the first two buttons. A fourth entry is stored but gets no button.
        addSubscription(
            HttpHelper.Builder.builder(api.queryMousePriceList(buildDrawBody()))
                .callback(object : ResultCallback<BaseEntity<MutableList<GopherPriceEntity?>?>?>() {
                    @SuppressLint("SetTextI18n")
                    override fun onData(entity: BaseEntity<MutableList<GopherPriceEntity?>?>?) {
                        if (entity != null && entity.getData() != null) {
                            val priceResp = entity.getData()!!
                            priceList.addAll(priceResp)
                            for (i in priceResp.indices) {
                                val price = priceResp[i]
                                when (i) {
                                    0 -> {
                                        viewBinding.hit1Layout.setVisible()
                                        viewBinding.label3.text = "x" + price!!.ticket
                                        viewBinding.label6.text = "打" + price.quantity + "次"
                                    }

                                    1 -> {
                                        viewBinding.hit10Layout.setVisible()
                                        viewBinding.label4.text = "x" + price!!.ticket
                                        viewBinding.label7.text = "打" + price.quantity + "次"
                                    }

                                    2 -> {
                                        viewBinding.hit100Layout.setVisible()
                                        viewBinding.label5.text = "x" + price!!.ticket
                                        viewBinding.label8.text = "打" + price.quantity + "次"
                                    }
                                }
                            }
                        }
                    }
                })
                .toSubscribe()
        )
    }

    /**
     * Filled only by loadPrices, which initViews calls once. tryDraw reads the entry at
     * selectedIndex.
     */
    private val priceList: MutableList<GopherPriceEntity?> = ArrayList<GopherPriceEntity?>()
    /**
     * hot wheel update
     */
    private fun updateHotWheelView(copy: NormalPrizeWheelHotCopy?) {
        // A null copy, or one whose expiry has passed, shows the cover and resets the bar to 0 of
        // 60. Otherwise the timer animation plays and startCountDown fills the bar with the
        // seconds remaining.
        if (viewBinding == null) {
            return
        }
        // expireTime is in seconds and the clock is in milliseconds. For example, expireTime
        // 1,000,030 becomes 1,000,030,000 ms; against a clock of 1,000,000,000 ms that leaves
        // 30,000 ms, so the active branch runs.
        if (copy != null && copy.expireTime * 1000 > Date().time) {
            viewBinding.coverImage.visibility = View.GONE
            viewBinding.svgaEffectThree.visibility = View.VISIBLE
            viewBinding.seekBar.max = copy.duration.toInt()
            startCountDown(copy.expireTime)
            SvgaLoader.getInstance().with(mContext).load("file:///android_asset/gopher_timer.svga")
                .into(viewBinding.svgaEffectThree)
        } else {
            viewBinding.coverImage.visibility = View.VISIBLE
            viewBinding.label11.text = "0s"

            viewBinding.seekBar.max = 60
            viewBinding.seekBar.progress = 0
            // cancel old timer
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
                countDownTimer = null
            }
            viewBinding.svgaEffectThree.visibility = View.INVISIBLE
        }

        // The lucky numbers update whenever a copy arrives, even an expired one. The water ball's
        // maximum is the full value and its progress is the current value.
        if (copy != null) {
            hotPerVal = copy.hotPerVal
            viewBinding.label9.text = copy.currLuckyVal.toString() + "/" + copy.fullLuckyVal
            viewBinding.waterBall.setMaxValue(copy.fullLuckyVal)
            viewBinding.waterBall.setProgress(copy.currLuckyVal)
        }
        // The gift row shows only when giftName is non-empty. giftMultiple 2 to 5 selects a burst
        // animation, and any other multiple leaves svgaUrl empty, so the check below skips
        // loading.
        if (copy != null && !TextUtils.isEmpty(copy.giftName)) {
            viewBinding.progressLayout.visibility = View.VISIBLE
            viewBinding.label10.text = copy.giftName
            ImageUtils.load(mContext, copy.giftIcon, viewBinding.ivWheelHotGiftIcon)
            var svgaUrl: String? = ""
            when (copy.giftMultiple) {
                2 -> svgaUrl = "file:///android_asset/turnplate_brust_x2.svga"
                3 -> svgaUrl = "file:///android_asset/turnplate_brust_x3.svga"
                4 -> svgaUrl = "file:///android_asset/turnplate_brust_x4.svga"
                5 -> svgaUrl = "file:///android_asset/turnplate_brust_x5.svga"
                else -> {}
            }
            if (!TextUtils.isEmpty(svgaUrl)) {
                SvgaLoader.getInstance().with(mContext).load(svgaUrl).into(viewBinding.svgaEffect)
            }
        } else {
            // invisible but kept
            viewBinding.progressLayout.visibility = View.INVISIBLE
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling here stops onTick and onFinish from touching the views after detach. Both the
        // listener and the attrs listener are removed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        RongChatRoomHelper.getInstance().removeChatRoomListener(this)
        RongChatRoomHelper.getInstance().unRegisterChatRoomAttrsListener(this)
    }

    /**
     * 重置位置
     */
    fun shuffleHoles() {
        // Clears holeState, reshuffles holeOrder and restarts every hole's idle animation with its
        // new gopher. It runs from initViews, after each hammer round and from playGopherIdle once
        // all six gophers have looped.
        if (viewBinding == null) {
            return
        }
        // This animation sits in svgaEffectTwo, which bindEvents makes tappable to open
        // OhShitDialogView.
        SvgaLoader.getInstance().with(mContext).load("file:///android_asset/oh_shit.svga")
            .into(viewBinding.svgaEffectTwo)
        if (!holeState.isEmpty()) {
            holeState.clear()
        }
        Collections.shuffle(holeOrder)
        var holeIndex = 0
        // For example, holeOrder shuffled to [4,1,6,2,5,3] shows gopher 4 in hole 1 (gopherFirst)
        // and gopher 3 in hole 6 (gopherSixth).
        for (index in holeOrder.indices) {
            holeIndex = index + 1

            val hole = holeOrder[index]
            playGopherIdle(hole, getHoleBinding(holeIndex).svgGopher, (index == 0))
        }
    }

    // 是否可领取奖励
    private var received = false

    // 当前所有奖励是否已完成
    private var allAwardsDone = false


    /**
     * A null entity, which the error path of loadLuckyInfoRequest also passes, or a false
     * functionFlag hides the progress widgets and stops. Otherwise the bar, the next-point label
     * and the box state are refreshed.
     */
    @SuppressLint("SetTextI18n")
    fun updateLuckyInfo(entity: GopherLuckyInfoEntity?) {
        if (viewBinding == null) {
            return
        }
        if (entity == null) {
            setProgressVisible(false)
            return
        }
        if (!entity.functionFlag) {
            setProgressVisible(false)
            return
        }
        setProgressVisible(true)
        perTimeValue = entity.perTimeValue
        // 进度值变更
        val points = entity.awardList
        // awardList holds the ascending thresholds, and the last one is the bar's maximum. For
        // example, points [100,300,500] with luckyVal 520 set max 500 and allAwardsDone true. An
        // empty or null list leaves allAwardsDone as it was.
        if (points != null && points.isNotEmpty()) {
            viewBinding.luckyProgress.max = points.last()
            viewBinding.luckyProgress.setPoints(points)
            // 判断是否全部点亮
            val luckyVal = entity.luckyVal
            allAwardsDone = luckyVal >= points.last()
        }
        viewBinding.luckyProgress.progress = entity.luckyVal
        // When refreshNextPoint returns true, label1 shows distanceValue, and its bottom margin
        // puts the label's center at marValue. For example, marValue 120 with a 40 px label gives
        // a margin of 100.
        if (viewBinding.luckyProgress.refreshNextPoint()) {
            viewBinding.label1.visibility = View.VISIBLE
            viewBinding.label1.text = "差" + viewBinding.luckyProgress.distanceValue
            // measure(0,0) passes UNSPECIFIED specs, so measuredHeight is the label's natural
            // height even before its first layout pass.
            viewBinding.label1.measure(0, 0)
            val labelH = viewBinding.label1.measuredHeight
            val lp = viewBinding.label1.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = viewBinding.luckyProgress.marValue - labelH / 2
            viewBinding.label1.layoutParams = lp
        } else {
            viewBinding.label1.visibility = View.GONE
        }

        // received decides whether a tap on the box claims the award or only shows what the next
        // threshold gives. Only states 1 and 0 are passed from here.
        received = entity.receiveFlag
        if (entity.receiveFlag) {
            updateReceiveState(1)
        } else {
            updateReceiveState(0)
        }
    }

    // toggle the hammer buttons while a round plays
    private fun updateHoleButtons(enable: Boolean) {
        // With enable true (a round is playing), the selected tier's cost label, count label and
        // ticket icon are hidden and its button shows the playing image. With false, they are
        // restored. The other tiers are left untouched.
        if (viewBinding == null) return
        if (selectedIndex < 0 || selectedIndex > 2) return
        when (selectedIndex) {
            0 -> {
                viewBinding.label3.visibility = if (enable) View.GONE else View.VISIBLE
                viewBinding.label6.visibility = if (enable) View.GONE else View.VISIBLE
                viewBinding.icon3.visibility = if (enable) View.GONE else View.VISIBLE
                if (enable) {
                    viewBinding.icon6.setImageResource(R.drawable.hammerButtonPlaying)
                } else {
                    viewBinding.icon6.setImageResource(R.drawable.hammerButtonNormal)
                }
            }

            1 -> {
                viewBinding.label4.visibility = if (enable) View.GONE else View.VISIBLE
                viewBinding.label7.visibility = if (enable) View.GONE else View.VISIBLE
                viewBinding.icon4.visibility = if (enable) View.GONE else View.VISIBLE
                if (enable) {
                    viewBinding.icon7.setImageResource(R.drawable.hammerButtonPlaying)
                } else {
                    viewBinding.icon7.setImageResource(R.drawable.hammerButtonNormal)
                }
            }

            2 -> {
                viewBinding.label5.visibility = if (enable) View.GONE else View.VISIBLE
                viewBinding.label8.visibility = if (enable) View.GONE else View.VISIBLE
                viewBinding.icon5.visibility = if (enable) View.GONE else View.VISIBLE
                if (enable) {
                    viewBinding.icon8.setImageResource(R.drawable.hammerButtonPlaying)
                } else {
                    viewBinding.icon8.setImageResource(R.drawable.hammerButtonNormal)
                }
            }
        }
    }

    /**
     * True from playHammerRound until the first hammer animation finishes. While it is true, the
     * three hammer click handlers return early.
     */
    private var animating = false

    /**
     * 校验锤子数量后开始砸地鼠
     */
    private fun tryDraw() {
        // selectedIndex was just set by the click handler and is used as an index into priceList.
        // quantity is set before playDrawResult builds its body, so the draw request carries this
        // tier's quantity. For example, ticketCount 5 against a ticket cost of 10 shows the
        // shortage toast and no round starts.
        if (priceList.isEmpty()) {
            ToastUtils.show("锤子价格信息异常")
            return
        }
        quantity = priceList[selectedIndex]!!.quantity
        val ticket = priceList[selectedIndex]!!.ticket
        if (ticketCount < ticket) {
            ToastUtils.show("高级锤子不足")
            return
        }
        // The buttons switch to the playing state before the animation, and playHammerSvga
        // switches them back when it finishes.
        updateHoleButtons(true)
        playHammerRound()
    }

    fun playHammerRound() {
        // Tier 0 hits one random hole: Random.nextInt(1, 7) returns 1 to 6. The other tiers hit
        // all six holes and play all six hammers. Tickets are checked by tryDraw, not here.
        if (viewBinding == null || selectedIndex < 0 || selectedIndex > 2) return
        animating = true
        // The matching onClear comes from playDrawResult's data or error callbacks.
        loadingDialog?.onReset()
        val hammerIndex = if (selectedIndex == 0) {
            Random.nextInt(1, 7)
        } else {
            -1
        }
        if (selectedIndex != 0) {
            for ((index, _) in holeOrder.withIndex()) {
                val holeIndex = index + 1
                val mole = holeOrder[index]
                playGopherHit(mole, getHoleBinding(holeIndex).svgGopher)
            }
            playHammerSvga(viewBinding.gopherFirst.svgHammer)
            playHammerSvga(viewBinding.gopherSecond.svgHammer)
            playHammerSvga(viewBinding.gopherThird.svgHammer)
            playHammerSvga(viewBinding.gopherFourth.svgHammer)
            playHammerSvga(viewBinding.gopherFifth.svgHammer)
            playHammerSvga(viewBinding.gopherSixth.svgHammer)
        } else {
            // hammerIndex is a hole number, so holeOrder[hammerIndex - 1] is the gopher shown
            // there. For example, hole 3 with holeOrder [4,1,6,…] plays gopher 6's hit in
            // gopherThird.
            val mole = holeOrder[hammerIndex - 1]
            playGopherHit(mole, getHoleBinding(hammerIndex).svgGopher)
            playHammerSvga(getHoleBinding(hammerIndex).svgHammer)
        }
    }

    /**
     * Shows the hammer, plays it once and hides it on finish. With six hammers, every one
     * finishes, but only the first to finish while animating is true goes on. Clearing the flag
     * first keeps the other five from restoring the buttons, reshuffling or starting more draw
     * requests.
     */
    private fun playHammerSvga(view: SVGAImageView) {
        view.visibility = View.VISIBLE
        SvgaLoader.getInstance().with(mContext).load("file:///android_asset/gopher_hammer_ad.svga")
            .into(view)
        view.setCallback(object : AnimationCallback() {
            override fun onFinished() {
                super.onFinished()
                view.visibility = View.GONE
                if (animating) {
                    animating = false
                    updateHoleButtons(false)
                    shuffleHoles()
                    // The draw request is sent only after the animation, and it uses the quantity
                    // that tryDraw stored.
                    playDrawResult()
                }
            }
        })
    }

    /**
     * A result list of exactly one item opens the single-result dialog. Any other size, zero
     * included, goes to the multiple-result dialog. Every callback clears the loading callback so
     * it never stays shown.
     */
    private fun playDrawResult() {
        addSubscription(
            HttpHelper.Builder.builder(api.drawMouseLuck(buildDrawBody()))
                .callback(object :
                    ResultCallback<BaseEntity<MutableList<LuckyResultEntity>?>?>() {
                    override fun onErrorCode(code: Int) {
                        super.onErrorCode(code)
                        loadingDialog?.onClear()
                        // This error code opens the recharge prompt. Other error codes get only
                        // the base handling and the loading clear.
                        if (code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                            // Shows a two-button prompt, and its confirm button asks BaseManager
                            // to jump to recharge.
                            DialogLauncher.showPublishDialog(
                                mContext,
                                object : PublishDialogView.ButtonListener {
                                    override fun onConfirm() {
                                        BaseManager.getInstance()
                                            .callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
                                    }
                                }, "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示"
                            )
                        }
                    }

                    override fun onErrorMessage(errorCode: Int) {
                        super.onErrorMessage(errorCode)
                        loadingDialog?.onClear()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.onClear()
                    }

                    override fun onData(entity: BaseEntity<MutableList<LuckyResultEntity>?>?) {
                        // Pairs with onReset at the start of playHammerRound. The error hooks
                        // clear it as well.
                        loadingDialog?.onClear()
                        if (entity != null && entity.getData() != null) {
                            val awardResp = entity.getData()!!

                            if (awardResp.size == 1) {
                                DialogLauncher.showLuckyResultSingle(
                                    requireContext(),
                                    awardResp[0],
                                    object : LuckyResultSingleView.ClickCallback {
                                        override fun onClick() {
                                        }
                                    }
                                )
                            } else {
                                DialogLauncher.showLuckyResultMultiple(
                                    requireContext(), awardResp,
                                    object : LuckyResultMultipleView.ClickCallback {
                                        override fun onClick() {
                                        }
                                    }
                                )
                            }
                            // Refreshing here lets the next tryDraw compare against the new ticket
                            // count. These run only when data arrives, not on errors.
                            loadTicketCount()
                            loadLuckyInfoRequest()
                        }
                    }
                }).toSubscribe())
    }

    /**
     * 播放地鼠待机动画，六个洞都循环过一次后重新打乱
     */
    fun playGopherIdle(gopherId: Int, view: SVGAImageView, reset: Boolean) {
        // Loads gopher_<id>.svga into the hole's view. Each repeat of the loop records the id in
        // holeState, and when all six ids are recorded shuffleHoles clears the map and starts the
        // cycle again.
        SvgaLoader.getInstance().with(mContext).load("file:///android_asset/gopher_" + gopherId + ".svga")
            .into(view)
        view.setCallback(object : AnimationCallback() {
            override fun onRepeat() {
                super.onRepeat()
                if (holeState[gopherId] == null) {
                    holeState[gopherId] = true
                }
                if (holeState.size == 6) {
                    shuffleHoles()
                }
            }
        })
    }

    fun playGopherHit(gopherId: Int, view: SVGAImageView) {
        // Replaces the idle animation in the same view. Idle loops resume when shuffleHoles runs
        // after the hammer finishes.
        SvgaLoader.getInstance().with(mContext).load("file:///android_asset/gopher_" + gopherId + "_hit.svga")
            .into(view)
    }

    private fun loadTicketCount() {
        addSubscription(HttpHelper.Builder.builder(api.queryMouseTicketCount(buildDrawBody())).callback(object :
            ResultCallback<BaseEntity<TicketCountEntity?>?>() {
            override fun onData(entity: BaseEntity<TicketCountEntity?>?) {
                // This callback can arrive after the views are gone, hence the binding check
                // before touching label2.
                if (viewBinding == null) {
                    return
                }
                if (entity?.getData() != null) {
                    ticketCount = entity.getData()!!.count
                    viewBinding.label2.text = "高级锤子x" + ticketCount
                }
            }
        }).toSubscribe())
    }

    /**
     * The type is always present and the quantity only when it is above zero. For example,
     * gameType 2 and quantity 10 produce {type: 2, channel: <channel name>, quantity: 10}, which
     * RequestBodies.formatBody turns into the request body.
     */
    private fun buildDrawBody(): RequestBody {
        val params = HashMap<String, Any?>()
        params.put("type", gameType)
        params.put("channel", DeviceUtils2.getChannelName())
        if (this.quantity > 0) {
            params.put("quantity", this.quantity)
        }
        return RequestBodies.formatBody(params)
    }

    /********************************** 领取奖励 */

    private fun loadLuckyInfoRequest() {
        // Unlike the other calls, this passes gameType directly instead of a body. An error code
        // hides the lucky widgets through updateLuckyInfo(null), and a null data field leaves the
        // widgets as they were.
        addSubscription(
            HttpHelper.Builder.builder(api.getMouseLuckyAwardInfo(gameType))
                .callback(object :
                    ResultCallback<BaseEntity<GopherLuckyInfoEntity?>?>() {
                    override fun onErrorCode(code: Int) {
                        super.onErrorCode(code)
                        updateLuckyInfo(null)
                    }

                    override fun onData(entity: BaseEntity<GopherLuckyInfoEntity?>?) {
                        if (entity != null && entity.getData() != null) {
                            updateLuckyInfo(entity.getData())
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun requestAward(target: Int) {
        // target is the progress bar's nextPoint. At or below zero with every award reached, only
        // the finished toast is shown.
        if (target <= 0 && allAwardsDone) {
            ToastUtils.show("所有奖励已完成")
            return
        }
        addSubscription(HttpHelper.Builder.builder(
            api.queryMouseAwardContent(
                gameType,
                target
            )
        )
            .callback(object : ResultCallback<BaseEntity<MutableList<String?>?>?>() {
                override fun onErrorCode(code: Int) {
                    super.onErrorCode(code)
                }

                override fun onData(entity: BaseEntity<MutableList<String?>?>?) {
                    if (entity != null && entity.getData() != null) {
                        val list = entity.getData()!!
                        if (list.isEmpty()) {
                            ToastUtils.show("暂无奖励内容")
                            return
                        }
                        // Joins the items into one toast. For example, target 300 with ["A","B"]
                        // gives the prefix with 300 followed by “A”，“B”, and the comma goes only
                        // between items.
                        val sb = StringBuilder("幸运值达到" + target + "，可领取")
                        for (i in list.indices) {
                            sb.append("“" + list[i] + "”")
                            if (i != list.size - 1) {
                                sb.append("，")
                            }
                        }
                        ToastUtils.show(sb.toString())
                    }
                }
            }).toSubscribe())

    }

    private fun loadAwards() {
        // Claims the award with the draw body. Lucky info is refreshed only when the user taps the
        // resulting dialog, through showAwardDialog.
        addSubscription(
            HttpHelper.Builder.builder(api.receiveMouseLuckyAward(buildDrawBody()))
                .callback(object :
                    ResultCallback<BaseEntity<List<GopherLuckyAwardEntity>?>?>() {
                    override fun onErrorCode(code: Int) {
                        super.onErrorCode(code)
                    }

                    override fun onData(entity: BaseEntity<List<GopherLuckyAwardEntity>?>?) {
                        if (entity != null && entity.getData() != null) {
                            showAwardDialog(entity.getData()!!)
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Maps each award item onto a LuckyResultEntity, with itemNum going into businessStr, and
     * shows one dialog. Tapping either dialog reloads the lucky info, which updates received and
     * the box icon.
     */
    fun showAwardDialog(list: List<GopherLuckyAwardEntity>) {
        if (list.isEmpty()) return
        val awardManyList: MutableList<LuckyResultEntity> = ArrayList<LuckyResultEntity>()
        for (awardSingle in list) {
            val single = LuckyResultEntity()
            single.setGiftId(awardSingle.itemId)
            single.setGiftName(awardSingle.itemName)
            single.setBusinessStr(awardSingle.itemNum)
            single.setGiftIcon(awardSingle.itemIcon)

            awardManyList.add(single)
        }
        if (awardManyList.size == 1) {
            DialogLauncher.showLuckyResultSingle(
                requireContext(),
                awardManyList[0],
                object : LuckyResultSingleView.ClickCallback {
                    override fun onClick() {
                        loadLuckyInfoRequest()
                    }
                }
            )
        } else {
            DialogLauncher.showLuckyResultMultiple(
                requireContext(), awardManyList,
                object : LuckyResultMultipleView.ClickCallback {
                    override fun onClick() {
                        loadLuckyInfoRequest()
                    }
                }
            )
        }
    }

    /**
     * State 1 hides the static box and plays the package animation. State 2 shows the done image.
     * Any other value shows the default box.
     */
    fun updateReceiveState(state: Int) {
        when (state) {
            1 -> {
                // 动画
                viewBinding.icon9.visibility = View.INVISIBLE
                viewBinding.svgaEffectFour.visibility = View.VISIBLE
                SvgaLoader.getInstance().with(mContext).load("file:///android_asset/gopher_package.svga")
                    .into(viewBinding.svgaEffectFour)
            }

            2 -> {
                viewBinding.icon9.visibility = View.VISIBLE
                viewBinding.svgaEffectFour.visibility = View.GONE
                viewBinding.icon9.setImageResource(R.drawable.luckyBoxDone)
            }

            else -> {
                viewBinding.icon9.visibility = View.VISIBLE
                viewBinding.svgaEffectFour.visibility = View.GONE
                viewBinding.icon9.setImageResource(R.drawable.luckyBoxDefault)
            }
        }
    }

    /**
     * Holes 1 to 5 map to their views, and every other index, 6 included, gives gopherSixth.
     */
    private fun getHoleBinding(index: Int): SvgaPairBinding {
        return when (index) {
            1 -> viewBinding.gopherFirst
            2 -> viewBinding.gopherSecond
            3 -> viewBinding.gopherThird
            4 -> viewBinding.gopherFourth
            5 -> viewBinding.gopherFifth
            else -> viewBinding.gopherSixth
        }
    }

    /**
     * Each hammer button records its tier and calls tryDraw, and does nothing while a round is
     * animating. The box icon and its animation overlay share one handler.
     */
    override fun bindEvents() {
        viewBinding.icon6.clickWithTrigger {
            if (animating) return@clickWithTrigger
            selectedIndex = 0
            tryDraw()
        }
        viewBinding.icon7.clickWithTrigger {
            if (animating) return@clickWithTrigger
            selectedIndex = 1
            tryDraw()
        }
        viewBinding.icon8.clickWithTrigger {
            if (animating) return@clickWithTrigger
            selectedIndex = 2
            tryDraw()
        }
        viewBinding.svgaEffectTwo.clickWithTrigger {
            XPopup.Builder(requireContext())
                .dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(true)
                .asCustom(OhShitDialogView(requireContext(), 2))
                .show()
        }
        viewBinding.ivQuestionMark.clickWithTrigger {
            TipsPopup.showTips(
                requireContext(),
                viewBinding.ivQuestionMark,
                computePopupPoint(viewBinding.ivQuestionMark),
                "1个高级锤子可进行1次砸地鼠"
            )
        }
        viewBinding.ivRampageQuestionMark.clickWithTrigger {
            TipsPopup.showTips(
                requireContext(),
                viewBinding.ivRampageQuestionMark,
                computePopupPoint(viewBinding.ivRampageQuestionMark),
                "每击打1次可获得" + hotPerVal + "暴走值"
            )
        }
        viewBinding.ivLuckQuestionMark.clickWithTrigger {
            TipsPopup.showTips(
                requireContext(),
                viewBinding.ivLuckQuestionMark,
                computePopupPoint(viewBinding.ivLuckQuestionMark),
                "每击打1次可获得" + perTimeValue + "幸运值"
            )
        }
        viewBinding.icon9.clickWithTrigger {
            // With received true the award is claimed. Otherwise the award content for the next
            // threshold is shown as a toast.
            if (received) {
                loadAwards()
            } else {
                requestAward(viewBinding.luckyProgress.nextPoint)
            }
        }
        viewBinding.svgaEffectFour.clickWithTrigger {
            if (received) {
                loadAwards()
            } else {
                requestAward(viewBinding.luckyProgress.nextPoint)
            }
        }
    }

    /**
     * Uses window coordinates. x is the view's center plus a per-view pixel offset of -50, +40 or
     * +200, and y is the top plus two thirds of the height (integer math) plus 20. For example,
     * the lucky mark at (100, 400), 40 wide and 30 high, gives (70, 440).
     */
    private fun computePopupPoint(view: View): PointF {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val x: Float
        if (view === viewBinding.ivLuckQuestionMark) {
            x = location[0].toFloat() + view.width.toFloat() / 2 - 50
        } else if (view === viewBinding.ivRampageQuestionMark) {
            x = location[0].toFloat() + view.width.toFloat() / 2 + 40
        } else {
            x = location[0].toFloat() + view.width.toFloat() / 2 + 200
        }
        val y = location[1].toFloat() + (view.height / 3 * 2).toFloat() + 20
        return PointF(x, y)
    }

    private fun showGiftDialog(entity: LuckyInfoEntity) {
        val giftPreview: CenterPopupView
        // giftType 15 gets the fragment preview dialog and every other type the standard preview.
        // Neither closes on back press or outside touch.
        if (entity.giftType == 15) {
            giftPreview = GopherGiftFragmentPreviewDialog(requireActivity(), entity)
        } else {
            giftPreview = GopherGiftPreviewDialog(requireActivity(), entity)
        }
        XPopup.Builder(requireActivity())
            .dismissOnBackPressed(false).dismissOnTouchOutside(false).hasShadowBg(true)
            .asCustom(giftPreview)
            .show()
    }

    /**
     * Toggles the six lucky-progress views together. updateLuckyInfo may then hide label1 again,
     * and updateReceiveState sets icon9 and svgaEffectFour to match the box state.
     */
    fun setProgressVisible(visible: Boolean) {
        viewBinding.icon9.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.svgaEffectFour.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.luckyProgress.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.icon11.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.ivLuckQuestionMark.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.label1.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 倒计时
    fun startCountDown(time: Long) {
        // time is the expiry in epoch seconds. The timer runs for time*1000 minus now in
        // milliseconds and ticks each second, and the previous timer is cancelled first so only
        // one writes to the bar.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        val now = Date().time
        countDownTimer = @SuppressLint("SetTextI18n")
        object : CountDownTimer(time * 1000 - now, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded) {
                    // Integer division truncates, so 29,600 ms left displays 29s.
                    val second = (millisUntilFinished / 1000).toInt()
                    viewBinding.seekBar.progress = second
                    viewBinding.label11.text = "" + second + "s"
                }
            }

            override fun onFinish() {
                // Finishing resets the panel to the cover through the expired branch.
                updateHotWheelView(null)
            }
        }
        countDownTimer!!.start()
    }

    private fun dispatchHotWheel(key: String, json: String?) {
        // Only the premiumMouseHot key is handled, and other keys are ignored. Gson parses the
        // value into a NormalPrizeWheelHotCopy.
        when (key) {
            "premiumMouseHot" -> {
                val hotInfo =
                    GsonProvider.getGson().fromJson(json, NormalPrizeWheelHotCopy::class.java)
                updateHotWheelView(hotInfo)
            }
        }
    }
}
