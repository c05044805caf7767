/*
 * Binds one friend row in a pick-someone list with a cached avatar, the user name and a check mark
 * that shows whether the friend is selected.
 */
package com.melnovel.module_moment.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.FriendEntity
import com.melnovel.module_moment.R
import app.image.ImageUtils

class MomentSelectReplyToPersonAdapter() : BaseAdapter<FriendEntity>(R.layout.g_moment_at_someone_item) {
    override fun convert(holder: BaseViewHolder, item: FriendEntity) {
        ImageUtils.loadWithCache(
                holder.itemView.context,
                item.photo,
                holder.getView<ImageView>(R.id.iv_person)
        )
        holder.setText(R.id.tvName, item.userName)

        val ivCheck = holder.getView<ImageView>(R.id.ivCheck)
        // Both branches set visibility because recycled holders keep the state from their previous
        // row.
        if (item.isSelect) {
            ivCheck.setVisibility(View.VISIBLE)
        } else {
            ivCheck.setVisibility(View.GONE)
        }
    }
}
