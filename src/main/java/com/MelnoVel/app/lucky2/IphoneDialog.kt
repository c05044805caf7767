/*
 * Bottom popup running a prize carousel: on creation it loads the award list, fills a looping
 * path-based RecyclerView and starts a handler tick that moves ahead one item every four seconds.
 * A tap on the panel, while ready and with draws left, stops the tick and requests a prize. The
 * response finds the matching award and smooth-scrolls to it, then the layout manager's selection
 * callback shows the award dialog. Closing that dialog restarts the tick. The ready and running
 * flags gate taps and ticking, and detaching cancels queued messages and open requests.
 */
package com.MelnoVel.app.lucky2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.binding3.ListPanelBinding
import app.http.ResultCallback

import com.MelnoVel.app.R
import com.MelnoVel.app.adapter.LuckyIphoneAdapter
import com.MelnoVel.app.entity.IphoneInfoEntity
import com.MelnoVel.app.entity.IphoneListEntity
import com.MelnoVel.app.view.PathLayoutManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.dialog.AwardDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.IphoneResultEntity
import com.melnovel.common.entity.TaskFinishEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.NumberFormatter
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.common.utils.web.WebActivity
import com.lxj.xpopup.core.BottomPopupView

import api.ApiService


import ixvidor.DialogLauncher

import rx.Subscription
import rx.Subscriber

import rx.subscriptions.Subscriptions
import rx.subscriptions.CompositeSubscription

class IphoneDialog(mContext: Context) : BottomPopupView(mContext) {
    private lateinit var binding: ListPanelBinding
    private var subscriptions: CompositeSubscription? = null

    /**
     * Created on first use, which is the list request made from onCreate.
     */
    private val apiLazy = lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }
    private val api: ApiService
        get() = apiLazy.value

    private var adapter: LuckyIphoneAdapter? = null
    private var layoutManager: PathLayoutManager? = null
    /**
     * Last position reported by the selection listener; the tick compares against it to check that
     * the carousel really moved one step.
     */
    private var selectedIndex = 0
    /**
     * Prize from the latest draw, held from the draw response until the next selection callback
     * consumes it.
     */
    private var pendingResult: IphoneResultEntity? = null
    /**
     * Draws left; a tap starts a draw only while this is above zero, and it is refreshed from the
     * list response and from each draw result.
     */
    private var remainTimes = 0

    /**
     * Runs when the award dialog's button is clicked: it re-enables taps and ticking, then
     * restarts the tick from the current index.
     */
    private fun resetState() {
        ready = true
        running = true
        scheduleTick()
    }

    private val hostContext = mContext
    /**
     * False from the arrival of a draw result until the award dialog is clicked; while false, taps
     * on the panel, the more icon and the info text are ignored.
     */
    private var ready = true
    /**
     * Index the carousel is on or heading to; -1 means ticking has not started, and scheduleTick
     * turns it into 0.
     */
    private var currentIndex = -1

    /**
     * Acts only while ready, so a repeated call cannot hide the texts twice; the background swap
     * marks a draw in progress.
     */
    private fun hideContent() {
        if (ready) {
            ready = false
            binding.textThree.visibility = View.GONE
            binding.textOne.visibility = View.GONE
            binding.listLayout.setBackgroundResource(R.drawable.lucky2_img__51)
        }
    }

    /**
     * While true the tick keeps advancing; a tap or the tick itself sets it false, and resetState
     * sets it back to true.
     */
    private var running = true
    private val delayMillis = 100L

    /**
     * All three points share y = h / 6, so the curve is a horizontal line across the full width;
     * on a 1080 x 2340 screen, integer division gives y = 390 and a control point x of 365.
     */
    private fun buildPath(): Path {
        val h = DeviceUtils2.getScreenHeight(hostContext)
        val w = DeviceUtils2.getScreenWidth(hostContext)
        return Path().apply {
            val y = h / 6
            moveTo(0f, y.toFloat())
            val midX = w / 2 - 175
            quadTo(midX.toFloat(), y.toFloat(), w.toFloat(), y.toFloat())
        }
    }

    /**
     * A response without data leaves the tick stopped while taps stay enabled, so a later tap can
     * request again.
     */
    private fun fetchPrize() {
        addSubscription(
            HttpHelper.Builder.builder(api.drawPrize()).callback(object : ResultCallback<BaseEntity<IphoneResultEntity>>() {
                override fun onData(data: BaseEntity<IphoneResultEntity>) {
                    data.data?.let { r ->
                        pendingResult = r
                        hideContent()
                        syncSelection()
                    }
                }
            }).toSubscribe()
        )
    }

    private fun initLayoutManager() {
        layoutManager = PathLayoutManager(buildPath(), 150)
        layoutManager?.setItemScaleRatio(
            0.3f, 0.0f, 1.0f, 0.5f, 0.3f, 1.0f
        )
        layoutManager?.setItemAlphaRatio(
            0.3f, 0.0f, 1.0f, 0.5f, 0.3f, 1.0f
        )
        layoutManager?.run {
            setItemDirectionFixed(true)
            setAutoSelect(true)
            setFlingEnable(true)
            // For a 1080-pixel-wide screen this passes 1080 / 2.16 = 500.
            setItemOffset((DeviceUtils2.getScreenWidth(hostContext) / 2.16).toInt())
            setScrollMode(2)
        }
        layoutManager?.setOrientation(RecyclerView.HORIZONTAL)
        layoutManager?.setLoopEnabled(true)
        // All selection callbacks go to showResult, which records the position and reveals the
        // result only once ticking has stopped.
        layoutManager?.setOnItemSelectedListener { pos ->
            showResult(pos)
        }
        binding.recyclerView.layoutManager = layoutManager

        binding.listLayout.clickWithTrigger {
            if (ready) {
                if (remainTimes > 0) {
                    // Clearing running first stops the next tick before the request returns, so
                    // the carousel holds still while the prize loads.
                    running = false
                    fetchPrize()
                }
            }
        }
        binding.ivMore.clickWithTrigger {
            if (!ready) return@clickWithTrigger
            DialogLauncher.showWheelMoreDialog(hostContext, binding.ivMore, 2)
        }
        binding.textFive.clickWithTrigger {
            if (!ready) return@clickWithTrigger
            WebActivity.start(
                hostContext,
                "https://protocol.example/h5_lnik.html?id=23",
                "钱包说明"
            )
        }
    }

    /**
     * Finds the first award whose id equals the drawn prize id, queues the smooth scroll to it,
     * and drops any queued tick so automatic advancing cannot race the prize scroll.
     */
    private fun syncSelection() {
        pendingResult?.let { result ->
            if (awardList.isNotEmpty()) {
                for (i in awardList.indices) {
                    if (awardList[i].id == result.id) {
                        currentIndex = i
                        break
                    }
                }
                if (currentIndex == -1) return
                handler.sendEmptyMessageDelayed(msgStart, delayMillis)
                handler.removeMessages(msgTick)
            }
        }
    }

    /**
     * Appends to awardList rather than replacing it, and the tick starts only after the adapter is
     * set, so scrollToItem has items to move to.
     */
    private fun fetchAwardList() {
        addSubscription(
            HttpHelper.Builder.builder(api.getPrizeList()).callback(object : ResultCallback<BaseEntity<IphoneListEntity>>() {
                override fun onData(data: BaseEntity<IphoneListEntity>) {
                    data.data?.let {
                        awardList.addAll(it.awardVOList)
                        adapter = LuckyIphoneAdapter(awardList).also { a -> binding.recyclerView.adapter = a }
                        scheduleTick()
                        this@IphoneDialog.remainTimes = it.remainTimes
                        updateStats(it.tadpoleBalance, it.totalIncome, it.remainTimes)
                    }
                }
            }).toSubscribe()
        )
    }

    /**
     * selectedIndex is recorded even while ticking; the rest runs only once running is false, and
     * with no pending prize it just restores the texts and background.
     */
    private fun showResult(pos: Int) {
        selectedIndex = pos
        if (running) return
        binding.textThree.visibility = View.VISIBLE
        binding.textOne.visibility = View.VISIBLE
        binding.listLayout.setBackgroundResource(R.drawable.lucky2_img__78)
        val r = pendingResult ?: return
        val e = TaskFinishEntity().apply {
            rewardType = r.type
            rewardName = r.name
            imgUrl = r.url
            rewordNum = r.num.toString()
        }
        val list = mutableListOf<TaskFinishEntity>().apply { add(e) }
        this.remainTimes = r.remainTimes
        IxviDor.showAwardDialog(hostContext as FragmentActivity, r.type, list, object : AwardDialog.ClickCallback {
            override fun onClick() {
                resetState()
                updateStats(r.tadpoleBalance, r.totalIncome, r.remainTimes)
            }
        })
        // Cleared so that later selection callbacks, such as user flings, do not show the same
        // award again.
        pendingResult = null
    }

    private val msgStart = 1
    private val msgTick = 2

    // msgStart scrolls to the drawn prize; msgTick advances the carousel every 4 seconds
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                when (msg.what) {
                    msgStart -> {
                        layoutManager?.scrollToItem(currentIndex, true)
                    }

                    msgTick -> {
                        if (running) {
                            // After the increment, currentIndex must be exactly one ahead of the
                            // last selection; if the user dragged from 1 to 4, then 2 - 4 = -2,
                            // and ticking stops instead of jumping back.
                            currentIndex++
                            if (currentIndex - selectedIndex != 1) {
                                running = false
                                return
                            }
                            // Wraps after the comparison: with 3 awards and the selection at 2,
                            // the index becomes 3, passes 3 - 2 = 1, then resets to 0.
                            if (currentIndex >= awardList.size) currentIndex = 0
                            layoutManager?.scrollToItem(currentIndex, false)
                            sendEmptyMessageDelayed(msgTick, 4000)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("handleMessage", e.message!!)
            }
        }
    }

    /**
     * Backing list shared with the adapter; filled by the list response and cleared on detach.
     */
    private var awardList = mutableListOf<IphoneInfoEntity>()

    /**
     * Sends the first tick at once; each tick then reschedules itself after 4000 ms until running
     * is false.
     */
    private fun scheduleTick() {
        if (!running) return
        if (currentIndex == -1) {
            currentIndex = 0
        }
        handler.sendEmptyMessage(msgTick)
    }

    @SuppressLint("SetTextI18n")
    private fun updateStats(balance: Long, income: Double, times: Int) {
        // Balance uses the truncated count format, and income uses the plain count format behind a
        // currency sign.
        binding.textTwo.text = NumberFormatter.formatCountTruncated(balance)
        binding.textFour.text = "￥${NumberFormatter.formatCount(income)}"
        binding.textOne.text = "剩余${times}次"
    }

    /**
     * Requests made before onCreate or after detach are not tracked, because subscriptions is null
     * at those times.
     */
    fun addSubscription(subscription: Subscription?) {
        if (subscriptions == null) {
            return
        }
        subscription?.let {
            // Subscriber entries get an added subscription whose action removes them from subscriptions.
            if (it is Subscriber<*>) {
                val x = Subscriptions.create {
                    subscriptions?.remove(it)
                }
                it.add(x)
            }
            subscriptions?.add(it)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.list_panel

    /**
     * Caps the popup at 70% of screen height, for example 1638 px on a 2340 px screen.
     */
    override fun getMaxHeight(): Int = (DeviceUtils2.getScreenHeight(hostContext) * 0.70f).toInt()

    override fun onCreate() {
        super.onCreate()
        binding = ListPanelBinding.bind(popupImplView)
        subscriptions = CompositeSubscription()
        initLayoutManager()
        fetchAwardList()
    }

    /**
     * Removing all handler messages and unsubscribing keeps ticks and late responses from touching
     * views after the popup is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutManager?.release()
        layoutManager = null
        awardList.clear()
        pendingResult = null
        handler.removeCallbacksAndMessages(null)
        subscriptions?.unsubscribe()
        subscriptions = null
    }
}
