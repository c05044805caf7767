/*
 * Binds one ranked user row for a gift page. The constructor's giftName fills the caption, the row
 * background alternates by rank, and a rank number, avatar, optional SVGA decoration, name and
 * gift count are shown. Avatar taps are registered as child clicks.
 */
package com.melnovel.home.home.ralvivo.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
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

class RalviVoRankingAdapter(private val giftName: String,
                             private val userList: List<RalviVoUserInfo>) : BaseAdapter<RalviVoUserInfo>(R.layout.home_item_ralvivo_last_page_content) {

    override fun convert(holder: BaseViewHolder, item: RalviVoUserInfo) {
        super.convert(holder, item)
        val itemLayout = holder.getView<View>(R.id.itemLayout)
        val decorationView =  holder.getView<SVGAImageView>(R.id.decoration)

        // The colour follows rankType, not the adapter position. Rank 1 uses the odd colour and
        // rank 2 the even one.
        if (item.rankType % 2 == 0) itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.rank_item_even_bg))
        else itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.rank_item_odd_bg))

        holder.setText(R.id.rankingView, item.rankType.toString())

        Glide.with(mContext).load(item.photo).apply(RequestOptions.circleCropTransform())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.getView<ImageView>(R.id.avatar))
        if (item.decoration.isNotBlank()) {
            SvgaLoader.getInstance().with(mContext).load(item.decoration).into(decorationView)
            decorationView.setVisible()
        } else {
            decorationView.setInvisible()
        }

        holder.setText(R.id.nickNameView, item.userName)
        // With type 1 and giftName "Rose" this shows "送出 Rose". Every other type value shows "收到
        // Rose".
        holder.setText(R.id.content, String.format("%s %s", if (item.type == 1) "送出" else "收到", giftName))
        // A giftNum of 12 is shown as "12个".
        holder.setText(R.id.numView, String.format("%d个", item.giftNum))

        holder.addOnClickListener(R.id.avatar)
    }
}
