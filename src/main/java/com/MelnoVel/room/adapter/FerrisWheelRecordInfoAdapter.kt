/*
 * Binds one entry of a ferris-wheel record's detail list: the sender and receiver avatars and
 * names, plus an icon showing whether the pair was awarded. It reads the same FerrisWheelUserKV
 * type as FerrisWheelAdapter but always shows both sides.
 */
package com.melnovel.room.adapter

import androidx.appcompat.widget.AppCompatImageView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.FerrisWheelUserKV

import com.MelnoVel.app.R

class FerrisWheelRecordInfoAdapter :
    BaseAdapter<FerrisWheelUserKV>(R.layout.itemFerrisWheelRecordInfo) {
    override fun convert(holder: BaseViewHolder, item: FerrisWheelUserKV) {
        val avatar = holder.getView<AppCompatImageView>(R.id.ivLeftUserHeader)
        ImageUtils
            .loadWithCache(holder.itemView.context, item.sendPhoto, avatar)

        val avatar2 = holder.getView<AppCompatImageView>(R.id.ivRightUserHeader)
        ImageUtils
            .loadWithCache(holder.itemView.context, item.remotePhoto, avatar2)

        holder.setText(R.id.tvLeftUserName, item.sendName)
        holder.setText(R.id.tvRightUserName, item.remoteName)
        // Only an isAward of 1 shows the awarded icon, and 0 or any other value shows the
        // not-awarded one. Setting the icon in both branches keeps recycled rows correct.
        if(item.isAward == 1){
            holder.setImageResource(R.id.ivAwardState,R.drawable.icAwarded)
        }else{
            holder.setImageResource(R.id.ivAwardState,R.drawable.icNotAwarded)
        }
    }
}
