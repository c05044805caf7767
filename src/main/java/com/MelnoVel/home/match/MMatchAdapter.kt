/*
 * Binds one MatchEntity into each itemMatch row: the name, the age followed by the 岁 unit, the
 * constellation, and the avatar loaded through ImageUtils.loadWithCache into ivUserHead.
 */
package com.melnovel.home.match

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.match.MatchEntity
import com.MelnoVel.app.R
import app.image.ImageUtils

class MMatchAdapter : BaseAdapter<MatchEntity>(R.layout.itemMatch) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchEntity?) {
        super.convert(holder, item)

        holder.getView<TextView>(R.id.tvName).text = item?.name
        // If item is null, the string templates produce the literal text null, so the age reads
        // "null 岁" and the avatar address passed on is "null".
        holder.getView<TextView>(R.id.tvAge).text = "${item?.age} 岁"
        holder.getView<TextView>(R.id.tvConstellation).text = "${item?.constellation}"
        ImageUtils.loadWithCache(holder.itemView.context, "${item?.avatar}", holder.getView<ImageView>(R.id.ivUserHead))
    }
}
