package com.melnovel.module_moment.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.module_moment.R
import com.melnovel.module_moment.model.MomentDBModel
import app.image.ImageUtils
import app.resource.player.R.string as AppStrings

/**
 * One row of the moment interaction inbox: who acted, their comment (a like has none and reads as
 * the liked-moment label), when, and the moment's image.
 */
class MomentMessageAdapter : BaseAdapter<MomentDBModel>(R.layout.item_moment_message) {

    override fun convert(holder: BaseViewHolder, item: MomentDBModel) {
        ImageUtils.loadWithCache(mContext, item.photo, holder.getView<ImageView>(R.id.ivAvatar))
        holder.setText(R.id.tvUserName, item.userName)
        holder.setText(R.id.tvContent, item.content ?: mContext.getString(AppStrings.likedMoment))
        holder.setText(R.id.tvTime, item.createdAt)
        ImageUtils.loadWithCache(mContext, item.resourceUrl, holder.getView<ImageView>(R.id.ivImage))
    }
}
