/*
 * Renders each blessing record as a row with the sender's avatar, both names, the gift sent and
 * the blessing-value change. Both names are shortened the same way and coloured by gender. The
 * sign of the blessing value picks its text and colour. The context passed to the constructor
 * serves both the avatar loading and the colour lookups.
 */
package com.melnovel.room.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.year.BlessingRecordInfo
import com.MelnoVel.app.R

/**
 * 年兽进度
 */
class YearBeastProgressAdapter(mContext: Context)
    : BaseAdapter<BlessingRecordInfo>(R.layout.itemYearBeastProgress) {
    private val context = mContext

    override fun convert(holder: BaseViewHolder, item: BlessingRecordInfo) {
        val avatarView = holder.getView<AppCompatImageView>(R.id.ivUserHeader)
        ImageUtils
            .loadWithCache(context,item.sendHeadImgUrl,avatarView)
        // A name longer than three characters keeps its first three plus "...", so "Alexander"
        // shows as "Ale...". Names of three characters or fewer show whole.
        if (item.sendName.length > 3){
            holder.setText(R.id.tvSendName,StringBuilder().append(item.sendName.substring(0,3)).append("..."))
        }else{
            holder.setText(R.id.tvSendName,item.sendName)
        }
        // Gender 1 gets one colour, and any other value, including 0, gets the other.
        if (item.sendGender == 1L) holder.setTextColor(R.id.tvSendName,context.getColor(R.color.nameGenderOne))
        else holder.setTextColor(R.id.tvSendName,context.getColor(R.color.nameGenderOther))
        if (item.remoteName.length > 3){
            holder.setText(R.id.tvRemoteName,StringBuilder().append(item.remoteName.substring(0,3)).append("..."))
        }else{
            holder.setText(R.id.tvRemoteName,item.remoteName)
        }
        if (item.remoteGender == 1L) holder.setTextColor(R.id.tvRemoteName,context.getColor(R.color.nameGenderOne))
        else holder.setTextColor(R.id.tvRemoteName,context.getColor(R.color.nameGenderOther))
        // The gift text joins name, "x" and count with no spaces, so gift "Rose" with count 3
        // gives "Rosex3".
        holder.setText(R.id.tvContent,StringBuilder().append(item.giftName).append("x").append(item.giftNum))
        // Only positive values get an explicit plus sign and the gain colour. A value of 0 shows
        // as the label followed by 0, and -2 keeps its own minus sign.
        if (item.blessingVal > 0){
            holder.setText(R.id.tvBlessingValue,StringBuilder().append("福气值+").append(item.blessingVal))
            holder.setTextColor(R.id.tvBlessingValue,context.getColor(R.color.blessingGain))
        } else {
            holder.setText(R.id.tvBlessingValue,StringBuilder().append("福气值").append(item.blessingVal))
            holder.setTextColor(R.id.tvBlessingValue,context.getColor(R.color.blessingNonPositive))
        }
    }
}
