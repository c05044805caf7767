package com.melnovel.room.adapter.bet

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.room.beans.BetHistoryEntity
import com.MelnoVel.app.R

/**
 * Binds a bet history entry to the dialog's row layout. It loads the icon with Glide and shows the
 * odds behind an x prefix, the same fields as the non-dialog record adapter.
 */
class BetRecordDialogAdapter(mContext: Context) :
    BaseAdapter<BetHistoryEntity>(R.layout.itemBetRecordDialog) {
    private val context: Context
    override fun convert(holder: BaseViewHolder, item: BetHistoryEntity) {
        Glide.with(context).load(item.mmIcon).into(holder.getView<View>(R.id.recordMmIconImg) as ImageView)
        // Odds of 3 show as "x3".
        holder.setText(R.id.recordOddsText, "x" + item.odds)
    }

    init {
        this.context = mContext
    }
}
