/*
 * Binds song rows for the KTV song picker. Each row shows a cover, the song name, the singer and
 * an order button whose look follows the entity's selected flag. Taps on that button go straight
 * to the SongActionListener given at construction, with the item and its position. The adapter
 * never changes selected itself, so the caller must update the data and rebind to switch the
 * button.
 */
package app.song.adapter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import app.song.SongActionListener
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.SongEntity
import io.rong.imkit.R

class KtvSongAdapter constructor(private val context: Context,private val ktvClickListener: SongActionListener) :LayoutResAdapter<SongEntity>(R.layout.item_ktv_song){

    /**
     * Six fallback cover resources, in the order that matches indices 0 to 5 drawn in convert.
     */
    private val coverImages=ArrayList<Int>()
    init {
        coverImages.add(R.mipmap.icon_music_default_cover_1)
        coverImages.add(R.mipmap.icon_music_default_cover_2)
        coverImages.add(R.mipmap.icon_music_default_cover_3)
        coverImages.add(R.mipmap.icon_music_default_cover_4)
        coverImages.add(R.mipmap.icon_music_default_cover_5)
        coverImages.add(R.mipmap.icon_music_default_cover_6)
    }

    override fun convert(holder: BaseViewHolder, item: SongEntity, position: Int) {
        // A new index is drawn on every bind, so a recycled or refreshed row can show a different
        // fallback cover than before.
        val cover=(0..5).random()

        if(item.poster.isNullOrBlank()){
            holder.getView<ImageView>(R.id.ivCover).setImageResource(coverImages[cover])
        }else{
            // The same fallback resource is passed in both image slots, so a failed or slow poster
            // load still shows one of the six covers.
            ImageLoader2.loadCircle(context,item.poster,coverImages[cover],coverImages[cover],holder.getView(R.id.ivCover))
        }
        holder.setText2(R.id.tvSongName, item.songName)
        holder.setText2(R.id.tvSinger, item.singer)

        val tvAdd :TextView= holder.getView(R.id.tvAdd)
        if(item.selected){
            holder.setTextSelected(R.id.tvAdd, "已点")
            // The 0x80 alpha byte makes the label roughly half-transparent white, which sets an
            // ordered song apart from the solid white of an unordered one.
            tvAdd.setTextColor(Color.parseColor("#80ffffff"))
            tvAdd.setBackgroundResource(R.drawable.bg_music_added)

        }else{
            holder.setTextSelected(R.id.tvAdd, "点歌")
            tvAdd.setTextColor(Color.parseColor("#ffffff"))
            tvAdd.setBackgroundResource(R.drawable.bg_publish_dialog_btn_2)

        }

        // This fires whatever the selected state is, so the listener also gets taps on songs that
        // are already ordered.
        holder.getView<TextView>(R.id.tvAdd).setOnClickListener {
            ktvClickListener.onItemDownload(item,position)
        }
    }
}
