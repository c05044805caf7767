/*
 * Styles selectable tag chips with a gradient-stroked background, a label and a circular icon. The
 * compact flag is fixed at construction; it both shrinks the chip and forces the selected colors
 * on every item. Without it, the colors follow item.select. Colors are set on the card's shape
 * builder first and take effect only when intoBackground runs.
 */
package com.melnovel.common.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.SelectTagEntity
import com.hjq.shape.layout.ShapeConstraintLayout

import app.image.ImageLoader2
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2

class SelectTagAdapter(private val compact: Boolean) :
    BaseAdapter<SelectTagEntity>(R.layout.item_room_select_tag_list) {
    override fun convert(holder: BaseViewHolder, item: SelectTagEntity) {
        super.convert(holder, item)
        //标签背景
        val tvLabel = holder.getView<TextView>(R.id.tv_tag)
        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        val shapeDrawableBuilder =
            holder.getView<ShapeConstraintLayout>(R.id.card_item).shapeDrawableBuilder

        // Compact mode always uses the selected styling, whatever item.select holds.
        if (compact || item.select) {
            //textColor
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.tag_text_selected))
            shapeDrawableBuilder.setStrokeGradientColors(
                ContextCompat.getColor(mContext, R.color.tag_gradient_start),
                ContextCompat.getColor(mContext, R.color.tag_gradient_end)
            )
            shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.c_F5))
        } else {
            //textColor
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.tag_text_normal))
            shapeDrawableBuilder.setStrokeGradientColors(
                ContextCompat.getColor(mContext, R.color.tag_bg_normal),
                ContextCompat.getColor(mContext, R.color.tag_bg_normal)
            )
            shapeDrawableBuilder.setSolidColor(ContextCompat.getColor(mContext, R.color.tag_bg_normal))
        }

        // compact never changes for one adapter, so every row takes the same branch and the
        // margins set only here never need resetting. The icon becomes 10 dp square, with 5 dp
        // insets at the icon's start and the label's end.
        if (this.compact) {
            //textSize
            tvLabel.textSize = 9F

            //icon size
            ivTag.layoutParams = ivTag.layoutParams.apply {
                width = DeviceUtils2.dpToPx(10F)
                height = DeviceUtils2.dpToPx(10F)
            }
            ivTag.layoutParams = (ivTag.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = DeviceUtils2.dpToPx(5F)
            }
            tvLabel.layoutParams = (tvLabel.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = DeviceUtils2.dpToPx(5F)
            }
        } else {
            //textSize
            tvLabel.textSize = 12F

            //icon size
            ivTag.layoutParams = ivTag.layoutParams.apply {
                // Full-size chips use a 20 dp square icon and 12 sp text, since a float passed to
                // setTextSize is read as sp.
                width = DeviceUtils2.dpToPx(20F)
                height = DeviceUtils2.dpToPx(20F)
            }
        }

        // Builds the background from the stroke and solid colors set above, so it must run after
        // both of those calls.
        shapeDrawableBuilder.intoBackground()
        //标签文字
        tvLabel.text = item.label
        //标签icon
        ImageLoader2.loadCircle(mContext, item.labelUrl, -1, -1, ivTag)
    }
}
