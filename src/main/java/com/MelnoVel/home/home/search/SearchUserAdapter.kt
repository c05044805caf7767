/*
 * Binds RecommendEntity rows into item_user_layout: the user name, a circular avatar, and a
 * room-type label whose text and styling both derive from gameId, then starts a pulse animation on
 * the iv_user_bg view.
 */
package com.melnovel.home.home.search

import android.content.Context
import android.widget.TextView
import app.image.ImageLoader2
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.RoomTypeUtils
import com.melnovel.home.entity.RecommendEntity
import com.MelnoVel.app.R

class SearchUserAdapter(private val context: Context) :
    BaseAdapter<RecommendEntity>(R.layout.item_user_layout) {

    override fun convert(holder: BaseViewHolder, item: RecommendEntity) {
        super.convert(holder, item)
        holder.setText(R.id.tv_user_name, item.userName)
        ImageLoader2.loadCircle(
            context,
            item.photo,
            -1,
            -1,
            holder.getView(R.id.iv_avatar)
        )
        (holder.getView<TextView>(R.id.tv_room_type)).apply {
            // Name and styling are both keyed by gameId, so the label and iv_user_bg describe the
            // same room type.
            text = RoomTypeUtils.getRoomTypeName(item.gameId)
            RoomTypeUtils.bindRoomType(
                item.gameId,
                this,
                holder.getView(R.id.iv_user_bg)
            )
        }
        // Runs on every bind, so a recycled row restarts its pulse each time it is shown.
        AppUtils.instance.startPulseAnimation(holder.getView(R.id.iv_user_bg))

    }
}
