/*
 * Shows a bottom sheet of box lottery records, loaded one page at a time through RedPacketManager
 * with lastId as the cursor. initView builds the adapter, hooks its load-more event to loadData,
 * and wires the close button. Each callback either fills the first page (or shows the empty view)
 * or appends a later page, moving lastId to the last record's lastId.
 */
package com.melnovel.room.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyListBinding
import com.melnovel.common.base.dialog.BottomMvvmDialog
import com.melnovel.common.entity.BoxLotteryRecordEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.viewmodel.BoxLotteryViewModel
import com.melnovel.room.adapter.BoxLotteryRecordAdapter
import app.room.callback.RedPacketManager
import app.json.setGone
import app.json.setVisible

class BoxLotteryRecordDialog:BottomMvvmDialog<BoxLotteryViewModel, EmptyListBinding> (){
    /**
     * Paging cursor: 0 means no page has loaded yet, and the callback uses that to tell a first
     * page from a later one.
     */
    private var lastId = 0L
    private var adapter:BoxLotteryRecordAdapter?=null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyListBinding {
        return EmptyListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adapter= BoxLotteryRecordAdapter()
        // Load-more asks for the page after the current lastId, so it relies on the callback
        // having moved lastId forward.
        adapter?.setOnLoadMoreListener({
            loadData()
        },viewBinding.recyclerView)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@BoxLotteryRecordDialog.adapter
        }
        viewBinding.imageView1.clickWithTrigger {
            dismiss()
        }
    }

    override fun onShow(dialogNative: DialogInterface?) {

    }

    override fun loadData() {
        RedPacketManager.getInstance()?.getBoxLotteryList(lastId, object : RedPacketManager.RedPacketCallback{
            override fun onGetBoxLotteryList(list: List<BoxLotteryRecordEntity>?) {
                if (lastId == 0L) {
                    if (list.isNullOrEmpty()) {
                        viewBinding.recyclerView.setGone()
                        viewBinding.emptyView.setVisible()
                        viewBinding.emptyView.showEmpty()
                        return
                    }

                    viewBinding.emptyView.setGone()
                    viewBinding.recyclerView.setVisible()

                    // isNullOrEmpty was false, so list is non-null and has at least one record
                    // here.
                    lastId = list.last().lastId
                    adapter?.setNewData(list)
                } else {
                    if (list.isNullOrEmpty()) {
                        // An empty later page marks the end of loading; lastId stays unchanged.
                        adapter?.loadMoreEnd(true)
                    } else {
                        lastId = list.last().lastId
                        adapter?.loadMoreComplete()
                    }

                    // Runs for both later-page cases, so an empty non-null list is also passed to
                    // addData.
                    list?.let {
                        adapter?.addData(it)
                    }
                }
            }
        })
    }
}
