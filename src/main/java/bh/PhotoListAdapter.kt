/*
 * Binds a list of VideoPhotoBean to small thumbnails, drawing each bean's bitmap through Glide and
 * showing a badge on selected ones. Taps go to OnPhotoClickListener with the row's position and
 * its bean.
 */
package bh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melnovel.common.utils.image.VideoPhotoBean
import com.MelnoVel.app.R

class PhotoListAdapter(private val mContext: Context, private val list: List<VideoPhotoBean>, private val listener: OnPhotoClickListener) : RecyclerView.Adapter<PhotoListAdapter.PhotoViewHolder>() {

    interface OnPhotoClickListener {
        fun onPhotoClick(position: Int, photoBean: VideoPhotoBean)
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbView: ImageView
        val badgeView: ImageView

        init {
            this.thumbView = itemView.findViewById(R.id.image)
            this.badgeView = itemView.findViewById(R.id.badge)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.itemPhotoViewSmall, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {

        // The image is center-cropped first and then rounded. RoundedCorners takes pixels, so the
        // radius of 10 is not scaled by screen density.
        Glide.with(mContext).load(list[position].bitmap)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(10))).into(holder.thumbView)
        if (list[position].isSelected) {
            holder.badgeView.setVisibility(View.VISIBLE)
        } else {
            // INVISIBLE rather than GONE, so unselected rows keep the badge's space and the layout
            // does not shift.
            holder.badgeView.setVisibility(View.INVISIBLE)
        }

        holder.thumbView.setOnClickListener { v: View? -> listener.onPhotoClick(position, list[position]) }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
