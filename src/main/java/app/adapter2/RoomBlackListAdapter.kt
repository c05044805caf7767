/*
 * Rows are bound from RoomBlackListEntity. Removal is not done here but handed to RoomCallback, so
 * the caller must drop the entry and notify the adapter.
 */
package app.adapter2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomBlackListEntity

/**
 * The room's blacklist: avatar, name and id a row, and a remove button that hands the row's entry
 * and position to the callback.
 */
class RoomBlackListAdapter(private val context: Context, private val callback: RoomCallback) :
    LayoutResAdapter<RoomBlackListEntity>(R.layout.item_room_blacklist) {

    interface RoomCallback {
        fun unblockUser(item: RoomBlackListEntity, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: RoomBlackListEntity, position: Int) {
        ImageLoader2.loadCircle(context, item.photo, imageView = holder.getView<ImageView>(R.id.iv_room_black_avatar))
        holder.getView<TextView>(R.id.tv_room_black_name).text = item.userName ?: ""
        // userId is prefixed, so 1024 shows as ID:1024; a null userName above shows as empty.
        holder.getView<TextView>(R.id.tv_room_black_id).text = "ID:${item.userId}"
        // The listener is set again on each bind and reads adapterPosition when tapped. The
        // position therefore follows moves, and it can be -1 while the row is being removed.
        holder.getView<TextView>(R.id.tv_room_black_remove).setOnClickListener {
            callback.unblockUser(item, holder.adapterPosition)
        }
    }
}
