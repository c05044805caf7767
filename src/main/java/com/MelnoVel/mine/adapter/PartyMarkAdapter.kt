/*
 * Renders party mark entities as selectable chips. Each row shows the entry's secondName, then
 * restyles the same ShapeTextView's text color and background from the item's isSelect flag, so a
 * change in selection shows once the row is rebound.
 */
package com.melnovel.mine.adapter

import androidx.core.content.ContextCompat
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.PartyMarkEntity
import com.hjq.shape.view.ShapeTextView

class PartyMarkAdapter(data: MutableList<PartyMarkEntity>) :
    BaseAdapter<PartyMarkEntity>(R.layout.itemPartyMark, data) {

    override fun convert(holder: BaseViewHolder, item: PartyMarkEntity) {
        super.convert(holder, item)
        val vName = holder.getView<ShapeTextView>(R.id.tvMarkName)
        holder.setText(R.id.tvMarkName, item.secondName)
        if (item.isSelect) {
            holder.setTextColor(R.id.tvMarkName, ContextCompat.getColor(mContext, R.color.textSelected))
            // Stroke width is set in both branches, so a reused row does not keep the other
            // state's border: 0 and a gradient fill when selected, 2 with a solid fill when not.
            vName.shapeDrawableBuilder.setStrokeWidth(0)
                .setSolidGradientColors(
                    ContextCompat.getColor(mContext, R.color.accentStart),
                    ContextCompat.getColor(mContext, R.color.accentEnd)
                )
                .intoBackground()
        } else {
            holder.setTextColor(R.id.tvMarkName, ContextCompat.getColor(mContext, R.color.textUnselected))
            vName.shapeDrawableBuilder.setStrokeWidth(2)
                .setStrokeColor(ContextCompat.getColor(mContext, R.color.textUnselected))
                .setSolidColor(ContextCompat.getColor(mContext, R.color.bgUnselected)).intoBackground()
        }
    }
}
