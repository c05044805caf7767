/*
 * Bottom popup that shows the user's fragment balance, an about-to-expire notice, and a list of
 * rewards to buy with fragments. On create it loads the count first, and only inside that callback
 * does it load the reward list, so the affordability check uses the fresh coinCount. A successful
 * exchange reloads the count and calls the optional refresh callback. Each request goes into a
 * CompositeSubscription that is cleared and dropped on detach and recreated on attach. Selection
 * is kept in three places: the adapter items' isSelected flags, selectedReward, and selectedId,
 * which is 0 when no affordable reward is chosen.
 */
package com.melnovel.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import api.ApiService

import app.http.ResultCallback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.home.R
import com.melnovel.home.adapter.EggFragmentsAdapter
import com.melnovel.home.entity.EggNumEntity
import com.melnovel.home.entity.EggRewardsEntity
import com.lxj.xpopup.core.BottomPopupView

import com.melnovel.common.utils.DeviceUtils2


import rx.Subscriber
import rx.Subscription

import rx.subscriptions.Subscriptions
import rx.subscriptions.CompositeSubscription

import ui.binding.EggFragmentsBinding
import app.json.setGone
import app.json.setVisible

class EggFragmentsDialog(val mContext: Context) : BottomPopupView(mContext) {

    /**
     * 构造方法，传入Context
     */
    constructor(
        mContext: Context,
        onRefreshListener: () -> Unit
    ) : this(mContext) {
        this.onRefreshListener = onRefreshListener
    }


    private lateinit var binding: EggFragmentsBinding

    /**
     * 网络请求订阅管理器
     */
    private var subscriber: CompositeSubscription? = CompositeSubscription()

    private val api: ApiService by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }

    private val fragmentsAdapter by lazy { EggFragmentsAdapter() }

    /**
     * 碎片数量
     */
    private var coinCount = 0

    /**
     * Holds the last reward picked, so that a later reload of the count can check again whether it
     * is still affordable.
     */
    private var selectedReward: EggRewardsEntity? = null


    /**
     * 添加网络请求监听 用于在页面销毁时关闭网络请求
     */
    fun addSubscription(subscription: Subscription?) {
        // Once disposeSubscriptionAll has nulled the composite, new requests are not tracked until
        // onAttachedToWindow creates a new one.
        if (subscriber == null) return

        subscription?.let {
            // For a Subscriber, this adds a hook that removes it from the composite when it
            // unsubscribes, so finished requests do not pile up in the set.
            if (it is Subscriber<*>) {
                val disposable = Subscriptions.create { disposeSubscription(it) }
                it.add(disposable)
            }

            subscriber?.add(it)
        }
    }

    /**
     * 释放请求订阅
     */
    private fun disposeSubscription(dispose: Subscription) {
        subscriber?.remove(dispose)
    }

    private fun disposeSubscriptionAll() {
        subscriber?.clear()
        subscriber = null
    }

    /**
     * This is the id sent to exchangeReward. Zero makes exchangeEgg return without a request.
     */
    private var selectedId: Long = 0

    @SuppressLint("SetTextI18n")
    private fun updateSelectedReward(entity: EggRewardsEntity?, selectedIndex: Int = -1) {
        if (selectedIndex >= 0) {
            val preIndex = fragmentsAdapter.data.indexOfFirst { it.isSelected }
            if (preIndex >= 0 && preIndex != selectedIndex) {
                fragmentsAdapter.data[preIndex].isSelected = false
                fragmentsAdapter.notifyItemChanged(preIndex)
            }
        }

        entity?.let {
            selectedId = it.id
            it.isSelected = true
            if (coinCount >= it.price) {
                binding.cornerLayout.setVisible()
                binding.priceText.text = "x${it.price}"
                binding.exchangeButton.isSelected = true
            } else {
                selectedId = 0L
                binding.cornerLayout.setGone()
                binding.exchangeButton.isSelected = false
            }
        }

        if (selectedIndex >= 0) {
            fragmentsAdapter.notifyItemChanged(selectedIndex)
        }
    }

    private fun bindListeners() {
        binding.exchangeButton.clickWithTrigger {
            // This only checks that some fragments exist; an unaffordable choice still stops in
            // exchangeEgg, because selectedId is 0 then.
            if (coinCount > 0) {
                exchangeEgg()
            } else {
                ToastUtils.show("碎片数量不足")
            }
        }
        fragmentsAdapter.setOnItemClickListener { adapter, _, position ->
            onRewardItemClick(adapter, position)
        }
    }

    private fun onRewardItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val item = adapter.getItem(position) as EggRewardsEntity
        selectedReward = item
        updateSelectedReward(item, position)
    }

    private fun exchangeEgg() {
        if (selectedId <= 0) return

        // On success the count is reloaded without the list, and that reload checks the current
        // selection against the new balance. Then the owner is told to refresh.
        val subscribe = HttpHelper.Builder.builder(api.exchangeReward(selectedId))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    ToastUtils.show("兑换成功")
                    loadEggCount()
                    onRefreshListener?.invoke()
                }
            }).toSubscribe()
        addSubscription(subscribe)
    }

    private var onRefreshListener: (() -> Unit)? = null

    /**
     * 加载蛋列表
     */
    private fun loadRewardList() {
        val subscribe = HttpHelper.Builder.builder(api.fetchExchangeShop())
            .callback(object : ResultCallback<BaseEntity<List<EggRewardsEntity>>>() {
                override fun onData(base: BaseEntity<List<EggRewardsEntity>>) {
                    val data = base.data

                    if (data != null) {
                        // On load the first reward is preselected before setNewData. The index -1
                        // skips the adapter notifications because the new list is drawn in full
                        // anyway.
                        if (data.isNotEmpty()) {
                            selectedReward = data.first()
                            updateSelectedReward(selectedReward, -1)
                        }
                        fragmentsAdapter.setNewData(data)
                    }
                }
            }).toSubscribe()
        addSubscription(subscribe)
    }

    /**
     * 加载碎片数量
     *
     * @param willLoadRewards 是否需要重载碎片兑换列表
     */
    private fun loadEggCount(willLoadRewards: Boolean = false) {
        val subscribe = HttpHelper.Builder.builder(api.fetchGmDebrisNum())
            .callback(object : ResultCallback<BaseEntity<EggNumEntity>>() {
                override fun onData(base: BaseEntity<EggNumEntity>) {
                    val data = base.data
                    if (data != null) {
                        coinCount = data.count
                        binding.coinCountText.text = data.count.toString()
                        binding.expireDot.visibility =
                            if (data.aboutExpireCount > 0) View.VISIBLE else View.GONE
                        binding.expireIcon.visibility =
                            if (data.aboutExpireCount > 0) View.VISIBLE else View.GONE
                        binding.expireLabel.visibility =
                            if (data.aboutExpireCount > 0) View.VISIBLE else View.GONE

                        if (data.aboutExpireCount > 0) {
                            binding.expireCountText.text = data.aboutExpireCount.toString()
                            // The current time is divided down to seconds before it is compared
                            // with expiredTime.
                            val timeDue = System.currentTimeMillis() / 1000
                            val timeText =
                                TimeFormatUtils.formatTimeDiff(
                                    data.expiredTime,
                                    timeDue
                                )
                            binding.expireTimeText.text = timeText
                        }
                    }

                    // Only the first load, from onCreate, chains the reward list. Later reloads
                    // just re-evaluate the held selection against the new count.
                    if (willLoadRewards) {
                        loadRewardList()
                    } else {
                        updateSelectedReward(selectedReward)
                    }
                }
            })
            .toSubscribe()
        addSubscription(subscribe)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_egg_fragments
    }

    override fun getMaxHeight(): Int {
        // The popup is capped at 62% of screen height; for example, a 2000-pixel screen gives
        // 1240.
        return (DeviceUtils2.getScreenHeight(mContext) * 0.62f).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        binding = EggFragmentsBinding.bind(popupImplView)
        binding.rewardList.adapter = fragmentsAdapter

        bindListeners()
        loadEggCount(true)
    }

    override fun onAttachedToWindow() {
        // The composite must be recreated here because detaching nulls it. Without this, a popup
        // shown again would stop tracking its requests.
        if (subscriber == null) {
            subscriber = CompositeSubscription()
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        disposeSubscriptionAll()
    }
}
