/*
 * Shows a room's blacklist in a bottom popup, loading it page by page and letting the user unblock
 * entries. onCreate binds the layout, then initView sets up the adapter and calls getData for the
 * first page and again on each load-more. Each non-empty page moves lastId forward as the cursor,
 * and an empty page ends paging. Unblocking goes from the adapter's callback to RoomApi, and the
 * reply removes a row.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.RoomBlackListAdapter
import app.binding4.RecyclerListBinding2
import app.gift.request.RoomApi
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.RoomBlackListEntity
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R

class RoomBlackListViewNew(context: Context, var roomId: Int) : BottomPopupView(context),
    RoomBlackListAdapter.RoomCallback {
    private var adapter: RoomBlackListAdapter? = null
    // id of the last loaded entry, used as the paging cursor
    private var lastId = 0
    private lateinit var binding: RecyclerListBinding2
    override fun getImplLayoutId(): Int {
        return R.layout.room_black_list
    }

    override fun onCreate() {
        super.onCreate()
        // Binding must be set before initView, which reads binding.recyclerView.
        binding = RecyclerListBinding2.bind(popupImplView)
        initView()
    }

    private fun initView() {
        adapter = RoomBlackListAdapter(context, this)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RoomBlackListViewNew.adapter
        }
        adapter?.setOnLoadMoreListener(object: OnLoadMoreListener {
            override fun onLoadMore() {
                getData()
            }
        })
        getData()

    }

    private fun getData() {
        RoomApi.loadBlacklist(roomId, lastId, object: RoomApi.RoomListener {
            override fun setBlackUser(list: List<RoomBlackListEntity>) {
                if (list.isNotEmpty()) {
                    adapter?.setItem(list)
                    // A page ending with id 42 makes the next getData call send 42 as lastId.
                    lastId = list[list.size-1].id
                } else {
                    adapter?.loadMoreEnd()
                }
            }
        })

    }

    override fun unblockUser(item: RoomBlackListEntity, index: Int) {
        RoomApi.removeFromBlacklist(roomId, item.userId, index, object: RoomApi.RoomListener {
            // The row is removed only once this reply arrives, at the position it reports.
            override fun onRemoveBlack(position: Int) {
                adapter?.removeItem(position)
            }
        })
    }
}
