/*
 * Shows a bottom popup listing prize-wheel winning records, fetched page by page with a timestamp
 * cursor. onCreate binds the layout and builds the adapter. It registers a load-more listener and
 * requests the first page. Each response moves cursorTime to the last record's timeStamp, so the
 * next request carries on from there. When the list is still empty, an empty or failed response
 * swaps the list for the empty view.
 */
package com.melnovel.common.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.gift.adapter.WheelRecordAdapter
import app.binding4.EmptyListBinding
import app.gift.request.RoomApi
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.WheelRecordEntity
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import java.util.Date
import app.json.setGone
import app.json.setVisible

class AIWheelRecordDialogView(val mContext: Context) : BottomPopupView(mContext) {

    private lateinit var binding: EmptyListBinding

    private var adapter: WheelRecordAdapter? = null
    /**
     * A response shorter than this counts as the last page: with 10, a page of 7 records calls
     * loadMoreEnd.
     */
    private var pageSize = 10
    // Timestamp of the last loaded record, used as the paging cursor
    private var cursorTime = Date().time

    override fun onCreate() {
        super.onCreate()

        // popupImplView is available only after super.onCreate has run, so binding must follow it.
        binding = EmptyListBinding.bind(popupImplView)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.tips.setVisible()

        adapter = WheelRecordAdapter(mContext)

        binding.recordRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recordRecyclerView.adapter = adapter

        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore() {
                getRecordList()
            }
        })

        getRecordList()
    }

    private fun showEmptyState(){
        binding.emptyView.showError()
        binding.emptyView.setText("暂无中奖记录~")
        binding.emptyView.setDefaultICon(R.drawable.emptyRecordIcon)
        binding.emptyView.hideRefreshButton()

        binding.recordRecyclerView.setGone()
        binding.emptyView.setVisible()
    }

    private fun getRecordList(){
        RoomApi.getWheelRecords(pageSize, cursorTime, "ai/prizewheel/winning/list", 0, object :
            RoomApi.RoomListener {
            override fun onWheelData(list: List<WheelRecordEntity>?) {
                if (list.isNullOrEmpty() || list.size < pageSize) {
                    adapter?.loadMoreEnd()
                } else {
                    adapter?.loadMoreEnable()
                }

                if (!list.isNullOrEmpty()){
                    // The oldest timestamp in this page becomes the cursor for the next
                    // getRecordList call.
                    this@AIWheelRecordDialogView.cursorTime = list[list.size-1].timeStamp

                    // A non-empty adapter means this is a later page, handed to setItem. The first
                    // page goes to setNewItem and replaces the empty view with the list.
                    if (adapter?.itemCount!! > 0){
                        adapter?.setItem(list)
                    }else{
                        adapter?.setNewItem(list)
                        binding.recordRecyclerView.setVisible()
                        binding.emptyView.setGone()
                    }
                }else if (adapter?.itemCount==0){
                    showEmptyState()
                }
            }

            override fun onError() {
                // A failed request after records are loaded keeps the current list visible.
                if (adapter?.allItem.isNullOrEmpty()) {
                    showEmptyState()
                }
            }
        })
    }

    override fun getImplLayoutId(): Int = R.layout.dialogAiWheelRecord
}
