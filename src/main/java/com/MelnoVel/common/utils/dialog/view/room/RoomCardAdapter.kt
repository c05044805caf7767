/*
 * Binds each RoomInfoJavaEntity to an item_room_card tile. It loads the cover with 8f rounded
 * corners and sets the room name. It then calls bindGame, which shows either a game-name label or
 * a room-type icon.
 */
package com.melnovel.common.utils.dialog.view.room

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageUtils
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.MelnoVel.app.R

class RoomCardAdapter(private val context: Context) : LayoutResAdapter<RoomInfoJavaEntity>(R.layout.item_room_card){
    override fun convert(holder: BaseViewHolder, item: RoomInfoJavaEntity, position: Int) {
        ImageUtils.loadAllCorners(context, item.coverImage, 8.0f,holder.getView(R.id.iv_cover) as ImageView)
        (holder.getView(R.id.tv_name) as TextView).text = item.name
        // This is the same helper RoomHeatAdapter uses, so both lists show the game type the same
        // way.
        bindGame(
            holder,
            item
        )
    }
}
