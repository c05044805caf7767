/*
 * Bottom popup that fetches the heartbeat relation options for the current room, shows them in a
 * three-column grid where one can be picked, and saves the pick. onCreate binds the layout and
 * closes at once when the room has no info. Otherwise it builds the adapter before requesting
 * data, so the response has a list to fill. relationId is shared state: it is set by the load,
 * changed by taps and sent by the confirm button.
 */
package com.melnovel.room.utils.dialog.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListDialogBinding
import app.core.RoomManager
import app.gift.request.RoomApi
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.RoomKv.ZendaVexRelation
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import room.adapter.RelationTabAdapter
import com.MelnoVel.app.R

class HeartBeatSetRelationView(context: Context) : BottomPopupView(context) {
    private var adapter: RelationTabAdapter? = null
    private lateinit var binding: ListDialogBinding
    /**
     * Stays 0 until a non-empty list arrives; confirming before then sends 0.
     */
    private var relationId: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.list_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = ListDialogBinding.bind(getPopupImplView())
        if (RoomManager.getInstance().roomInfo == null) {
            dismiss()
            return
        }
        // Must run before loadRelations, because the response fills the list through adapter?,
        // which would drop the data while the adapter is null.
        setupViews()
        loadRelations()

    }

    private fun loadRelations() {
        RoomApi.selectHeartbeatRelation(RoomManager.getInstance().roomInfo!!.roomId, object : RoomApi.RoomListener {
            override fun onZendaVexData(data: List<ZendaVexRelation>) {
                // An empty list leaves the grid blank and relationId unchanged.
                if (data.isNotEmpty()) {
                    // The first relation is preselected
                    data[0].selected = true;
                    relationId = data[0].relationId
                    adapter?.setNewItem(data)
                }
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun setupViews() {
        adapter = RelationTabAdapter()
        adapter?.setUseHighlight(false)
        adapter?.setOnItemClickListener(object : OnItemClickListener<ZendaVexRelation> {
            override fun onItemClick(view: View, item: ZendaVexRelation, position: Int) {
                // Clearing every flag first keeps a single selection; tapping the third item
                // unsets the preselected first one.
                adapter?.allItem?.forEach { it.selected = false }
                item.selected = true
                relationId = item.relationId
                // Redraws the whole list because both the old and the new selection change.
                adapter?.notifyDataSetChanged()
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 3)
        binding.recyclerView.adapter = adapter

        // Sends whatever relationId holds now; the popup closes only from the success callback.
        binding.shapeTextView.clickWithTrigger {
            RoomApi.saveHeartbeatRelation(RoomManager.getInstance().roomInfo!!.roomId, relationId, (object :RoomApi.RoomListener{
                override fun onLoadSuccess() {
                    dismiss()
                }
            }))
        }
    }
}
