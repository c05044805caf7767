/*
 * Shows image slots from a list of ImageBean and hands every click and drag back to an
 * OnImageActionListener by position. A slot with a non-blank imagePath loads a rounded image and
 * shows its close and check icons. A blank slot shows the empty-slot drawable. The adapter never
 * reorders its read-only List: onItemMove only asks the listener, and when a drag ends every row
 * is rebound.
 */
package bh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader2
import com.melnovel.beans.ImageBean
import org.cocos2dx.javascript.utils.recycler.ItemHolderMoveCallback
import org.cocos2dx.javascript.utils.recycler.ItemMoveCallback
import com.MelnoVel.app.R

class ImageSelectAdapter(private val mContext: Context, private val list: List<ImageBean>, private val listener: OnImageActionListener) :
    RecyclerView.Adapter<ImageSelectAdapter.ImageSelectViewHolder>(), ItemMoveCallback {

    interface OnImageActionListener {
        fun onItemClick(position: Int, imageBean: ImageBean)
        fun onDeleteClick(position: Int)
        fun onSelectClick(position: Int)
        fun onPreviewClick(position: Int)
        fun onItemMove(fromPosition: Int, toPosition: Int)
    }

    inner class ImageSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemHolderMoveCallback {
        val imageView: ImageView
        val closeView: ImageView
        val checkView: ImageView

        init {
            imageView = itemView.findViewById(R.id.image)
            closeView = itemView.findViewById(R.id.close)
            checkView = itemView.findViewById(R.id.check)
        }

        override fun onItemHolderMoveEnd() {
            // Click lambdas keep the position from their last bind, so after a drag every row is
            // rebound to pick up its new position.
            notifyDataSetChanged()
        }

        override fun onItemHolderMoveStart() {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSelectViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.itemImageSelect, parent, false)
        return ImageSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageSelectViewHolder, position: Int) {
        val imagePath = list[position].imagePath
        if (!imagePath.isNullOrBlank()) {
            // Here -1 sets no placeholder or error, 10 dp with positionType -1 rounds every
            // corner, and null adds no cache signature.
            ImageLoader2.loadRounded(
                mContext,
                list[position].imagePath,
                -1,
                -1,
                10.0f,
                -1,
                null,
                holder.imageView
            )
            holder.closeView.setVisibility(View.VISIBLE)
            holder.checkView.setVisibility(View.VISIBLE)
            // A filled slot reports onSelectClick, while an empty slot reports onItemClick with
            // its bean.
            holder.imageView.setOnClickListener { listener.onSelectClick(position) }
        } else {
            holder.imageView.setImageResource(R.drawable.imageSlotEmpty)
            holder.closeView.setVisibility(View.GONE)
            holder.checkView.setVisibility(View.GONE)
            holder.imageView.setOnClickListener { listener.onItemClick(position, list[position]) }
        }

        // These listeners are set on every bind, but the icons are GONE on empty slots, so only
        // filled slots can fire them.
        holder.closeView.setOnClickListener { listener.onDeleteClick(position) }
        holder.checkView.setOnClickListener { listener.onPreviewClick(position) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val fromImagePath = list[fromPosition].imagePath
        // A move is forwarded only when both the dragged slot and the target slot hold images.
        if (!fromImagePath.isNullOrBlank()) {
            val toImagePath = list[toPosition].imagePath
            if (!toImagePath.isNullOrBlank()) {
                listener?.onItemMove(fromPosition, toPosition)
            }
        }
    }
}
