/*
 * Binds one ferris-wheel activity row as a pair, with a sender on the left and a receiver on the
 * right, each with an avatar and a name. Each side's background, frame, name and avatar are shown
 * only when that side's id is positive, so a row can display one side alone.
 */
package com.melnovel.room.adapter

import androidx.appcompat.widget.AppCompatImageView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.FerrisWheelUserKV

import com.MelnoVel.app.R

/**
 *
 *摩天轮活动成员列表
 *
 */
class FerrisWheelAdapter :
    BaseAdapter<FerrisWheelUserKV>(R.layout.itemFerrisWheel) {

    override fun convert(holder: BaseViewHolder, item: FerrisWheelUserKV) {
        val avatar = holder.getView<AppCompatImageView>(R.id.ivLeftUserHeader)
        ImageUtils.loadWithCache(holder.itemView.context,item.sendPhoto,avatar)

        val avatar2 = holder.getView<AppCompatImageView>(R.id.ivRightUserHeader)
        ImageUtils.loadWithCache(holder.itemView.context,item.remotePhoto,avatar2)

        holder.setText(R.id.tvLeftUserName, item.sendName)
        holder.setText(R.id.tvRightUserName, item.remoteName)

        // An id of 0 or below hides the left side. setVisible makes the views invisible rather
        // than gone, so the layout keeps their space, and the avatar and name above are still
        // loaded.
        holder.setVisible(R.id.leftUserBg,item.sendId > 0)
        holder.setVisible(R.id.leftUserFrame,item.sendId > 0)
        holder.setVisible(R.id.tvLeftUserName,item.sendId > 0)
        holder.setVisible(R.id.ivLeftUserHeader,item.sendId > 0)

        // The same rule applies to the right side, e.g. remoteId 0 with sendId 12 shows only the
        // left user.
        holder.setVisible(R.id.rightUserBg,item.remoteId > 0)
        holder.setVisible(R.id.rightUserFrame,item.remoteId > 0)
        holder.setVisible(R.id.tvRightUserName,item.remoteId > 0)
        holder.setVisible(R.id.ivRightUserHeader,item.remoteId > 0)

    }
}
