/*
 * Shows a full-width center popup listing the kill-beast rewards for one period. onCreate binds
 * the layout, attaches the reward adapter and wires the close button. onShow then requests the
 * rewards for periodId, and the callback replaces the adapter's list. The request is kept in a
 * CompositeSubscription that is cleared when the popup is detached from the window.
 */
package com.melnovel.room.year

import android.content.Context
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.year.KillBeastsRewardEntity
import com.melnovel.room.adapter.YearBeastResultAdapter
import com.lxj.xpopup.core.CenterPopupView
import api.ApiService
import databinding.YearBeastResultBinding
import app.http.RequestBodies
import app.http.ResultCallback
import rx.subscriptions.CompositeSubscription
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.clickWithTrigger

class YearBeastResultView : CenterPopupView {

    /**
     * Stays 0 when the one-argument constructor is used, and 0 is then sent as the periodId in the
     * request.
     */
    private var periodId = 0L
    private val mContext: Context
    private var binding: YearBeastResultBinding? = null
    private val subscriptions = CompositeSubscription()
    private var adapter: YearBeastResultAdapter? = null

    private val api by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    constructor(mContext: Context, periodId: Long) : this(mContext) {
        this.periodId = periodId
    }

    override fun getImplLayoutId(): Int = R.layout.yearBeastResult

    override fun getMaxWidth(): Int = DeviceUtils2.getScreenWidth(context)

    override fun onCreate() {
        super.onCreate()
        binding = YearBeastResultBinding.bind(popupImplView)

        adapter = YearBeastResultAdapter(mContext)
        binding?.rewardList?.adapter = adapter

        setupCloseButton()
    }

    private fun setupCloseButton() {
        binding?.let { b ->
            b.closeButton.clickWithTrigger {
                dismiss()
            }
        }
    }

    override fun onShow() {
        // The request is started here rather than in onCreate, so it runs each time onShow is
        // called and the list is fetched again.
        loadRewards()
    }

    private fun loadRewards() {
        val map = mutableMapOf<String, Any>()
        map["periodId"] = periodId
        val subscribe = HttpHelper.Builder
            .builder(api.queryKillBeastsReward(RequestBodies.fromMap(map)))
            .callback(object :
                ResultCallback<BaseEntity<List<KillBeastsRewardEntity>>>() {
                override fun onData(entity: BaseEntity<List<KillBeastsRewardEntity>>) {
                    // Null data becomes an empty list, so the adapter is cleared instead of
                    // keeping rows from an earlier load.
                    adapter?.setNewData(entity.data ?: emptyList())
                }
            }).toSubscribe()
        // Kept so that onDetachedFromWindow can cancel the request.
        subscriptions.add(subscribe)
    }

    /**
     * This clears only this popup's subscriptions, including the rewards request if it is still pending.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }
}
