/*
 * Shows a bottom popup listing reward records fetched page by page, ten at a time, and fetches the
 * next page when the list is scrolled to its end. onCreate binds the view and adapter and sends
 * the first request. Each response moves the lastId cursor to the id of the page's last record and
 * hands the page to updateRecords, which fills the adapter and turns on load more. Each request is
 * tracked in a CompositeSubscription, so leaving the window unsubscribes any request still
 * running.
 */
package com.melnovel.home.dialog

import android.content.Context
import api.ApiService
import bindings.EggRecordBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.home.adapter.EggRecordAdapter
import com.melnovel.home.entity.EggRewardsEntity
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import app.http.ResultCallback
import http.formatBody
import rx.subscriptions.Subscriptions
import rx.subscriptions.CompositeSubscription
import rx.Subscriber
import rx.Subscription
import com.melnovel.common.utils.DeviceUtils2

class EggRecordDialog(private val mContext: Context) : BottomPopupView(mContext) {

    private lateinit var binding: EggRecordBinding
    /**
     * Paging cursor sent as lastId in each request; it stays 0 until a response with records
     * arrives, then holds the id of the last record received.
     */
    private var lastId = 0L
    private val recordAdapter by lazy { EggRecordAdapter() }
    private val api : ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }
    private var subscriptions:CompositeSubscription ?= null

    override fun getImplLayoutId(): Int = R.layout.dialog_egg_record

    fun getMContext() = mContext

    /**
     * Caps the popup at 62% of the screen height; for example, a 2000 px screen gives 1240 px.
     */
    override fun getMaxHeight(): Int {
        return (DeviceUtils2.getScreenHeight(mContext) * 0.62f).toInt()
    }
    override fun onCreate() {
        binding = EggRecordBinding.bind(popupImplView)
        binding.recyclerView.adapter = recordAdapter
        requestRecords()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the group when the popup leaves the window; nulling it makes bindSubscription
        // start a fresh group for any later request.
        subscriptions?.clear()
        subscriptions = null
    }

    private fun updateRecords(records: MutableList<EggRewardsEntity>?) {
        // With no records and no cursor yet, the list is emptied and load more is left off, so no
        // further request follows.
        if (records.isNullOrEmpty() && lastId == 0L) {
            recordAdapter.setNewData(ArrayList())
            return
        }

        // Registers requestRecords as the load-more callback, so the next page is fetched with the
        // cursor that onData has just stored.
        setupLoadMore()

        if (lastId == 0L) {
            recordAdapter.setNewData(records)
        } else {
            records?.let { recordAdapter.addData(it) }
        }

        // A full page means more records may follow
        if (records != null && records.size >= 10) {
            // For example, a page of 10 lets the adapter ask for more, while a page of 7 ends
            // loading.
            recordAdapter.loadMoreComplete()
        } else {
            recordAdapter.loadMoreEnd(true)
        }
    }

    private fun setupLoadMore() {
        recordAdapter.setEnableLoadMore(true)
        recordAdapter.setOnLoadMoreListener({ requestRecords() }, binding.recyclerView)
    }

    private fun requestRecords() {
        val params = mapOf(
            "lastId" to lastId,
            "size" to 10
        )

        bindSubscription(HttpHelper.Builder.builder(api.fetchRaffleList(formatBody(params)))
            .callback(object : ResultCallback<BaseEntity<MutableList<EggRewardsEntity>>>() {
                override fun onData(entity: BaseEntity<MutableList<EggRewardsEntity>>) {
                    // A null data field is ignored. An empty page leaves lastId unchanged but
                    // still reaches updateRecords.
                    entity.data?.let { data ->
                        data.takeIf { it.isNotEmpty() }?.last()?.let { last ->
                            lastId = last.id
                        }
                        updateRecords(data)
                    }
                }
            })
            .toSubscribe())
    }

    // Adds the request to the subscription group, creating it if needed, and drops it from the group once it ends
    fun bindSubscription(subscription: Subscription?) {
        // With no group yet, a new one is created so the request is tracked.
        if (subscriptions == null) subscriptions = CompositeSubscription()
        if (subscription != null) {
            // Only Subscribers get the hook that removes them from the group when they
            // unsubscribe, so finished requests do not pile up in it.
            if (subscription is Subscriber<*>) {
                val subs = Subscriptions.create {
                    subscriptions?.remove(subscription)
                }
                subscription.add(subs)
            }
            subscriptions?.add(subscription)
        }
    }
}
