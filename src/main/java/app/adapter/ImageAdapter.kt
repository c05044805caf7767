/*
 * Shows one slot per ImageBean: a slot with a blank imagePath shows an add placeholder, and a
 * filled slot shows the image with rounded corners plus a delete button. Taps are reported to
 * OnImageActionListener by position. The adapter never changes the list itself. The view holder
 * takes part in drag moves and rebinds the whole list when a move ends.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.MelnoVel.app.R
import app.image.ImageLoader2
import com.melnovel.beans.ImageBean
import org.cocos2dx.javascript.utils.recycler.ItemHolderMoveCallback

class ImageAdapter(mContext: Context, private val list: List<ImageBean>, private val listener: OnImageActionListener
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    private val context = mContext
    interface OnImageActionListener {

        /**
         * 图片被占位图被点击回调
         */
        fun onImageSelected(position: Int, bean: ImageBean)

        /**
         * 图片被删除回调
         */
        fun onImageRemoved(position: Int)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // 加载图片 & 设置点击监听
        if (list[position].imagePath.isNullOrBlank()) {
            holder.getPrimaryImage().setImageResource(R.drawable.icon_homepage_add_image)

            holder.getSecondaryImage().visibility = View.GONE
            // The lambda keeps the position from bind time, so the size check skips the callback
            // if the list has since become shorter than that index.
            holder.getPrimaryImage().setOnClickListener { view ->
                if (position < list.size) {
                    listener.onImageSelected(position, list[position])
                }
            }
        } else {
            ImageLoader2.loadRounded(context, list[position].imagePath, -1, -1, 10F, -1, null, holder.getPrimaryImage())
            // Holders are recycled, so a slot that was a placeholder before must have its delete
            // button shown again here.
            holder.getSecondaryImage().visibility = View.VISIBLE
            // Clears any placeholder click listener left on a recycled holder, so tapping a filled
            // image does nothing.
            holder.getPrimaryImage().setOnClickListener(null)
        }
        holder.getSecondaryImage().setOnClickListener {
            // Set for both states, using the position captured at bind time.
            listener.onImageRemoved(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false))
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemHolderMoveCallback {
        private val primaryImage: ImageView = itemView.findViewById(R.id.iv_image)
        private val secondaryImage: ImageView = itemView.findViewById(R.id.iv_delete)

        fun getSecondaryImage(): ImageView {
            return secondaryImage
        }

        fun getPrimaryImage(): ImageView {
            return primaryImage
        }

        override fun onItemHolderMoveStart() {
        }

        override fun onItemHolderMoveEnd() {
            // Rebinds every row after a drag, so each click lambda again captures the position
            // that matches the new order.
            notifyDataSetChanged()
        }
    }
}
