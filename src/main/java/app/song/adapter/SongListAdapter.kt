/*
 * Lists a singing queue in which row 0 is inflated from the now-singing layout and every later row
 * from the queued-song layout. Only queued rows get the ivTop, ivDelete and ivAdd controls and a
 * sort number. Every row gets the song name, singer, user name and a circular photo, so both
 * layouts must hold those views. The flags and user given at construction decide which controls
 * show, and each control reports to the SongActionListener with its item and position.
 */
package app.song.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import app.song.SongActionListener
import com.melnovel.common.base.adapter.BaseLoadMoreAdapter
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.SongEntity
import com.melnovel.common.entity.UserInfoEntity
import io.rong.imkit.R
import app.json.setGone
import app.json.setVisible
import android.view.View

class SongListAdapter constructor(
    private var context: Context,
    private var showActions: Boolean,
    private var showCover: Boolean,
    private var userInfo: UserInfoEntity,
    private var listener: SongActionListener
) :
    BaseLoadMoreAdapter<SongEntity>() {
    // The first row is the song being sung now, the rest are queued songs
    override fun addItemViewType(
        position: Int
    ): Int {
        // The type depends only on position, so a song that moves into slot 0 changes layout only
        // after it is rebound.
        return when (position) {
            0 -> {
                1
            }
            else -> {
                2
            }
        }
    }

    override fun onCreateBaseViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when (viewType) {
            1 -> {
                BaseViewHolder.createFromLayout(parent, R.layout.view_sing_song_now)
            }
            else -> {
                BaseViewHolder.createFromLayout(parent, R.layout.item_sing_song)
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder, item: SongEntity, position: Int
    ) {
        if (getItemViewType(position) == 2) {

            // Visibility is set in every branch because recycled rows keep whatever state the item
            // they showed before left on them.
            if (showActions) {
                // Position 1 is the first queued row, so its ivTop control stays hidden; other
                // queued rows show it only when showActions is set.
                if (position == 1) {
                    holder.getView<View>(R.id.ivTop).setGone()
                } else {
                    holder.getView<View>(R.id.ivTop).setVisible()
                }
            } else {
                holder.getView<View>(R.id.ivTop).setGone()
            }

            // Example: with showActions false, a viewer whose userId is 7 sees the delete control
            // only on songs whose userId is also 7.
            if (userInfo != null && (userInfo.userId == item.userId || showActions)) {
                holder.getView<View>(R.id.ivDelete).setVisible()
            } else {
                holder.getView<View>(R.id.ivDelete).setGone()
            }

            holder.getView<ImageView>(R.id.ivAdd).let {
                if (showCover) {
                    it.setVisible()
                    if (item.singUserId == 0) {
                        it.setImageResource(R.drawable.ic_song_add)
                    } else {
                        it.setImageResource(R.drawable.ic_song_del)
                    }
                } else {
                    it.setGone()
                }
                it.setOnClickListener {
                    // The tap acts only while singUserId is 0, the same test that picks the add
                    // icon above.
                    if (item.singUserId == 0) {
                        listener?.onItemLongClick(item, position)
                    }
                }
            }
            // Queued rows are numbered by their position, so the first queued song reads 1.
            holder.getView<TextView>(R.id.tvSort).setText("$position")
            holder.getView<ImageView>(R.id.ivTop).setOnClickListener {
                listener?.onItemClick(item, position)
            }
            holder.getView<ImageView>(R.id.ivDelete).setOnClickListener {
                listener?.onItemPlay(item, position)
            }
        }

        holder.setText2(R.id.tvSongName, item.songName)
        holder.setTextSelected(R.id.tvSinger, "·" + item.singer)
        holder.setText2(R.id.tv_sing_name, item.userName)
        ImageLoader2.loadCircle(
            context,
            item.photo,
            imageView = holder.getView(R.id.ivSingPhoto)
        )
    }


}
