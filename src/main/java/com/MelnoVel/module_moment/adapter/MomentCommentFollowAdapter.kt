/*
 * Binds one user who liked a moment: avatar, medal, name, gender-styled age, and a line joining
 * the liked label and the time. Tapping the avatar opens that user's profile page through the
 * router.
 */
package com.melnovel.module_moment.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageUtils
import app.resource.player.R.string as AppStrings
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.moment.MomentLikeBean
import com.melnovel.common.utils.DateUtils2
import app.json.setDebouncedClickListener

/**
 * 动态评论关注Adapter
 * 用于动态列表中动态评论关注子项的渲染
 */
class MomentCommentFollowAdapter :
    BaseAdapter<MomentLikeBean>(
        R.layout.itemMomentCommentFollow
    ) {
    /**
     * A null bean leaves every view as it was.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseViewHolder,
        bean: MomentLikeBean?
    ) {
        val ivAvatar = holder.getView<ImageView>(R.id.ivCommentHead)
        val ivUserBadge = holder.getView<ImageView>(R.id.ivTag)
        val tvUserName = holder.getView<TextView>(R.id.tvCommentName)
        val tvUserAge = holder.getView<TextView>(R.id.tvCommentAge)
        val tvTime = holder.getView<TextView>(R.id.tvCommentTime)

        bean?.let {
            ImageUtils.loadWithCache(mContext, it.photo, ivAvatar)
            // The route gets the user id as an Int extra named "userId", converted from the bean's
            // id.
            ivAvatar.setDebouncedClickListener{ _ ->
                RouterManager.getInstance().build("/module_mine/UserInfoActivity")
                    .withInt("userId", it.userId.toInt())
                    .navigation(mContext)
            }
            // The medal's visibility is set in both branches so a recycled row does not keep the
            // previous user's medal.
            if (it.medalUrl.isEmpty()) {
                ivUserBadge.visibility = View.GONE
            } else {
                ivUserBadge.visibility = View.VISIBLE
                ImageUtils.loadWithCache(mContext, it.medalUrl, ivUserBadge)
            }
            tvUserName.text = it.userName
            tvUserAge.text = it.age.toString()
            // 1.男
            if (it.gender == 1) {
                tvUserAge.setBackgroundResource(R.drawable.bgGenderMale)
                tvUserAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icGenderMale,0,0,0)
            } else {
                tvUserAge.setBackgroundResource(R.drawable.bgGenderFemale)
                tvUserAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icGenderFemale,0,0,0)
            }

            // The label and the formatted date are joined with a dot, for example label + "." +
            // "2024-05-01 09:30".
            tvTime.text = mContext.getString(AppStrings.likedMoment)+"." + DateUtils2.formatDateTime(it.createdAt.toLong(), "yyyy-MM-dd HH:mm")

        }
    }
}
