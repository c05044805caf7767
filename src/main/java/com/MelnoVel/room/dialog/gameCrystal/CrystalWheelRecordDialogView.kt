/*
 * Shows a bottom popup listing crystal prize-wheel winning records for the current room, fetched
 * page by page. onCreate binds the layout and then calls initViews, which wires the adapter and
 * its load-more callback and requests the first page. Each later load-more request sends the
 * timestamp of the last record received so far. The first non-empty page is passed to setNewItem,
 * later pages go to setItem, and an empty first page or an error shows the empty view.
 */
package com.melnovel.room.dialog.gameCrystal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import room.adapter.WheelRecordAdapter
import app.binding4.EmptyListBinding
import app.core.RoomManager
import app.gift.request.RoomApi
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.WheelRecordEntity
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import java.util.Date
import app.json.setGone
import app.json.setVisible

class CrystalWheelRecordDialogView(val mContext: Context) : BottomPopupView(
    mContext
) {
    private lateinit var binding: EmptyListBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_crystal_wheel_record
    }

    private var adapter: WheelRecordAdapter? = null
    /**
     * Paging cursor: it starts at the popup's creation time and is replaced by the last record's
     * timeStamp after each non-empty page.
     */
    private var lastTimeStamp = Date().time
    private var pageSize = 10

    override fun onCreate() {
        super.onCreate()
        // Must run before initViews, which reaches every view through binding.
        binding = EmptyListBinding.bind(popupImplView)
        initViews()
    }

    private fun initViews() {
        setVisible(binding.tips)
        adapter = WheelRecordAdapter(mContext)
        binding.recordRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recordRecyclerView.adapter = adapter
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                getRecordList()
            }
        })
        getRecordList()
    }

    private fun showEmptyState() {
        binding.emptyView.showError()
        binding.emptyView.setText("暂无中奖记录~")
        binding.emptyView.setDefaultICon(R.drawable.ic_empty_record)
        binding.emptyView.hideRefreshButton()
        setGone(binding.recordRecyclerView)
        setVisible(binding.emptyView)
    }

    //获奖记录
    private fun getRecordList() {
        val roomId = RoomManager.getInstance().roomId
        RoomApi.instance.getWheelRecords(
            pageSize,
            lastTimeStamp,
            "wallet/crystal/prizewheel/winning/list",
            roomId,
            object : RoomApi.RoomListener {
                override fun onWheelData(records: List<WheelRecordEntity>?) {
                    // With pageSize 10, a page of 10 records keeps load-more enabled, while 7
                    // records or null calls loadMoreEnd, so no further page is requested.
                    if (records != null && !records.isEmpty() && records.size >= pageSize) {
                        adapter?.loadMoreEnable()
                    } else {
                        adapter?.loadMoreEnd()
                    }
                    if (records != null && !records.isEmpty()) {
                        lastTimeStamp = records[records.size - 1].timeStamp
                        val count = adapter!!.itemCount
                        // A nonzero count means earlier pages are already shown.
                        if (count > 0) {
                            adapter?.setItem(records)
                        } else {
                            adapter?.setNewItem(records)
                            setVisible(binding.recordRecyclerView)
                            setGone(binding.emptyView)
                        }
                    } else {
                        // An empty later page leaves the rows already shown in place.
                        if (adapter?.itemCount == 0) {
                            showEmptyState()
                        }
                    }
                }

                // Shows the empty view even when rows are already loaded.
                override fun onError() {
                    showEmptyState()
                }
            })
    }


}
