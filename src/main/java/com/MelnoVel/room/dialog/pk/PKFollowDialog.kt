/*
 * Shows a bottom sheet listing followed rooms for one game, loaded page by page, and lets the user
 * send a PK invite to one of them. Each time the sheet shows, the page state resets, a new adapter
 * is attached and the first page is requested. Results pass through showRooms, which replaces or
 * appends the rows and arms load-more so that later pages call loadRooms again. Tapping a row's
 * action button posts an invite from the current room to that row's room and dismisses the sheet
 * on success. All requests share one subscription set that is cleared when the view detaches.
 */
package com.melnovel.room.dialog.pk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import chatroom.api.GiftService
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.adapter.pk.RoomPKAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.lxj.xpopup.core.BottomPopupView
import app.binding4.RecyclerListBinding3
import app.http.RequestBodies
import app.http.ResultCallback
import page.PageState
import com.MelnoVel.app.R
import app.core.RoomManager
import com.melnovel.common.utils.DeviceUtils2
import rx.subscriptions.CompositeSubscription

class PKFollowDialog(mContext: Context) : BottomPopupView(mContext) {

    private lateinit var binding: RecyclerListBinding3
    private val subscriptions = CompositeSubscription()
    /**
     * Stays 0 when the one-argument constructor is used, in which case loadRooms sends no request
     * and the list stays blank.
     */
    private var gameId = 0
    private var adapter: RoomPKAdapter? = null

    private val context = mContext
    private val pager = PageState()
    private val api by lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }

    override fun getImplLayoutId() = R.layout.pkFollowDialog

    /**
     * Caps the sheet at 60% of screen height; for example, a 2000 px screen gives a cap of 1200
     * px.
     */
    override fun getMaxHeight() = (DeviceUtils2.getScreenHeight(context) * 0.6f).toInt()

    override fun onCreate() {
        binding = RecyclerListBinding3.bind(popupImplView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This clears only this dialog's subscriptions, which hold the list and invite requests added in this
        // dialog.
        subscriptions.clear()
    }

    constructor(context: Context, gameId: Int) : this(context) {
        this.gameId = gameId
    }

    /**
     * Order matters: the pager must be back on its first page before loadRooms reads pager.page,
     * and the new adapter must exist before a response reaches showRooms.
     */
    override fun onShow() {
        pager.reset()
        setupAdapter()
        loadRooms()
    }

    private fun loadRooms() {
        val gameId = this.gameId
        if (gameId <= 0) return

        // pageSize must match the threshold of 10 in showRooms, which uses it to decide whether
        // another page should be requested.
        val params = hashMapOf<String, Any>(
            "gameId" to gameId,
            "pageSize" to 10,
            "page" to pager.page,
        )

        HttpHelper.Builder.builder(api.getFollowRooms(RequestBodies.toBody(params)))
            .callback(object : ResultCallback<BaseEntity<List<RoomInfoJavaEntity>>>() {
                override fun onData(base: BaseEntity<List<RoomInfoJavaEntity>>) {
                    showRooms(base.data)
                }
            }).toSubscribe().also { subscriptions.add(it) }
    }

    private fun setupAdapter() {
        adapter = RoomPKAdapter(context).also { adapter ->
            binding.recyclerView.adapter = adapter
            adapter.setOnItemClickListener { adapter, _, position ->
                adapter.data[position] as RoomInfoJavaEntity? ?: return@setOnItemClickListener
            }

            // Only taps on the btnPkAction child view send an invite; taps on other child views in
            // the row are ignored.
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.data[position] as RoomInfoJavaEntity? ?: return@setOnItemChildClickListener
                if (view.id == R.id.btnPkAction) {
                    sendInvite(item.roomId)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun createEmptyView(): View {
        return LayoutInflater.from(getContext()).inflate(R.layout.emptyLayout, null).apply {
            findViewById<TextView>(R.id.emptyText).apply {
                setTextColor(Color.WHITE)
                text = "暂无关注房间"
            }
        }
    }

    private fun showRooms(list: List<RoomInfoJavaEntity>?) {
        // An empty or null first page shows the empty view and returns before load-more is armed,
        // so no further pages are requested.
        if (list.isNullOrEmpty() && pager.isFirstPage) {
            adapter?.setEmptyView(createEmptyView())
            return
        }
        setupLoadMore()
        // The first page replaces the adapter data and later pages append to it; a null later page
        // adds nothing.
        if (pager.isFirstPage) {
            adapter?.setNewData(list)
        } else {
            list?.let {
                adapter?.addData(list)
            }
        }

        // A full page is taken to mean more data may follow, so the pager advances. For example,
        // 10 rows on page 1 moves the pager to page 2, while 7 rows ends loading with the end
        // footer.
        if (list != null && list.size >= 10) {
            adapter?.loadMoreComplete()
            pager.nextPage()
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    private fun setupLoadMore() {
        adapter?.setEnableLoadMore(true)
        // The listener calls loadRooms, which reads the pager.page value already advanced in
        // showRooms. The listener is reattached after every non-empty response.
        adapter?.setOnLoadMoreListener({
            loadRooms()
        }, binding.recyclerView)
    }

    private fun sendInvite(roomId: Long) {
        // roomId is the room this user is in, taken from RoomManager, and remoteRoomId is the room
        // of the tapped row.
        val params = hashMapOf<String, Any>(
            "roomId" to RoomManager.getInstance().roomId,
            "remoteRoomId" to roomId
        )
        HttpHelper.Builder.builder(api.inviteToPk(RequestBodies.toBody(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(base: BaseEntity<String>) {
                    ToastUtils.show("发送邀请PK成功")
                    dismiss()
                }
            }).toSubscribe().also { subscriptions.add(it) }
    }
}
