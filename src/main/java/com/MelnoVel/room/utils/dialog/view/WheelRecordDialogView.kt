/*
 * Shows a bottom popup listing wheel records, loaded page by page from the server using a
 * timestamp cursor. The tab value passed to the constructor picks one of two endpoints and one of
 * two adapters. onCreate binds the layout, then setupRecyclerViews installs the matching adapter
 * and requests the first page. Each response decides whether more pages may be requested, moves
 * timeStamp to the last record, and either appends the page or fills an empty list. The adapter's
 * load-more callback then requests the next page. An empty first page or an error switches the
 * view to the empty state.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import binding.WheelRecordDialogBinding
import app.core.RoomManager
import app.gift.request.RoomApi
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.WheelRecordEntity
import com.lxj.xpopup.core.BottomPopupView
import room.adapter.WheelRecordAdapter
import room.adapter.WheelRecordAdapter2 as OutRecordAdapter
import java.util.Date
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class WheelRecordDialogView(context: Context, var tab: Int) : BottomPopupView(context) {

    private var winningRecordAdapter: WheelRecordAdapter? = null
    private var outRecordAdapter: OutRecordAdapter? = null
    private lateinit var binding: WheelRecordDialogBinding

    // Timestamp of the last loaded record, used as the paging cursor
    private var timeStamp = Date().time
    /**
     * Sent as the page size and also used as the end test: a page of 7 records against a size of
     * 10 ends load-more.
     */
    private var pageSize = 10
    /**
     * Needs binding to be set already, so it runs from onCreate only after bind.
     */
    private fun setupRecyclerViews() {
        setVisible(binding.tips)
        winningRecordAdapter = WheelRecordAdapter(context)
        binding.recordRecyclerView.layoutManager =
            LinearLayoutManager(binding.recordRecyclerView.context)
        binding.recordRecyclerView.adapter = winningRecordAdapter
        winningRecordAdapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
               if ( tab==2){
                   loadOutRecordList()
               }else{
                   getRecordList()

               }
            }
        })

       // Tab 2 selects the out-record list and any other value selects the winning list; the
       // adapter installed here replaces the one set just above.
       if ( tab==2){
           outRecordAdapter = OutRecordAdapter(context)
           binding.recordRecyclerView.layoutManager =
               LinearLayoutManager(binding.recordRecyclerView.context)
           binding.recordRecyclerView.adapter = outRecordAdapter
           outRecordAdapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
               override fun onLoadMore() {

                   loadOutRecordList()
               }
           })
           // The first request uses the initial timeStamp, which is the time the dialog was
           // created.
           loadOutRecordList()
       }else{
           winningRecordAdapter = WheelRecordAdapter(context)
           binding.recordRecyclerView.layoutManager =
               LinearLayoutManager(binding.recordRecyclerView.context)
           binding.recordRecyclerView.adapter = winningRecordAdapter
           winningRecordAdapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
               override fun onLoadMore() {
               getRecordList()
               }
           })
           getRecordList()

       }


      }

    private fun loadOutRecordList() {
        val roomId = RoomManager.getInstance().roomId
        RoomApi.instance.getWheelRecords(pageSize, timeStamp, "wallet/user/luckydraw/outRecord/list", roomId, object : RoomApi.RoomListener {
            override fun onWheelData(list: List<WheelRecordEntity>?) {
                // Load-more stays enabled only after a full page; a null, empty or short page
                // marks the end.
                if (list == null || list.isEmpty() || list.size < pageSize) {
                    outRecordAdapter?.loadMoreEnd()
                } else {
                    outRecordAdapter?.loadMoreEnable()
                }
                if (list == null || list.isEmpty()) {
                    // The empty state appears only when no rows are loaded yet, so an empty later
                    // page keeps the existing rows.
                    if (outRecordAdapter?.itemCount == 0) {
                        showEmptyState()
                    }
                    return
                }
                // The cursor moves to the last entry's timestamp, and the next request continues
                // from there.
                timeStamp = list[list.size - 1].timeStamp
                val count = outRecordAdapter!!.itemCount
                // Later pages go to setItem, while the first page goes to setNewItem and also
                // makes the list visible.
                if (count > 0) {
                    outRecordAdapter?.setItem(list)
                } else {
                    outRecordAdapter?.setNewItem(list)
                    setVisible(binding.recordRecyclerView)
                    setGone(binding.emptyView)
                }
            }

            // Shows the empty state and hides the list, however many rows were already loaded.
            override fun onError() {
                showEmptyState()
            }
        })
    }

    private fun showEmptyState() {

        binding.emptyView.showError()
        binding.emptyView.setText("暂无中奖记录~")
        binding.emptyView.setDefaultICon(R.drawable.ic_empty_record)
        binding.emptyView.hideRefreshButton();
        setGone(binding.recordRecyclerView)
        setVisible(binding.emptyView)
    }

    /**
     * Works the same way as loadOutRecordList but uses the winning endpoint and
     * winningRecordAdapter, sharing timeStamp and pageSize.
     */
    private fun getRecordList() {
        val roomId = RoomManager.getInstance().roomId


        RoomApi.instance.getWheelRecords(pageSize, timeStamp,"wallet/prizewheel/winning/list", roomId, object : RoomApi.RoomListener {
            override fun onWheelData(list: List<WheelRecordEntity>?) {

                if (list == null || list.isEmpty() || list.size < pageSize) {
                    winningRecordAdapter?.loadMoreEnd()
                } else {
                    winningRecordAdapter?.loadMoreEnable()
                }
                if (list == null || list.isEmpty()) {
                    if (winningRecordAdapter?.itemCount == 0) {
                        showEmptyState()
                    }
                    return
                }
                timeStamp = list[list.size - 1].timeStamp
                val count = winningRecordAdapter!!.itemCount
                if (count > 0) {
                    winningRecordAdapter?.setItem(list)
                } else {
                    winningRecordAdapter?.setNewItem(list)
                    setVisible(binding.recordRecyclerView)
                    setGone(binding.emptyView)
                }
            }

            override fun onError() {
                showEmptyState()
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wheel_record
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId, and it must be bound before
        // setupRecyclerViews touches any views.
        binding = WheelRecordDialogBinding.bind(popupImplView)
        setupRecyclerViews()
    }



}
