/*
 * Binds each RoomInfoJavaEntity to an item_room_heat row. It shows the cover with 8f rounded
 * corners, the name, and the room id and heat value as plain toString text. It then calls bindGame
 * to show either the game-name label or the type icon.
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

class RoomHeatAdapter(private val context: Context) : LayoutResAdapter<RoomInfoJavaEntity>(R.layout.item_room_heat){
    override fun convert(holder: BaseViewHolder, item: RoomInfoJavaEntity, position: Int) {
        ImageUtils.loadAllCorners(context, item.coverImage, 8.0f,holder.getView(R.id.iv_cover) as ImageView)
        (holder.getView(R.id.tv_name) as TextView).text = item.name
        (holder.getView(R.id.tv_room_id) as TextView).text = item.roomId.toString()
        (holder.getView(R.id.tv_heat) as TextView).text = item.heat.toString()
        // bindGame sets the visibility of both the game-name label and the icon, so the row is
        // correct for whichever type it is rebound to.
        bindGame(
            holder,
            item
        )
    }
}
