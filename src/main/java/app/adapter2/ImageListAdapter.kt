package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.constants.PositionType
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.beans.ImageBean

// Image grid: remote paths load by URL, local paths with all corners rounded; the selected item shows its background.
class ImageListAdapter(
    private var context: Context,
    private var items: List<ImageBean>,
    private var listener: OnItemClickListener
) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, itemData: ImageBean)
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.ivImg)
        val background: ImageView = itemView.findViewById(R.id.ivBg)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_image_small, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(imageViewHolder: ImageViewHolder, position: Int) {
        val url = items[position].imagePath
        // A null path clears the image; background visibility and click handler are still set
        // for that row.
        // Any path starting with "http", including "https", loads by URL. Every other path is
        // treated as local and rounded on all corners. Both use a radius of 5f.
        if (url == null) {
            imageViewHolder.image.setImageDrawable(null)
        } else if (url.startsWith("http")) {
            ImageUtils.loadAllCorners(
                context,
                url,
                5f,
                imageViewHolder.image
            )
        } else {
            ImageUtils.loadRounded(
                context,
                url,
                imageViewHolder.image,
                PositionType.ALL,
                5f
            )
        }

        // INVISIBLE rather than GONE keeps the background's space, so selected and unselected
        // cells stay the same size.
        if (items[position].selected)
            imageViewHolder.background.setVisibility(View.VISIBLE)
        else
            imageViewHolder.background.setVisibility(View.INVISIBLE)

        // The click reports the position captured at bind time, with the item at that index in the
        // list.
        imageViewHolder.image.setOnClickListener { view ->
            listener.onItemClick(
                position,
                items[position]
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
