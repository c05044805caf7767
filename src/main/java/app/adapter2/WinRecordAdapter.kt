package app.adapter2

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.OhShitEntity

/**
 * Win records of a lucky draw: the winner's avatar and name, the gift's icon, name and count, and
 * when it was won.
 */
class WinRecordAdapter(private val context: Context) : LayoutResAdapter<OhShitEntity>(R.layout.item_win_record) {
    override fun convert(holder: BaseViewHolder, item: OhShitEntity, position: Int) {
        ImageLoader2.loadAvatar(context, item.userPhoto, holder.getView<ImageView>(R.id.ivAvatar))
        ImageLoader2.display(context, item.giftIcon, holder.getView<ImageView>(R.id.ivGiftIcon))
        holder.setText2(R.id.tvName, item.userName)
        holder.setText2(R.id.tvGiftName, "${item.giftName} x${item.giftNum}")
        holder.setText2(R.id.tvTime, item.winTimeStr)
    }
}
