/*
 * Shows song category tiles whose image switches between two URLs according to the entity's
 * selected flag. Both paths use the same rounded loader with a 5f radius and the same other
 * arguments, so only the URL differs.
 */
package app.song.adapter

import android.content.Context
import android.widget.ImageView
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.SongTypeEntity
import io.rong.imkit.R

class SongTypeAdapter constructor(private val context: Context) :LayoutResAdapter<SongTypeEntity>(R.layout.item_song_type){
    override fun convert(holder: BaseViewHolder, item: SongTypeEntity, position: Int) {
        // Selection is only read here, so moving the highlight to another tile needs the caller to
        // update the flags and rebind the affected rows.
        if(item.selected){
            ImageLoader2.loadRounded(
                context,
                item.chooseImgUrl,
                -1,
                -1,
                5f,
                -1,
                null,
                holder.getView<ImageView>(R.id.ivTypeMusic)
            )
        }else{
            ImageLoader2.loadRounded(
                context,
                item.imgUrl,
                -1,
                -1,
                5f,
                -1,
                null,
                holder.getView<ImageView>(R.id.ivTypeMusic)
            )
        }

    }
}
