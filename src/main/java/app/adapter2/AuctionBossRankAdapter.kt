/*
 * Binds each IntimateAuctionBoss row of a ranking list. The zero-based position picks a rank
 * drawable for the first three rows and a number text for the rest, and only the first row shows
 * the crown. The grade badge, noble medal and SVGA avatar decoration each appear only when their
 * source string is non-blank, and are hidden otherwise, so a reused row does not keep another
 * user's images. A gender of 1 selects the man background and icon, and any other value selects
 * the woman set.
 */
package app.adapter2

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.RoomKv.IntimateAuctionBoss
import com.melnovel.common.view.SingerGradeSmallView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class AuctionBossRankAdapter(private val context: Context) :
    LayoutResAdapter<IntimateAuctionBoss>(R.layout.item_auction_boss_rank) {

    override fun convert(helper: BaseViewHolder, item: IntimateAuctionBoss, position: Int) {
        val ivRank = helper.getView<ImageView>(R.id.ivRank)
        val ivCrown = helper.getView<ImageView>(R.id.ivCrown)
        val singerGradeSmallView = helper.getView<SingerGradeSmallView>(R.id.singerGrade)

        val levelImage = item.risingStarLevelImageSmall
        // The check and the setGrade call read the same field. A null or blank image hides the
        // whole grade view, whatever risingStarLevel holds.
        if (!levelImage.isNullOrBlank()) {
            singerGradeSmallView.setGrade(item.risingStarLevel, item.risingStarLevelImageSmall)
            singerGradeSmallView.setVisible()
        } else {
            singerGradeSmallView.setGone()
        }

        val ivMedal = helper.getView<ImageView>(R.id.ivMedal)
        val medal = item.nobleMedal
        if (!medal.isNullOrBlank()) {
            // The medal goes through loadGif, so an animated medal URL is handled by the same call
            // as a still one.
            ImageLoader2.loadGif(context, medal, ivMedal)
            ivMedal.setVisible()
        } else ivMedal.setGone()

        val positionText = helper.getView<TextView>(R.id.tvRank)
        // Each branch sets visibility explicitly because rows are recycled, so a crown left on an
        // old first row would otherwise stay.
        if (position == 0) ivCrown.setVisible() else ivCrown.setGone()

        // Positions 0, 1 and 2 show the rank drawables and hide the number text. For example,
        // position 3 falls to else and shows "4".
        when (position) {
            0 -> {
                ivRank.setImageResource(R.drawable.rank_first)
                ivRank.setVisible()
                positionText.setGone()
            }

            1 -> {
                ivRank.setImageResource(R.drawable.rank_second)
                ivRank.setVisible()
                positionText.setGone()
            }

            2 -> {
                ivRank.setImageResource(R.drawable.rank_third)
                ivRank.setVisible()
                positionText.setGone()
            }

            else -> {
                positionText.text = (position + 1).toString()
                // ivRank is made invisible rather than gone, so it still takes up its space beside
                // the number text.
                ivRank.setInvisible()
                positionText.setVisible()
            }
        }

        val ivDecorate = helper.getView<SVGAImageView>(R.id.svgaDecoration)
        val decorate = item.avatarDecoration
        // A null or blank decoration only makes the view invisible. The SVGA load runs just when a
        // non-blank value exists.
        if (decorate == null || decorate.isBlank()) ivDecorate.setInvisible()
        else {
            ivDecorate.setVisible()
            SvgaLoader.getInstance().with(context).load(item.avatarDecoration).into(ivDecorate)
        }

        ImageLoader2.loadCircle(
            context, item.photo, imageView = helper.getView<ImageView>(R.id.ivAvatar)
        )

        val llAge = helper.getView<LinearLayout>(R.id.llAge)
        val ageIcon = helper.getView<ImageView>(R.id.ivGender)
        // Only the exact value 1 selects the man style. The value 0, or any other number, gets the
        // woman style.
        if (item.gender == 1) {
            llAge.setBackgroundResource(R.drawable.common_man_bg)
            ageIcon.setImageResource(R.drawable.small_man_icon)
        } else {
            llAge.setBackgroundResource(R.drawable.common_woman_bg)
            ageIcon.setImageResource(R.drawable.small_woman_icon)
        }

        helper.setTextSelected(R.id.tvAge, item.age.toString())
        helper.setText2(R.id.tvUserName, item.userName)
        helper.setTextSelected(
            R.id.tvContribution,
            "\u8d21\u732e\u503c:" + item.thermalValue
        )
        helper.setTextSelected(R.id.tvCharmLevel, item.charmLevel.toString())
        helper.setTextSelected(R.id.tvRichLevel, item.richLevel.toString())
    }
}
