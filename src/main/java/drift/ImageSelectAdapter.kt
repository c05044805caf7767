/*
 * Shows a grid of photo slots where a slot with a blank path acts as an add button and a filled
 * slot shows a rounded thumbnail with delete and drag icons. Every tap and every accepted drag
 * goes to the ImageSelectListener with the slot position, and the adapter never edits the list
 * itself. The owner must change the shared list and notify the adapter. After a drag ends, the
 * holder rebinds all rows.
 */
package drift

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnovel.beans.ImageBean
import com.MelnoVel.app.R
import app.image.ImageLoader2
import org.cocos2dx.javascript.utils.recycler.ItemHolderMoveCallback
import org.cocos2dx.javascript.utils.recycler.ItemMoveCallback

class ImageSelectAdapter(
    private val context: Context,
    private val images: List<ImageBean>,
    private val listener: ImageSelectListener
) : RecyclerView.Adapter<ImageSelectAdapter.ImageViewHolder>(), ItemMoveCallback {

    override fun getItemCount() = images.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // A null or blank path marks the placeholder slot, and anything else is loaded as an
        // image.
        var imagePath = images[position].imagePath
        if (imagePath.isNullOrBlank()) {
            // 默认按钮
            holder.firstImage.setImageResource(R.drawable.j)
            // The placeholder has nothing to delete or reorder, so both side icons are hidden. The
            // else branch must show them again because holders are reused.
            holder.secondImage.visibility = View.GONE
            holder.thirdImage.visibility = View.GONE

            // 点击事件
            holder.firstImage.setOnClickListener { imageView: View? ->
                listener.onImageClick(position, images[position])
            }
        } else {

            // 显示图片
            ImageLoader2.loadRounded(
                context,
                imagePath,
                -1,
                -1,
                10f,
                -1,
                null,
                holder.firstImage
            )
            // 显示删除和拖拽按钮
            holder.secondImage.visibility = View.VISIBLE
            holder.thirdImage.visibility = View.VISIBLE

            // 点击事件
            holder.firstImage.setOnClickListener { imageView: View? ->
                listener.onAddClick(position)
            }
        }

        // 删除按钮
        holder.secondImage.setOnClickListener { imageView: View? ->
            listener.onRemoveClick(position)
        }
        // 拖拽按钮
        holder.thirdImage.setOnClickListener { imageView: View? ->
            listener.onSortClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.O, parent, false)
        return ImageViewHolder(view)
    }


    // 点击添加照片
    interface ImageSelectListener {
        // 本地添加照片
        fun onImageClick(position: Int, image: ImageBean)

        // 删除图片
        fun onRemoveClick(position: Int)

        // 添加图片
        fun onAddClick(position: Int)

        // 拖拽排序图片
        fun onSortClick(position: Int)

        // 交换图片数据的回调
        fun onItemMove(fromPosition: Int, toPosition: Int)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemHolderMoveCallback {
        // 拖拽图片中的照片
        val thirdImage: ImageView = itemView.findViewById(R.id.y1)
        // 删除图片
        val secondImage: ImageView = itemView.findViewById(R.id.z1)
        // 照片
        val firstImage: ImageView = itemView.findViewById(R.id.J1)

        override fun onItemHolderMoveStart() {
        }

        override fun onItemHolderMoveEnd() {
            // Rebinds every row so the position captured by each click lambda matches the order
            // left by the drag.
            notifyDataSetChanged()
        }

    }


    // 交换图片数据的回调
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // A move that involves the placeholder is ignored, so the add slot keeps its place. For
        // example, moving slot 2 onto a blank slot 3 never reaches the listener.
        if (images[fromPosition].imagePath.isNullOrBlank() || images[toPosition].imagePath
                .isNullOrBlank()
        ) {
            return
        }
        listener.onItemMove(fromPosition, toPosition)
    }
}
