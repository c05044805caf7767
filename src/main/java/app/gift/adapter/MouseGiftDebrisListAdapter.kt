/*
 * Binds read-only debris record rows with each item's gift icon, gift name and creation time, with
 * no click handling. It reuses MouseGiftDebrisInfoEntity but shows createdAt instead of the
 * counts.
 */
package app.gift.adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.room.beans.MouseGiftDebrisInfoEntity

class MouseGiftDebrisListAdapter(private val context: Context) :
    LayoutResAdapter<MouseGiftDebrisInfoEntity>(R.layout.itemMouseGiftDebrisList) {
    override fun convert(
        holder: BaseViewHolder,
        item: MouseGiftDebrisInfoEntity,
        position: Int
    ) {
        ImageUtils.load(context, item.giftIcon, holder.getView(R.id.ivDebrisRecordIcon) as ImageView)
        holder.setTextSelected(R.id.tvGiftName, item.giftName)
        // createdAt is shown as received, with no formatting.
        holder.setTextSelected(R.id.tvCreatedAt, item.createdAt)
    }
}
