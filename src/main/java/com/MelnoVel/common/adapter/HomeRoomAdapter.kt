/*
 * Binds each room to a card row of item_horizontal_room. Every view is set again on each bind, so
 * a recycled row keeps nothing from the room it showed before.
 */
package com.melnovel.common.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.R
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.widget.GameTypeView

/**
 * A room card of the home lists and the room search: cover, name, heat and the room's game type.
 */
class HomeRoomAdapter(private val context: Context, list: List<RoomInfoJavaEntity>?) :
    BaseAdapter<RoomInfoJavaEntity>(R.layout.item_horizontal_room, list) {

    override fun convert(holder: BaseViewHolder, item: RoomInfoJavaEntity) {
        // Glide ties the request to the context passed to the constructor, not to mContext or the
        // row.
        Glide.with(context).load(item.coverImage).into(holder.getView<ImageView>(R.id.ivCover))
        holder.setText(R.id.tv_room_name, item.name)
        // Heat is shown in the short rounded form CountFormatter gives, not as the raw number.
        holder.setText(R.id.count_online, CountFormatter.formatCountRounded(item.heat))
        // The game type view works out from gameId what to draw; the adapter only passes the id
        // on.
        holder.getView<GameTypeView>(R.id.iv_adr_icon).setData(item.gameId)
    }
}
