/*
 * Lists gifts as cells with an icon, a name and a price label ending in 积分. Cells whose lockStatus
 * is 1 use the lit background, a full-opacity icon and the solid name color; all other cells are
 * dimmed. The showPoints flag, changed through setPointsVisible or its alias setScoreMode, decides
 * whether the price label shows, and each change rebinds every cell.
 */
package medal

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.entity.medal.GiftItem
import com.melnovel.common.utils.CountFormatter
import app.json.setInvisible
import app.json.setVisible

class GiftAdapter(private val gifts: List<GiftItem>) :
    RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

    private var showPoints: Boolean = false

    fun setPointsVisible(visible: Boolean) {
        showPoints = visible
        // The flag is read only in onBindViewHolder, so without this call the cells already on
        // screen would keep the old label state.
        notifyDataSetChanged()
    }

    /** The points label shown in score mode. */
    fun setScoreMode(scoreMode: Boolean) = setPointsVisible(scoreMode)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemGift, parent, false)
        return GiftViewHolder(view)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val gift = gifts[position]
        val context = holder.itemView.context
        holder.giftName.text = gift.giftName
        // 格式化 价格
        holder.giftPoint.text = "${CountFormatter.formatCountTruncated(gift.price)}积分"
        ImageUtils.load(context, gift.giftIcon, holder.giftIcon)
        // 未点亮状态：
        if (gift.lockStatus == 1) {
            holder.giftIcon.alpha = 1f
            holder.giftName.setTextColor(Color.parseColor("#DEBBF7"))
            holder.itemView.setBackgroundResource(R.mipmap.bgGiftLit)
        } else {
            holder.giftIcon.alpha = 0.35f
            // The dimmed name uses the same RGB as the lit color, with an alpha byte of D4 in
            // front.
            holder.giftName.setTextColor(Color.parseColor("#D4DEBBF7"))
            holder.itemView.setBackgroundResource(R.mipmap.bgGiftUnlit)
        }

        // The price label follows the adapter-wide flag, not anything in the gift itself.
        if (showPoints) {
            holder.giftPoint.setVisible()
        } else {
            holder.giftPoint.setInvisible()
        }

    }

    override fun getItemCount(): Int = gifts.size

    inner class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val giftIcon: ImageView = view.findViewById(R.id.ivGiftIcon)
        val giftName: TextView = view.findViewById(R.id.tvGiftName)
        val giftPoint : TextView = view.findViewById(R.id.tvGiftPoint)
    }
}
