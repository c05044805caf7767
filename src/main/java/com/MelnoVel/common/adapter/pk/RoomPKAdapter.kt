/*
 * Shows one room per row that can be picked for PK: cover, name, ID, game type, heat and online
 * count. The action button is reported through the adapter's child clicks.
 */
package com.melnovel.common.adapter.pk

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.melnovel.common.widget.GameTypeView
import app.constants.PositionType
import formatting.NumberFormatUtils
import app.image.ImageUtils
import com.MelnoVel.app.R

class RoomPKAdapter(context: Context) : BaseAdapter<RoomInfoJavaEntity>(R.layout.itemRoomPk) {

    private var mContext: Context = context

    override fun convert(holder: BaseViewHolder, item: RoomInfoJavaEntity) {
        ImageUtils.loadWithCorners(mContext, item.coverImage, PositionType.ALL, 10f, holder.getView<ImageView>(R.id.ivRoomCover))
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvRoomId, "ID:" + item.roomId)
        holder.getView<GameTypeView>(R.id.gameTypeView).setDataInManage(item.gameId)
        // The threshold is strict. Heat 10000 prints "10000" as is, while 10001 goes through
        // NumberFormatUtils.formatRank and gets a trailing "w".
        if (item.heat > 10000) {
            val s: String = NumberFormatUtils.formatRank(item.heat)
            holder.setText(R.id.tvHeat, s + "w")
        } else {
            holder.setText(R.id.tvHeat, item.heat.toString() + "")
        }
        holder.setText(R.id.tvOnlineCount, item.onlineCount.toString() + "")
        holder.addOnClickListener(R.id.btnPkAction)
    }
}
