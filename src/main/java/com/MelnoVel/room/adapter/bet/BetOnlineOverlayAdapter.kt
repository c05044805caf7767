/*
 * Loads each bettor's avatar through the cached image loader. BetItemAdapter creates one of these
 * for each gift row's overlapping avatar strip.
 */
package com.melnovel.room.adapter.bet

import android.content.Context
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.BetOnlineEntity
import com.MelnoVel.app.R

class BetOnlineOverlayAdapter(mContext: Context) :
    BaseAdapter<BetOnlineEntity>(R.layout.itemBetOnlineOverlay) {
    private val context: Context

    override fun convert(holder: BaseViewHolder, item: BetOnlineEntity) {
        ImageUtils.loadWithCache(context, item.photo, holder.getView(R.id.onlineImg))
    }

    init {
        this.context = mContext
    }
}
