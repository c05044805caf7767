/*
 * Renders each sweet-date reward row from two codes on the item. Status sets the selected state of
 * both borders and the mask, the action image and the number label, while type picks the
 * left-border background and the type icon. Because holders are recycled, each status branch from
 * 1 to 5 resets all three selection flags, the action image, the label text and its size. Taps on
 * the action image are registered as child clicks, so the adapter's child-click listener decides
 * what a tap does.
 */
package com.melnovel.room.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.utils.CountFormatter
import com.melnovel.room.beans.SweetDateEntity
import com.MelnoVel.app.R

class SweetDateAdapter : BaseAdapter<SweetDateEntity>(R.layout.itemSweetDate) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SweetDateEntity) {
        val lBorder = holder.getView<AppCompatImageView>(R.id.ivLeftBorder)
        val rBorder = holder.getView<AppCompatImageView>(R.id.ivRightBorder)
        Glide.with(mContext).load(item.rewardIcon).into(holder.getView<ImageView>(R.id.ivRewardIcon))
        val mask = holder.getView<AppCompatImageView>(R.id.ivMask)
        holder.setText(R.id.tvContent, item.rewardContent)
        // The reward icon is drawn at half opacity whatever the status.
        holder.setAlpha(R.id.ivRewardIcon, 0.5f)
        // The progress mark and tip show only for status 3, the one state that lists counts
        // without selecting the borders.
        holder.setVisible(R.id.progressMark,item.status==3)
        holder.setVisible(R.id.progressTip,item.status==3)
        val number = holder.getView<AppCompatTextView>(R.id.tvNumber)
        // Statuses 1, 4 and 5 show a fixed label at 12sp. Statuses 2 and 3 show done/needed counts
        // at 10sp. Statuses 2 and 5 select the borders and the mask.
        when(item.status){
            1 -> { // 待约会
                lBorder.isSelected = false
                rBorder.isSelected = false
                mask.isSelected = false
                holder.setImageResource(R.id.ivAction, R.drawable.sweetDateActionPending)
                number.text = "待约会"
                number.textSize = 12f
            }
            // This matches status 3 in showing counts, but also selects the borders and the mask
            // and uses the active action image.
            2 -> {
                lBorder.isSelected = true
                rBorder.isSelected = true
                mask.isSelected = true
                holder.setImageResource(R.id.ivAction, R.drawable.sweetDateActionActive)
                // Both counts go through the truncating formatter and are joined by a slash, so
                // the label reads as done over needed.
                val s = CountFormatter.formatCountTruncated(item.doneNum) + "/" + CountFormatter.formatCountTruncated(
                    item.needNum)
                number.text = s
                number.textSize = 10f
            }
            3 -> { // 进度
                lBorder.isSelected = false
                rBorder.isSelected = false
                mask.isSelected = false
                holder.setImageResource(R.id.ivAction, R.drawable.sweetDateActionPending)
                number.text = "${
                    CountFormatter.formatCountTruncated(item.doneNum)
                }/${
                    CountFormatter.formatCountTruncated(item.needNum)
                }"
                number.textSize = 10f
            }
            4 -> { // 领取
                lBorder.isSelected = false
                rBorder.isSelected = false
                mask.isSelected = false
                holder.setImageResource(R.id.ivAction, R.drawable.sweetDateActionActive)
                number.text = "领取"
                number.textSize = 12f
            }
            5 -> { // 已约会
                lBorder.isSelected = true
                rBorder.isSelected = true
                mask.isSelected = true
                holder.setImageResource(R.id.ivAction, R.drawable.sweetDateActionDone)
                number.text = "已约会"
                number.textSize = 12f
            }
        }
        // Types 2 to 5 each have their own background and icon, and any other type, including 1,
        // falls back to the defaults. Replacing the left border's image here keeps the selection
        // flag set in the status branch.
        when(item.type){
            2 ->{
                holder.setImageResource(R.id.ivLeftBorder, R.drawable.sweetDateBg2)
                holder.setImageResource(R.id.ivTypeIcon, R.drawable.sweetDateType2)
            }
            3 -> {
                holder.setImageResource(R.id.ivLeftBorder, R.drawable.sweetDateBg3)
                holder.setImageResource(R.id.ivTypeIcon, R.drawable.sweetDateType3)
            }
            4 -> {
                holder.setImageResource(R.id.ivLeftBorder, R.drawable.sweetDateBg4)
                holder.setImageResource(R.id.ivTypeIcon, R.drawable.sweetDateType4)
            }
            5 -> {
                holder.setImageResource(R.id.ivLeftBorder, R.drawable.sweetDateBg5)
                holder.setImageResource(R.id.ivTypeIcon, R.drawable.sweetDateType5)
            }
            else ->{
                holder.setImageResource(R.id.ivLeftBorder, R.drawable.sweetDateBgDefault)
                holder.setImageResource(R.id.ivTypeIcon, R.drawable.sweetDateTypeDefault)
            }
        }

        holder.addOnClickListener(R.id.ivAction)

    }
}
