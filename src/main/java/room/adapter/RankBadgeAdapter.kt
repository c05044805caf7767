/*
 * Sets a flag image by list position: positions 0 to 2 get the top flag and positions 3 to 5 get
 * the normal flag.
 */
package room.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.entity.RoomKv.GuestInfo

/**
 * 按位置显示标记图标
 */
class RankBadgeAdapter : MagicGiftAdapter<GuestInfo>(R.layout.itemRankBadge) {

    override fun convert(holder: BaseViewHolder, item: GuestInfo, position: Int): Unit = holder.run {
        //标记
        val ivFlag: AppCompatImageView = getView(R.id.ivFlag) as AppCompatImageView
        // Positions from 6 on set nothing, so a recycled view keeps whatever flag it showed
        // before.
        when (position) {
            0, 1, 2 -> ivFlag.setImageResource(R.drawable.icRankFlagTop)
            3, 4, 5 -> ivFlag.setImageResource(R.drawable.icRankFlagNormal)
        }
    }
}
