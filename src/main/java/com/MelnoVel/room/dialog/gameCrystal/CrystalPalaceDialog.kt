/*
 * Implements the Crystal Palace bottom sheet, where the user draws prizes with normal or advanced
 * crystals and converts diamonds into crystals when short. onCreate binds views, restores the
 * skip-animation preference and wires the clicks. onShow loads the prize carousel, the price tiers
 * and the balance for the current tier. A price button either draws directly, or first converts
 * diamonds and then draws. The loading index locks every control while a draw animation plays. A
 * draw result is shown after a 4-second timer, or at once when animation skipping is on.
 */
package com.melnovel.room.dialog.gameCrystal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ItemCardBinding2
import app.binding.PageLayoutBinding
import app.constants.HttpCode
import app.http.RequestBodies
import app.http.ResultCallback
import api.ApiService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.AIPrizeWheelEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.NumberFormatter
import com.melnovel.common.utils.ChannelUtils
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.dialog.view.room.LuckyResultMultipleView
import com.melnovel.common.utils.dialog.view.room.LuckyResultSingleView
import com.melnovel.common.view.LoopLayoutManager
import com.melnovel.room.beans.CrystalPriceEntity
import com.lxj.xpopup.core.BottomPopupView
import rx.subscriptions.CompositeSubscription
import java.util.Timer
import java.util.TimerTask
import okhttp3.RequestBody
import com.MelnoVel.app.R
import app.constants.FunType
import com.lxj.xpopup.XPopup
import app.json.setGone
import app.json.setVisible

/**
 * 水晶神殿底部抽奖弹窗：
 * - 奖品列表
 * - 普通 / 高级 水晶抽奖
 * - 钻石兑换水晶
 * - 抽奖动画与结果展示
 */
@SuppressLint("ViewConstructor")
class CrystalPalaceDialog(
    val mContext: Context,
) : BottomPopupView(mContext) {

    /**
     * Bound in onCreate, so priceButtons and every view access need onCreate to have run first.
     */
    private lateinit var binding: PageLayoutBinding
    /**
     * Holds every request subscription so that onDetachedFromWindow can clear them all at once.
     */
    private val subscriptions = CompositeSubscription()

    // ---------- API / Adapter ----------
    private val api: ApiService by lazy {
        // Created on first use, so no service is built until the first request.
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    /**
     * The same adapter instance is reused across shows and tier switches; only its data is
     * replaced.
     */
    private val adapter: CrystalGiftAdapter by lazy {
        CrystalGiftAdapter(mContext)
    }

    // ---------- 动画 / 状态 ----------
    private var timer: Timer? = null
    /**
     * Mirrors the checkbox and the stored preference; it is read when a draw response arrives, not
     * when the button is pressed.
     */
    private var passAnimEnabled = false

    // 当前选中的抽奖类型：0=普通，1=高级
    private var priceTier = 0

    // 当前选中档位信息
    private var price = 0
    private var quantity = 0  // 抽奖次数
    private var ticket = 0   // 所需水晶数

    // 持有水晶数
    private var ticketCount = 0

    // 各类型水晶价格列表
    private var normalPriceList: List<CrystalPriceEntity> = arrayListOf()
    /**
     * Each list is filled at most once by loadPriceLists, and only while it is still empty, so
     * later responses never overwrite a loaded tier.
     */
    private var advancedPriceList: List<CrystalPriceEntity> = arrayListOf()

    // 正在抽奖的按钮索引（-1 表示无）
    private var loadingIndex: Int = -1

    // 三个档位按钮
    private val priceButtons: List<ItemCardBinding2>
        get() = listOf(
            binding.btnFirst,
            binding.btnSecond,
            binding.btnThird,
        )

    // -------------------------------------------------------------------------
    // 生命周期
    // -------------------------------------------------------------------------

    override fun getImplLayoutId(): Int = R.layout.dialogCrystalPalace

    /**
     * Runs once, before onShow, so the binding exists when onShow sets up the list and the
     * requests.
     */
    override fun onCreate() {
        binding = PageLayoutBinding.bind(popupImplView)

        // Sets the field before the checkbox, because setting the checkbox here happens before its
        // change listener is attached in bindClickListeners.
        passAnimEnabled =
            MmkvStore.getBooleanOrDefault("isPassAnimCrystal", false)
        binding.checkBox.isChecked = passAnimEnabled

        // Video setup comes before the click wiring; both only need the binding.
        initVideo()
        bindClickListeners()
    }

    /**
     * Runs on each show, so the carousel, prices and balance are requested again every time the
     * sheet opens.
     */
    override fun onShow() {
        setupRecyclerView()
        loadAIPrizes()
        loadPriceLists()
        loadDiamondCount()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the subscriptions added by this dialog and cancels the pending result, so no
        // callback touches views after detach.
        subscriptions.clear()
        cancelTimer()
    }

    // -------------------------------------------------------------------------
    // UI 初始化
    // -------------------------------------------------------------------------

    /**
     * 初始化视频播放（播放候场视频）
     */
    private fun initVideo() {
        // The prepared listener fires after each setVideoURI, so every video switch restarts
        // looping playback.
        binding.videoView.setOnPreparedListener { player ->
            player.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) binding.hiddenView.setGone()
                true
            }
            player.isLooping = true
            player.start()
        }
        // Starts the idle video for the current tier; the prepared listener above then starts
        // playback.
        playVideo(false)
    }

    /**
     * RecyclerView 水平轮播布局
     */
    private fun setupRecyclerView() {
        // Reassigned on every show, so the layout manager is rebuilt each time the sheet opens.
        binding.recyclerView.layoutManager =
            LoopLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * 绑定所有点击事件
     */
    private fun bindClickListeners() {
        // 普通 / 高级 切换
        binding.relativeLayoutFirst.clickWithTrigger {
            // Ignored while a draw animation is running, or when the tab is already selected.
            if (priceTier != 0 && !isLotteryLoading()) {
                priceTier = 0
                refreshTabs()
            }
        }

        binding.relativeLayoutThird.clickWithTrigger {
            if (priceTier != 1 && !isLotteryLoading()) {
                priceTier = 1
                refreshTabs()
                // Covers the case where the first price response has not yet filled the advanced
                // list.
                if (advancedPriceList.isEmpty()) loadPriceLists()
            }
        }

        // 三个档位抽奖按钮
        priceButtons.forEachIndexed { index, item ->
            item.root.clickWithTrigger {
                // Blocks a second draw while a result is still pending on the timer.
                if (isLotteryLoading()) return@clickWithTrigger

                // Fills price, quantity and ticket for the tapped button. For example, with price
                // 20 and ticket 5, a balance of 3 takes the conversion path, while a balance of 5
                // draws at once.
                if (loadPriceEntry(index)) {
                    if (ticketCount < ticket) {
                        // If the user chose not to be prompted today, the diamonds are converted
                        // silently and the draw follows on success.
                        if (isNoTipsToday()) {
                            requestCrystalConversion(index, ticket)
                        } else {
                            showConvertDialog(
                                unitPrice = price,
                                num = ticket,
                                isRecharge = true,
                                pickIndex = index
                            )
                        }
                    } else {
                        // The balance covers the ticket cost, so the draw is requested directly.
                        requestLotteryDraw(index)
                    }
                } else {
                    // Reached when the index has no entry or the entry has a zero or negative
                    // field.
                    ToastUtils.show("水晶神殿数据异常，请稍后重试")
                }
            }
        }

        // 钻石兑换按钮
        binding.imageSecond.clickWithTrigger {
            if (isLotteryLoading()) return@clickWithTrigger
            // Passes no arguments, so the dialog uses the cheapest tier's price and has no draw to
            // follow.
            showConvertDialog()
        }

        // 跳过动画
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            MmkvStore.putBoolean("isPassAnimCrystal", isChecked)
            // Saves the choice right away, so it also applies the next time the sheet is created.
            passAnimEnabled = isChecked
        }

        // 更多
        binding.imageSixth.clickWithTrigger {
            // Anchored to the button with no shadow, so the menu shows as a small popup beside it.
            XPopup.Builder(mContext)
                .hasShadowBg(false)
                .atView(binding.imageSixth)
                .moveUpToKeyboard(false)
                .asCustom(CrystalMoreDialogView(mContext))
                .show()
        }
    }

    // -------------------------------------------------------------------------
    // 页面数据刷新
    // -------------------------------------------------------------------------

    /**
     * 刷新普通 / 高级 Tab 的背景、图标以及当前抽奖档位数据
     */
    private fun refreshTabs() {
        // Switching tiers reloads the prize pool for the new type and returns to that tier's idle
        // video.
        loadAIPrizes()
        playVideo(false)

        binding.relativeLayoutFirst.setBackgroundResource(
            if (priceTier == 0) R.drawable.tabSelectedBg else R.color.tabUnselectedBg
        )
        binding.relativeLayoutThird.setBackgroundResource(
            if (priceTier == 0) R.color.tabUnselectedBg else R.drawable.tabSelectedBg
        )
        binding.imageFourth.setImageResource(
            if (priceTier == 0) R.drawable.normalTabSelected else R.drawable.normalTabUnselected
        )
        binding.imageFifth.setImageResource(
            if (priceTier == 0) R.drawable.advancedTabUnselected else R.drawable.advancedTabSelected
        )

        // Uses the cached lists; if they are still empty, the buttons hide until loadPriceLists
        // calls updatePriceButtons again.
        updatePriceButtons()

        binding.imageThird.setImageResource(
            if (priceTier == 0) R.drawable.normalCrystal else R.drawable.advancedCrystal
        )

        // The balance is per game type, so it must be fetched again after a tier change.
        loadDiamondCount()
    }

    /**
     * 使用排序后的档位数据重新填充三个价格按钮
     */
    @SuppressLint("SetTextI18n")
    private fun updatePriceButtons() {
        // At most three entries are shown. With two entries the third button is hidden, and with
        // four the last one is never displayed.
        val sorted = getSortedPrices()
        val icon = if (priceTier == 0) R.drawable.normalCrystal else R.drawable.advancedCrystal

        priceButtons.forEachIndexed { index, item ->
            if (index < sorted.size) {
                val entity = sorted[index]
                item.root.setVisible()
                item.textFirst.text = "充能${entity.quantity}次"
                item.textSecond.text = "x${entity.ticket}"
                item.imageView.setImageResource(icon)
            } else {
                item.root.setGone()
            }
        }
    }

    /**
     * Updates ticketCount, which the price buttons compare against the ticket cost.
     */
    @SuppressLint("SetTextI18n")
    private fun loadDiamondCount() {
        val request = api.getGameAccountBalance(getGameType())
        val subscription = HttpHelper.Builder
            .builder(request)
            .callback(object : ResultCallback<BaseEntity<Int>>() {
                override fun onData(base: BaseEntity<Int>) {
                    // A null payload leaves the previous balance and label as they were.
                    val newCount = base.data ?: return
                    ticketCount = newCount
                    // The label uses the tier that is current when the response arrives, not when
                    // the request was sent.
                    val label = if (priceTier == 0) "普通水晶" else "高级水晶"
                    binding.textView.text =
                        "${label}x${NumberFormatter.formatCountTruncated(newCount.toLong())}"
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * 加载AI奖品（奖品池）
     */
    private fun loadAIPrizes() {
        val request = api.queryCrystalPrizeWheelGiftList(buildPrizeBody())
        val subscription = HttpHelper.Builder
            .builder(request)
            .callback(object : ResultCallback<BaseEntity<AIPrizeWheelEntity>>() {
                override fun onData(base: BaseEntity<AIPrizeWheelEntity>) {
                    // A missing payload keeps the current carousel, while a payload without gifts
                    // empties it.
                    val data = base.data ?: return
                    val gifts = data.gifts
                    adapter.setNewData(gifts ?: emptyList())
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * 加载水晶价格列表
     */
    private fun loadPriceLists() {
        // The body names the current tier, but each list is filtered from the response by its own
        // type, 1 or 2.
        val request = api.queryCrystalPriceList(buildPrizeBody())
        val subscription = HttpHelper.Builder
            .builder(request)
            .callback(object : ResultCallback<BaseEntity<List<CrystalPriceEntity>>>() {
                override fun onData(base: BaseEntity<List<CrystalPriceEntity>>) {
                    val list = base.data ?: return
                    // Because of the empty checks, a tier that is already loaded is kept.
                    if (normalPriceList.isEmpty()) {
                        normalPriceList = list.filter { it.type == 1 }
                    }
                    if (advancedPriceList.isEmpty()) {
                        advancedPriceList = list.filter { it.type == 2 }
                    }
                    // Needed because the tab may have been drawn before this response arrived.
                    updatePriceButtons()
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    // -------------------------------------------------------------------------
    // 抽奖 & 兑换流程
    // -------------------------------------------------------------------------

    /**
     * 请求水晶兑换（钻石 → 水晶）
     */
    private fun requestCrystalConversion(index: Int, num: Int) {
        // Diamonds are unit price times crystal count; for example, price 20 with num 5 sends
        // diamond 100 and rechargeNum 5.
        val map = hashMapOf(
            "diamond" to (price * num),
            "gameType" to getGameType(),
            "rechargeNum" to num,
        )

        val subscription = HttpHelper.Builder.builder(
            api.diamondConvert(RequestBodies.formatBody(map))
        ).callback(object : ResultCallback<BaseEntity<String>>() {
            // Only the insufficient-balance code gets a prompt; other error codes show nothing
            // here.
            override fun onErrorCode(code: Int) {
                if (code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                    DialogLauncher.showPublishDialog(
                        mContext,
                        RechargeConfirmListener(),
                        "取消",
                        "确定",
                        "您的贝壳余额不足，快点充值吧~",
                        "温馨提示"
                    )
                }
            }

            // On success the balance is refreshed, and the draw for the tapped button runs right
            // after the conversion.
            override fun onData(base: BaseEntity<String>) {
                loadDiamondCount()
                requestLotteryDraw(index)
            }
        }).toSubscribe()

        subscriptions.add(subscription)
    }

    /**
     * 请求抽奖
     */
    private fun requestLotteryDraw(index: Int) {
        // Uses the quantity that loadPriceEntry set when the button was pressed.
        val body = buildDrawBody()

        val subscription = HttpHelper.Builder.builder(
            api.drawCrystalPrizeWheelLuck(body)
        ).callback(object : ResultCallback<BaseEntity<List<LuckyResultEntity>>>() {
            override fun onErrorCode(code: Int) {
                if (code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                    DialogLauncher.showPublishDialog(
                        mContext,
                        DrawRechargeConfirmListener(),
                        "取消",
                        "确定",
                        "您的贝壳余额不足，快点充值吧~",
                        "温馨提示"
                    )
                }
            }

            override fun onData(base: BaseEntity<List<LuckyResultEntity>>) {
                // A null payload shows no result and leaves the buttons unlocked.
                val list = base.data ?: return
                loadDiamondCount()
                // With animation on, the button is locked and the draw video plays, then the
                // result appears after the timer; with skipping on, the result shows at once.
                if (!passAnimEnabled) {
                    setLotteryLoading(index)
                    scheduleResultDisplay(list)
                } else {
                    showLotteryResultDialog(list)
                }
            }
        }).toSubscribe()

        subscriptions.add(subscription)
    }

    // -------------------------------------------------------------------------
    // 通用辅助方法
    // -------------------------------------------------------------------------

    /**
     * 获取当前类型的价格列表并按 quantity 升序排序
     */
    private fun getSortedPrices(): List<CrystalPriceEntity> {
        // Sorting each time keeps the button order and the click index in step. For example,
        // quantities 10, 1, 100 map to buttons 1, 10, 100.
        val base = if (priceTier == 0) normalPriceList else advancedPriceList
        return base.sortedWith(QuantityComparator)
    }

    /**
     * 当前游戏类型：
     * - 普通水晶 = 8
     * - 高级水晶 = 9
     */
    private fun getGameType(): Int =
        if (priceTier == 0) 8 else 9

    /**
     * 根据 priceTier 构造抽奖奖品列表请求体
     */
    private fun buildPrizeBody(): RequestBody {
        // Tier 0 maps to 1 and tier 1 maps to 2, matching the type filter in loadPriceLists.
        val map = hashMapOf(
            "type" to (priceTier + 1) // 1-普通，2-高级
        )
        return RequestBodies.formatBody(map)
    }

    /**
     * 根据当前选中的档位构造抽奖请求体
     */
    private fun buildDrawBody(): RequestBody {
        // Sends only the quantity; the cost comes from the server's own price for that type and
        // quantity.
        val map = hashMapOf(
            "type" to (priceTier + 1),
            "quantity" to quantity,
            "channel" to ChannelUtils.channelName
        )
        return RequestBodies.formatBody(map)
    }

    /**
     * 根据下标读取当前档位价格信息
     *
     * @return true 表示读取成功，false 表示数据异常
     */
    private fun loadPriceEntry(index: Int): Boolean {
        // Uses the same sorted order as updatePriceButtons, so button index i matches entry i.
        val sorted = getSortedPrices()
        if (index < 0 || index >= sorted.size) return false

        val entity = sorted[index]
        // These fields are written before validation, so they are overwritten even when the method
        // returns false.
        price = entity.price.toInt()
        quantity = entity.quantity.toInt()
        ticket = entity.ticket.toInt()

        // An entry with quantity 0, for example, makes the click show the data-error toast.
        return price > 0 && quantity > 0 && ticket > 0
    }

    /**
     * 重置所有按钮的背景和显示状态
     */
    private fun resetPriceButtons() {
        // Setting -1 unlocks the tabs, price buttons and conversion button.
        loadingIndex = -1
        priceButtons.forEach { item ->
            item.root.setBackgroundResource(R.drawable.priceButtonBg)
            item.textFirst.visibility = View.VISIBLE
            item.imageView.visibility = View.VISIBLE
            item.textSecond.visibility = View.VISIBLE
        }
    }

    /**
     * 当天是否已选择“不再提示”
     */
    private fun isNoTipsToday(): Boolean {
        // The no-tips key is stored per user, under that user's id.
        val uid = UserInfoCache.getCachedUserInfo()?.userId
        val stored = MmkvStore.getString("crystal_no_tips_$uid")
        // A match needs a value saved for this user on today's date. On the next day the date part
        // differs, so the prompt comes back.
        val todayKey = "$uid-${DateUtils.getEN_YMD()}"
        return stored == todayKey
    }

    // -------------------------------------------------------------------------
    // 动画 / 弹窗 / 视频
    // -------------------------------------------------------------------------

    /**
     * 切换抽奖视频 / 候场视频
     */
    private fun playVideo(isWin: Boolean) {
        // The draw video is chosen for a win, otherwise the idle video; each comes in a normal and
        // an advanced version.
        val resId = if (isWin) {
            if (priceTier == 0) R.raw.normalDrawVideo else R.raw.advancedDrawVideo
        } else {
            if (priceTier == 0) R.raw.normalIdleVideo else R.raw.advancedIdleVideo
        }
        // An android.resource URI lets VideoView play the raw resource from this app's package.
        val uri = Uri.parse("android.resource://${mContext.packageName}/$resId")
        binding.videoView.setVideoURI(uri)
    }

    /**
     * 设置当前选中的按钮为 loading 状态
     */
    private fun setLotteryLoading(index: Int) {
        // Every isLotteryLoading check reads this value, so it locks the controls until
        // resetPriceButtons.
        loadingIndex = index
        priceButtons.forEachIndexed { i, item ->
            if (i == index) {
                // Only the chosen button switches to the loading background with its contents
                // hidden; the others keep their look.
                item.root.setBackgroundResource(R.drawable.priceButtonLoadingBg)
                item.textFirst.visibility = View.INVISIBLE
                item.imageView.visibility = View.INVISIBLE
                item.textSecond.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 延时展示抽奖结果
     */
    private fun scheduleResultDisplay(list: List<LuckyResultEntity>) {
        // Plays the draw video during the wait, and cancels any earlier timer so only one result
        // is pending.
        playVideo(true)
        cancelTimer()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                // Timer tasks run on a background thread, so the dialog is posted to the UI
                // thread; mContext must be an Activity or this cast throws.
                override fun run() {
                    (mContext as Activity).runOnUiThread {
                        showLotteryResultDialog(list)
                    }
                }
            }, 4_000)
        }
    }

    /**
     * 取消结果计时器
     */
    private fun cancelTimer() {
        // A cancelled Timer cannot be reused, so the reference is cleared and a new Timer is made
        // per draw.
        timer?.cancel()
        timer = null
    }

    /**
     * 显示钻石兑换水晶弹窗
     */
    private fun showConvertDialog(
        unitPrice: Int = 0,   // 0 表示自动取该类型下的最小档位价格
        num: Int = 1,
        isRecharge: Boolean = false,
        pickIndex: Int = -1
    ) {
        // With no price passed, the smallest-quantity entry's price is used; an empty list gives 0
        // and the method stops.
        val actualPrice =
            if (unitPrice > 0) unitPrice
            else (getSortedPrices().firstOrNull()?.price?.toInt() ?: 0)

        if (actualPrice <= 0) {
            ToastUtils.show("水晶神殿数据异常，请稍后重试")
            return
        }

        // Kept after dismiss rather than destroyed, and moves up for the keyboard so its input
        // stays visible.
        XPopup.Builder(mContext)
            .hasShadowBg(false)
            .isDestroyOnDismiss(false)
            .moveUpToKeyboard(true)
            .hasStatusBar(false)
            .asCustom(
                CrystalConvertDialog(
                    mContext,
                    priceTier,
                    actualPrice,
                    num.coerceAtLeast(1),
                    isRecharge
                ) { _, _ ->
                    loadDiamondCount()
                    // Only the recharge path from a price button goes on to draw; the plain
                    // conversion button just refreshes the balance.
                    if (isRecharge && pickIndex >= 0) {
                        requestLotteryDraw(pickIndex)
                    }
                }
            )
            .show()
    }

    /**
     * 显示单个 / 多个奖品结果弹窗
     */
    private fun showLotteryResultDialog(list: List<LuckyResultEntity>) {
        // Exactly one result uses the single view; any other size, including an empty list, uses
        // the multiple view.
        if (list.size == 1) {
            DialogLauncher.showLuckyResultSingle(
                mContext,
                list[0],
                SingleResultClickListener(),
                false
            )
        } else {
            DialogLauncher.showLuckyResultMultiple(
                mContext,
                list,
                MultipleResultClickListener(),
                false
            )
        }
        // Unlocks the buttons and returns to the idle video whether the result came from the timer
        // or was shown at once.
        resetPriceButtons()
        playVideo(false)
    }

    // -------------------------------------------------------------------------
    // 内部扩展 & 回调
    // -------------------------------------------------------------------------

    /** 当前是否处于抽奖中 */
    private fun isLotteryLoading(): Boolean = loadingIndex >= 0

    // 单个结果弹窗回调
    private class SingleResultClickListener :
        LuckyResultSingleView.ClickCallback {
        override fun onClick() {}
    }

    // 多个结果弹窗回调
    private class MultipleResultClickListener :
        LuckyResultMultipleView.ClickCallback {
        override fun onClick() {}
    }

    // 余额不足（兑换水晶）弹窗回调
    private class RechargeConfirmListener :
        PublishDialogView.ButtonListener {

        override fun onCancel() {
            super.onCancel()
        }

        override fun onConfirm() {
            // Both recharge listeners do the same thing on confirm, and on cancel they only defer
            // to the interface default.
            BaseManager.getInstance()
                .callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }
    }

    // 余额不足（抽奖）弹窗回调
    private class DrawRechargeConfirmListener :
        PublishDialogView.ButtonListener {

        override fun onCancel() {
            super.onCancel()
        }

        override fun onConfirm() {
            BaseManager.getInstance()
                .callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }
    }

    // -------------------------------------------------------------------------
    // 工具类
    // -------------------------------------------------------------------------

    private object QuantityComparator : Comparator<CrystalPriceEntity> {
        /**
         * Ascending by quantity; sortedWith is stable, so equal quantities keep the server's
         * order.
         */
        override fun compare(o1: CrystalPriceEntity, o2: CrystalPriceEntity): Int =
            o1.quantity.compareTo(o2.quantity)
    }
}
