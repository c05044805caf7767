/*
 * Binds each NewestPiazzaEntity row by loading its coverUrl into ivCover with an 8f corner radius.
 */
package app.adapter2

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.NewestPiazzaEntity

class NewestPiazzaAdapter(private var context: Context) :
    LayoutResAdapter<NewestPiazzaEntity>(R.layout.item_newest_piazza) {
    override fun convert(holder: BaseViewHolder, item: NewestPiazzaEntity, position: Int) {
        // Only the cover image is bound. No other field of the entity is read.
        ImageLoader2.loadRounded(context, item.coverUrl, -1, -1, 8f, -1, null, holder.getView<ImageView>(
             R.id.ivCover))
        }
}
