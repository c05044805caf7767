/*
 * Binds one room row of a party heat ranking: cover, name, game badge, a podium look for the first
 * three rooms, and a number that is either the leader's heat value or the gap to the previous
 * room. Every branch is driven by holder.layoutPosition, not by the index argument. Each visual
 * state is set in both directions, so a recycled row always takes the look of its current
 * position.
 */
package app.rank2

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomRankEntity
import com.melnovel.common.view.NumberTextView
import com.melnovel.common.widget.GameTypeView
import formatting.NumberFormatUtils
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * 派对热度榜
 */
class RoomRankAdapter(private val context: Context) :
    LayoutResAdapter<RoomRankEntity>(R.layout.itemRoomRank) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RoomRankEntity, i: Int) {

        val rankTopLayout = holder.getView<ConstraintLayout>(R.id.layoutRankTop)
        val rankTopIv = holder.getView<ImageView>(R.id.ivRankTop)

        val hotValue = holder.getView<NumberTextView>(R.id.tvRankPosition)
        // layoutPosition is zero-based, so position 0 is first place and the displayed rank is
        // position + 1; for example, position 4 shows "5".
        val position = holder.layoutPosition
        // The first three positions get their own background and medal image; every other position
        // gets the default background and a rank number as text.
        when (position) {
            0 -> {
                rankTopLayout.setBackgroundResource(R.drawable.bgRoomRankFirst)
                rankTopIv.setImageResource(R.drawable.roomRankFirst)
            }
            1 -> {
                rankTopLayout.setBackgroundResource(R.drawable.bgRoomRankSecond)
                rankTopIv.setImageResource(R.drawable.roomRankSecond)
            }
            2 -> {
                rankTopLayout.setBackgroundResource(R.drawable.bgRoomRankThird)
                rankTopIv.setImageResource(R.drawable.roomRankThird)
            }
            else -> {
                rankTopLayout.setBackgroundResource(R.drawable.bgRoomRankDefault)
                hotValue.text = (position + 1).toString()
            }
        }
        ImageLoader2.loadRounded(
            context,
            item.coverImage,
            -1,
            -1, 15f,
            -1, null, imageView = holder.getView(R.id.ivRoomCover)
        )
        holder.setTextSelected(R.id.tvRoomName, item.roomName)
        val tvGap = holder.getView<TextView>(R.id.tvRoomGap)
        // Only the first room shows its absolute heat value under the heat label; every other room
        // shows its gap to the room above under the gap label, and the unused label is hidden.
        if (position == 0) {
            //如果是第一名，显示热力值
            holder.getView<View>(R.id.heatLabel).setVisible()
            holder.setGone(R.id.gapLabel)
            // As in the gap branch, only values above 10000 are shortened with toTenThousands and
            // a "w" suffix.
            if (item.heatValue > 10000) {
                tvGap.text = "${NumberFormatUtils.toTenThousands(item.heatValue)}w"
            } else {
                tvGap.text = "${item.heatValue}"
            }
        } else {
            holder.setGone(R.id.heatLabel)
            holder.getView<View>(R.id.gapLabel).setVisible()
            if (item.gapToPrevScore > 10000) {
                tvGap.text = "${NumberFormatUtils.toTenThousands(item.gapToPrevScore)}w"
            } else {
                tvGap.text = "${item.gapToPrevScore}"
            }
        }
        val gameTypeView = holder.getView<GameTypeView>(R.id.roomGameTypeView)
        gameTypeView.setDataInManage(item.gameId.toLong())

        // This runs after the when block: positions 0–2 show the medal image and hide the number,
        // and position 3 and beyond do the reverse.
        if (position >= 3) {
            rankTopIv.setGone()
            hotValue.setVisible()
        } else {
            rankTopIv.setVisible()
            hotValue.setGone()
        }

    }
}
