/*
 * Fills rows for followed users who are in rooms: the name, a circular avatar, the room type name
 * and icon taken from gameId, and a pulse animation on the room icon that starts on each bind.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.MelnoVel.app.R
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.FollowUserRoomVOList
import com.melnovel.common.utils.AppUtils
import com.melnovel.common.utils.RoomTypeUtils

class FollowUserAdapter(val context: Context) : LayoutResAdapter<FollowUserRoomVOList>(R.layout.followUserItem) {

    override fun convert(holder: BaseViewHolder, item: FollowUserRoomVOList, position: Int) {
        // userName must be non-null, as the !! throws otherwise.
        holder.setTextSelected(R.id.tvUserName, item.userName!!)
        var avatar = holder.getView<ImageView>(R.id.ivHead)
        ImageLoader2.loadCircle(context, item.photo, -1, -1, avatar)
        var tvRoomName = holder.getView<TextView>(R.id.tvRoomName)
        var ivRoom = holder.getView<ImageView>(R.id.ivRoom)
        tvRoomName.setText(RoomTypeUtils.getRoomTypeName(item.gameId))
        // gameId is passed unchanged both to getRoomTypeName for the label text and to
        // bindRoomType, which also receives the label and icon views.
        RoomTypeUtils.bindRoomType(item.gameId, tvRoomName, ivRoom)
        AppUtils.startPulseAnimation(ivRoom)
    }
}
