/*
 * Shows a bottom-sheet prize draw with two consumption types, a horizontally looping prize strip
 * and a looping background video. When the sheet is shown it loads the prize list and price tiers
 * for the current type. A draw first resolves amount and quantity from the cached tiers, may ask
 * for confirmation, then posts the draw request. Results are shown either at once or after a
 * four-second spin clip. While a spin is pending, the selected state of the two draw buttons acts
 * as a busy flag that every control checks, and showing the result or detaching clears it.
 */
package com.melnovel.common.dialog

import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.adapter.AILuckyAdapter
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.AILuckyPriceEntity
import com.melnovel.common.entity.AIPrizeWheelEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.utils.dialog.view.room.LuckyResultMultipleView
import com.melnovel.common.utils.dialog.view.room.LuckyResultSingleView
import com.melnovel.common.view.LoopLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import app.constants.FunType
import app.binding4.VideoListBinding
import app.constants.HttpCode
import app.http.RequestBodies
import app.http.ResultCallback
import okhttp3.RequestBody
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import chatroom.api.GiftService
import rx.subscriptions.CompositeSubscription
import java.util.Timer
import java.util.TimerTask
import app.json.setGone

/**
 * Depends on mContext being an Activity when the spin animation is used, because the timer
 * callback casts it to reach the UI thread.
 */
class AILuckyDialog(val mContext: Context) : BottomPopupView(mContext) {

    /**
     * API 服务端口
     */
    private val api: GiftService by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }

    // -------------------------------------☆------------------------------------------------------
    /**
     * 布局视图
     */
    private lateinit var binding: VideoListBinding
    /**
     * Holds every in-flight request so that detaching from the window can unsubscribe them all
     * together.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * 转轮适配器
     */
    private val adapter: AILuckyAdapter by lazy { AILuckyAdapter(mContext) }

    /**
     * 定时器
     */
    private var timer: Timer? = null
    // -------------------------------------☆------------------------------------------------------
    /**
     * 是否跳过动画播放
     */
    private var isPassAnimAI = false

    /**
     * 幸运消费类型 0 / 1
     */
    private var luckyConsumeType = 0

    /**
     * 消费金额
     */
    private var mAmount = 0

    /**
     * 数量
     */
    private var mQuantity = 0
    /**
     * Tiers whose type is 1, used for consumption type 0; filled once by getBucketLevels and never
     * replaced afterwards.
     */
    private var mWaterList: List<AILuckyPriceEntity> = mutableListOf()
    // -------------------------------------☆------------------------------------------------------
    override fun getImplLayoutId(): Int = R.layout.aiLuckyDialog

    override fun onCreate() {
        // Must run before the other setup steps, since every later call reads views through
        // binding.
        binding = VideoListBinding.bind(popupImplView)
        // Restores the persisted skip-animation choice so the checkbox and the draw flow agree
        // from the first draw.
        isPassAnimAI = MmkvStore.getBooleanOrDefault("isPassAnimAI", false)
        binding.skipAnimCheckBox.isChecked = isPassAnimAI
        initVideo()
        bindListeners()
    }

    /**
     * Runs when the sheet leaves the screen. Pending requests are unsubscribed and any scheduled
     * result is cancelled, so no result dialog appears after dismissal and the buttons start
     * unlocked next time.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
        cancelTimer()
        resetState()
    }

    /**
     * Runs on every show, so the layout manager is rebuilt and the data is refetched for whichever
     * type is currently selected.
     */
    override fun onShow() {
        setupList()
        //获取大转盘
        getLuckyList()

        getBucketLevels()
    }

    /**
     * 初始化视频控制设置
     */
    private fun initVideo() {
        // Each call to setVideoURI prepares the video again, and this listener then loops the clip
        // and starts it.
        binding.videoView.setOnPreparedListener { mp ->
            mp.setOnInfoListener { mediaPlayer, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Hides the cover view only once the first frame has actually rendered, which
                    // avoids a blank flash while the clip loads.
                    binding.hiddenView.setGone()
                }
                true
            }
            mp.isLooping = true
            mp.start()
        }
        // Starts the idle clip for the current type.
        dealingBackColor(false)
    }

    /**
     * 重置状态
     */
    private fun resetState() {
        // Clears the busy flag that the tab, draw and checkbox handlers all check.
        binding.drawOnceButton.isSelected = false
        binding.drawManyButton.isSelected = false
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * 绑定监听器
     */
    private fun bindListeners() {
        // 切换到幸运消费类型 0
        binding.firstTab.clickWithTrigger {
            // Ignores a tap on the tab that is already active, and also ignores it while a spin is
            // pending, so the type cannot change between the draw request and its result.
            if (luckyConsumeType == 0) {
                return@clickWithTrigger
            }

            if (binding.drawOnceButton.isSelected || binding.drawManyButton.isSelected) {
                return@clickWithTrigger
            }
            luckyConsumeType = 0
            changeLuckyConsumeType()
        }

        // 切换到幸运消费类型 1
        binding.secondTab.clickWithTrigger {
            if (luckyConsumeType == 1) {
                return@clickWithTrigger
            }

            if (binding.drawOnceButton.isSelected || binding.drawManyButton.isSelected) {
                return@clickWithTrigger
            }
            luckyConsumeType = 1
            changeLuckyConsumeType()
            // Price tiers may have failed to load on show, so they are fetched again here with the
            // type-2 request body, because luckyConsumeType was just set to 1.
            if (waterSizeList.isEmpty()) {
                getBucketLevels()
            }
        }

        // 单抽
        binding.drawOnceButton.clickWithTrigger {
            if (binding.drawOnceButton.isSelected || binding.drawManyButton.isSelected) {
                return@clickWithTrigger
            }
            // true selects the lowest-quantity tier, and the many-draw button passes false to
            // select the highest.
            raffleLottery(true)
        }

        // 连抽
        binding.drawManyButton.clickWithTrigger {
            if (binding.drawOnceButton.isSelected || binding.drawManyButton.isSelected) {
                return@clickWithTrigger
            }
            raffleLottery(false)
        }

        // 跳过动画
        binding.skipAnimCheckBox.setOnCheckedChangeListener { _, b ->
            if (binding.drawOnceButton.isSelected || binding.drawManyButton.isSelected) {
                // Reverts the user's tap to the stored value while busy, so a spin that is already
                // running keeps the skip setting it started with.
                binding.skipAnimCheckBox.isChecked = isPassAnimAI
                return@setOnCheckedChangeListener
            }

            // Persisted so the choice survives until the next time the dialog is opened.
            MmkvStore.putBoolean("isPassAnimAI", b)
            isPassAnimAI = b
        }

        // 更多
        binding.moreButton.clickWithTrigger {
            // A new options view is created on each tap and anchored below the more button.
            XPopup.Builder(mContext)
                    .hasShadowBg(false)
                    .atView(binding.moreButton)
                    .isDestroyOnDismiss(false)
                    .asCustom(AILuckyMoreDialogView(mContext))
                    .show()
        }
    }
    // -------------------------------------☆------------------------------------------------------

    /**
     * 初始化适配器
     */
    private fun setupList() {
        // The looping manager lets the prize strip scroll endlessly in the horizontal direction.
        val linearLayoutManager = LoopLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.prizeList.layoutManager = linearLayoutManager
        binding.prizeList.adapter = adapter
    }

    /**
     * 获取大转盘数据
     */
    private fun getLuckyList() {
        HttpHelper.Builder.builder(api.getPrizeWheel(getTypeBody()))
                .callback(object : ResultCallback<BaseEntity<AIPrizeWheelEntity>>() {
                    override fun onData(base: BaseEntity<AIPrizeWheelEntity>) {
                        // A response without data leaves the current prizes in place, while a null
                        // gift list clears the strip by setting an empty list.
                        val entity = base.data ?: return

                        val list = entity.gifts
                        val newList = if (list == null) {
                            emptyList()
                        } else {
                            list
                        }
                        //更新转盘
                        adapter.setNewData(newList)
                    }

                }).toSubscribe().run {
                    // 绑定
                    subscriptions.add(this)
                }
    }

    /**
     * 获取许愿池的价格档位
     */
    private fun getBucketLevels() {
        // Both tier groups come from one response and are split by entity type, type 1 for
        // mWaterList and type 2 for waterSizeList. Each list is assigned only while it is still
        // empty, so the first successful response wins.
        HttpHelper.Builder.builder(api.getPriceList(getTypeBody()))
                .callback(object : ResultCallback<BaseEntity<List<AILuckyPriceEntity>>>() {
                    override fun onData(base: BaseEntity<List<AILuckyPriceEntity>>) {
                        val mList = base.data ?: return
                        if (mWaterList.isEmpty()) {
                            mWaterList = mList.filter { it.type == 1 }
                        }
                        if (waterSizeList.isEmpty()) {
                            waterSizeList = mList.filter { it.type == 2 }
                        }
                    }
                }).toSubscribe().run {
                    // 绑定
                    subscriptions.add(this)
                }
    }

    private var waterSizeList: List<AILuckyPriceEntity> = mutableListOf()
    /**
     * Sets mAmount and mQuantity from the tier list of the active type and returns whether both
     * are positive. For example, with tiers (quantity 1, price 20) and (quantity 10, price 200), a
     * single draw gives amount 20 and quantity 1, and a multi draw gives amount 200 and quantity
     * 10. An empty list returns false before minBy or maxBy could throw.
     */
    private fun getWaterLevel(isOnce: Boolean): Boolean {
        if (luckyConsumeType == 0) {
            if (mWaterList.isEmpty()) {
                return false
            }
            val offerList = mWaterList
            val minPriceEntity = offerList.minBy {
                it.quantity
            }
            val maxPriceEntity = offerList.maxBy {
                it.quantity
            }

            mAmount = if (isOnce) minPriceEntity.price.toInt() else maxPriceEntity.price.toInt()
            mQuantity = if (isOnce) minPriceEntity.quantity else maxPriceEntity.quantity
        } else {
            if (waterSizeList.isEmpty()) {
                return false
            }
            val offerList = waterSizeList
            val minPriceEntity = offerList.minBy {
                it.quantity
            }
            val maxPriceEntity = offerList.maxBy {
                it.quantity
            }

            mAmount = if (isOnce) minPriceEntity.price.toInt() else maxPriceEntity.price.toInt()
            mQuantity = if (isOnce) minPriceEntity.quantity else maxPriceEntity.quantity
        }
        // A tier with a zero price or zero quantity also counts as unusable, so the caller shows
        // the error toast.
        return mAmount > 0 && mQuantity > 0
    }

    /**
     * 请求参数 json body
     */
    private fun getTypeBody(): RequestBody {
        // The request body carries only the type, and it is shared by the prize list and price
        // tier requests.
        val map = HashMap<String, Any>()
        // 接口的类型从 1 开始
        map["type"] = luckyConsumeType + 1
        return RequestBodies.formatBody(map)
    }

    /**
     * 请求参数 json body
     */
    private fun getLuckyBody(): RequestBody {
        val map = HashMap<String, Any>()
        // 接口的类型从 1 开始
        map["type"] = luckyConsumeType + 1
        // Relies on mQuantity that getWaterLevel has just set, so this body is only valid after a
        // successful getWaterLevel call.
        map["quantity"] = mQuantity
        map["channel"] = DeviceUtils2.getChannelName()
        return RequestBodies.formatBody(map)
    }

    /**
     * 抽奖
     */
    private fun raffleLottery(isOnce: Boolean) {
        //获取是否价格满足 ，存在数量
        if (!getWaterLevel(isOnce)) {
            ToastUtils.show("许愿池数据异常，请稍后重试")
            return
        }

        //是否需要提示
        val user = UserInfoCache.getCachedUserInfo()
        val uid = user?.userId
        // The key combines the user id with today's date. A stored value that matches it means the
        // user chose to skip the confirmation today, and the check lapses by itself on the next
        // day.
        val key = "$uid-${DateUtils.getEN_YMD()}"
        val aiLuckyNoTips = MmkvStore.getString("ai_lucky_no_tips_$uid")
        //当天已选择不再提示
        if (key == aiLuckyNoTips) {
            requestDraw(isOnce)
            return
        }

        //显示提示
        XPopup.Builder(mContext)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .asCustom(AIConvertDialog(mContext, mAmount, mQuantity) {
                    requestDraw(isOnce)
                })
                .show()
    }


    /**
     * Posts the draw and routes the result to the animated path or straight to the result dialog,
     * depending on isPassAnimAI.
     */
    private fun requestDraw(isOnce: Boolean) {
        HttpHelper.Builder.builder(api.drawPrize(getLuckyBody())).callback(object : ResultCallback<BaseEntity<List<LuckyResultEntity>>>() {
            override fun onErrorCode(code: Int) {
                // Only the insufficient-balance code is handled here, with a prompt that offers
                // recharge; other error codes get no handling in this method.
                if (code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                    // 余额不足，提示充值
                    DialogLauncher.showPublishDialog(mContext, RechargeDialogListener(),
                            "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示")
                }
            }

            override fun onData(base: BaseEntity<List<LuckyResultEntity>>) {
                // 获取大转盘转动结果
                val mResultList = base.data
                // A response with null data changes nothing, and because no button was selected
                // the controls stay unlocked.
                if (null != mResultList) {
                    if (!isPassAnimAI) {
                        //播放动画
                        if (isOnce) {
                            // Selecting the button both marks which draw is running and locks the
                            // other controls until showResultDialog resets it.
                            binding.drawOnceButton.isSelected = true
                        } else {
                            binding.drawManyButton.isSelected = true
                        }


                        runTimer(mResultList)
                        return
                    }
                    showResultDialog(mResultList)
                }
            }

        }).toSubscribe().run {
            // 绑定
            subscriptions.add(this)
        }
    }

    /**
     * 转动事件
     */
    private fun runTimer(mResultList: List<LuckyResultEntity>) {
        //开始转动动画
        dealingBackColor(true)
        // Cancelling first ensures that only one pending result can fire.
        cancelTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            // TimerTask runs on a background thread, so the dialog is posted to the UI thread
            // after the 4000 ms spin clip.
            override fun run() {
                (mContext as Activity).runOnUiThread {
                    showResultDialog(mResultList)
                }
            }
        }, 4000)
    }

    /**
     * 弹出提示
     */
    private fun showResultDialog(mResultList: List<LuckyResultEntity>) {
        // 单个结果与多个结果使用不同的弹框
        if (mResultList.size == 1) {
            // A single result uses the single-item dialog, and any other size, including an empty
            // list, uses the multiple-result dialog.
            DialogLauncher.showLuckyResultSingle(mContext, mResultList[0], SingleResultClickListener(), true)
        } else {
            DialogLauncher.showLuckyResultMultiple(mContext, mResultList, MultipleResultClickListener(), true)
        }
        //复位
        resetState()
        dealingBackColor(false)
    }

    /**
     * 切换幸运消费类型
     */
    private fun changeLuckyConsumeType() {
        //获取数据
        getLuckyList()
        dealingBackColor(false)
        if (luckyConsumeType != 0) {
            binding.secondTab.setBackgroundResource(R.drawable.tabSelected)
            binding.firstTab.setBackgroundResource(R.color.tabNormal)
        } else {
            binding.secondTab.setBackgroundResource(R.color.tabNormal)
            binding.firstTab.setBackgroundResource(R.drawable.tabSelected)
        }
    }

    /**
     * 切换转盘视频
     *
     * @param isRunning 动画是否运行
     */
    private fun dealingBackColor(isRunning: Boolean) {
        /// true 转动,
        /// false 静态
        val path = if (isRunning) {
            "android.resource://${mContext.packageName}/${if (luckyConsumeType == 0) {
                R.raw.spinFirst
            } else {
                R.raw.spinSecond
            }}"
        } else {
            "android.resource://${mContext.packageName}/${if (luckyConsumeType == 0) {
                R.raw.idleFirst
            } else {
                R.raw.idleSecond
            }}"
        }
        binding.videoView.setVideoURI(Uri.parse(path))
    }

    /**
     * 余额不足时跳转充值
     */
    class RechargeDialogListener : PublishDialogView.ButtonListener {
        override fun onConfirm() {
            // Asks the shared manager to perform the recharge-navigation function, and no argument
            // is passed.
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }
    }


    /**
     * 幸运消费单个结果弹框
     */
    class SingleResultClickListener : LuckyResultSingleView.ClickCallback {
        override fun onClick() {

        }
    }


    /**
     * 幸运消费多个结果弹框
     */
    class MultipleResultClickListener : LuckyResultMultipleView.ClickCallback {
        override fun onClick() {

        }


    }


}
