/*
 * Shows a horizontal carousel of medal images from a fixed list, with each page sized to 64% of
 * the screen width and filling the parent's height. Medals with an id above 0 are drawn fully
 * opaque and the others at 45%. A tap reports the page position to the caller unless the medal has
 * no image.
 */
package medal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.entity.medal.MedalItem
import com.melnovel.common.utils.clickWithTrigger

class CarouselAdapter(
    private val items: List<MedalItem>,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        if (items[position].smallImg.isBlank()) {
            // A blank image URL clears the icon with resource 0, so a recycled page does not keep
            // the previous medal's image.
            holder.carouselIcon.setImageResource(0)
        } else {
            ImageUtils.load(
                holder.itemView.context,
                items[position].smallImg,
                holder.carouselIcon
            )
        }

        // 未点亮状态:45%
        if (items[position].id > 0) {
            holder.carouselIcon.alpha = 1f
        } else {
            holder.carouselIcon.alpha = 0.45f
        }
        // 点击轮播图
        holder.carouselIcon.clickWithTrigger {
            // Pages with a blank image ignore taps; the position passed on is the one captured
            // when the view was bound.
            if (items[position].smallImg.isBlank()) return@clickWithTrigger
            onClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemCarousel, parent, false)
        // For example, a screen 1080 pixels wide gives 1080 × 0.64 = 691.2, which is truncated to
        // 691 pixels.
        val width = (parent.context.resources.displayMetrics.widthPixels * 0.64f).toInt()
        view.layoutParams = RecyclerView.LayoutParams(
            width,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        return CarouselViewHolder(view)
    }

    inner class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val carouselIcon: ImageView = view.findViewById(R.id.ivCarouselIcon)
    }
}
