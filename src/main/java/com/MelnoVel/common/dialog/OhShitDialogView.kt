/*
 * Shows a bottom popup listing winning records for one record type. onCreate binds the layout and
 * attaches a WinRecordAdapter to the recycler view. Only when recordType is above zero does it
 * request the list from RoomApi, whose callback switches between the list and the empty view.
 */
package com.melnovel.common.dialog

import app.adapter2.WinRecordAdapter
import android.content.Context
import app.gift.request.RoomApi
import app.gift.request.RoomApi.RoomListener
import com.melnovel.common.entity.OhShitEntity
import com.lxj.xpopup.core.BottomPopupView
import databinding.OhShitBinding
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

class OhShitDialogView(val mContext: Context) : BottomPopupView(mContext) {

    /**
     * The initializer of recordType runs inside the primary constructor, before this body, so the
     * value passed here is kept. The one-argument constructor leaves it at 0, and no request is
     * made.
     */
    constructor(context: Context, recordType: Int) : this(context) {
        this.recordType = recordType
    }

    private var recordType = 0
    private lateinit var binding: OhShitBinding
    private var recordAdapter: WinRecordAdapter? = null
    override fun getImplLayoutId(): Int {
        return R.layout.oh_shit
    }

    override fun onCreate() {
        super.onCreate()
        binding = OhShitBinding.bind(popupImplView)
        initAdapter()
        if (recordType > 0) bindRecordListener()
    }

    private fun initAdapter() {
        recordAdapter = WinRecordAdapter(
            mContext
        )
        binding.recordRecyclerView.setAdapter(recordAdapter)
    }

    private fun bindRecordListener() {
        RoomApi.getBlessedRecordList(recordType, object : RoomListener {
            override fun setOhShitMsg(entityList: List<OhShitEntity>?) {
                // A non-empty result replaces the adapter's items and shows the list in place of
                // the empty view.
                if (entityList != null && entityList.isNotEmpty()) {
                    recordAdapter?.setNewItem(entityList)
                    binding.recordRecyclerView.setVisible()
                    binding.emptyView.setGone()
                } else {
                    // Only fall back to the empty view when nothing has been shown yet
                    if (recordAdapter?.itemCount == 0) {
                        showEmptyView()
                    }
                }
            }

            // A failed request shows the empty view and hides the list, whatever the adapter
            // already holds.
            override fun onError() {
                showEmptyView()
            }
        })
    }

    private fun showEmptyView() {
        binding.emptyView.showError()
        binding.emptyView.setText("暂无中奖记录~")
        binding.emptyView.setDefaultICon(R.drawable.ic_empty_record)
        binding.emptyView.hideRefreshButton()
        binding.recordRecyclerView.setGone()
        binding.emptyView.setVisible()
    }

}
