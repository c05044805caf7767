/*
 * Fills one fans-group member row from a FansGroupMemberEntity. The row shows a rank taken from
 * the list position, the avatar, name, gender badge, level texts and age. A rising-star grade, a
 * noble medal, an SVGA avatar frame and a fans-group plate are each shown only when their data is
 * present. Tapping the avatar posts a ShowUserInfoEvent on the default EventBus, carrying the
 * member's id.
 */
package album

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.AnchorRoom.FansGroupMemberEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.view.SingerGradeSmallView
import com.melnovel.common.widget.FansGroupPlateView
import com.opensource.svgaplayer.SVGAImageView

import app.image.ImageLoader2
import com.MelnoVel.app.R

import media.SvgaLoader

import org.greenrobot.eventbus.EventBus
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

class FansGroupMemberAdapter(private var context: Context) : LayoutResAdapter<FansGroupMemberEntity>(R.layout.item_fans_group_member) {
    override fun convert(holder: BaseViewHolder, item: FansGroupMemberEntity, position: Int) {

        // Rank is the 1-based position, so the first row (position 0) shows "1".
        holder.setTextSelected(R.id.tv_rank, (position + 1).toString())

        val headIcon = holder.getView<ImageView>(R.id.iv_head_icon)


        ImageLoader2.loadCircle(
            context,
            item.photo,
            imageView = headIcon,
        )

        holder.setText2(R.id.tv_user_name, item.userName)

        val llGenderBg = holder.getView<LinearLayout>(R.id.ll_gender_bg)


        val ivGender = holder.getView<ImageView>(R.id.iv_gender)


        val userGrade = holder.getView<SingerGradeSmallView>(R.id.singer_grade)


        val grade = item.risingStarLevelImageSmall

        // The grade view needs a non-blank small image; a null or blank image hides the view, and
        // risingStarLevel is then not read.
        if (grade != null && !grade.isBlank()) {
            userGrade.setGrade(item.risingStarLevel.toInt(), grade)
            userGrade.setVisible()
        } else {
            userGrade.setGone()
        }

        // gender is force-unwrapped, so a null gender throws here. A value of 1 gets the "one"
        // badge, and every other value, including 0 or 2, gets the "other" badge.
        if (item.gender!!.toInt() == 1) {
            llGenderBg.setBackgroundResource(R.drawable.bg_gender_one)
            ivGender.setImageResource(R.mipmap.ic_gender_one)
        } else {
            llGenderBg.setBackgroundResource(R.drawable.bg_gender_other)
            ivGender.setImageResource(R.mipmap.ic_gender_other)
        }

        val ivNobleMedal = holder.getView<ImageView>(R.id.iv_noble_medal)

        // The medal is loaded as a GIF, and a null or blank URL removes the view from the layout.
        if (!item.nobleMedal.isNullOrBlank()) {
            ivNobleMedal.setVisible()
            ImageLoader2.loadGif(context, item.nobleMedal, ivNobleMedal)
        } else {
            ivNobleMedal.setGone()
        }

        val tvRichLv = item.richLevel
        holder.setTextSelected(R.id.tv_rich_level, tvRichLv.toString())

        val tvCharmLv = item.charmLevel
        holder.setTextSelected(R.id.tv_charm_level, tvCharmLv.toString())

        holder.setTextSelected(R.id.tv_age, item.age.toString())

        val vFrame = holder.getView<SVGAImageView>(R.id.svga_avatar_decoration)

        // An empty decoration makes the frame invisible, not gone, so the frame keeps its space in
        // the layout while hidden.
        if (!item.avatarDecoration.isNullOrBlank()) {
            vFrame.setVisible()
            SvgaLoader
                .getInstance()
                .with(context)
                .load(item.avatarDecoration)
                .into(vFrame)
        } else {
            vFrame.setInvisible()
        }


        // The listener is set again on every bind, so it always holds the item currently shown in
        // the row.
        headIcon.setOnClickListener {
            showUserInfo(item, it)
        }

        // The plate is shown only when both the image URL and the group name are present.
        // Otherwise it is hidden.
        if (!item.imgUrl.isNullOrBlank() && !item.fansGroupName.isNullOrBlank()) {
            // The plate view is looked up each time; both fields are non-blank here, so the `!!`
            // below cannot throw.
            holder.getView<FansGroupPlateView>(R.id.fans_group_plate).setVisible()
            holder.getView<FansGroupPlateView>(R.id.fans_group_plate).setGroup(item.imgUrl!!, item.fansGroupName!!)
        } else {
            holder.getView<FansGroupPlateView>(R.id.fans_group_plate).setGone()
        }
    }

    private fun showUserInfo(item: FansGroupMemberEntity, view: View) {// 显示用户信息
        // userId is force-unwrapped, so a member with a null id throws when its avatar is tapped.
        EventBus.getDefault().post(ShowUserInfoEvent(item.userId!!.toInt()))
    }
}
