package com.melnovel.room.adapter

import android.content.Context

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LoveValueRankEntity
import com.melnovel.common.utils.CountFormatter

import res.ColorIds
import res.DrawableIds
import res.LayoutIds
import res.ViewIds

/**
 *
 *魅力值排行榜adapter
 *
 */
class LoveValueAdapter(private var context: Context) :
    BaseAdapter<LoveValueRankEntity>(LayoutIds.itemLoveValue) {

    /**
     * Ranks 1 to 3 show a medal in place of the number and get their own score colour. Every other
     * rank, including 0 or negative values, shows the number.
     */
    override fun convert(holder: BaseViewHolder, item: LoveValueRankEntity) {
        ImageUtils.loadWithCache(context, item.photo, holder.getView(ViewIds.ivUserHead))

        holder.setText(ViewIds.tvRankUserName, item.userName)
        // richLevel is converted to a string so setText does not read the Int as a string resource
        // id.
        holder.setText(ViewIds.tvRichLevel, item.richLevel.toString())
        holder.setText(ViewIds.tvScore, CountFormatter.formatCountTruncated(item.score))

        when (item.rank) {
            1 -> {
                holder.setVisible(ViewIds.ivRankMedal, true)
                holder.setVisible(ViewIds.tvRank, false)
                holder.setImageResource(ViewIds.ivRankMedal, DrawableIds.icRankFirst)
                // Context.getColor needs API 23 or later.
                holder.setTextColor(ViewIds.tvScore,context.getColor(ColorIds.rankFirst))
            }

            2 -> {
                holder.setVisible(ViewIds.ivRankMedal, true)
                holder.setVisible(ViewIds.tvRank, false)
                holder.setImageResource(ViewIds.ivRankMedal, DrawableIds.icRankSecond)
                holder.setTextColor(ViewIds.tvScore,context.getColor(ColorIds.rankSecond))
            }

            3 -> {
                holder.setVisible(ViewIds.ivRankMedal, true)
                holder.setVisible(ViewIds.tvRank, false)
                holder.setImageResource(ViewIds.ivRankMedal, DrawableIds.icRankThird)
                holder.setTextColor(ViewIds.tvScore,context.getColor(ColorIds.rankThird))
            }

            else -> {
                // Each branch sets both medal and rank visibility, because a recycled holder may
                // last have shown a different rank.
                holder.setVisible(ViewIds.ivRankMedal, false)
                holder.setVisible(ViewIds.tvRank, true)
                holder.setText(ViewIds.tvRank, item.rank.toString())
                holder.setTextColor(ViewIds.tvScore,context.getColor(ColorIds.rankOther))
            }

        }


    }
}
