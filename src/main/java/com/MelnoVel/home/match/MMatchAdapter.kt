package com.melnovel.home.match

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.match.MatchEntity
import home.IdRes
import home.LayoutIds
import app.image.ImageUtils

class MMatchAdapter : BaseAdapter<MatchEntity>(LayoutIds.itemMatch) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MatchEntity?) {
        super.convert(holder, item)

        holder.getView<TextView>(IdRes.tvName).text = item?.name
        // With a null item the interpolation shows "null 岁" and passes "null" for constellation
        // and avatar rather than empty text.
        holder.getView<TextView>(IdRes.tvAge).text = "${item?.age} 岁"
        holder.getView<TextView>(IdRes.tvConstellation).text = "${item?.constellation}"
        ImageUtils.loadWithCache(holder.itemView.context, "${item?.avatar}", holder.getView<ImageView>(IdRes.ivUserHead))
    }
}
