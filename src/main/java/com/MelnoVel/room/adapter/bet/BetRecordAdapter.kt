/*
 * Binds a bet history entry to a row, showing its odds with an x prefix and loading its icon
 * through Glide with the constructor's context.
 */
package com.melnovel.room.adapter.bet

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.BetHistoryEntity
import com.MelnoVel.app.R

class BetRecordAdapter(mContext: Context) :
    BaseAdapter<BetHistoryEntity>(R.layout.itemBetRecord) {
    private val context: Context
    override fun convert(holder: BaseViewHolder, item: BetHistoryEntity) {
        // The odds are joined to the prefix as text, so odds of 2.5 display as "x2.5".
        holder.setText(R.id.recordOddsText, "x" + item.odds)
        Glide.with(context).load(item.mmIcon).into(holder.getView<View>(R.id.recordMmIconImg) as ImageView)
    }

    init {
        this.context = mContext
    }
}
