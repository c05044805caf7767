/*
 * Binds HalloweenRewardEntity records into item_halloween_reward rows, each showing the rewarding
 * user's circular avatar, a reward-type badge, an animated gift icon, user and gift names, the
 * gift count and the creation time. The rank passed to the constructor is fixed for the whole
 * adapter and is compared with each row's 1-based position to decide whether that row hides its
 * rank text.
 */
package app.adapter2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.HalloweenRewardEntity
import app.json.setGone
import app.json.setVisible

class HalloweenRewardAdapter(private val context: Context, private val rank: Int) :
    LayoutResAdapter<HalloweenRewardEntity>(R.layout.item_halloween_reward) {

    override fun convert(helper: BaseViewHolder, item: HalloweenRewardEntity, position: Int) {
        val giftRankTextView = helper.getView<TextView>(R.id.tv_gift_rank)
        // layoutPosition is 0-based, so with rank 3 only the third row (layoutPosition 2) hides
        // tv_gift_rank; every other row shows it again, which also resets recycled views.
        if (helper.layoutPosition + 1 == rank) {
            giftRankTextView.setGone()
        } else {
            giftRankTextView.setVisible()
        }
        val userHeadImageView = helper.getView<ImageView>(R.id.iv_user_head)
        ImageLoader2.loadCircle(
            context,
            item.photo,
            imageView = userHeadImageView
        )
        val giftRankImageView = helper.getView<ImageView>(R.id.iv_reward_type)
        // rewardType 1 to 5 each map to their own badge drawable; any other value hides the badge.
        when (item.rewardType) {
            1 -> {
                giftRankImageView.setImageResource(R.drawable.ic_reward_type_1)
                giftRankImageView.setVisible()
            }
            2 -> {
                giftRankImageView.setImageResource(R.drawable.ic_reward_type_2)
                giftRankImageView.setVisible()
            }
            3 -> {
                giftRankImageView.setImageResource(R.drawable.ic_reward_type_3)
                giftRankImageView.setVisible()
            }
            4 -> {
                giftRankImageView.setImageResource(R.drawable.ic_reward_type_4)
                giftRankImageView.setVisible()
            }
            5 -> {
                giftRankImageView.setImageResource(R.drawable.ic_reward_type_5)
                giftRankImageView.setVisible()
            }
            else -> giftRankImageView.setGone()
        }
        val giftImageView = helper.getView<ImageView>(R.id.iv_gift_icon)
        ImageLoader2.loadGif(context, item.giftIcon, giftImageView)
        helper.setText2(R.id.tv_reward_user_name, item.userName)
        helper.setText2(R.id.tv_gift_name, item.giftName)
        // The count is prefixed with x, so giftNum 5 shows "x5".
        helper.setTextSelected(
            R.id.tv_gift_num,
            "x" + item.giftNum
        )
        helper.setText2(R.id.tv_create_time, item.createTime)
    }
}
