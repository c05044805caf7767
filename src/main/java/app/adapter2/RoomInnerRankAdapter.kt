/*
 * Binds RoomInnerRankEntity entries into item_room_inner_rank leaderboard rows. convert first
 * hides fixed elements, then shows optional badges only when their URLs are non-blank, picks a
 * medal icon or a number from the row position, loads the avatar and its decoration, fills name,
 * gender and level fields, and formats the score. The constructor's roomType gates the fans-group
 * plate, and its rank selects one score color for the whole list. Avatar taps are published as
 * ShowUserInfoEvent on the default EventBus rather than through a callback.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.constants.RoomType
import app.image.ImageLoader2
import app.image.ImageUtils
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomInnerRankEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.view.ColorTextView
import com.melnovel.common.widget.FansGroupPlateView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import android.view.View
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class RoomInnerRankAdapter(
    context: Context,
    roomType: Int,
    rank: Int
) : LayoutResAdapter<RoomInnerRankEntity>(R.layout.item_room_inner_rank) {
    private var context: Context =context
    private var roomType  : Int = roomType
    private var rank  : Int = rank

    override fun convert(helper: BaseViewHolder, item: RoomInnerRankEntity, position: Int) {
        val userDataConstraintLayout = helper.getView<RelativeLayout>(R.id.rl_user_data)
        val userRankSmallImageView = helper.getView<ImageView>(R.id.iv_rank)
        val userRankTextView = helper.getView<TextView>(R.id.tv_rank)
        val uverifyId=R.id.view_verify
        // The verify view is hidden on every bind, whatever the item holds.
        helper.getView<View>(uverifyId).setGone()
        helper.getView<ImageView>(R.id.iv_medal).run {
            val medal = item.medal
            // Each optional badge is explicitly hidden when its value is null or blank, so a
            // recycled row does not keep an image from a previous item.
            if (medal.isNullOrBlank()) {
                this.setGone()
            } else {
                this.setVisible()
                ImageUtils.load(this@RoomInnerRankAdapter.context, medal, this)
            }
        }
        helper.getView<ImageView>(R.id.iv_title).run {
            val titleRes = item.title
            if (titleRes.isNullOrBlank()) {
                this.setGone()
            } else {
                this.setVisible()
                ImageUtils.load(this@RoomInnerRankAdapter.context, titleRes, this)
            }
        }

        //贵族标识
        helper.getView<ImageView>(R.id.iv_noble_medal).run {
            val nobleMedal=item.nobleMedal
            if (nobleMedal.isNullOrBlank()) {
                this.setGone()
            } else {
                this.setVisible()
                // The noble medal goes through loadGif, unlike the medal and title above, which
                // use ImageUtils.load.
                ImageLoader2.loadGif(this@RoomInnerRankAdapter.context, item.nobleMedal, this)
            }
        }

        // The plate appears only when both imgUrl and fansGroupName are non-blank and the adapter
        // was built for an anchor room; otherwise it is hidden.
        if (item.imgUrl.isNullOrBlank() || item.fansGroupName.isNullOrBlank() || this.roomType != RoomType.ROOM_TYPE_ANCHOR.id) {
            helper.getView<View>(R.id.fans_group_plate).setGone()
        } else {
            helper.getView<View>(R.id.fans_group_plate).setVisible()
            helper.getView<FansGroupPlateView>(R.id.fans_group_plate).run {
                setGroup(item.imgUrl, item.fansGroupName)
            }
        }
        // Positions 0 to 2 show a medal icon and hide the number; from position 3 on the number is
        // position + 1, so position 3 shows "4".
        if (position < 3) {
            userRankSmallImageView.setVisible()
            userRankTextView.setGone()
            when (position) {
                0 -> userRankSmallImageView.setImageResource(R.drawable.ic_rank_first)
                1 -> userRankSmallImageView.setImageResource(R.drawable.ic_rank_second)
                2 -> userRankSmallImageView.setImageResource(R.drawable.ic_rank_third)
            }
        } else {
            userRankSmallImageView.setGone()
            userRankTextView.setVisible()
            helper.setTextSelected(
                R.id.tv_rank,
                (position + 1).toString()
            )
        }
        val userHeadImageView = helper.getView<ImageView>(R.id.iv_avatar)
        ImageLoader2.loadCircle(
            context,
            item.photo,
            imageView = userHeadImageView
        )
        helper.getView<ImageView>(R.id.iv_avatar).setOnClickListener {
            EventBus.getDefault().post(ShowUserInfoEvent(item.userId.toInt()))
        }

        val giftRefundId=R.id.tv_label
        helper.getView<TextView>(giftRefundId).setGone()
        //用户名
        helper.getView<ColorTextView>(R.id.tv_user_name).applyTextStyle(item.userName, item.privilegeNickname)

        val userNameLayout = helper.getView<LinearLayout>(R.id.ll_gender)
        val genderImageView = helper.getView<ImageView>(R.id.iv_gender)
        // Gender 1 selects the male background and icon; any other value falls to the female
        // styling.
        if (item.gender == 1) userNameLayout.setBackgroundResource(R.drawable.bg_gender_male) else userNameLayout.setBackgroundResource(
            R.drawable.bg_gender_female
        )
        if (item.gender == 1) genderImageView.setImageResource(R.mipmap.ic_gender_male) else genderImageView.setImageResource(
            R.mipmap.ic_gender_female
        )
        //财富等级
        helper.setTextSelected(
            R.id.tv_rich_level,
            item.richLevel.toString()
        )
        //魅力等级
        helper.setTextSelected(
            R.id.tv_charm_level,
            item.charmLevel.toString()
        )
        //年龄
        helper.setTextSelected(
            R.id.tv_age,
            item.age.toString()
        )

        val rankValueStr = item.score.toString()
        val scoreTextView = helper.getView<TextView>(R.id.tv_score)
        // Scores above 9999 are divided by 10000 and rounded half-up to two decimals with a w
        // suffix: 12345 gives "1.23w", 10000 gives "1.00w", while 9999 stays "9999". Dividing by
        // 10000 always yields a terminating decimal, so the unscaled divide cannot throw.
        scoreTextView.text = if (item.score > 9999) {
            val scoreValue = BigDecimal(item.score)
            val divisor = BigDecimal(10000)
            scoreValue.divide(divisor).setScale(2, RoundingMode.HALF_UP).toString() + "w"
        } else {
            rankValueStr
        }

        // rank is the same for every row, so ranks 4 to 6 give all scores the first color and
        // ranks 1 to 3 the second; other ranks set no color here.
        if (isSecondTier()) {
            scoreTextView.setTextColor(Color.parseColor("#FFE6A5"))
        } else if (isTopThree()) {
            scoreTextView.setTextColor(Color.parseColor("#DFBEFF"))
        }

        val avatarImageView = helper.getView<SVGAImageView>(R.id.svga_avatar_decoration)
        val decoUrl = item.avatarDecoration
        // A blank decoration URL makes the SVGA view invisible rather than gone, so it still takes
        // up its space in the layout.
        if (decoUrl.isNullOrBlank()) {
            avatarImageView.setInvisible()
        } else {
            avatarImageView.setVisible()
            SvgaLoader.getInstance().with(context).load(decoUrl).into(avatarImageView)
        }
    }

    /**
     * True for ranks 4, 5 and 6; it is checked before isTopThree, and the two ranges do not
     * overlap.
     */
    private fun isSecondTier(): Boolean {
        return 4 <= rank && rank < 7
    }

    private fun isTopThree(): Boolean {
        return 1 <= rank && rank < 4
    }
}
