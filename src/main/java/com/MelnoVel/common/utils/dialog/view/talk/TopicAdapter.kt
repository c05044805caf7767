/*
 * Binds each TopicEntity to an item_topic row, putting its content into topic_content through
 * setTextSelected.
 */
package com.melnovel.common.utils.dialog.view.talk

import android.graphics.Color
import android.widget.TextView
import com.melnovel.common.base.adapter.BaseViewHolder
import com.melnovel.common.base.adapter.LayoutResAdapter
import com.melnovel.common.entity.TopicEntity
import com.MelnoVel.app.R

class TopicAdapter: LayoutResAdapter<TopicEntity>(R.layout.item_topic) {

    override fun convert(holder: BaseViewHolder, item: TopicEntity, position: Int) {
        holder.setTextSelected(R.id.topic_content, item.content)
        // Selected items are opaque white, and the others are white with alpha 0xB3, about 70
        // percent opacity.
        if (item.selected)
            (holder.getView<TextView>(R.id.topic_content)).setTextColor(Color.parseColor("#FFFFFF"))
        else
            (holder.getView<TextView>(R.id.topic_content)).setTextColor(Color.parseColor("#B3FFFFFF"))
    }

}
