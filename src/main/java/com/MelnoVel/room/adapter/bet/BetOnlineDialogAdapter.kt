/*
 * Loads each bettor's photo into the dialog's row layout through the cached image loader, using
 * the context given at construction.
 */
package com.melnovel.room.adapter.bet

import android.content.Context
import app.image.ImageUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.BetOnlineEntity
import com.MelnoVel.app.R

class BetOnlineDialogAdapter(mContext: Context) :
    BaseAdapter<BetOnlineEntity>(R.layout.itemBetOnlineDialog) {
    private val context: Context

    override fun convert(holder: BaseViewHolder, item: BetOnlineEntity) {
        ImageUtils.loadWithCache(context, item.photo, holder.getView(R.id.onlineImg))
    }

    init {
        this.context = mContext
    }
}
