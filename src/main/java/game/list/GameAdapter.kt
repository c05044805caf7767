/*
 * Binds each game entry to a grid cell by loading its thumbnail image and showing its name, both
 * read from the zh-CN entry of per-locale maps.
 */
package game.list

import android.content.Context
import android.widget.ImageView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.room.beans.SudGameEntity
import com.MelnoVel.app.R

class GameAdapter(private val context: Context) :
    LayoutResAdapter<SudGameEntity>(R.layout.itemSudGame) {

    override fun convert(holder: BaseViewHolder, item: SudGameEntity, position: Int) {
        app.image.ImageLoader2.loadImage(
            context,
            item.thumbnail128x128["zh-CN"],
            imageView = holder.getView(R.id.ivThumbnail) as ImageView
        )

        // A missing zh-CN key passes null here and to the loader.
        holder.setText2(R.id.tvName, item.name["zh-CN"])
    }

}
