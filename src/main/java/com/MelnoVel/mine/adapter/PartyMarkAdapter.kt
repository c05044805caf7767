package com.melnovel.mine.adapter

import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.Id
import app.res.ResourceIdsPrimary
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.PartyMarkEntity
import com.hjq.shape.view.ShapeTextView

class PartyMarkAdapter(data: MutableList<PartyMarkEntity>) :
    BaseAdapter<PartyMarkEntity>(ResourceIdsPrimary.itemPartyMark, data) {

    override fun convert(holder: BaseViewHolder, item: PartyMarkEntity) {
        super.convert(holder, item)
        val vName = holder.getView<ShapeTextView>(Id.tvMarkName)
        holder.setText(Id.tvMarkName, item.secondName)
        // Both branches set the text color and the shape, so a recycled row never keeps the other
        // state's look. isSelect alone decides which style is shown.
        if (item.isSelect) {
            holder.setTextColor(Id.tvMarkName, ContextCompat.getColor(mContext, ColorRes.textSelected))
            vName.shapeDrawableBuilder.r(0)
                .m(
                    ContextCompat.getColor(mContext, ColorRes.accentStart),
                    ContextCompat.getColor(mContext, ColorRes.accentEnd)
                )
                .e()
        } else {
            holder.setTextColor(Id.tvMarkName, ContextCompat.getColor(mContext, ColorRes.textUnselected))
            vName.shapeDrawableBuilder.r(2)
                .o(ContextCompat.getColor(mContext, ColorRes.textUnselected))
                .l(ContextCompat.getColor(mContext, ColorRes.bgUnselected)).e()
        }
    }
}
