/*
 * Binds one ranking row per couple: the rank, both avatars and names, the score and the number of
 * days together. Avatars load through ImageUtils.loadWithCache with the adapter's mContext. Both
 * avatar views are registered as child click targets, so the host's item child click listener
 * receives the taps and the clicked view id tells which side was tapped.
 */
package com.melnovel.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.R
import com.melnovel.mine.entity.LoveRankInfoEntity
import app.image.ImageUtils

/**
 * @Description: 恩爱榜
 */
class LoveRankAdapter : BaseAdapter<LoveRankInfoEntity>(R.layout.item_love_rank) {
    override fun convert(holder: BaseViewHolder, item: LoveRankInfoEntity) {
        holder.apply {
            setText(R.id.tv_rank, item.rank.toString())
            val imageLoader = ImageUtils
            val left= R.id.ivUserHeaderLeft
            val right= R.id.ivUserHeaderRight
            imageLoader.loadWithCache(
                mContext,
                item.ownerPhoto,
                getView<ImageView>(left))
            setText(R.id.tv_left, item.ownerName)
            imageLoader.loadWithCache(
                mContext,
                item.otherPhoto,
                getView<ImageView>(right))
            setText(R.id.tv_right, item.otherName)
            setText(R.id.tv_sum, item.score.toString())
            // For example, relationDays 30 gives "相恋30天".
            setText(R.id.tv_sum_days, "相恋" + item.relationDays + "天")
            // Without these registrations, taps on the avatars would not reach the item child
            // click listener.
            this.addOnClickListener(left)
            this.addOnClickListener(right)
        }
    }

}
