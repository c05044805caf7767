/*
 * Binds the ranking rows: avatar, user name, rich level, formatted score and a rank marker. Ranks
 * 1 to 3 show a medal image and give the score its own colour, while every other rank shows the
 * number as text with a shared colour. Colours and the avatar load use the context passed to the
 * constructor.
 */
package com.melnovel.room.adapter

import android.content.Context

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LoveValueRankEntity
import com.melnovel.common.utils.CountFormatter

import com.MelnoVel.app.R

/**
 *
 *魅力值排行榜adapter
 *
 */
class LoveValueAdapter(private var context: Context) :
    BaseAdapter<LoveValueRankEntity>(R.layout.itemLoveValue) {

    override fun convert(holder: BaseViewHolder, item: LoveValueRankEntity) {
        ImageUtils.loadWithCache(context, item.photo, holder.getView(R.id.ivUserHead))

        holder.setText(R.id.tvRankUserName, item.userName)
        // richLevel is turned into a string so setText shows the number instead of treating it as
        // a string resource id.
        holder.setText(R.id.tvRichLevel, item.richLevel.toString())
        // The score is shown through CountFormatter.formatCountTruncated rather than as a raw
        // number.
        holder.setText(R.id.tvScore, CountFormatter.formatCountTruncated(item.score))

        // Every branch sets the medal visibility, the rank-text visibility and the score colour,
        // because holders are recycled. For example, a row that showed rank 2 and is rebound to
        // rank 7 must hide the medal and show the text 7.
        when (item.rank) {
            1 -> {
                holder.setVisible(R.id.ivRankMedal, true)
                holder.setVisible(R.id.tvRank, false)
                holder.setImageResource(R.id.ivRankMedal, R.drawable.icRankFirst)
                holder.setTextColor(R.id.tvScore,context.getColor(R.color.rankFirst))
            }

            2 -> {
                holder.setVisible(R.id.ivRankMedal, true)
                holder.setVisible(R.id.tvRank, false)
                holder.setImageResource(R.id.ivRankMedal, R.drawable.icRankSecond)
                holder.setTextColor(R.id.tvScore,context.getColor(R.color.rankSecond))
            }

            3 -> {
                holder.setVisible(R.id.ivRankMedal, true)
                holder.setVisible(R.id.tvRank, false)
                holder.setImageResource(R.id.ivRankMedal, R.drawable.icRankThird)
                holder.setTextColor(R.id.tvScore,context.getColor(R.color.rankThird))
            }

            else -> {
                holder.setVisible(R.id.ivRankMedal, false)
                holder.setVisible(R.id.tvRank, true)
                holder.setText(R.id.tvRank, item.rank.toString())
                holder.setTextColor(R.id.tvScore,context.getColor(R.color.rankOther))
            }

        }


    }
}
