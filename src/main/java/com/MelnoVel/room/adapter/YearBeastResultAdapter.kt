/*
 * Renders each year-beast reward as a row with the winner's avatar, name, creation time and a
 * badge picked by reward type. The avatar loads through the context passed in. Every bind rewrites
 * all four views, so a recycled row keeps nothing from its previous item.
 */
package com.melnovel.room.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.year.KillBeastsRewardEntity
import com.MelnoVel.app.R

/**
 * 年兽结果
 */
class YearBeastResultAdapter(mContext: Context)
    : BaseAdapter<KillBeastsRewardEntity>(R.layout.itemYearBeastResult) {
    /**
     * Held for ImageUtils.loadWithCache, the only place this adapter uses a context.
     */
    private val context = mContext

    override fun convert(holder: BaseViewHolder, item: KillBeastsRewardEntity) {
        val avatarView = holder.getView<AppCompatImageView>(R.id.ivUserHeader)
        ImageUtils
            .loadWithCache(context,item.headImgUrl,avatarView)
        holder.setText(R.id.tvUserName,item.userName)
        // createTime is shown exactly as the entity holds it, with no formatting here.
        holder.setText(R.id.tvCreateTime,item.createTime)
        val start = holder.getView<AppCompatImageView>(R.id.ivRewardType)
        // Types 1 to 5 each set a badge. Any other type clears the badge, so a recycled holder
        // shows none.
        when(item.type){
            1 -> start.setImageResource(R.drawable.yearBeastRewardType1)
            2 -> start.setImageResource(R.drawable.yearBeastRewardType2)
            3 -> start.setImageResource(R.drawable.yearBeastRewardType3)
            4 -> start.setImageResource(R.drawable.yearBeastRewardType4)
            5 -> start.setImageResource(R.drawable.yearBeastRewardType5)
            else -> start.setImageDrawable(null)
        }
    }
}
