/*
 * Runs a timed goods-drop event screen in one of two modes, chosen by the injected isReward flag.
 * In reward mode it fetches a reward list and shows it in a grid overlay. In event mode it follows
 * the welfare entity's state: state 1 shows a pre-start banner whose digit image is driven by
 * imageTimer, and state 2 starts countdownTimer and posts falling-goods runnables on the main
 * handler. Each tapped goods view calls reportGoodsHit, which raises rewardCount. Shared
 * RoomViewModel LiveData can start a round, close the screen or swap entities. The handler queue,
 * isRunning and both timers are shared state, which showGoodsGrid, onFinish and onDestroy reset
 * together.
 */
package com.melnovel.room.activities

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Path
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import api.ApiService
import app.base.BaseActivity
import app.binding.ListPanelBinding2
import app.binding.ProfileCardBinding2
import app.constants.HttpCode
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageUtils
import com.melnovel.common.utils.DeviceUtils2
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WelfareGoodsEntity
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.room.adapter.WelfareGoodsRewardAdapter
import com.melnovel.room.beans.FerrisWheelEntity
import com.melnovel.room.views.IconImageView
import com.gyf.immersionbar.ImmersionBar

import java.util.Random

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import org.greenrobot.eventbus.EventBus

import com.MelnoVel.app.R
import app.json.getScreenHeight
import app.json.getScreenWidth
import app.json.setGone
import app.json.setVisible

/**
 * welfare, isReward and periodId below are filled by ParameterManager.loadParameter, so they keep
 * their defaults until initPresenter has called it.
 */
@ARouter(path = "/module_room/WelfareGoodsActivity")
class WelfareGoodsActivity : BaseActivity<ProfileCardBinding2?>() {

    /**
     * Obtained from RoomManager's viewModelStoreOwner rather than this activity, so its LiveData
     * values outlive this screen and can still hold values set while another screen was open.
     */
    private lateinit var roomViewModel: RoomViewModel

    private val rewardAdapter: WelfareGoodsRewardAdapter by lazy { WelfareGoodsRewardAdapter() }
    /**
     * Inflated only when showGoodsGrid first runs; that method replaces the whole root content
     * with it.
     */
    private val overlayBinding: ListPanelBinding2 by lazy { ListPanelBinding2.inflate(layoutInflater) }
    /**
     * Drives the state-2 round, and its onFinish closes the screen; imageTimer only changes the
     * banner digit image and does nothing when it finishes.
     */
    private var countdownTimer: CountDownTimer? = null
    private var imageTimer: CountDownTimer? = null
    /**
     * Whole seconds left at countdownTimer's last tick; it stays 0 unless a state-2 round has
     * started, so postWelfareGoodsEvent posts nothing before that.
     */
    private var remainingSeconds: Long = 0
        private set

    /**
     * True from the start of a state-2 round until it ends or the screen is destroyed;
     * onEntityUpdate ignores entities while it is set, so a round is started only once.
     */
    private var isRunning = false
    /**
     * Seeded from the server count and then raised locally after each successful hit report.
     */
    private var rewardCount = 0
    private val apiService: ApiService by lazy {
        retrofit.createService(
            ApiService::class.java
        )
    }

    /**
     * Does nothing when welfare is null. A response overwrites rewardCount, so it replaces any
     * local increments made before it arrived.
     */
    private fun fetchRewardCount() {
        val param: MutableMap<String, Any> = HashMap<String, Any>()
        if (this.welfare != null) {
            param.put("periodId", welfare!!.periodId)
            addSubscription(
                HttpHelper.Builder.builder(
                    apiService.queryWelfareGoodsClickNum(
                        RequestBodies.toRequestBody(
                            param
                        )
                    )
                )
                    .callback(object : ResultCallback<BaseEntity<Int>>() {
                        override fun onData(result: BaseEntity<Int>) {
                            if (result.data != null) {
                                val rewardCount: Int = result.data!!
                                binding!!.detailText?.setText(String.format("x%d", rewardCount))
                                this@WelfareGoodsActivity.rewardCount = rewardCount
                            }
                        }
                    }).toSubscribe()
            )
        }
    }

    /**
     * Uses the periodId parameter, not welfare, so it sends -1 when no period was passed.
     */
    private fun loadFerrisWheel() {
        val param: MutableMap<String, Any> = HashMap<String, Any>()
        param.put("periodId", periodId)
        addSubscription(
            HttpHelper.Builder.builder(
                apiService.queryWelfareGoodsAwardList(
                    RequestBodies.toRequestBody(param)
                )
            )
                .callback(object : ResultCallback<BaseEntity<List<FerrisWheelEntity>>>() {
                    override fun onData(result: BaseEntity<List<FerrisWheelEntity>>) {
                        //展示数据
                        if (result.data != null) {
                            if (!result.data!!.isEmpty()) {
                                showGoodsGrid(result.data!!)
                            } else {
                                finish()
                            }
                        }
                        // A null list skips the first block and ends up here, so both a null and
                        // an empty list close the screen.
                        if (result.data == null) {
                            finish()
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * State 1 shows the pre-start banner layout and state 2 shows the falling-goods layout; any
     * other value leaves visibility as it was.
     */
    private fun updateStateViews(state: Int) {
        if (state == 1) {
            binding!!.actionLayout.setVisible()
            binding!!.contentLayout.setGone()
        } else if (state == 2) {
            binding!!.actionLayout.setGone()
            binding!!.contentLayout.setVisible()
        }
    }

    // 封装显示网格布局的方法
    private fun showGoodsGrid(goods: List<FerrisWheelEntity>) {
        // Stops the round and clears pending spawns so no runnable adds falling views to the root
        // that is being replaced.
        countdownTimer?.cancel()
        // 清空旧内容
        isRunning = false
        handler.removeCallbacksAndMessages(null)
        binding!!.root.removeAllViews()
        overlayBinding.getRoot().setLayoutParams(
            ViewGroup.LayoutParams(
                this.getScreenWidth(),
                this.getScreenHeight()
            )
        )
        binding!!.root.addView(overlayBinding.getRoot())
        // 商品数为 1~4 时按数量分列，否则 5 列
        val spanCount = if (goods.size in 1..4) goods.size else 5
        overlayBinding.recyclerView.layoutManager = GridLayoutManager(this, spanCount)
        overlayBinding.recyclerView.adapter = rewardAdapter
        rewardAdapter.replaceData(goods.toMutableList())
        // Tapping anywhere on the overlay, or its image button, closes the screen.
        overlayBinding.getRoot().setOnClickListener(View.OnClickListener { v: View? -> finish() })

        overlayBinding.imageButton?.setOnClickListener(View.OnClickListener { v: View? -> finish() })
    }

    /**
     * Posts a copy of welfare whose last constructor argument is 1, but only while a state-2
     * countdown still has seconds left. The close button, back press and the red-packet-rain
     * observer all call it just before or after finishing.
     */
    private fun postWelfareGoodsEvent() {
        if (remainingSeconds > 0) {
            val goods = welfare
            if (goods != null) {
                val entity: WelfareGoodsEntity = WelfareGoodsEntity(
                    goods.periodId,
                    goods.startStamp,
                    goods.endStamp,
                    goods.duration,
                    goods.fallDuration,
                    goods.state,
                    goods.num,
                    goods.userId,
                    goods.userName,
                    goods.photo,
                    goods.goodsId,
                    goods.pic,
                    goods.goodsName,
                    1
                )
                EventBus.getDefault().post(entity)
            }
        }
    }

    /**
     * Both offsets are milliseconds from now. If the end has passed, the banner shows the "one"
     * image with no timer. Once the start has passed, the banner runs until the end: with the
     * start 5 s ago and the end 30 s away, it runs 30,000 ms.
     */
    private fun startCountdown(startStamp: Long, endStamp: Long) {
        //倒计时和结束
        val end: Long = endStamp - System.currentTimeMillis()
        if (end > 0) {
            val start: Long = startStamp - System.currentTimeMillis()
            if (start > 0) {
                // While the start is still ahead, the banner runs until the start. With the start
                // 10 s away and the end 40 s away, the banner runs 10,000 ms.
                showRewardBanner(start)
            } else {
                showRewardBanner(end)
            }
        } else {
            binding!!.iconFirst?.setImageResource(R.drawable.countdownOne)
        }
    }

    /**
     * Posts num runnables on the main handler at 0, interval, 2×interval and so on, so the last
     * spawn comes at (num−1)×interval. All of them are dropped by
     * removeCallbacksAndMessages(null).
     */
    private fun scheduleFallingGoods(interval: Long, num: Int, fallDuration: Int, root: ViewGroup) {
        for (i in 0..<num) {
            handler.postDelayed(Runnable { this.spawnGoodsView(fallDuration, root) }, i * interval)
        }
    }

    /**
     * Fills the banner with the user name, goods name and photo. It then restarts imageTimer, so a
     * second call never leaves two timers updating the digit image.
     */
    private fun showRewardBanner(delay: Long) {
        binding!!.cancelButton?.setText(welfare?.userName)
        binding!!.confirmButton?.setText(
            String.format(
                "发放“%s”即将来袭",
                welfare?.goodsName
            )
        )
        ImageUtils.loadWithCache(this, welfare?.photo, binding!!.iconSecond)

        imageTimer?.cancel()
        imageTimer = object : CountDownTimer(delay, intervalMs) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds to the nearest second. For example, 2,400 ms gives "2" and countdownTwo,
                // 3,600 ms gives "4" and countdownThree, and 400 ms gives "0" and countdownOne.
                val timeText: String =
                    (millisUntilFinished / 1000f).roundToInt().toString()
                when (timeText) {
                    "0", "1" -> {
                        binding?.iconFirst?.setImageResource(R.drawable.countdownOne)
                    }

                    "2" -> {
                        binding?.iconFirst?.setImageResource(R.drawable.countdownTwo)
                    }

                    else -> {
                        binding?.iconFirst?.setImageResource(R.drawable.countdownThree)
                    }
                }
            }

            override fun onFinish() {
            }
        }.start()
    }

    /**
     * Initialised at construction, so it is already set when either timer method later reads it,
     * even though it is declared below the first use.
     */
    private val intervalMs = 1000L // 间隔时间（毫秒）

    /**
     * Takes milliseconds until endStamp. A non-positive duration makes Android's CountDownTimer
     * call onFinish at once, which closes the screen.
     */
    private fun startCountdownTimer(duration: Long) {
        // 先销毁旧的计时器
        countdownTimer?.cancel()

        // 创建新的计时器：总时长 duration，间隔 1000ms 回调
        countdownTimer = object : CountDownTimer(duration, intervalMs) {
            override fun onTick(millisUntilFinished: Long) {
                // 计算剩余秒数（四舍五入）
                remainingSeconds = (millisUntilFinished / 1000f).roundToLong()
                binding?.subtitleText?.setText(String.format("%dS", remainingSeconds))
            }

            // Drops pending spawns and every view in the root before closing, so no goods keep
            // falling after the round ends.
            override fun onFinish() {
                // 倒计时结束
                isRunning = false
                handler.removeCallbacksAndMessages(null)
                binding!!.root.removeAllViews()
                finish()
            }
        }.start()
        // Set after start(), so from here on onEntityUpdate ignores every entity.
        isRunning = true
    }

    override fun createBinding(): ProfileCardBinding2 {
        return ProfileCardBinding2.inflate(getLayoutInflater())
    }

    override fun initViews() {
        // Posts the event first, while remainingSeconds still holds the last tick.
        binding!!.closeButton.setOnClickListener(View.OnClickListener { v: View? ->
            postWelfareGoodsEvent()
            finish()
        })
    }


    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) } // 主线程 Handler
    /**
     * Width and height pairs in dp; spawnGoodsView picks one at random for each falling view.
     */
    private val sizes: List<Pair<Float, Float>> = listOf(
        Pair(86f, 123f),
        Pair(61f, 89f),
        Pair(96f, 139f),
        Pair(75f, 109f)
    )

    @JvmField
    @Parameter
    var welfare: WelfareGoodsEntity? = null

    @JvmField
    @Parameter()
    var isReward: Boolean = false

    @JvmField
    @Parameter()
    var periodId: Long = -1

    /**
     * The order matters: parameters must be loaded before isReward and welfare are read. The
     * shared LiveData is cleared before observe, because observing delivers the current value,
     * which could be stale from an earlier screen.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        ParameterManager.getInstance().loadParameter(this)
        roomViewModel = ViewModelProvider(
            RoomManager.getInstance().viewModelStoreOwner!!
        )[RoomViewModel::class.java]

        if (isReward) {
            roomViewModel.updateCloseWelfareGoods(false)
            roomViewModel.updateRedPacketRain(null)
        } else {
            roomViewModel.updateWelfareGoods(null)
        }
        roomViewModel.welfareGoods.observe(
            this
        ) { entity ->
            if (entity != null) {
                onEntityUpdate(entity)
            }
        }
        // Any non-null red-packet-rain value ends this screen.
        roomViewModel.redPacketRain.observe(
            this
        ) { entity ->
            if (entity != null) {
                postWelfareGoodsEvent()
                finish()
            }
        }
        roomViewModel.closeWelfareGoods.observe(
            this
        ) { close ->
            if (close == true) {
                // Cleared before finishing so the shared flag does not stay true for the next
                // observer.
                roomViewModel.updateCloseWelfareGoods(false)
                finish()
            }
        }

        if (isReward) {
            binding!!.root.removeAllViews()
            loadFerrisWheel()
        } else {
            this.fetchRewardCount()
            if (welfare != null) {
                updateStateViews(welfare!!.state)
                if (welfare!!.state == 1) {
                    startCountdown(welfare!!.startStamp, welfare!!.endStamp)
                } else if (welfare!!.state == 2) {
                    binding!!.subtitleText?.setText(
                        String.format(
                            "%dS",
                            (welfare!!.endStamp - System.currentTimeMillis()) / 1000f.roundToInt()
                        )
                    )
                    ImageUtils.load(this, welfare?.pic, binding!!.iconFifth)
                    startCountdownTimer(welfare!!.endStamp - System.currentTimeMillis())
                    // Spreads the spawns over duration minus fallDuration. Example: duration 20,
                    // fallDuration 5 and num 10 give 1,500 ms; the last view spawns at 13,500 ms
                    // and finishes falling at 18,500 ms, which is inside the 20 s window.
                    val interval =
                        (welfare!!.duration - welfare!!.fallDuration) * 1000L / welfare!!.num
                    scheduleFallingGoods(
                        interval, welfare!!.num,
                        welfare!!.fallDuration, binding!!.root
                    );
                }
            }
        }
    }

    /**
     * Accepts an entity of the same period, or any entity whose state is not 1. A state-1 entity
     * from another period, or arriving while welfare is null, closes the screen. Example: while
     * period 7 is shown, period 8 in state 1 finishes the screen, but period 8 in state 2 is
     * adopted.
     */
    private fun onEntityUpdate(entity: WelfareGoodsEntity) {
        if ((welfare != null && entity.periodId == welfare!!.periodId)
            || entity.state != 1
        ) {
            if (binding?.root != null && !isRunning) {
                welfare = entity
                // An accepted entity in any other state only replaces welfare; the views stay as
                // they were.
                if (entity.state == 2) {
                    //更新图片
                    if (!this.isDestroyed) {
                        ImageUtils.load(this, welfare?.pic, binding!!.iconFifth)
                    }
                    updateStateViews(entity.state)
                    this.fetchRewardCount()
                    val interval = (entity.duration - entity.fallDuration) * 1000L / entity.num
                    startCountdownTimer(entity.endStamp - System.currentTimeMillis())
                    scheduleFallingGoods(
                        interval, entity.num, entity.fallDuration,
                        binding!!.root
                    );
                }
            }
        } else {
            finish()
        }
    }


    // 生成并管理一个掉落商品
    private fun spawnGoodsView(fallDuration: Int, root: ViewGroup) {
        // Each call creates, sizes and animates one view, and the view removes itself when its
        // fall ends or when it is tapped.
        val goodsView: IconImageView = IconImageView(this)

        if (!this.isDestroyed) {
            ImageUtils.load(this, this.welfare?.pic, goodsView)
        }
        // 随机选择尺寸
        val selectedSize = sizes.get(Random().nextInt(sizes.size))
        val widthDp = selectedSize.first
        val heightDp = selectedSize.second

        // 设置商品的尺寸
        goodsView.setLayoutParams(
            RelativeLayout.LayoutParams(
                DeviceUtils2.dpToPx(widthDp),
                DeviceUtils2.dpToPx(heightDp)
            )
        )
        // Added before the random positions are picked, using the root's current size.
        root.addView(goodsView)
        //得出的区间是左闭右开
        val startX =
            Random().nextInt(if (root.width <= 0) (1) else root.width - DeviceUtils2.dpToPx(widthDp))
                .toFloat()
        //得出的区间是左闭右开
        val endX =
            Random().nextInt(if (root.width <= 0) 1 else root.width - DeviceUtils2.dpToPx(widthDp))
                .toFloat()
        //起点：距离顶部屏幕
        val startY = -DeviceUtils2.dpToPx(heightDp).toFloat()
        //终点：要保证在屏幕底部的下方，所以是屏幕的高度
        val endY = root.height + heightDp * 2

        // A straight line from just above the top edge to below the bottom edge. Because
        // ObjectAnimator is given two property names and a Path, it moves x and y together along
        // this line.
        val path = Path()
        path.moveTo(startX, startY)
        path.lineTo(endX, endY)

        // 创建 ObjectAnimator，作用于 goodsView 的 x 和 y 属性
        // 注意：这里使用 "x" 和 "y" 属性，而不是 "translationX/Y"
        val animator = ObjectAnimator.ofFloat(
            goodsView,  // 目标视图
            "x",  // 第一个属性：x 坐标
            "y",  // 第二个属性：y 坐标（由 path 控制联动）
            path // 移动轨迹
        )
        // 关键设置：
        // 1. 动画时长
        animator.setDuration(fallDuration * 1000L)
        // 2. 插值器：匀速运动（与 path 结合后就是匀速沿轨迹移动）
        animator.setInterpolator(LinearInterpolator())

        // 动画监听：处理结束后移除视图
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // 动画结束：移除视图
                root.removeView(goodsView)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
                // 不重复播放
            }
        })

        // 启动动画
        animator.start()

        // 点击移除并上报
        goodsView.setOnClickListener(
            View.OnClickListener { v: View? ->
                root.removeView(goodsView)
                // Each tap reports exactly one hit, for the period held in welfare at that moment.
                reportGoodsHit()
            })
    }

    // 上报点击
    private fun reportGoodsHit() {
        val map: MutableMap<String, Any> = HashMap<String, Any>()
        if (welfare != null) {
            map.put("periodId", welfare!!.periodId)
            addSubscription(
                HttpHelper.Builder.builder(
                    apiService.clickWelfareGoods(
                        RequestBodies.toRequestBody(
                            map
                        )
                    )
                ).callback(object : ResultCallback<BaseEntity<Int>>() {
                    override fun onData(result: BaseEntity<Int>) {
                        if (result.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                            rewardCount = rewardCount + 1
                            binding!!.detailText?.setText(String.format("x%d", rewardCount))
                        }
                    }
                }).toSubscribe()
            )
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, but remainingSeconds still holds the last tick, so the event is still
        // posted during a state-2 round.
        postWelfareGoodsEvent()
    }

    /**
     * Cancels both timers and pending spawn runnables so nothing touches this activity's views
     * after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (imageTimer != null) {
            imageTimer!!.cancel()
        }
        if (countdownTimer != null) {
            countdownTimer!!.cancel() // 清除定时器，避免内存泄漏
        }
        isRunning = false // 重置运行状态
        handler.removeCallbacksAndMessages(null)
        imageTimer = null
        countdownTimer = null
    }
}
