/*
 * Lists a user's medals, each with a collection tag, a title, a badge image and a date line. A
 * medal with an id above 0 is treated as obtained: its date line shows createdAt and its title is
 * solid. Otherwise the date line shows processStatus, and both the badge and the title are dimmed.
 * Tapping a badge opens the medal detail screen with the owner's id, name and avatar from the
 * constructor plus the medal's collection and goods ids.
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
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.entity.medal.MedalItem
import com.melnovel.common.utils.clickWithTrigger

class MedalAdapter(
    private val userId: Int,
    private val userName: String?,
    private val userHead: String?,
    private var medals: List<MedalItem>
) : RecyclerView.Adapter<MedalAdapter.MedalViewHolder>() {

    override fun getItemCount(): Int {
        return medals.size
    }

    override fun onBindViewHolder(holder: MedalViewHolder, position: Int) {
        val medal = medals[position]
        val context = holder.itemView.context
        holder.tag.text = medal.collectionName
        holder.name.text = medal.title
        // 加载icon
        ImageUtils.load(context, medal.smallImg, holder.badge)
        // 判断是否获得
        if (medal.id > 0) {
            // A null createdAt becomes an empty string, so a recycled row does not keep the
            // previous medal's date.
            holder.date.text = medal.createdAt ?: ""
            holder.date.setTextColor(Color.parseColor("#66DEBBF7"))
            holder.badge.alpha = 1f
            holder.name.setTextColor(Color.parseColor("#DEBBF7"))
        } else {
            // For medals not yet obtained, processStatus fills the same date view, with the same
            // color as in the obtained branch.
            holder.date.text = medal.processStatus ?: ""
            holder.date.setTextColor(Color.parseColor("#66DEBBF7"))
            holder.badge.alpha = 0.45f
            holder.name.setTextColor(Color.parseColor("#66DEBBF7"))
        }

        // 勋章item点击
        holder.badge.clickWithTrigger {
            // The medal is captured at bind time, so the tap targets whichever medal this row
            // showed when it was last bound.
            RouterManager.getInstance().build("/module_mine/MedalDetailActivity")
                .withInt("userId", userId)
                .withString("userName", userName)
                .withString("userHead", userHead)
                .withInt("collectionId", medal.collectionId)
                .withLong("goodsId", medal.goodsId)
                .navigation(context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.itemMedal, parent, false)
        return MedalViewHolder(view)
    }

    /**
     * This is an alias of updateMedals; both replace the whole list and rebind every row.
     */
    fun setMedals(newItems: List<MedalItem>) = updateMedals(newItems)

    fun updateMedals(newItems: List<MedalItem>) {
        medals = newItems
        notifyDataSetChanged()
    }

    inner class MedalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tag: TextView = view.findViewById(R.id.tvTag)
        val badge: ImageView = view.findViewById(R.id.ivBadge)
        val name: TextView = view.findViewById(R.id.tvName)
        val date: TextView = view.findViewById(R.id.tvDate)
    }
}
