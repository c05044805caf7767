package com.melnovel.room.adapter

import androidx.appcompat.widget.AppCompatImageView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.FerrisWheelUserKV

import res.DrawableIds
import res.LayoutIds
import res.ViewIds

class FerrisWheelRecordInfoAdapter :
    BaseAdapter<FerrisWheelUserKV>(LayoutIds.itemFerrisWheelRecordInfo) {
    override fun convert(holder: BaseViewHolder, item: FerrisWheelUserKV) {
        val avatar = holder.getView<AppCompatImageView>(ViewIds.ivLeftUserHeader)
        ImageUtils
            .loadWithCache(holder.itemView.context, item.sendPhoto, avatar)

        val avatar2 = holder.getView<AppCompatImageView>(ViewIds.ivRightUserHeader)
        ImageUtils
            .loadWithCache(holder.itemView.context, item.remotePhoto, avatar2)

        holder.setText(ViewIds.tvLeftUserName, item.sendName)
        holder.setText(ViewIds.tvRightUserName, item.remoteName)
        // Only isAward == 1 shows the awarded icon; any other value shows not awarded. Both
        // branches set the image so a recycled row never keeps the old state.
        if(item.isAward == 1){
            holder.setImageResource(ViewIds.ivAwardState,DrawableIds.icAwarded)
        }else{
            holder.setImageResource(ViewIds.ivAwardState,DrawableIds.icNotAwarded)
        }
    }
}
