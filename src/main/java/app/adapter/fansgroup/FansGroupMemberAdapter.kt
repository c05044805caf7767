package app.adapter.fansgroup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.image.ImageLoader2
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible
import com.melnovel.common.base.adapter.BaseViewHolder2
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.AnchorRoom.FansGroupMemberEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.view.SingerGradeSmallView
import com.melnovel.common.widget.FansGroupPlateView
import com.opensource.svgaplayer.SVGAImageView
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import res.BackgroundRes
import res.DrawableIds
import res.LayoutIds
import res.ViewIds

/**
 * Binds one fans-group member per row. context is used for avatar, GIF and SVGA loading.
 */
class FansGroupMemberAdapter(private var context: Context) : LayoutResAdapter<FansGroupMemberEntity>(LayoutIds.fansGroupMemberItem) {
    override fun convert(holder: BaseViewHolder2, item: FansGroupMemberEntity, position: Int) {
        // Rank is shown 1-based: position 0 shows "1".
        holder.setTextSelected(ViewIds.rank, "${position + 1}")
        ImageLoader2.loadCircle(context, item.photo, holder.getView(ViewIds.avatar) as ImageView)
        holder.setText2(ViewIds.userName, item.userName)
        var mLlUserInfo = holder.getView(ViewIds.userInfo) as LinearLayout
        var ivSex = holder.getView(ViewIds.sexIcon) as ImageView
        var mImgGradeLevel = holder.getView(ViewIds.gradeLevel) as SingerGradeSmallView
        // The grade view is hidden whenever there is no small grade image, even if a level is set.
        if (item.risingStarLevelImageSmall.isNullOrBlank()) {
            mImgGradeLevel.setGone()
        } else {
            mImgGradeLevel.setGrade(item.risingStarLevel.toInt(), item.risingStarLevelImageSmall)
            mImgGradeLevel.setVisible()
        }
        // gender must be non-null and numeric. 1 selects the first background and icon pair, and
        // any other value selects the other pair.
        if (item.gender!!.toInt() == 1) {
            mLlUserInfo.setBackgroundResource(BackgroundRes.genderOneBackground)
            ivSex.setImageResource(DrawableIds.genderOneIcon)
        } else {
            mLlUserInfo.setBackgroundResource(BackgroundRes.otherGenderBackground)
            ivSex.setImageResource(DrawableIds.otherGenderIcon)
        }
        var mIvBadge = holder.getView(ViewIds.nobleMedal) as ImageView
        // The badge is shown and loaded as a GIF only when a medal URL is present.
        if (item.nobleMedal.isNullOrBlank()) {
            mIvBadge.setGone()
        } else {
            mIvBadge.setVisible()
            ImageLoader2.loadGif(context, item.nobleMedal, mIvBadge)
        }
        holder.setTextSelected(ViewIds.richLevel, "${item.richLevel}")
        holder.setTextSelected(ViewIds.charmLevel, "${item.charmLevel}")
        holder.setTextSelected(ViewIds.age, "${item.age}")
        val headBg: SVGAImageView = holder.getView(ViewIds.avatarDecoration) as SVGAImageView
        // The decoration uses INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (item.avatarDecoration.isNullOrBlank()) {
            headBg.setInvisible()
        } else {
            headBg.setVisible()
            SvgaLoader.instance().with(context).load(item.avatarDecoration).into(headBg)
        }
        holder.getView<ImageView>(ViewIds.avatar).setOnClickListener {
            // userId must be non-null and numeric. It is read from this row's item when the avatar
            // is clicked.
            EventBus.getDefault().post(ShowUserInfoEvent(item.userId!!.toInt()))
        }
        // The plate is set only when both the image URL and the group name are non-blank.
        if (!item.imgUrl.isNullOrBlank() && !item.fansGroupName.isNullOrBlank()) {
            (holder.getView(ViewIds.fansGroupPlate) as FansGroupPlateView).setGroup(item.imgUrl!!, item.fansGroupName!!)
        }
    }
}
