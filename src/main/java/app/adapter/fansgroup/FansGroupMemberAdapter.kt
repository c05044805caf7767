/*
 * Binds one fans-group member row: rank, avatar, name, gender styling, level texts, optional
 * badges and decorations, plus an avatar tap that posts a user-info event. Each optional element
 * is shown or hidden from its own field, and every branch sets visibility both ways, so a recycled
 * holder never keeps the previous item's state. Images go through ImageLoader2, and the decoration
 * animation goes through SvgaLoader, both using the adapter's context.
 */
package app.adapter.fansgroup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.image.ImageLoader2
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.AnchorRoom.FansGroupMemberEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.view.SingerGradeSmallView
import com.melnovel.common.widget.FansGroupPlateView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import com.MelnoVel.app.R

class FansGroupMemberAdapter(private var context: Context) : LayoutResAdapter<FansGroupMemberEntity>(R.layout.fansGroupMemberItem) {
    override fun convert(holder: BaseViewHolder, item: FansGroupMemberEntity, position: Int) {
        // Rank is one-based, so the item at position 0 shows "1".
        holder.setTextSelected(R.id.rank, "${position + 1}")
        ImageLoader2.loadCircle(context, item.photo, imageView = holder.getView(R.id.avatar) as ImageView)
        holder.setText2(R.id.userName, item.userName)
        var mLlUserInfo = holder.getView(R.id.userInfo) as LinearLayout
        var ivSex = holder.getView(R.id.sexIcon) as ImageView
        var mImgGradeLevel = holder.getView(R.id.gradeLevel) as SingerGradeSmallView
        // The grade view is shown only when the small level image is non-blank; otherwise it is
        // removed from layout.
        if (item.risingStarLevelImageSmall.isNullOrBlank()) {
            mImgGradeLevel.setGone()
        } else {
            mImgGradeLevel.setGrade(item.risingStarLevel.toInt(), item.risingStarLevelImageSmall)
            mImgGradeLevel.setVisible()
        }
        // gender must be non-null here; the value 1 picks the first background and icon, and every
        // other value picks the other pair.
        if (item.gender!!.toInt() == 1) {
            mLlUserInfo.setBackgroundResource(R.drawable.genderOneBackground)
            ivSex.setImageResource(R.drawable.genderOneIcon)
        } else {
            mLlUserInfo.setBackgroundResource(R.drawable.otherGenderBackground)
            ivSex.setImageResource(R.drawable.otherGenderIcon)
        }
        var mIvBadge = holder.getView(R.id.nobleMedal) as ImageView
        // A blank or null medal hides the badge; otherwise it is loaded as a GIF.
        if (item.nobleMedal.isNullOrBlank()) {
            mIvBadge.setGone()
        } else {
            mIvBadge.setVisible()
            ImageLoader2.loadGif(context, item.nobleMedal, mIvBadge)
        }
        holder.setTextSelected(R.id.richLevel, "${item.richLevel}")
        holder.setTextSelected(R.id.charmLevel, "${item.charmLevel}")
        holder.setTextSelected(R.id.age, "${item.age}")
        val headBg: SVGAImageView = holder.getView(R.id.avatarDecoration) as SVGAImageView
        // The decoration uses INVISIBLE rather than GONE, so its space is kept and the avatar
        // layout does not shift between rows.
        if (item.avatarDecoration.isNullOrBlank()) {
            headBg.setInvisible()
        } else {
            headBg.setVisible()
            SvgaLoader.instance().with(context).load(item.avatarDecoration).into(headBg)
        }
        // The listener is set again on each bind, replacing the one from the recycled row; userId
        // must be non-null when the avatar is tapped.
        holder.getView<ImageView>(R.id.avatar).setOnClickListener {
            EventBus.getDefault().post(ShowUserInfoEvent(item.userId!!.toInt()))
        }
        // The plate needs both the image URL and the group name; if either is blank, it is
        // removed.
        if (!item.imgUrl.isNullOrBlank() && !item.fansGroupName.isNullOrBlank()) {
            holder.getView<View>(R.id.fansGroupPlate).setVisible()
            (holder.getView(R.id.fansGroupPlate) as FansGroupPlateView).setGroup(item.imgUrl!!, item.fansGroupName!!)
        } else {
            holder.getView<View>(R.id.fansGroupPlate).setGone()
        }
    }
}
