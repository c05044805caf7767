/*
 * Binds a jackpot record row, showing a circular avatar, nickname, description, time and amount.
 * The sign of actualAmount, read with signum, chooses both the amount text and its color.
 */
package com.melnovel.home.home.ralnedex

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader2
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.RalneDexJackpotEntity
import formatting.NumberFormatUtils
import res.R

class RalneDexJackpotAdapter : BaseAdapter<RalneDexJackpotEntity>(R.layout.item_jackpot) {
    override fun convert(holder: BaseViewHolder, item: RalneDexJackpotEntity) {
        super.convert(holder, item)
        val tvAmount:TextView = holder.getView(R.id.tvAmount)
        val imgHead:ImageView = holder.getView(R.id.imgHead)
        ImageLoader2.loadCircle(mContext,item.avatar,imageView = imgHead)
        holder.setText(R.id.tvNickName,item.nickName)
        holder.setText(R.id.tvDesc,item.bizTypeDesc)
        holder.setText(R.id.tvTime,item.operationTime)
        // Positive and zero amounts share one color and negative amounts use another. Only the
        // positive branch adds a "+", so any minus sign shown comes from the text formatAmount
        // returns.
        if (item.actualAmount.signum() > 0){
            tvAmount.text = String.format("+%s元",NumberFormatUtils.formatAmount(item.actualAmount))
            tvAmount.setTextColor(Color.parseColor("#FF8C00"))
        }else if (item.actualAmount.signum() == 0){
            // Zero skips formatAmount and always shows the fixed text "0元".
            tvAmount.text = "0元"
            tvAmount.setTextColor(Color.parseColor("#FF8C00"))
        }else{
            tvAmount.text = String.format("%s元",NumberFormatUtils.formatAmount(item.actualAmount))
            tvAmount.setTextColor(Color.parseColor("#AB5CE4"))
        }
    }
}
