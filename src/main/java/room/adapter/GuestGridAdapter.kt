package room.adapter

import android.widget.ImageView
import android.widget.TextView
import com.MelnoVel.app.R
import com.bumptech.glide.Glide
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.GuestInfo

/**
 * The KTV room's guest seats: each shows its user's avatar, name and mic state (an empty seat, userId 0,
 * shows none of them) and plays the magic gifts queued for that user.
 */
class GuestGridAdapter(layoutResId: Int) : MagicGiftAdapter<GuestInfo>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: GuestInfo, position: Int) {
        val avatar = holder.getView<ImageView>(R.id.ivKtvAvatar)
        val name = holder.getView<TextView>(R.id.tvKtvName)
        val micStatus = holder.getView<ImageView>(R.id.ivKtvMicStatus)
        if (item.userId == 0L) {
            avatar.setImageResource(R.drawable.icKtvDefaultAvatar)
            name.text = ""
            micStatus.setImageDrawable(null)
        } else {
            Glide.with(avatar).load(item.photo).placeholder(R.drawable.icKtvDefaultAvatar).into(avatar)
            name.text = item.name
            micStatus.setImageResource(if (item.micStatus == 0) R.drawable.icMicOpen else R.drawable.icMicClose)
        }
        updateMagicIfIdle(item, holder.getView(R.id.svgaMagic))
    }
}
