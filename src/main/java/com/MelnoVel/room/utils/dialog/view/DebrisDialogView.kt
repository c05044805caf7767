/*
 * A bottom popup that shows one paged list of records: exchange records when debrisIndex is 1,
 * decompose records for any other value. onCreate binds the layout and picks one branch, which
 * builds that branch's adapter, wires its load-more callback and fetches page 1 from RoomApi. Each
 * later page is requested by the adapter's load-more callback, which raises the shared pageNum
 * before fetching. The response handlers decide whether more pages may follow, fill the list, or
 * swap it for the empty view.
 */
package com.melnovel.room.utils.dialog.view

import room.adapter.DecomposeRecordAdapter
import room.adapter.ExchangeRecordAdapter
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift.request.RoomApi
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.DecomposeRecordEntity
import com.melnovel.common.entity.ExchangeRecordEntity
import com.lxj.xpopup.core.BottomPopupView
import databinding.DialogDebrisBinding
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * debrisIndex is read once, in initViews, so changing it after creation does not switch the list
 * already shown.
 */
class DebrisDialogView(context: Context, var debrisIndex:Int) : BottomPopupView(context) {

    private var exchangeAdapter: ExchangeRecordAdapter? = null
    private var decomposeAdapter: DecomposeRecordAdapter? = null
    private lateinit var binding: DialogDebrisBinding
    /**
     * Only one adapter is created per popup, so only one branch ever advances this page counter.
     */
    private var pageNum = 1
    /**
     * Also the full-page threshold: a response with at least this many items keeps load-more
     * enabled.
     */
    private var pageSize = 20

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_debris
    }

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    private fun initViews() {
        // Binding must be set before either fetch starts, because the response callbacks and
        // showEmptyView use the lateinit binding.
        binding = DialogDebrisBinding.bind(popupImplView)
        if(debrisIndex == 1){
            //1:展示兑换碎片记录
            binding.titleView.text = "兑换记录"
            exchangeAdapter = ExchangeRecordAdapter(context)
            binding.recordRecyclerView.apply {
                layoutManager = LinearLayoutManager(binding.recordRecyclerView.context)
                adapter = exchangeAdapter
            }
            exchangeAdapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // The counter is raised before fetching, so the first load-more requests page
                    // 2.
                    pageNum++
                    getExchangeLatestHist()
                }
            })
            getExchangeLatestHist()
        }else{
            //其他:展示分解碎片记录
            binding.titleView.text = "分解记录"
            decomposeAdapter = DecomposeRecordAdapter(context)
            binding.recordRecyclerView.apply {
                layoutManager = LinearLayoutManager(binding.recordRecyclerView.context)
                adapter = decomposeAdapter
            }
            decomposeAdapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    pageNum++
                    getDecomposeLatestHistList()
                }
            })
            getDecomposeLatestHistList()
        }
    }

    /**
     * Hides the list and shows the empty view with the no-records text and icon; the refresh
     * button is hidden.
     */
    private fun showEmptyView() {
        binding.emptyView.showError()
        binding.emptyView.setText("暂无记录~")
        binding.emptyView.setDefaultICon(R.drawable.ic_empty_record)
        binding.emptyView.hideRefreshButton()
        binding.recordRecyclerView.setGone()
        binding.emptyView.setVisible()
    }

    private fun getDecomposeLatestHistList(){
        RoomApi.getDecomposeHistory(pageNum,pageSize,object : RoomApi.RoomListener{
            override fun onDecomposeData(list: List<DecomposeRecordEntity>?) {
                // For example, with pageSize 20, a page of 20 items keeps load-more on, while 7
                // items, an empty list or null ends it.
                if (list != null && list.isNotEmpty() && list.size >= pageSize) {
                    decomposeAdapter?.loadMoreEnable()
                } else {
                    decomposeAdapter?.loadMoreEnd()
                }
                if (list != null && list.isNotEmpty()) {
                    // Once rows exist, a page is passed to setItem. The first non-empty page goes
                    // to setNewItem and replaces the empty view with the list.
                    if (decomposeAdapter!!.itemCount > 0) {
                        decomposeAdapter?.setItem(list)
                    } else {
                        decomposeAdapter?.setNewItem(list)
                        binding.recordRecyclerView.setVisible()
                        binding.emptyView.setGone()
                    }
                } else {
                    // An empty or null later page leaves rows already shown in place. The empty
                    // view appears only when the list has no rows.
                    if (decomposeAdapter?.itemCount == 0) {
                        showEmptyView()
                    }
                }
            }

            // A failed request shows the empty view even if earlier pages are loaded, since
            // showEmptyView hides the list.
            override fun onError() {
                showEmptyView()
            }
        })
    }

    /**
     * Same flow as the decompose fetch, applied to exchange records and exchangeAdapter.
     */
    private fun getExchangeLatestHist(){
        RoomApi.getExchangeHistory(pageNum,pageSize,object : RoomApi.RoomListener{
            override fun onExchangeData(list: List<ExchangeRecordEntity>?) {
                if (list != null && list.isNotEmpty() && list.size >= pageSize) {
                    exchangeAdapter?.loadMoreEnable()
                } else {
                    exchangeAdapter?.loadMoreEnd()
                }
                if (list != null && list.isNotEmpty()) {
                    if (exchangeAdapter!!.itemCount > 0) {
                        exchangeAdapter?.setItem(list)
                    } else {
                        exchangeAdapter?.setNewItem(list)
                        binding.recordRecyclerView.setVisible()
                        binding.emptyView.setGone()
                    }
                } else {
                    if (exchangeAdapter?.itemCount == 0) {
                        showEmptyView()
                    }
                }
            }

            // As with the decompose request, a failure here swaps any loaded exchange rows for the
            // empty view.
            override fun onError() {
                showEmptyView()
            }
        })
    }
}
