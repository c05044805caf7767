/*
 * Renders each CreateRoomEntity as a room-type label tile and passes the entry's gameId to the
 * caller's onClick when the tile is tapped. The base LayoutResAdapter inflates
 * item_create_room_type and calls convert for each position. convert sets the label, wires the
 * click, and then picks the icon shown above the label by matching gameId against the RoomType
 * ids.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import app.constants.RoomType
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.CreateRoomEntity
import com.melnovel.common.utils.clickWithTrigger
import com.MelnoVel.app.R

/**
 * onClick receives the room type id, not the adapter position, so the caller can tell which type
 * was chosen whatever order the list is in.
 */
class CreateRoomTypeAdapter(private var context: Context,val onClick:(Int) -> Unit): LayoutResAdapter<CreateRoomEntity>(R.layout.item_create_room_type){
    override fun convert(holder: BaseViewHolder, item: CreateRoomEntity, position: Int) {
        val textViewId = R.id.tv_room_type
        holder.setTextSelected(textViewId, item.name)
        val view = holder.getView(textViewId) as AppCompatTextView
        // The closure captures item.gameId at bind time, so a recycled tile reports the id of the
        // item it was last bound to.
        view.clickWithTrigger {
            onClick.invoke(item.gameId)
        }
        // Each branch matches one of ten RoomType ids. A gameId outside these cases falls through,
        // and this call sets no drawable.
        when(item.gameId){
            RoomType.ROOM_TYPE_CHAT.id->{
                // The drawable goes in the top slot, and the start, end and bottom slots are
                // cleared with 0, so the icon sits above the text at its intrinsic size.
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_chat, 0, 0)
            }
            RoomType.ROOM_TYPE_SIGN.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_sign, 0, 0)
            }
            RoomType.ROOM_TYPE_KTV.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_ktv, 0, 0)
            }
            RoomType.ROOM_TYPE_QMP.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_qmp, 0, 0)
            }
            RoomType.ROOM_TYPE_LOVE.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_love, 0, 0)
            }
            RoomType.ROOM_TYPE_ANCHOR.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_anchor, 0, 0)
            }
            RoomType.ROOM_TYPE_CUSTOM.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_custom, 0, 0)
            }
            RoomType.ROOM_TYPE_LINE.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_line, 0, 0)
            }
            RoomType.ROOM_TYPE_SUD_GAME.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_sud_game, 0, 0)
            }
            RoomType.ROOM_TYPE_SOO_FUN.id->{
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_create_room_soo_fun, 0, 0)
            }
        }
    }
}
