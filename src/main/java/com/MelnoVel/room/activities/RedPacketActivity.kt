/*
 * Shows a timed red-packet rain over a room or, when opened with isReward, a grid of rewards for
 * one period. ParameterManager first copies the intent extras onto the fields. A RoomViewModel
 * taken from RoomManager's ViewModelStoreOwner then pushes packet updates and close requests into
 * the screen. In state 1 an opening countdown swaps images; in state 2 a rain timer counts down
 * while packets are queued at even intervals on one main-thread Handler, each falling along a
 * random straight path until it ends or is tapped. Taps are reported to the server and raise the
 * collected count, and the rain timer's end, a close request or the back button finishes the
 * activity.
 */
package com.melnovel.room.activities

import android.animation.ObjectAnimator
import android.graphics.Path
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import api.ApiService
import app.base.BaseActivity
import binding.ListPanelBinding
import app.binding.PlayerControlBinding
import app.constants.HttpCode
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RedPacketRainEntity
import com.melnovel.common.viewmodel.RoomViewModel
import com.melnovel.room.adapter.RedPacketRewardAdapter
import com.melnovel.room.beans.RedRainRewardEntity
import com.melnovel.room.views.TintedImageView
import com.gyf.immersionbar.ImmersionBar
import com.melnovel.common.utils.DeviceUtils2
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R
import java.util.HashMap
import java.util.Random
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import app.json.getScreenHeight
import app.json.getScreenWidth
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_room/RedPacketActivity")
class RedPacketActivity : BaseActivity<PlayerControlBinding>() {
    /**
     * Obtained in initPresenter from RoomManager's store owner rather than from this activity, so
     * it must be set before any observer or update call.
     */
    private lateinit var roomViewModel: RoomViewModel

    /**
     * Injected from the "redPacket" extra and replaced by onRedPacketUpdate with later packets;
     * its periodId keys the count and click requests.
     */
    @Parameter
    @JvmField
    var redPacket: RedPacketRainEntity? = null

    /**
     * Counts down to endStamp during the rain; its onFinish ends the activity.
     */
    private var rainTimer: CountDownTimer? = null
    /**
     * Drives the opening countdown images before the rain; its onFinish does nothing.
     */
    private var iconTimer: CountDownTimer? = null

    /**
     * Set from the server by loadCollectedCount, then raised locally by one per successful click
     * report.
     */
    private var collectedCount = 0

    /**
     * True from startRainTimer until the rain ends or the reward list replaces it;
     * onRedPacketUpdate ignores updates while it is set, so a second rain cannot start over the
     * first.
     */
    private var isRaining = false

    /**
     * Holds every pending packet drop, so removeCallbacksAndMessages(null) on it cancels all
     * remaining drops at once.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }


    // 红包的4种尺寸（宽, 高，单位 dp）
    private val packetSizes = listOf(
        Pair(86f, 123f),
        Pair(61f, 89f),
        Pair(96f, 139f),
        Pair(75f, 109f)
    )

    /**
     * Last rounded seconds left reported by the rain timer; it stays 0 until the first tick, and
     * postRewardEvent sends nothing while it is 0.
     */
    private var remainingSeconds: Long = 0L
    /**
     * Tick period in milliseconds, shared by both timers.
     */
    private val tickInterval = 1000L

    /**
     * Read only by loadRewardList; the -1 default stays when the extra is missing.
     */
    @Parameter
    @JvmField
    var periodId: Long = -1L

    @Parameter
    @JvmField
    var isReward = false

    /**
     * Created on first use, so the service is built once per activity.
     */
    private val apiService by lazy { retrofit.createService(ApiService::class.java) }
    /**
     * Inflated once and attached to the emptied root only when the reward list is shown.
     */
    private val rewardBinding by lazy { ListPanelBinding.inflate(layoutInflater) }
    private val rewardAdapter by lazy { RedPacketRewardAdapter() }

    /** 加载当前收集数量 */
    private fun loadCollectedCount() {
        // No request is sent when redPacket is null.
        val params = HashMap<String, Any>()
        redPacket?.let {
            params["periodId"] = it.periodId
            addSubscription(
                HttpHelper
                    .Builder
                    .builder<BaseEntity<Int>>(
                        apiService.queryRedRainPeriodNum(RequestBodies.toRequestBody(params))
                    )
                    .callback(object : ResultCallback<BaseEntity<Int>>() {
                        override fun onData(data: BaseEntity<Int>) {
                            data.data?.let {
                                // The server value replaces the local count, so clicks reported
                                // earlier are not counted twice.
                                viewBinding.textThree.text = String.format("x%d", it)
                                collectedCount = it
                            }
                        }
                    })
                    .toSubscribe()
            )
        }
    }

    /** 加载奖励列表 */
    private fun loadRewardList() {
        val params = HashMap<String, Any>()
        // Uses the injected periodId field rather than redPacket's.
        params["periodId"] = periodId
        addSubscription(
            HttpHelper
                .Builder
                .builder<BaseEntity<List<RedRainRewardEntity>>>(
                    apiService.queryRedRainRecordList(RequestBodies.toRequestBody(params))
                )
                .callback(object : ResultCallback<BaseEntity<List<RedRainRewardEntity>>>() {
                    override fun onData(data: BaseEntity<List<RedRainRewardEntity>>) {
                        data.data?.let {
                            // Only a non-empty list is shown; an empty list finishes here and a
                            // null list finishes at the check below.
                            if (it.isNotEmpty()) {
                                showRewardList(it)
                            } else {
                                finish()
                            }
                        }
                        if (data.data == null) finish()
                    }
                })
                .toSubscribe()
        )
    }

    override fun createBinding(): PlayerControlBinding = PlayerControlBinding.inflate(layoutInflater)

    override fun initViews() {
        // Sends the reward event before closing, the same as the system back key does.
        viewBinding.buttonBack.setOnClickListener {
            postRewardEvent()
            finish()
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // 状态栏沉浸设置
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()

        // 获取从上个页面传递过来的数据
        ParameterManager.getInstance().loadParameter(this)
        // The !! throws if RoomManager holds no store owner when this screen opens.
        roomViewModel = ViewModelProvider(RoomManager.getInstance().viewModelStoreOwner!!)
            .get(RoomViewModel::class.java)

        // Clears stale values before observing: reward mode resets the close flag so a left-over
        // true does not close the screen at once, and rain mode clears the stored packet so no old
        // packet reaches the observer below.
        if (isReward) {
            roomViewModel.updateCloseRedPacketRain(false)
        } else {
            roomViewModel.updateRedPacketRain(null)
        }
        // 监听 ViewModel 中的红包更新
        roomViewModel.redPacketRain.observe(this) { packet ->
            packet?.let {
                onRedPacketUpdate(it)
            }
        }
        // 监听关闭红包雨
        roomViewModel.closeRedPacketRain.observe(this) {
            if (it == true) {
                // Reset before finishing so the next observer does not act on the same request
                // again.
                roomViewModel.updateCloseRedPacketRain(false)

                finish()
            }

        }
        // Reward mode shows only the list loaded from the server, while rain mode restores the
        // state carried by the intent.
        if (isReward) {
            viewBinding.root.removeAllViews()
            loadRewardList()
        } else {
            loadCollectedCount()
            // 初始化状态（从 intent 传递过来）
            redPacket?.let {
                updateCountDownVisibility(it.state)

                if (it.state == 1) {
                    // 处于即将开始的状态：开启开场倒计时
                    resumeIconCountDown(it.startStamp, it.endStamp)
                } else if (it.state == 2) {
                    val duration: Long = (it.endStamp - System.currentTimeMillis())
                    // 1000f.roundToInt() binds first, so this is truncating Long division by 1000.
                    // For example, 12500 ms shows "12S", while the timer's ticks round instead.
                    viewBinding.textTwo.text = String.format("%dS", duration / 1000f.roundToInt())
                    startRainTimer(it.endStamp - System.currentTimeMillis())
                    // Spreads the drops over the time left after the last fall. For duration 30 s,
                    // fallDuration 5 s and redNum 50, this gives 25000 / 50 = 500 ms, so the last
                    // packet starts at 24.5 s and lands by 29.5 s.
                    val interval = (it.duration - it.fallDuration) * 1000L / it.redNum

                    scheduleRedPacketDrops(interval, it.redNum, it.fallDuration, viewBinding.root)
                }
            }
        }

    }

    override fun onBackPressed() {
        // Super runs first, so the activity is already finishing when the event is posted.
        super.onBackPressed()
        postRewardEvent()
    }

    override fun onDestroy() {
        // Cancelling both timers and every pending drop keeps their callbacks from touching the
        // destroyed views.
        super.onDestroy()
        iconTimer?.cancel()
        rainTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        isRaining = false
        iconTimer = null
        rainTimer = null
    }

    /** 更新倒计时显隐 */
    private fun updateCountDownVisibility(state: Int) {
        // Any other state changes neither view.
        when (state) {
            1 -> {
                viewBinding.llStartCountDown.setVisible()
                viewBinding.constraintLayout.setGone()
            }

            2 -> {
                viewBinding.llStartCountDown.setGone()
                viewBinding.constraintLayout.setVisible()
            }
        }
    }

    /** 显示奖励列表 */
    private fun showRewardList(rewards: List<RedRainRewardEntity>) {
        // 停止红包雨倒计时
        rainTimer?.cancel()
        isRaining = false // 标记未在掉落
        mainHandler.removeCallbacksAndMessages(null) // 清空所有未执行的延迟任务

        // 清空容器
        viewBinding.root.removeAllViews()

        // 初始化奖励列表布局
        rewardBinding.root.layoutParams = ViewGroup.LayoutParams(
            this.getScreenWidth(),
            this.getScreenHeight()
        )
        // The screen-sized list takes the place of the rain views removed above.
        viewBinding.root.addView(rewardBinding.root)

        // 配置RecyclerView
        val recyclerView = rewardBinding.recyclerView
        // Column count equals the item count for 1 to 4 rewards, e.g. 3 rewards give 3 columns; 5
        // or more rewards wrap into rows of 5.
        recyclerView.layoutManager = GridLayoutManager(
            this,
            if (rewards.size in 1..4) rewards.size else 5
        )
        recyclerView.adapter = rewardAdapter
        rewardAdapter.replaceData(rewards.toList())

        // 绑定关闭事件
        rewardBinding.root.setOnClickListener {
            // Tapping anywhere on the panel, or on its button, closes the screen.
            finish()
        }
        rewardBinding.imageButton.setOnClickListener {
            finish()
        }
    }

    private fun postRewardEvent() {
        // 若剩余秒数 >0，则发送事件
        if (remainingSeconds > 0) {
            // Posts a copy of the current packet with its last argument set to 1, but only after
            // the rain timer has ticked, so backing out before the rain sends nothing.
            redPacket?.let {
                val event = RedPacketRainEntity(
                    it.periodId,
                    it.startStamp,
                    it.endStamp,
                    it.duration,
                    it.fallDuration,
                    it.state,
                    it.redNum,
                    1
                )
                EventBus.getDefault().post(event)
            }
        }
    }

    /**
     * 恢复即将开始的倒计时（初始状态为1时）
     */
    private fun resumeIconCountDown(startStamp: Long, endStamp: Long) {

        // If startStamp is still ahead, the timer runs until startStamp. Example: start in 5 s
        // gives 5000 ms. Otherwise it runs until endStamp.
        if (endStamp - System.currentTimeMillis() > 0) {
            if (startStamp > System.currentTimeMillis()) {
                val duration: Long =
                    (startStamp - System.currentTimeMillis())
                startIconTimer(duration)
            } else {
                val duration: Long = (endStamp - System.currentTimeMillis())
                startIconTimer(duration)
            }
        } else {
            // When endStamp has already passed, no timer starts and the final countdown image is
            // shown.
            viewBinding.imageCover.setImageResource(R.drawable.countdownOne)
        }
    }

    /**
     * 安排红包掉落动画：按指定间隔时间批量生成红包
     */
    private fun scheduleRedPacketDrops(
        interval: Long,
        count: Int,
        fallDuration: Int,
        container: ViewGroup
    ) {
        // All drops are queued at once: with a 500 ms interval, packet i runs at i × 500 ms. The
        // rain timer's finish, the reward list or onDestroy discards any drop that has not run
        // yet.
        for (i in 0 until count) {
            mainHandler.postDelayed(
                {
                    spawnRedPacketView(fallDuration, container)
                },
                i * interval
            )
        }
    }

    /**
     * 开场倒计时定时器，按剩余秒数切换倒计时图片
     */
    private fun startIconTimer(duration: Long) {
        // Cancelling first ensures that only one countdown drives the image.
        iconTimer?.cancel()
        iconTimer = object : CountDownTimer(duration, tickInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // 将剩余秒数转换成整数
                val secondsLeft = (millisUntilFinished / 1000f).roundToInt()
                if (viewBinding?.imageCover != null) {
                    when (secondsLeft) {
                        0, 1 -> {
                            viewBinding.imageCover.setImageResource(R.drawable.countdownOne)
                        }

                        2 -> {
                            viewBinding.imageCover.setImageResource(R.drawable.countdownTwo)
                        }

                        3 -> {
                            viewBinding.imageCover.setImageResource(R.drawable.countdownThree)
                        }

                        else -> viewBinding.imageCover.setImageResource(R.drawable.countdownThree)
                    }
                }
            }

            // The switch to the rain is left to a state-2 update from the ViewModel.
            override fun onFinish() {}
        }.start()
    }

    /**
     * 启动红包雨倒计时定时器，duration单位为毫秒
     * 每秒回调一次，用于更新UI及事件判断
     */
    private fun startRainTimer(duration: Long) {
        // 先停止可能存在的旧定时器
        rainTimer?.cancel()
        rainTimer = object : CountDownTimer(duration, tickInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // 将剩余秒数转换成整数
                remainingSeconds = (millisUntilFinished / 1000f).roundToLong()
                if (viewBinding?.textTwo != null) {
                    viewBinding.textTwo.text = String.format("%dS", remainingSeconds)
                }

            }

            override fun onFinish() {
                // 倒计时结束后清理并 finish
                isRaining = false // 标记停止掉落
                // Stops pending drops and clears falling views before closing.
                mainHandler.removeCallbacksAndMessages(null) // 清空延迟任务
                viewBinding.root.removeAllViews() // 清空容器
                finish()
            }
        }.start()
        // Set only after the timer starts; onRedPacketUpdate checks it before starting another
        // rain.
        isRaining = true
    }

    /**
     * ViewModel 返回新红包状态时调用
     * 根据新状态决定是否结束页面或开始红包雨
     */
    private fun onRedPacketUpdate(packet: RedPacketRainEntity) {
        // A state-1 packet for another period, or one arriving when there is no current packet,
        // closes this screen.
        if (redPacket == null || packet.periodId != redPacket?.periodId) {
            if (packet.state == 1) {
                finish()
                return
            }
        }
        // While raining, every remaining update is ignored, including state-2 packets for a new
        // period.
        if (viewBinding?.root == null || isRaining) return
        // Any packet that gets past the checks becomes the current one, but only state 2 starts
        // the rain.
        redPacket = packet

        if (packet.state == 2) {

            updateCountDownVisibility(packet.state)
            // Re-reads the count from the server for the new packet's period.
            loadCollectedCount()
            val interval =
                (packet.duration - packet.fallDuration) * 1000L / packet.redNum
            // The timer runs only for what remains until endStamp, while the drop interval uses
            // the full configured duration.
            startRainTimer(packet.endStamp - System.currentTimeMillis())
            scheduleRedPacketDrops(
                interval,
                packet.redNum,
                packet.fallDuration,
                viewBinding.root
            )
        }
    }


    /**
     * 生成一个单独的红包视图，并开启掉落动画
     */
    private fun spawnRedPacketView(fallDuration: Int, container: ViewGroup) {
        val packetView = TintedImageView(this)
        // Each packet picks one of the four sizes at random.
        val (packetWidth, packetHeight) = packetSizes[Random().nextInt(packetSizes.size)]
        packetView.layoutParams = RelativeLayout.LayoutParams(
            DeviceUtils2.dpToPx(packetWidth),
            DeviceUtils2.dpToPx(packetHeight)
        )
        container.addView(packetView)


        // 随机横向位置
        val startX = Random().nextInt(
            if (container.width > 0) container.width - DeviceUtils2.dpToPx(packetWidth) else 1
        ).toFloat()
        // Start and end x are drawn independently in [0, container width − packet width), so
        // packets fall on slanted lines; with zero container width both are 0.
        val endX = Random().nextInt(
            if (container.width > 0) container.width - DeviceUtils2.dpToPx(packetWidth) else 1
        ).toFloat()
        // The path starts one packet height above the top edge and ends past the bottom edge, so
        // packets enter and leave out of sight.
        val path = Path()
        path.moveTo(startX, -DeviceUtils2.dpToPx(packetHeight).toFloat())
        path.lineTo(endX, container.height + (packetHeight * 2).toFloat())

        // The two-property form moves x and y together along the path, at constant speed for
        // fallDuration seconds.
        val animator = ObjectAnimator.ofFloat(packetView, "x", "y", path).apply {
            duration = fallDuration * 1000L
            interpolator = LinearInterpolator()
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                // A packet that falls without being tapped removes itself at the end.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    container.removeView(packetView)
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }
        animator.start()
        // 点击事件：用户主动领取红包后，上报并增加收集数量
        packetView.setOnClickListener {
            // A tapped packet leaves the screen at once but counts only after the server confirms
            // the click.
            container.removeView(packetView)
            reportPacketCollected()
        }
    }


    /**
     * 上报收集数目并更新 UI
     */
    private fun reportPacketCollected() {
        val params = HashMap<String, Any>()
        // Nothing is reported when there is no current packet.
        redPacket?.let {
            params["periodId"] = it.periodId
            addSubscription(
                HttpHelper
                    .Builder
                    .builder<BaseEntity<Int>>(
                        apiService.clickRedRain(RequestBodies.toRequestBody(params))
                    )
                    .callback(object : ResultCallback<BaseEntity<Int>>() {
                        override fun onData(data: BaseEntity<Int>) {
                            // Only a success code raises the count; any other code leaves it
                            // unchanged.
                            if (data.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                                // 上报成功后累加数量
                                collectedCount++
                                viewBinding.textThree.text = String.format("x%d", collectedCount)
                            }
                        }
                    })
                    .toSubscribe()
            )
        }
    }

}
