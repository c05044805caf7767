/*
 * Shows a bottom popup that lists ferris-wheel period records, fetched 10 at a time from
 * queryFerrisWheelPeriodList. onShow builds the adapter, wires listeners and asks for the current
 * page. Each response goes through onRecordsLoaded into showRecords, which shows an empty view,
 * replaces the list or appends to it, and decides whether to allow another load. A load-more
 * scroll calls requestRecords again with pageState's page, which moves forward only after a full
 * page arrives. Tapping a row's recordDetail child opens FerrisWheelRecordInfoDialog for that
 * row's periodId, and all requests are held in one CompositeSubscription that is cleared on
 * detach.
 */
package com.melnovel.room.dialog.ferriswheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.room.adapter.FerrisWheelRecordAdapter
import com.melnovel.room.beans.FerrisWheelListEntity
import com.lxj.xpopup.core.BottomPopupView
import rx.subscriptions.CompositeSubscription
import app.http.RequestBodies
import app.http.ResultCallback
import page.PageState
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import api.ApiService

class FerrisWheelRecordDialog(val mContext: Context) : BottomPopupView(mContext) {

    private val api by lazy { RetrofitUtils.getInstance().createService(ApiService::class.java) }
    private lateinit var binding: ListScreenBinding
    /**
     * Holds every list request so onDetachedFromWindow can drop any that are still in flight.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Shared paging cursor: requestRecords reads it and showRecords advances it.
     */
    private var pageState = PageState()
    private var adapter: FerrisWheelRecordAdapter? = null

    override fun getImplLayoutId(): Int = R.layout.dialogFerrisWheelRecord

    override fun onCreate() {
        binding = ListScreenBinding.bind(popupImplView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.clear()
    }

    override fun onShow() {
        adapter = FerrisWheelRecordAdapter()
        binding.recyclerList.adapter = adapter
        binding.recyclerList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // Must run after the adapter is created, since bindListeners reaches it through adapter?.
        // and would register nothing while it is null.
        bindListeners()

        requestRecords()
    }

    private fun onRecordsLoaded(list: List<FerrisWheelListEntity>?) {
        showRecords(list)
    }

    private fun showRecords(it: List<FerrisWheelListEntity>?) {
        // An empty first page shows the placeholder and returns before load-more is set up, so
        // nothing tries to page further; an empty later page falls through to the end-of-list
        // branch instead.
        if (it.isNullOrEmpty() && pageState.isFirstPage()) {
            adapter?.setEmptyView(createEmptyView())
            return
        }
        // This is re-run on every non-empty response, so the listener always points at this
        // dialog's onLoadMore.
        setupLoadMore()
        if (pageState.isFirstPage()) {
            adapter?.setNewData(it)
        } else {
            it?.let { adapter?.addData(it) }
        }
        // A full page of 10 means more records may follow
        if (it != null && it.size >= 10) {
            adapter?.loadMoreComplete()
            pageState.nextPage()
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    private fun bindListeners() {
        binding.imageOne.setOnClickListener{ onCloseClicked(it) }
        adapter?.setOnItemChildClickListener { quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemChildClicked(quickAdapter, view, position)
        }
    }

    private fun onCloseClicked(v: View) {
        dismiss()
    }

    private fun onItemChildClicked(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter is expected to hold only FerrisWheelListEntity rows, because the cast is
        // unchecked.
        val it = quickAdapter.getItem(position) as FerrisWheelListEntity
        when (view.id) {
            R.id.recordDetail -> {
                XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .asCustom(FerrisWheelRecordInfoDialog(mContext, it.periodId))
                        .show()
            }
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun createEmptyView(): View {
        // Inflated with no parent, because the adapter attaches it as its empty view.
        val emptyView = LayoutInflater.from(mContext).inflate(R.layout.layoutEmpty, null)
        val emptyTextView = emptyView.findViewById<TextView>(R.id.emptyText)
        emptyTextView.setTextColor(Color.BLACK)
        emptyTextView.text = "暂无记录"
        return emptyView
    }

    private fun setupLoadMore() {
        adapter?.setEnableLoadMore(true)
        adapter?.setOnLoadMoreListener({ onLoadMore() }, binding.recyclerList)
    }

    private fun onLoadMore() {
        requestRecords()
    }

    private fun requestRecords() {
        val params = HashMap<String, Any>()
        // Page numbers come only from pageState, so a repeated load before a full page arrives
        // asks for the same page again.
        params["page"] = pageState.currentPage()
        params["pageSize"] = 10
        HttpHelper.Builder.builder(api.queryFerrisWheelPeriodList(RequestBodies.create(params)))
            .callback(object : ResultCallback<BaseEntity<List<FerrisWheelListEntity>>>() {
                override fun onData(base: BaseEntity<List<FerrisWheelListEntity>>) {
                    onRecordsLoaded(base.data)
                }
            })
            .toSubscribe()
            .let { subscriptions.add(it) }
    }

}
