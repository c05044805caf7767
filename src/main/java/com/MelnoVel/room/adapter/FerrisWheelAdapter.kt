package com.melnovel.room.adapter

import androidx.appcompat.widget.AppCompatImageView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.FerrisWheelUserKV

import res.LayoutIds
import res.ViewIds

/**
 *
 *摩天轮活动成员列表
 *
 */
class FerrisWheelAdapter :
    BaseAdapter<FerrisWheelUserKV>(LayoutIds.itemFerrisWheel) {

    /**
     * A side whose id is 0 or below counts as empty. Its background, frame, name and avatar are
     * made invisible but keep their space, so the other side does not shift.
     */
    override fun convert(holder: BaseViewHolder, item: FerrisWheelUserKV) {
        val avatar = holder.getView<AppCompatImageView>(ViewIds.ivLeftUserHeader)
        // Photos and names are bound even for an empty side; only the visibility calls below hide
        // them.
        ImageUtils.loadWithCache(holder.itemView.context,item.sendPhoto,avatar)

        val avatar2 = holder.getView<AppCompatImageView>(ViewIds.ivRightUserHeader)
        ImageUtils.loadWithCache(holder.itemView.context,item.remotePhoto,avatar2)

        holder.setText(ViewIds.tvLeftUserName, item.sendName)
        holder.setText(ViewIds.tvRightUserName, item.remoteName)

        holder.setVisible(ViewIds.leftUserBg,item.sendId > 0)
        holder.setVisible(ViewIds.leftUserFrame,item.sendId > 0)
        holder.setVisible(ViewIds.tvLeftUserName,item.sendId > 0)
        holder.setVisible(ViewIds.ivLeftUserHeader,item.sendId > 0)

        holder.setVisible(ViewIds.rightUserBg,item.remoteId > 0)
        holder.setVisible(ViewIds.rightUserFrame,item.remoteId > 0)
        holder.setVisible(ViewIds.tvRightUserName,item.remoteId > 0)
        holder.setVisible(ViewIds.ivRightUserHeader,item.remoteId > 0)

    }
}
