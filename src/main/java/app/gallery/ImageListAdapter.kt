/*
 * Shows a list of image slots, each bound either to an empty placeholder or to a rounded thumbnail
 * with delete and crop buttons, and passes every user action to ImageActionListener with the row
 * position. The adapter only reads imageList, which it shares with the caller. For drags,
 * onItemMove lets the listener move an item only when both slots hold an image. When a drag ends,
 * the holder rebinds every row.
 */
package app.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.constants.PositionType
import app.image.ImageUtils
import app.json.setDebouncedClickListener
import app.json.setGone
import app.json.setVisible
import app.resource.player.R
import com.melnovel.beans.ImageBean
import itemdrag.ItemHolderMoveListener
import itemdrag.ItemMoveListener

/**
 * Adapter quản lý hiển thị danh sách ảnh trong RecyclerView.
 * Hỗ trợ kéo thả để sắp xếp vị trí.
 */
class ImageListAdapter(
    private val mContext: Context,
    private val imageList: MutableList<ImageBean>,
    private val listener: ImageActionListener
) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>(), ItemMoveListener {

    /**
     * The count comes straight from the shared list, so rows the caller adds or removes show up
     * after the next notify.
     */
    override fun getItemCount(): Int = imageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // Passing false leaves attaching the row to RecyclerView, while the parent still supplies
        // the layout params.
        val view = LayoutInflater.from(mContext).inflate(R.layout.image_item, parent, false)
        return ImageViewHolder(view)
    }

    /**
     * Cập nhật nội dung từng item trong RecyclerView.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val ivImg = holder.itemView.findViewById<ImageView>(R.id.iv_img)
        val ivDel = holder.itemView.findViewById<ImageView>(R.id.iv_del)
        val ivCrop = holder.itemView.findViewById<ImageView>(R.id.iv_crop)

        // A null or blank path marks an empty slot. It shows the placeholder, hides delete and
        // crop, and a tap reports both the position and the bean.
        if (imageList[position].imagePath.isNullOrBlank()) {
            ivImg.setImageResource(R.drawable.ic_image_empty)
            ivDel.setGone()
            ivCrop.setGone()
            ivImg.setDebouncedClickListener {
                listener.onEmptyItemClick(position, imageList[position])
            }
        } else {
            // All four corners are rounded with a radius of 10.0f.
            ImageUtils.loadRounded(
                mContext,
                imageList[position].imagePath,
                ivImg,
                PositionType.ALL,
                10.0f
            )
            ivDel.setVisible()
            ivCrop.setVisible()
            ivImg.setDebouncedClickListener {
                listener.onPreviewClick(position)
            }
        }

        // These are set in both branches, so hidden buttons on empty slots also carry listeners.
        ivDel.setDebouncedClickListener { listener.onDeleteClick(position) }
        ivCrop.setDebouncedClickListener { listener.onCropClick(position) }
    }

    /**
     * Xử lý khi người dùng kéo item A vào vị trí B.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Either empty slot ends the move quietly. For example, dragging the image at 0 onto an
        // empty slot at 2 returns here, and the listener is never called.
        imageList[fromPosition].imagePath?.takeIf { it.isNotBlank() } ?: return
        imageList[toPosition].imagePath?.takeIf { it.isNotBlank() } ?: return
        listener.onItemMove(fromPosition, toPosition)
    }

    /**
     * Interface để xử lý các sự kiện tương tác của ảnh.
     */
    interface ImageActionListener {
        fun onDeleteClick(position: Int)
        fun onCropClick(position: Int)
        fun onPreviewClick(position: Int)
        fun onEmptyItemClick(position: Int, item: ImageBean)
        fun onItemMove(from: Int, to: Int)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        ItemHolderMoveListener {
        private var imageView: ImageView = itemView.findViewById(R.id.iv_img)
        private var btnDelete: ImageView = itemView.findViewById(R.id.iv_del)
        private var btnPos: ImageView = itemView.findViewById(R.id.iv_crop)

        override fun onItemHolderMoveStart() {}
        /**
         * Rebinding all rows after a drag makes each click lambda capture the row's current
         * position rather than the one from before the move.
         */
        override fun onItemHolderMoveEnd() {
            notifyDataSetChanged()
        }
    }
}
