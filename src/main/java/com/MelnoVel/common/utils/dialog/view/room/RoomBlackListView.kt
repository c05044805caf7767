/*
 * Shows a bottom popup listing the users blacklisted from a room, loaded page by page from RoomApi
 * with the last received id as the cursor. onCreate binds the layout, then initViews wires the
 * adapter and its load-more listener and fetches the first page. Each load-more calls getData
 * again with the updated cursor. Unblocking reaches unblockUser through the adapter's
 * RoomCallback, and the adapter is changed only when the API calls back.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnovel.common.base.adapter.OnLoadMoreListener
import com.melnovel.common.entity.RoomBlackListEntity
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import app.adapter2.RoomBlackListAdapter
import app.gift.request.RoomApi
import app.gift.request.RoomApi.RoomListener
import app.binding4.ListBinding

class RoomBlackListView(context: Context, var roomId: Int) : BottomPopupView(context),
    RoomBlackListAdapter.RoomCallback {
    private lateinit var binding: ListBinding
    private var adapter: RoomBlackListAdapter? = null
    /**
     * Starts at 0 for the first request and is advanced only when a non-empty page arrives.
     */
    private var lastId: Int = 0

    override fun onCreate() {
        super.onCreate()
        binding = ListBinding.bind(popupImplView)
        initViews()
    }


    private fun initViews() {
        adapter = RoomBlackListAdapter(context, this)
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@RoomBlackListView.adapter
        }
        adapter?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                getData()
            }
        })
        getData()
    }

    private fun getData() {
        RoomApi.instance.loadBlacklist(
            roomId, lastId, object : RoomListener {
                override fun setBlackUser(list: List<RoomBlackListEntity>) {
                    if (list.isNotEmpty()) {
                        adapter?.setItem(list)
                        // The id of the last loaded entry is the cursor for the next page
                        lastId = list.last().id
                    } else {
                        // An empty page leaves lastId unchanged and tells the adapter that loading
                        // more has ended.
                        adapter?.loadMoreEnd()
                    }
                }

            }
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.roomBlackList
    }

    override fun unblockUser(item: RoomBlackListEntity, position: Int) {
        // The row is removed only inside onRemoveBlack, after the API responds, using the value it
        // reports rather than position.
        RoomApi.instance.removeFromBlacklist(roomId, item.userId, position, object :
            RoomListener {
            override fun onRemoveBlack(count: Int) {
                adapter?.removeItem(count)
            }
        })
    }
}
