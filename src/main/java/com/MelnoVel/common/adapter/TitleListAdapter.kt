/*
 * Treats each string item as an image source and loads it with Glide into the row's iv_option; no
 * text is set.
 */
package com.melnovel.common.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter

import com.MelnoVel.app.R

class TitleListAdapter : BaseAdapter<String>(R.layout.item_dialog_title_list) {
    override fun convert(holder: BaseViewHolder, item: String) {
        super.convert(holder, item)
        Glide.with(mContext).load(item).into(holder.getView<ImageView>(R.id.iv_option));
    }
}
