/*
 * Binds one RalviVoUserInfo into a top-entry row. Glide loads the avatar and gift image as circle
 * crops with full disk caching, and an SVGA decoration is loaded only when its URL is not blank.
 * The name and a two-line "sent" caption are filled in, and avatar taps are registered as child
 * clicks.
 */
package com.melnovel.home.home.ralvivo.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.home.entity.RalviVoUserInfo
import com.opensource.svgaplayer.SVGAImageView
import home.R
import media.SvgaLoader
import app.json.setInvisible
import app.json.setVisible

class RalviVoLastTopAdapter() : BaseAdapter<RalviVoUserInfo>(R.layout.home_item_ralvivo_last_top_content) {

    override fun convert(holder: BaseViewHolder, item: RalviVoUserInfo) {
        super.convert(holder, item)
        val decorationView =  holder.getView<SVGAImageView>(R.id.decoration)
        Glide.with(mContext).load(item.photo).apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getView<ImageView>(R.id.avatar))
        // A blank or whitespace-only decoration hides the view instead of loading anything.
        if (item.decoration.isNotBlank()) {
            SvgaLoader.getInstance().with(mContext).load(item.decoration).into(decorationView)
            decorationView.setVisible()
        } else {
            decorationView.setInvisible()
        }

        //礼物
        Glide.with(mContext).load(item.giftImgUrl).apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getView<ImageView>(R.id.giftImageView))

        holder.setText(R.id.nameView, item.userName)
        // For giftName "Rose" and giftNum 5 the text is "送出 Rose", a line break, then "5个".
        holder.setText(R.id.content, String.format("送出 %s\n%d个", item.giftName, item.giftNum))

        holder.addOnClickListener(R.id.avatar)
    }
}
