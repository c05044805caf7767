/*
 * Shows images in a full-screen dialog whose ViewPager2 pages are ImageViews filled by Glide from
 * each ImageInfo url. With isInfinite and more than one image, the adapter reports Int.MAX_VALUE
 * pages, maps each page to an image by position modulo the image count, and starts near the
 * middle; otherwise there is one page per image.
 */
package app.preview

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * Full-screen image viewer: the images page sideways from the given index; a tap closes it. With
 * isInfinite the pages wrap around past either end.
 */
object ImagePreview {

    class ImageInfo(val url: String)

    object ImagePreviewLauncher {
        fun show(context: Context, imageViews: List<View>?, imageList: List<ImageInfo>, index: Int, isInfinite: Boolean) {
            // Returning here keeps an empty list away from coerceIn(0, -1) and the modulo by zero
            // below.
            if (imageList.isEmpty()) return
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val pager = ViewPager2(context)
            pager.setBackgroundColor(Color.BLACK)
            val size = imageList.size
            val count = if (isInfinite && size > 1) Int.MAX_VALUE else size
            pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val image = ImageView(parent.context)
                    image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    image.scaleType = ImageView.ScaleType.FIT_CENTER
                    image.setOnClickListener { dialog.dismiss() }
                    return object : RecyclerView.ViewHolder(image) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    Glide.with(holder.itemView).load(imageList[position % size].url).into(holder.itemView as ImageView)
                }

                override fun getItemCount() = count
            }
            val start = index.coerceIn(0, size - 1)
            // Example: 4 images, index 2, infinite: count / 2 = 1073741823, minus 1073741823 % 4 =
            // 3 gives 1073741820, plus 2 gives 1073741822, whose position % 4 is 2.
            pager.setCurrentItem(if (count == size) start else count / 2 - (count / 2) % size + start, false)
            dialog.setContentView(pager)
            dialog.show()
        }
    }
}
