/*
 * Centered popup that lists active users, fetched in pages of 40 and appended to a recycler
 * adapter. onCreate attaches the adapter and the close button before the first request. Each full
 * page triggers the next request from its own callback, so one opening loads every page in
 * sequence. All requests share one CompositeSubscription, which is cleared when the popup leaves
 * the window.
 */
package com.melnovel.room.fgm.bet

import android.content.Context
import android.view.ViewGroup
import api.ApiService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.adapter.bet.BetOnlineDialogAdapter
import com.melnovel.room.beans.BetOnlineEntity
import com.lxj.xpopup.core.CenterPopupView
import app.binding.ImageListBinding
import app.http.RequestBodies
import app.http.ResultCallback
import rx.subscriptions.CompositeSubscription
import com.MelnoVel.app.R

/**
 * 在线人员列表
 */
class BetOnlineDialog(val mContext: Context) : CenterPopupView(mContext) {

    private val api: ApiService by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }

    override fun getImplLayoutId(): Int = R.layout.dialog_bet_online

    private lateinit var binding: ImageListBinding
    private val subscriptions = CompositeSubscription()

    override fun onCreate() {
        binding = ImageListBinding.bind(popupImplView)
        setupRecycler()
        setupCloseButton()
        loadPageData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the requests registered with this dialog's subscriptions once the dialog leaves the
        // window.
        subscriptions.clear()
    }

    /**
     * Starts at 1 and is only ever incremented, never reset, so the paging chain runs once per
     * dialog instance.
     */
    private var page = 1

    private fun loadPageData() {
        val params = hashMapOf<String, Any>("page" to page, "pageSize" to 40)
        val subscription = HttpHelper.Builder.builder(api.queryGameMmPlanetActiveUsers(RequestBodies.fromMap(params)))
                .callback(object : ResultCallback<BaseEntity<List<BetOnlineEntity>>>() {
                    override fun onData(base: BaseEntity<List<BetOnlineEntity>>) {
                        base.data?.let { it ->
                            onlineAdapter.addData(it)
                            // A page of 40 or more means more may follow. With 85 users, pages 1
                            // and 2 return 40 each, and page 3 returns 5 and ends the chain. With
                            // exactly 80 users, a third request is made and ends the chain once
                            // its list is shorter than 40.
                            if (it.size >= 40) {
                                page++
                                loadPageData()
                            }
                        }
                    }
                })
                .toSubscribe()
        subscriptions.add(subscription)
    }

    private val onlineAdapter by lazy { BetOnlineDialogAdapter(mContext) }

    private fun setupCloseButton() {
        binding.firstImage.clickWithTrigger {
            dismiss()
        }
    }

    private fun setupRecycler() {
        binding.list.apply {
            adapter = onlineAdapter
            layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) {
                    // Converts 95 dp to pixels, for example 190 px at density 2.0, and reassigns
                    // layoutParams so the new top margin takes effect; non-margin params are left
                    // unchanged.
                    val top = (95 * context.resources.displayMetrics.density).toInt()
                    it.topMargin = top
                    layoutParams = it
                }
            }
        }
    }
}
