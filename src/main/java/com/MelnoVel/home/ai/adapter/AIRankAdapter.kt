/*
 * Fills one ranking row that pairs a user with an AI. It loads both avatars as circles and shows
 * the rank number, both names, a companion level label and a gender icon after each name. Clicks
 * on the user avatar, the action button and the chator view go to the adapter's child-click
 * listener.
 */
package com.melnovel.home.ai.adapter

import android.content.Context
import android.widget.TextView

import app.image.ImageLoader2

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RankAIUserEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.home.R

import androidx.appcompat.content.res.AppCompatResources

class AIRankAdapter(context: Context) :
    BaseAdapter<RankAIUserEntity>(R.layout.item_ai_rank) {

    private var mContext: Context = context

    /**
     * A gender of 1 picks the male icon and any other positive value picks the female one. Zero or
     * a negative value clears the compound drawables. The bounds are set to an 11dp square because
     * setCompoundDrawables draws a drawable at its bounds, not at its intrinsic size.
     */
    private fun setRankIcon(userGender: Int, textView: TextView) {
        if (userGender > 0) {
            val drawable =
                if (userGender == 1) {
                    AppCompatResources.getDrawable(mContext, R.mipmap.ic_gender_male)
                } else {
                    AppCompatResources.getDrawable(mContext, R.mipmap.ic_gender_female)
                }
            drawable?.setBounds(
                0, 0, DeviceUtils2.dpToPx(
                    mContext, 11F
                ), DeviceUtils2.dpToPx(
                    mContext, 11F
                )
            )
            textView.setCompoundDrawables(null, null, drawable, null)
        } else {
            // The icon must be cleared here because the TextView is recycled and may still carry
            // an icon from an earlier row.
            textView.setCompoundDrawables(null, null, null, null)
        }
    }

    override fun convert(holder: BaseViewHolder, item: RankAIUserEntity) {

        ImageLoader2.loadCircle(mContext, item.userPhoto, -1, -1, holder.getView(R.id.userAvatarIv))

        // The action button is hidden on every bind.
        holder.setVisible(R.id.actionBtn, false)
        ImageLoader2.loadCircle(mContext, item.photo, -1, -1, holder.getView(R.id.aiAvatarIv))
        holder.setText(R.id.rankTv, item.rank.toString())
        holder.setText(R.id.userNameTv, item.userName)
        holder.setText(R.id.aiNameTv, item.name)
        // The level shows as the fixed label followed by the number, for example level 3 gives
        // "陪伴等级: 3".
        holder.setText(R.id.level, "陪伴等级: ${item.level}")

        setRankIcon(item.userGender, holder.getView(R.id.userNameTv))
        setRankIcon(item.gender, holder.getView(R.id.aiNameTv))

        holder.addOnClickListener(R.id.userAvatarIv)
        holder.addOnClickListener(R.id.actionBtn)
        holder.addOnClickListener(R.id.chator)
    }
}
