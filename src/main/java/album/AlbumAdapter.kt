/*
 * Shows a list of ImageBean slots: a slot with a path shows its image rounded plus a delete mark,
 * and a slot with a blank path shows a placeholder that can be tapped. Taps are passed to
 * AlbumListener with the position captured when the row was bound. The adapter holds the caller's
 * list by reference, so the caller's edits show up in the count and on the next bind.
 */
package album

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.beans.ImageBean
import org.cocos2dx.javascript.utils.recycler.ItemHolderMoveCallback

class AlbumAdapter constructor(
    private val context: Context,
    private val images: MutableList<ImageBean>,
    private val listener: AlbumListener
) :
    RecyclerView.Adapter<AlbumAdapter.ImageViewHolder>() {

    private fun onPhotoClick(pos: Int, view: View) {
        listener.onItemClick(pos, images.get(pos))
    }

    private fun onCheckClick(pos: Int, view: View) {
        listener.onItemDelete(pos)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // A null, empty or whitespace-only path counts as an empty slot.
        if (!images[position].imagePath.isNullOrBlank()) {
            ImageLoader2.ImageLoaderHolder.loadRounded(
                context,
                images[position].imagePath,
                -1,
                -1,
                10F,
                -1,
                null,
                holder.photo
            )
            holder.checkMark.visibility = View.VISIBLE
            // Rows are recycled, so this clears a click handler left over from an earlier bind as
            // an empty slot.
            holder.photo.setOnClickListener(null)
        } else {
            holder.photo.setImageResource(R.mipmap.o)
            holder.checkMark.visibility = View.GONE
            holder.photo.setOnClickListener {
                onPhotoClick(position, it)
            }
        }
        holder.checkMark.setOnClickListener {
            onCheckClick(position, it)
        }
    }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.y2, parent, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemHolderMoveCallback {

        val photo: ImageView = itemView.findViewById(R.id.W5)
        val checkMark: ImageView = itemView.findViewById(R.id.D5)
        override fun onItemHolderMoveStart() {
        }

        override fun onItemHolderMoveEnd() {
            // Rebinds every row after a drag so each click lambda captures its new position.
            notifyDataSetChanged()
        }
    }

    interface AlbumListener {
        fun onItemClick(pos: Int, imageBean: ImageBean)
        fun onItemDelete(pos: Int)
    }
}
