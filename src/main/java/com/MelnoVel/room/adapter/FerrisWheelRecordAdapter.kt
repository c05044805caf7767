/*
 * Binds a ferris-wheel record row: both users' avatars and names, the end time, and a nested
 * horizontal list of prizes. Each bind builds a fresh FerrisWheelRecordItemAdapter for the row's
 * prize list. Taps on the detail button are reported through this adapter's child-click listener.
 */
package com.melnovel.room.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.image.ImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.FerrisWheelEntity
import com.melnovel.room.beans.FerrisWheelListEntity

import com.MelnoVel.app.R

/**
 * @description：摩天轮列表
 */
class FerrisWheelRecordAdapter :
    BaseAdapter<FerrisWheelListEntity>(R.layout.itemFerrisWheelRecord) {

    override fun convert(holder: BaseViewHolder, item: FerrisWheelListEntity) {
        val avatar = holder.getView<AppCompatImageView>(R.id.ivLeftUserHeader)
        ImageUtils
            .loadWithCache(holder.itemView.context, item.sendPhoto, avatar)

        val avatar2 = holder.getView<AppCompatImageView>(R.id.ivRightUserHeader)
        ImageUtils
            .loadWithCache(holder.itemView.context, item.remotePhoto, avatar2)

        holder.setText(R.id.tvLeftUserName, item.sendName)
        holder.setText(R.id.tvRightUserName, item.remoteName)
        holder.setText(R.id.tvEndTime, item.endTime)

        val recyclerView = holder.getView<RecyclerView>(R.id.rvPrizeList)
        // A new inner adapter and layout manager are created on every bind, replacing whatever the
        // recycled row's RecyclerView held before.
        val adapter: BaseQuickAdapter<FerrisWheelEntity, BaseViewHolder> = FerrisWheelRecordItemAdapter()
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // setNewData replaces the inner adapter's whole list with this item's prizes.
        adapter.setNewData(item.prizeList)

        // This registers btnDetail as a child view, so a tap reaches the listener set with
        // setOnItemChildClickListener on this adapter, together with the row position.
        holder.addOnClickListener(R.id.btnDetail)

    }
}
