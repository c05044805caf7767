/*
 * Binds each online bettor entry to a row by loading its photo into the row's image view through
 * the cached image loader, using the context passed in at construction.
 */
package com.melnovel.room.adapter.bet

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.BetOnlineEntity
import com.MelnoVel.app.R

class BetOnlineAdapter(mContext: Context) : BaseAdapter<BetOnlineEntity>(R.layout.itemBetOnline) {
    private val context: Context

    override fun convert(holder: BaseViewHolder, item: BetOnlineEntity) {
        val imageView: ImageView = holder.getView<View>(R.id.onlineImg) as ImageView
        ImageUtils.loadWithCache(context, item.photo, imageView)
    }

    init {
        this.context = mContext
    }
}
