/*
 * Shows a bottom popup with the current user's relationship level with a matched partner, and lets
 * the user send a daily poke or open a private chat with that partner. On creation it binds the
 * layout, fetches the match record for the cached user id and renders it. A successful poke marks
 * the local record and calls the refresh callback. The first successful poke also plays a
 * one-second arc animation of imageOne, then fetches and renders again. Every request goes through
 * addSubscription into a CompositeSubscription, which is cleared and dropped on detach and
 * recreated on attach.
 */
package com.melnovel.mine.activity.love

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PerfectMatchEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import app.ui.binding.ColorProgressCardBinding
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageUtils
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import com.MelnoVel.app.R
import rx.Subscriber
import rx.Subscription
import app.api.ApiService
import rx.subscriptions.Subscriptions
import rx.subscriptions.CompositeSubscription
import app.json.setInvisible
import app.json.setVisible
import com.lxj.xpopup.util.XPopupUtils

class LoveLevelDialog(val mContext: Context) : BottomPopupView(mContext) {
    /**
     * The stored callback is invoked after every successful poke response.
     */
    constructor(mContext: Context, onRefreshListener: () -> Unit) : this(mContext) {
        this.onRefreshListener = onRefreshListener
    }

    private lateinit var binding: ColorProgressCardBinding
    private val api: ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }
    /**
     * Falls back to 0 when no user info is cached. It is read once on first use, so later cache
     * changes are not picked up.
     */
    private val mUserId: Long by lazy {
        UserInfoCache.getCachedUserInfo()?.userId ?: 0L
    }
    /**
     * Set to null on detach. Until onAttachedToWindow recreates it, addSubscription ignores new
     * subscriptions.
     */
    private var subscriptionManager: CompositeSubscription? = CompositeSubscription()

    /**
     * Holds the last fetched record and stays null until loadMatch gets data. While it is null,
     * the chat click does nothing and the poke clicks still send a request with a null
     * userRelationId.
     */
    private var match: PerfectMatchEntity? = null
    private var onRefreshListener: (() -> Unit)? = null
    private fun setupClickListeners() {
        clickWithTrigger(binding.imageSix) {
            match?.run {
                //聊天
                RouteUtils.routeToConversationActivity(
                    mContext,
                    Conversation.ConversationType.PRIVATE,
                    otherId.toString()
                )
            }

        }
        clickWithTrigger(binding.imageEleven) {
            // Skips the request when already poked today. A null match counts as not poked.
            if (match?.isPoked ?: false) {
                return@clickWithTrigger
            }
            triggerPoke()
        }
        // Same guard as imageEleven, so both views lead to the same poke request.
        clickWithTrigger(binding.btnPoked) {
            if (match?.isPoked ?: false) {
                return@clickWithTrigger
            }
            triggerPoke()
        }
    }

    /**
     * 触发戳戳
     */
    private fun triggerPoke() {
        val params: MutableMap<String, Any?> = HashMap()

        // The relation is identified by the id of the fetched match record.
        params["userRelationId"] = match?.id
        addSubscription(
            HttpHelper.Builder.builder(api.pokeLoveDiary(RequestBodies.of(params)))
                .callback(object :
                    ResultCallback<BaseEntity<String>>() {
                    override fun onData(data: BaseEntity<String>) {
                        // Updates the local copy right away, so further taps are ignored before
                        // the reload finishes.
                        match?.isPoked = true
                        onRefreshListener?.invoke()
                        // resultShown is never reset in this class, so the float animation and the
                        // reload after it run at most once per dialog instance. Later successes
                        // only set the flag and call the listener.
                        if (!resultShown) {
                            resultShown = true
                            binding.imageOne.visibility = VISIBLE
                            startFloatAnimation()
                        }
                    }
                })
                .toSubscribe())
    }

    private var resultShown: Boolean = false

    @SuppressLint("SetTextI18n")
    private fun renderMatch() {
        // 进度条颜色和渐变
        binding.progressBar.setBgColor("#7A4894")
        val colors = intArrayOf(
            Color.parseColor("#FF74B2"),
            Color.parseColor("#FDED3D")
        )
        binding.progressBar.setGradientColors(colors)
        // imageThree is always selected, whatever the match data.
        binding.imageThree.isSelected = true
        match?.run {
            binding.bodyText.text = String.format("纪念日：%s（相恋%s天）", createdAt, relationDays)
            binding.captionTwo.text = String.format("Lv.%s", level)
            binding.captionFour.text = continuePokeDays.toString()
            binding.subtitleText.text = continueRewardTip
            // 昨日是否戳
            if (isPokedYesterday) {
                binding.captionEight.text = "已戳戳"
                binding.imageSeventeen.setImageResource(R.mipmap.pokedImage)
            } else {
                binding.captionEight.text = "未戳"
                binding.imageSeventeen.setImageResource(R.mipmap.notPokedImage)
            }
            if (isPoked) {
                // 今日已戳
                binding.btnPoked.setInvisible()
                binding.imageTwo.isSelected = false
                binding.captionSix.text = "已戳戳"
                binding.captionSix.setTextColor(
                    Color.parseColor("#B3FFFFFF")
                )
                binding.imageThirteen.setImageResource(R.mipmap.pokedImage)
            } else {
                // 今日未戳
                binding.btnPoked.setVisible()
                binding.imageTwo.isSelected = true
                binding.captionSix.text = "戳一戳"
                binding.captionSix.setTextColor(
                    Color.parseColor("#FFFFFF")
                )
                binding.imageThirteen.setImageResource(R.mipmap.pokeImage)
            }
            // Zero points needed for the next level is treated as the top level. The next-level
            // row is hidden and the bar is drawn full at 100 of 100.
            if (totalLevelUpPoints == 0L) {
                //满级
                binding.levelLayout.setInvisible()
                binding.progressBar.max = 100f
                binding.progressBar.setProgress(100f)
            } else {
                binding.levelLayout.setVisible()
                binding.captionOne.text = levelUpPoints.toString()
                binding.captionThree.text = String.format("Lv.%s", level + 1)
                binding.progressBar.max = totalLevelUpPoints.toFloat()
                // The bar shows the points already earned toward the next level. For example, a
                // total of 500 with levelUpPoints 120 puts the bar at 380 of 500.
                binding.progressBar.setProgress((totalLevelUpPoints - levelUpPoints).toFloat())
            }
            // The content layout is hidden whenever isPokedOther is true.
            binding.contentLayout.visibility = if (isPokedOther) GONE else VISIBLE
            // 加载头像
            ImageUtils
                .loadWithCache(mContext, otherPhoto, binding.ivUserHeader)
            binding.captionSeven.text = otherName
        }
    }

    /**
     * 开始漂浮动画
     */
    private fun startFloatAnimation() {
        var screenWidth: Float = 0f
        val viewGroup = binding.imageOne.parent as? ViewGroup
        // Width of imageOne's parent, or 0 when there is no parent or it has not been laid out
        // yet.
        screenWidth = viewGroup?.width?.toFloat() ?: 0f
        // Translation is relative to the view's layout position. The image starts 130dp short of
        // the parent's width and moves to an offset of 0.
        val startX = screenWidth - DeviceUtils2
            .dpToPx(mContext, 130f)
        val endX = 0f
        val arcHeight = 80f
        // The animated value runs from 0 to 1 over 1000 ms and drives both axes in
        // updateFloatFrame.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.setDuration(1000)
        animator.addUpdateListener { animation ->
            updateFloatFrame(
                startX, endX, arcHeight, animation
            )
        }
        animator.start()
        animator.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hides the image and refetches the match, so the view reflects the server state
                // after the poke.
                binding.imageOne.visibility = GONE
                loadMatch()
            }
        })
    }

    /**
     * 更新漂浮动画帧
     *
     * @param startX      起始X
     * @param endX        结束X
     * @param arcHeight   弧高
     * @param animation   动画对象
     */
    private fun updateFloatFrame(
        startX: Float,
        endX: Float,
        arcHeight: Float,
        animation: ValueAnimator,
    ) {
        val progress = animation.animatedValue as Float
        // Linear path: progress 0 gives startX, 1 gives endX, and 0.5 gives the midpoint.
        val currentX = startX - (startX - endX) * progress
        // Parabola that is 0 at progress 0 and 1 and reaches -arcHeight at 0.5. For example,
        // 4*80*0.25-80 = 0 at the ends and -80, i.e. 80 px up, at the middle.
        val currentY = 4 * arcHeight * (progress - 0.5f) * (progress - 0.5f) - arcHeight
        binding.imageOne.translationX = currentX
        binding.imageOne.translationY = currentY
    }

    override fun getImplLayoutId(): Int {
        return R.layout.loveLevelDialog
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 70% of screen height, e.g. 2000 px gives 1400.
        return (com.melnovel.common.utils.DeviceUtils2.getScreenHeight(mContext) * 0.7f).toInt()
    }

    override fun onCreate() {
        // binding must be set before loadMatch and setupClickListeners, since both use it.
        binding = ColorProgressCardBinding.bind(popupImplView)
        loadMatch()
        setupClickListeners()
    }

    fun addSubscription(subscription: Subscription?) {
        if (null == subscriptionManager) return
        if (subscription != null) {
            // For a Subscriber, adds an action that removes it from the composite whenever it is
            // unsubscribed. This keeps finished requests from piling up in the manager.
            if (subscription is Subscriber<*>) {
                val removal = Subscriptions.create { subscriptionManager?.remove(subscription) }
                // 取消订阅时从管理器中移除
                subscription.add(removal)
            }
            subscriptionManager?.add(subscription)
        }
    }

    private fun loadMatch() {
        addSubscription(
            HttpHelper.Builder.builder(api.getMyHeavenMadeMatch(mUserId))
                .callback(object :
                    ResultCallback<BaseEntity<PerfectMatchEntity>>() {
                    override fun onData(data: BaseEntity<PerfectMatchEntity>) {
                        // Null data leaves the previous match and the rendered view unchanged.
                        data.data?.let {
                            match = it
                            renderMatch()
                        }
                    }
                }).toSubscribe())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recreates the manager when the popup is shown again after a detach.
        if (null == subscriptionManager) {
            subscriptionManager = CompositeSubscription()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes all pending requests, so their callbacks no longer run against the view
        // after detach.
        subscriptionManager?.clear()
        subscriptionManager = null
    }
}
