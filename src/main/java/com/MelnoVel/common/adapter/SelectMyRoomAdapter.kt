/*
 * Binds party room entries to a one-line row; each row shows only the room's name, set after the
 * base class's own convert has run.
 */
package com.melnovel.common.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.PartyRoomEntity

import com.MelnoVel.app.R

class SelectMyRoomAdapter : BaseAdapter<PartyRoomEntity>(R.layout.item_select_my_room_list) {
    override fun convert(holder: BaseViewHolder, item: PartyRoomEntity) {
        super.convert(holder, item)
        holder.setText(R.id.tv_title, item.roomName)
    }
}
