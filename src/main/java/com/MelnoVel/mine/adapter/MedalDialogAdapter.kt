/*
 * Binds gift cells with an animated icon and a name, and dims the locked ones.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.R
import com.melnovel.mine.entity.MedalGiftInfo
import app.image.ImageLoader2

class MedalDialogAdapter(private val context: Context, private var listData: List<MedalGiftInfo>) : BaseAdapter<MedalGiftInfo>(R.layout.item_medaldialog, listData) {

    override fun convert(holder: BaseViewHolder, item: MedalGiftInfo) {
        ImageLoader2.loadGif(context, item.giftIcon, holder.getView<ImageView>(R.id.iv_img))
        holder.setText(R.id.tv_name, item.giftName)
        // A lockStatus of zero or below counts as locked. Both branches set both alpha and colour,
        // so a recycled cell never keeps the other state's look.
        if (item.lockStatus <= 0){
            holder.setAlpha(R.id.iv_img, 0.5f)
            holder.setTextColor(R.id.tv_name, Color.parseColor("#4DFFFFFF"))
        }else{
            holder.setAlpha(R.id.iv_img, 1f)
            holder.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"))
        }
    }
}
