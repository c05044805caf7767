/*
 * A bottom sheet that lists the given party rooms. Tapping one hands that PartyRoomEntity to
 * callback and then closes the sheet. The list is shown exactly as passed, and an empty list shows
 * no rows.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import app.binding4.SelectMyRoomBinding
import com.melnovel.common.adapter.SelectMyRoomAdapter
import com.melnovel.common.entity.PartyRoomEntity
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R

class SelectMyRoomView(
    context: Context,
    val list: List<PartyRoomEntity>,
    val callback: (PartyRoomEntity) -> Unit,
) : BottomPopupView(context) {

    private lateinit var viewBinding: SelectMyRoomBinding

    private val selectRoomAdapter by lazy { SelectMyRoomAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.select_my_room
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = SelectMyRoomBinding.bind(popupImplView)
        viewBinding.listView.adapter = selectRoomAdapter
        selectRoomAdapter.setNewData(list)
        setItemClickListener()
    }

    private fun setItemClickListener() {
        selectRoomAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as PartyRoomEntity
            // The caller receives the item before the sheet is dismissed.
            callback.invoke(item)
            dismiss()
        }
    }

}
