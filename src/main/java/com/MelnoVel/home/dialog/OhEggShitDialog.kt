/*
 * Shows a bottom popup with one unpaged list of reward records, fetched once when the popup is
 * created. onCreate creates the subscription group before sending the request, because
 * bindSubscription tracks requests only while a group exists. Detaching from the window clears the
 * group, which unsubscribes any request still running. It then nulls the group, so later requests
 * are not tracked.
 */
package com.melnovel.home.dialog

import android.content.Context
import api.ApiService
import com.MelnoVel.app.R
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.home.adapter.OhEggShitAdapter
import com.melnovel.home.entity.EggRewardsEntity
import com.lxj.xpopup.core.BottomPopupView
import app.http.ResultCallback
import layoutbinding.OhEggShitBinding
import rx.subscriptions.Subscriptions
import rx.subscriptions.CompositeSubscription
import rx.Subscriber
import rx.Subscription

class OhEggShitDialog(private val mContext: Context) : BottomPopupView(mContext) {

    private lateinit var binding: OhEggShitBinding
    private val api : ApiService by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }
    private var subscriptions:CompositeSubscription ?= null
    private val recordAdapter by lazy { OhEggShitAdapter()}
     override fun getImplLayoutId(): Int = R.layout.dialog_oh_egg_shit

    fun getMContext() = mContext


    override fun onCreate() {
        super.onCreate()
       binding = OhEggShitBinding.bind(popupImplView)
        // This must come before requestRecords. Otherwise bindSubscription returns early and the
        // request could not be cancelled on detach.
        subscriptions = CompositeSubscription()
        setupRecyclerView()
        requestRecords()
    }
    
    private fun setupRecyclerView() {
        binding.recyclerView.adapter = recordAdapter
    }
    
    private fun requestRecords() {
        bindSubscription(HttpHelper.Builder.builder(api.fetchBlessedList())
            .callback(object : ResultCallback<BaseEntity<MutableList<EggRewardsEntity>>>() {
                override fun onData(entity: BaseEntity<MutableList<EggRewardsEntity>>) {
                    // A null data field leaves the list as it was; any other result replaces the
                    // whole list.
                    entity.data?.let { data ->
                        recordAdapter.setNewData(data)
                    }
                }
            })
            .toSubscribe())
    }

    // Adds the request to the subscription group, if there is one, and drops it from the group once it ends
    fun bindSubscription(subscription: Subscription?) {
        // The group is null before onCreate and after detach; in those states the subscription is
        // left untracked.
        if (subscriptions == null) return
        if (subscription != null) {
            if (subscription is Subscriber<*>) {
                val subs = Subscriptions.create {
                    subscriptions?.remove(subscription)
                }
                subscription.add(subs)
            }
            subscriptions?.add(subscription)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes and drops every tracked request.
        subscriptions?.clear()
        subscriptions = null
    }
}
