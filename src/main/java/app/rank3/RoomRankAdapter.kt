/*
 * Binds room-ranking rows showing the cover, name, game type, heat value and rank marker. Every
 * row after the first also shows its score gap to the row above. Heat and gap values above 10000
 * go through NumberFormatUtils.formatRank and get a "w" suffix. Each branch sets visibility both
 * ways, so reused holders lose any state left from an earlier position.
 */
package app.rank3

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomRankEntity
import com.melnovel.common.widget.GameTypeView
import formatting.NumberFormatUtils
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 *房间排行
 */
class RoomRankAdapter(
    private var context: Context,
    ) :
    LayoutResAdapter<RoomRankEntity>(R.layout.item_room_rank) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RoomRankEntity,  position: Int) {
        ImageLoader2.loadRounded(context, item.coverImage, -1, -1, 15f, -1 , null, holder.getView(R.id.ivRoomCover))
        holder.setTextSelected(R.id.tvRoomName, item.roomName)
        val gameView = holder.getView<GameTypeView>(R.id.gameTypeView)
        // GameTypeView takes the id as a Long, so the item's gameId is converted first.
        gameView.setData(item.gameId.toLong())
        // The check is strictly greater than, so exactly 10000 shows as "10000" with no suffix.
        if(item.heatValue > 10000){
            val number = NumberFormatUtils.formatRank(item.heatValue)
            holder.setTextSelected(R.id.tvHot, "${number}w")
        }else{
            holder.setTextSelected(R.id.tvHot, "${item.heatValue}")
        }

        val tvIndex = holder.getView<TextView>(R.id.tvRank)
        val ivRankIcon = holder.getView<ImageView>(R.id.ivRankIcon)

        // The first three positions swap the numeric rank for an icon. Every later position hides
        // the icon and shows its one-based rank, for example "4" at position 3.
        when (position) {
            0 -> {
                ivRankIcon.setVisible()
                tvIndex.setGone()
                ivRankIcon.setImageResource(R.mipmap.icon_rank_top_1)
            }
            1 -> {
                ivRankIcon.setVisible()
                tvIndex.setGone()
                ivRankIcon.setImageResource(R.mipmap.icon_rank_top_2)
            }
            2 -> {
                ivRankIcon.setVisible()
                tvIndex.setGone()
                ivRankIcon.setImageResource(R.mipmap.icon_rank_top_3)
            }
            else -> {
                ivRankIcon.setGone()
                tvIndex.setVisible()
                tvIndex.text = "${position + 1}"
            }
        }


        // The first row has no row above it, so the gap text is hidden. The triangle is made
        // invisible here but gone on other rows.
        if(position == 0){
            holder.setInvisible(R.id.ivTriangle)
            holder.setGone(R.id.tvDiff)
            if(item.heatValue > 10000){
                holder.setTextSelected(R.id.tvHot, "${NumberFormatUtils.formatRank(item.heatValue)}w")
            }else{
                holder.setTextSelected(R.id.tvHot, "${item.heatValue}")
            }
        }else{
            // Other rows show gapToPrevScore using the same above-10000 "w" rule as the heat
            // value.
            holder.setGone(R.id.ivTriangle)
            holder.getView<TextView>(R.id.tvDiff).setVisible()
            if(item.gapToPrevScore > 10000){
                holder.setTextSelected(R.id.tvDiff, "${NumberFormatUtils.formatRank(item.gapToPrevScore)}w")
            }else{
                holder.setTextSelected(R.id.tvDiff, "${item.gapToPrevScore}")
            }
        }
    }
}
