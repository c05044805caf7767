/*
 * Lets the user pick one relation for the current room from a three-column grid and save it.
 * onCreate closes the popup when no room is set; otherwise it builds the grid and loads the
 * relations. The load preselects the first entry and taps move the selection. selectedRelationId
 * holds the choice that ConfirmClick sends to RoomApi, and the popup closes once saving succeeds.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerTitleBinding
import app.core.RoomManager
import app.gift.request.RoomApi
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.OnItemClickListener
import com.melnovel.common.entity.RoomKv.ZendaVexRelation
import com.melnovel.common.utils.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import room.adapter.RelationTabAdapter

class ZendaVexSetRelationView(context: Context) : BottomPopupView(context) {

    private lateinit var binding : RecyclerTitleBinding
    /**
     * Stays 0 until a relation is loaded or tapped, and is sent as 0 if the list came back empty.
     */
    private var selectedRelationId = 0

    private var adapter : RelationTabAdapter? = null

    /**
     * Passed as the click block for textEmpty; it reads selectedRelationId at click time, not when
     * it is built.
     */
    class ConfirmClick(private val view: ZendaVexSetRelationView) : Function1<AppCompatTextView, Unit> {
        override fun invoke(it: AppCompatTextView) {
            val room = RoomManager.getInstance().roomInfo!!
            RoomApi.saveZendaVexRelation(room.roomId, view.selectedRelationId, SaveRelationCallback(view))
        }

        class SaveRelationCallback(private val view: ZendaVexSetRelationView) : RoomApi.RoomListener{
            override fun onLoadSuccess() {
                view.dismiss()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_love_planet_set_relation
    }

    override fun onCreate() {
        super.onCreate()
        binding = RecyclerTitleBinding.bind(popupImplView)

        // Checked here so that loadRelations, which dereferences roomInfo with !!, never runs
        // without a room.
        if (RoomManager.getInstance().roomInfo == null) {
            dismiss()
            return
        }

        setupViews()
        loadRelations()
    }

    private fun loadRelations() {
        val room = RoomManager.getInstance().roomInfo!!
        RoomApi.selectZendaVexRelation(room.roomId, object : RoomApi.RoomListener{
            override fun onZendaVexData(list: List<ZendaVexRelation>) {
                if (list.isNotEmpty()) {
                    // The first relation is preselected
                    list[0].selected = true
                    selectedRelationId = list[0].relationId
                }
                adapter?.setNewItem(list)
            }
        })
    }

    private fun setupViews() {
        adapter = RelationTabAdapter()
        adapter!!.setOnItemClickListener(object : OnItemClickListener<ZendaVexRelation>{
            override fun onItemClick(v: View, item: ZendaVexRelation, position: Int) {
                // The id is reset first, so it ends as the tapped item's relationId, or 0 if no
                // item matches. For example, tapping relation 7 leaves only the items with id 7
                // selected.
                selectedRelationId = 0
                adapter?.allItem?.forEach {
                    it.selected = it.relationId == item.relationId
                    if (it.selected) selectedRelationId = it.relationId
                    adapter?.notifyDataSetChanged()
                }
            }
        })

        binding.recyclerList.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@ZendaVexSetRelationView.adapter
        }

        binding.textEmpty.clickWithTrigger(block = ConfirmClick(this))
    }
}
