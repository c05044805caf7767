package com.melnovel.room.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.year.BlessingRecordInfo
import tj.ColorIds
import tj.LayoutIds
import tj.ViewIds

/**
 * 年兽进度
 */
class YearBeastProgressAdapter(mContext: Context)
    : BaseAdapter<BlessingRecordInfo>(LayoutIds.itemYearBeastProgress) {
    private val context = mContext

    override fun convert(holder: BaseViewHolder, item: BlessingRecordInfo) {
        val avatarView = holder.getView<AppCompatImageView>(ViewIds.ivUserHeader)
        ImageUtils
            .loadWithCache(context,item.sendHeadImgUrl,avatarView)
        // Names longer than three characters are cut to their first three plus "...". A
        // five-character name shows three characters, then "...".
        if (item.sendName.length > 3){
            holder.setText(ViewIds.tvSendName,StringBuilder().append(item.sendName.substring(0,3)).append("..."))
        }else{
            holder.setText(ViewIds.tvSendName,item.sendName)
        }
        // Gender 1 gets one colour; every other value gets the other.
        if (item.sendGender == 1L) holder.setTextColor(ViewIds.tvSendName,context.getColor(ColorIds.nameGenderOne))
        else holder.setTextColor(ViewIds.tvSendName,context.getColor(ColorIds.nameGenderOther))
        if (item.remoteName.length > 3){
            holder.setText(ViewIds.tvRemoteName,StringBuilder().append(item.remoteName.substring(0,3)).append("..."))
        }else{
            holder.setText(ViewIds.tvRemoteName,item.remoteName)
        }
        if (item.remoteGender == 1L) holder.setTextColor(ViewIds.tvRemoteName,context.getColor(ColorIds.nameGenderOne))
        else holder.setTextColor(ViewIds.tvRemoteName,context.getColor(ColorIds.nameGenderOther))
        // Content reads gift name, "x", count. For example, giftNum 3 ends in "x3".
        holder.setText(ViewIds.tvContent,StringBuilder().append(item.giftName).append("x").append(item.giftNum))
        // Only a positive value gets a plus sign and the gain colour. Zero or negative shows the
        // raw number, e.g. "福气值0" or "福气值-5".
        if (item.blessingVal > 0){
            holder.setText(ViewIds.tvBlessingValue,StringBuilder().append("福气值+").append(item.blessingVal))
            holder.setTextColor(ViewIds.tvBlessingValue,context.getColor(ColorIds.blessingGain))
        } else {
            holder.setText(ViewIds.tvBlessingValue,StringBuilder().append("福气值").append(item.blessingVal))
            holder.setTextColor(ViewIds.tvBlessingValue,context.getColor(ColorIds.blessingNonPositive))
        }
    }
}
