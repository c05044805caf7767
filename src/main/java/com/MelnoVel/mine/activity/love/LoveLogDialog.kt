/*
 * Shows a bottom popup listing love-log records for one relation, loaded page by page from the
 * API. Each request sends the relation id, the id of the last record received so far and a page
 * size of 10. The first page loads in onCreate, and later pages load through the adapter's
 * load-more callback. Each request's subscription goes into a shared CompositeSubscription, which
 * is cleared on detach and recreated on attach.
 */
package com.melnovel.mine.activity.love

import android.content.Context
import app.api.ApiService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.adapter.LoveLogAdapter
import com.melnovel.mine.entity.LoveLogRecordEntity
import com.lxj.xpopup.core.BottomPopupView
import app.ui.binding.ImageListBinding
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import rx.Subscription
import rx.Subscriber
import com.melnovel.common.utils.DeviceUtils2
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

class LoveLogDialog constructor(val mContext: Context) : BottomPopupView(mContext) {

    /**
     * Stays 0 unless the second constructor is used, and then onCreate loads nothing.
     */
    private var relationId: Long = 0;
    private lateinit var binding: ImageListBinding;
    private var rxManager: CompositeSubscription? = CompositeSubscription();
    /**
     * Paging cursor: the id of the last record received, sent as "lastId" with each request.
     */
    private var lastId: Long = 0;
    private var adapter: LoveLogAdapter? = null;
    private val api: ApiService by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) };

    constructor(mContext: Context, relationId: Long) : this(mContext) {
        this.relationId = relationId;
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_love_log;
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 70% of the screen, e.g. a 2000-pixel-high screen gives 1400.
        return (DeviceUtils2.getScreenHeight(mContext) * 0.7F).toInt();
    }

    override fun onCreate() {
        binding = ImageListBinding.bind(popupImplView);
        adapter = LoveLogAdapter(mContext, ArrayList());
        binding.listView.adapter = adapter;
        if (relationId > 0) {
            loadLogs();
        }
    }


    private fun loadLogs() {
        val jsParam = mapOf(
                "userRelationId" to relationId,
                "lastId" to lastId,
                "pageSize" to 10
        )
        addSubscription(HttpHelper
                .Builder
                .builder(api.listLoveDiary(RequestBodies.fromMap(jsParam)))
                .callback(object : ResultCallback<BaseEntity<List<LoveLogRecordEntity>>>() {
                    override fun onData(base: BaseEntity<List<LoveLogRecordEntity>>) {
                        base.data?.apply {
                            // An empty page leaves the cursor unchanged.
                            if (this.isNotEmpty()) lastId = this[this.size - 1].id;
                            updateList(this);
                        }
                    }
                })
                .toSubscribe())
    }


    private fun enableLoadMore() {
        adapter?.setEnableLoadMore(true);
        // Each load-more event requests the next page using the current lastId.
        adapter?.setOnLoadMoreListener({ loadLogs() }, binding.listView);
    }

    private fun updateList(data: List<LoveLogRecordEntity>?) {
        // With no data and the cursor still 0, an empty list is shown and load-more is never
        // enabled.
        if ((data == null || data.isEmpty()) && lastId == 0L) {
            adapter?.setNewData(ArrayList());
            return;
        } else {
            enableLoadMore();
            if (lastId == 0L) {
                adapter?.setNewData(data);
            } else {
                if (data != null) adapter?.addData(data);
            }
            // A page shorter than the requested 10 ends paging; for example, 7 items turns
            // load-more off, while exactly 10 allows another request.
            if (data == null || data.size < 10) {
                adapter?.loadMoreEnd(true);
            } else {
                adapter?.loadMoreComplete();
            }
        }
    }


    override fun onAttachedToWindow() {
        // Recreated here because onDetachedFromWindow nulls it, so a popup shown again can track
        // requests.
        if (null == rxManager) rxManager = CompositeSubscription();
        super.onAttachedToWindow();
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing unsubscribes any request still in flight, so its callback no longer updates the
        // list.
        rxManager?.clear();
        rxManager = null;
    }

    // Tracks the subscription and drops it from the set again once it ends.
    fun addSubscription(s: Subscription?) {
        // While detached, the subscription is neither tracked nor unsubscribed here.
        if (null == rxManager) return;
        if (s != null) {
            if (s is Subscriber<*>) {
                // Only Subscriber subscriptions can register this removal callback.
                s.add(Subscriptions.create { rxManager?.remove(s); });
            }
            rxManager?.apply {
                add(s);
            }
        }
    }
}
