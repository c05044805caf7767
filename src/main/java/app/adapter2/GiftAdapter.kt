/*
 * Binds each GiftInfos cell from its own fields. The highlight comes from item.isSelect, so the
 * caller sets that flag on the list and refreshes to move the selection.
 */
package app.adapter2

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomKv.GiftInfos

/** The gifts of a relation gift: icon, name and price, the selected one highlighted. */
class GiftAdapter(private val context: Context) : LayoutResAdapter<GiftInfos>(R.layout.item_gift_list) {
    override fun convert(holder: BaseViewHolder, item: GiftInfos, position: Int) {
        Glide.with(context).load(item.giftIcon).into(holder.getView<ImageView>(R.id.ivGiftIcon))
        holder.setText2(R.id.tvGiftName, item.giftName)
        holder.setText2(R.id.tvGiftPrice, item.giftPrice.toString())
        // Both states set a drawable, so a recycled cell never keeps an old highlight.
        holder.itemView.setBackgroundResource(if (item.isSelect) R.drawable.bg_relation_selected else R.drawable.bg_relation_normal)
    }
}
