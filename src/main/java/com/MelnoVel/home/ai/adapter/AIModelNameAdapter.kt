/*
 * Renders each AIPartnerEntity as a name chip styled by its select flag: a selected item gets the
 * gradient background with opaque white text, and any other item gets the plain shape with
 * translucent white text.
 */
package com.melnovel.home.ai.adapter

import android.content.Context
import android.graphics.Color

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.home.R

class AIModelNameAdapter(context: Context) : BaseAdapter<AIPartnerEntity>(R.layout.item_ai_model_name) {
    private var mContext: Context = context

    override fun convert(holder: BaseViewHolder, item: AIPartnerEntity) {
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the styling of an item it showed before.
        if (item.select) {
            holder.setBackgroundRes(R.id.llyt, R.drawable.base_shape_ff4554_gradient_angle0_23)
            holder.setTextColor(R.id.name, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundRes(R.id.llyt, R.drawable.shape_fff4554_5)
            holder.setTextColor(R.id.name, Color.parseColor("#80FFFFFF"))
        }
        holder.setText(R.id.name, item.name)
    }
}
