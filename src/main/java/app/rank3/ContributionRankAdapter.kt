/*
 * Binds contribution-rank rows by loading each user's avatar into a circular view and showing
 * their contribution value as a whole number. Values of 10000 and above are shown as a count of
 * ten-thousands with a "w" suffix. The first three positions get a rank icon, an avatar border
 * colour and a number background of their own, and every other row gets one shared neutral style.
 */
package app.rank3

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import app.image.ImageLoader2
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.ContributionRankUser
import com.melnovel.common.utils.CircleImageView
import java.math.BigDecimal
import com.MelnoVel.app.R
import app.json.setInvisible
import app.json.setVisible

class ContributionRankAdapter(
    private var context: Context
) : LayoutResAdapter<ContributionRankUser>(R.layout.item_contribution_rank) {

    override fun convert(
        holder: BaseViewHolder,
        item: ContributionRankUser,
        position: Int
    ) {
        val imgAvatar = holder.getView<CircleImageView>(R.id.imgAvatar)

        //加载头像
        ImageLoader2.loadCircle(
            context,
            item.photo,
            imageView = imgAvatar
        )

        //格式化贡献值
        val contributionText = if (item.contributionValue >= BigDecimal(10000)) {
            item.contributionValue.divide(BigDecimal(10000), 0, BigDecimal.ROUND_DOWN)
                .toPlainString() + "w"
        } else {
            item.contributionValue.setScale(0, BigDecimal.ROUND_DOWN).toPlainString()
        }

        val tvNum = holder.getView<TextView>(R.id.tvNum)
        val ivRankIcon = holder.getView<ImageView>(R.id.ivRankTop)
        // 设置贡献值
        tvNum.text = contributionText
        // 根据排名设置样式
        when (position) {
            // Position is zero-based, so 0 to 2 are ranks 1 to 3. Every branch sets the icon,
            // border and background because holders are reused and would otherwise keep the
            // styling of an earlier row.
            0 -> {
                ivRankIcon.setVisible()
                ivRankIcon.setImageResource(R.mipmap.icon_rank1)
                imgAvatar.setBorderColor("#FFE387".toColorInt())
                tvNum.setBackgroundResource(R.mipmap.bg_53_radius_100)
            }
            1 -> {
                ivRankIcon.setVisible()
                ivRankIcon.setImageResource(R.mipmap.icon_rank2)
                imgAvatar.setBorderColor("#EEF2FB".toColorInt())
                tvNum.setBackgroundResource(R.mipmap.bg_rank2_radius_100)
            }
            2 -> {
                ivRankIcon.setVisible()
                ivRankIcon.setImageResource(R.mipmap.icon_rank3)
                imgAvatar.setBorderColor("#FFC09E".toColorInt())
                tvNum.setBackgroundResource(R.mipmap.bg_c_radius_100)
            }
            else -> {
                // Resets the icon and colours so that a reused holder from the top three does not
                // carry them over.
                ivRankIcon.setInvisible()
                imgAvatar.setBorderColor("#66FFFFFF".toColorInt())
                tvNum.setBackgroundResource(R.drawable.bg_4f_radius_100)
            }
        }
    }
}
