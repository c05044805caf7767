/*
 * Drives a random-match screen: a looping background video, a seat list that auto-scrolls along an
 * arc, and a cover button that starts or cancels a five-second countdown before a match request.
 * Config supplies the remaining daily count and tip texts, and each show list is padded to at
 * least 20 rows before scrolling. When the countdown ends, startMatching pauses scrolling through
 * suspended; a matched user opens a private chat one second later, while a null match or an error
 * only closes the loading dialog and resumes. delayMillis sets the pace: 1000 ms idle, 200 ms
 * during the countdown.
 */
package com.melnovel.home.match

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseMvvmActivity
import com.melnovel.common.entity.match.MatchEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.gyf.immersionbar.ImmersionBar
import com.wuyr.pathlayoutmanager.PathLayoutManager
import brivivex.BriviVexApi
import brivivex.BriviVexViewModel
import com.MelnoVel.app.R
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import kotlin.random.Random
import ui.binding.RoomBackgroundBinding
import com.melnovel.common.utils.clickWithTrigger

@ARouter(path = "/module_home/MMatchActivity")
class MMatchActivity : BaseMvvmActivity<BriviVexViewModel, RoomBackgroundBinding>() {
    private var layoutManager: PathLayoutManager? = null
    private var adapter: MMatchAdapter? = null
    /**
     * Pixels per auto-scroll step, also the item spacing given to PathLayoutManager; set to 75dp
     * in setupLayoutManager.
     */
    private var scrollOffset = 0
    /**
     * True while the countdown runs; the cover click flips it only after its checks pass.
     */
    private var matching = false
    private var countDownTimer: CountDownTimer? = null
    private var delayMillis: Long = 1000L
    private var suspended = false
    /**
     * One shared instance, so postDelayed and the removeCallbacks in onDestroy refer to the same
     * object.
     */
    private val autoScrollRunnable = Runnable { autoScrollStep() }
    private var openChatRunnable: Runnable? = null
    override fun createViewBinding(): RoomBackgroundBinding {
        return RoomBackgroundBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.videoView.play(
            true,
            "file:///android_asset/match_bg.mp4",
            750,
            1624
        )
        // A null config changes nothing; restNum 0 shows the used-up icon and text, and any other
        // value shows the remaining count.
        viewModel.configLiveData.observe(this) { config ->
            if (config != null) {
                if (config.restNum == 0) {
                    viewBinding.coverImage.setImageResource(R.drawable.icon_rest_no)
                    viewBinding.roomTitleView.text = "今日次数已用完"
                } else {
                    viewBinding.roomTitleView.text =
                        "今日剩余次数：${config.restNum}" + "次"
                }
            }
        }
        viewModel.loadConfig()
        // Each emission replaces the rows, pads them to at least 20 and runs a scroll step, which
        // then keeps rescheduling itself.
        viewModel.showListLiveData.observe(this) { showList ->
            adapter?.setNewData(showList)
            appendMatches(showList)
            autoScrollStep()
        }
        viewModel.loadShowList()
        setupLayoutManager()
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        viewBinding.avatarImage.clickWithTrigger {
            this.finish()
        }
        viewBinding.coverImage.clickWithTrigger {
            // The early returns leave matching false; otherwise the countdown starts here, and a
            // second tap cancels it, restores the count text and returns to the idle pace.
            if (!matching) {
                if (viewModel.configLiveData.value == null) {
                    ToastUtils.show("今日匹配次数已用完")
                    return@clickWithTrigger
                }
                val config = viewModel.configLiveData.value
                if (config!!.restNum <= 0) {
                    ToastUtils.show("今日匹配次数已用完")
                    return@clickWithTrigger
                }
                viewBinding.coverImage.setImageResource(R.drawable.room_icon_close)
                viewModel.configLiveData.value?.let { config ->
                    if (config.tips.isNotEmpty()) {
                        val tips = Random.nextInt(config.tips.size)
                        viewBinding.roomTitleView.text = config.tips[tips]
                    }
                }
                startCountDown()
            } else {
                countDownTimer?.cancel()
                updateRestText()
                delayMillis = 1000L
            }
            matching = !matching
        }
    }

    private fun setupLayoutManager() {

        adapter = MMatchAdapter()
        viewBinding.seatList.adapter = adapter
        // TouchBlocker consumes every touch, so the list moves only through autoScrollStep.
        viewBinding.seatList.setOnTouchListener(TouchBlocker())


        val screenHeight = DeviceUtils2.getScreenHeight(this)
        val screenWidth = DeviceUtils2.getScreenWidth(this)
        val offset = DeviceUtils2.dpToPx(this, 120f)
        val width = screenWidth / 2
        scrollOffset = DeviceUtils2.dpToPx(this, 75f)
        val p = Path()
        // Sweeping 180° from -90° draws the oval's right half; with width 1080 and offset 360 px,
        // left is -360 and right 540 - 180 = 360, so the arc peaks at x 360.
        p.addArc(
            RectF(
                -offset.toFloat(),
                offset.toFloat(),
                width - offset.toFloat() / 2,
                screenHeight - offset.toFloat()
            ),
            -90F,
            180F
        )
        layoutManager = PathLayoutManager(p, scrollOffset)
        layoutManager?.orientation = RecyclerView.VERTICAL
        layoutManager?.setScrollMode(2)
        // Read as pairs whose second value rises from 0 to 1 while the first peaks at 1.0 at 0.5,
        // so seats are largest mid-arc and 0.4 at the ends.
        layoutManager?.setItemScaleRatio(
            0.4f, 0f,
            0.5f, 0.1f,
            0.6f, 0.2f,
            0.8f, 0.4f,
            1.0f, 0.5f,
            0.8f, 0.6f,
            0.6f, 0.8f,
            0.5f, 0.9f,
            0.4f, 1.0f
        )
        layoutManager?.setFlingEnable(true)
        layoutManager?.setAutoSelect(true)
        layoutManager?.setFixingAnimationDuration(500L)
        layoutManager?.setItemDirectionFixed(true)
        viewBinding.seatList.layoutManager = layoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    private fun autoScrollStep() {
        // Posts the next step before the suspended check, so the loop survives a paused match; the
        // negative dy moves the list back by one item spacing.
        viewBinding.seatList.postDelayed(
            autoScrollRunnable,
            delayMillis
        )
        if (suspended) {
            return
        }
        viewBinding.seatList.smoothScrollBy(0, -scrollOffset)
    }

    fun setSuspended(suspended: Boolean) {
        this.suspended = suspended
    }

    override fun onDestroy() {
        // Pending runnables and the timer are removed, so none of them fires after the activity is
        // destroyed.
        viewBinding.seatList.removeCallbacks(autoScrollRunnable)
        openChatRunnable?.let { viewBinding.coverImage.removeCallbacks(it) }
        openChatRunnable = null
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun appendMatches(list: List<MatchEntity>) {
        // Adds the same list again until 20 rows exist: a 6-item list set by setNewData grows 6,
        // 12, 18, 24 and stops; an empty list adds nothing.
        if ((adapter?.itemCount ?: 0) < 20) {
            if (list.isNotEmpty()) {
                adapter?.addData(list)
                appendMatches(list)// 递归直到列表满足条件
            }
        }
    }

    private fun startCountDown() {
        // Built once and reused; ticks are ignored, and after 5000 ms onFinish restores the idle
        // pace and starts the request.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(5000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    matching = false
                    delayMillis = 1000L
                    startMatching()
                }
            }
        }
        delayMillis = 200L
        countDownTimer?.start()
    }

    private fun startMatching() {
        // For a matched user, suspended and the loading dialog stay on until openChat clears them
        // a second later.
        suspended = true
        LoadingDialogHelper.show()
        viewModel.startMatch(object : BriviVexApi.Callback2 {
            override fun onMatch(matchUser: MatchEntity?) {
                updateRestText()
                matchUser?.let {
                    viewModel.loadConfig()
                    val runnable = Runnable { openChat(it) }
                    openChatRunnable = runnable
                    viewBinding.coverImage.postDelayed(
                        runnable,
                        1000
                    )
                }
                // A null match resumes scrolling and closes the dialog here, since no chat will
                // open.
                if (matchUser == null) {
                    suspended = false
                    LoadingDialogHelper.dismiss()
                }
            }

            override fun onError() {
                suspended = false
                LoadingDialogHelper.dismiss()
                updateRestText()
            }
        })
    }

    private fun openChat(it: MatchEntity) {
        LoadingDialogHelper.dismiss()
        RouteUtils.routeToConversationActivity(
            this,
            Conversation.ConversationType.PRIVATE,
            it.userId.toString()
        )
        suspended = false
    }

    @SuppressLint("SetTextI18n")
    private fun updateRestText() {
        // Only a restNum of exactly 0 shows the used-up state; every other case, including a null
        // config, falls to the invite icon and count text.
        if (viewModel.configLiveData.value != null && viewModel.configLiveData.value!!.restNum == 0) {
            viewBinding.coverImage.setImageResource(R.drawable.icon_rest_no)
            viewBinding.roomTitleView.text = "今日次数已用完"
        } else {
            viewBinding.coverImage.setImageResource(R.drawable.room_icon_invtie)
            viewBinding.roomTitleView.text =
                "今日剩余次数：${viewModel.configLiveData.value?.restNum}" + "次"
        }
    }

    companion object {
        fun start(context: Activity) {
            val intent = Intent(context, MMatchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
