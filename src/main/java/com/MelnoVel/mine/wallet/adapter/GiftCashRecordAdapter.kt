/*
 * Fills each row of a gift-cash record list from a balance record with its type label, its used
 * amount scaled down by 1000, and its creation time.
 */
package com.melnovel.mine.wallet.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.BalanceRecordEntity
import res.R
import java.math.BigDecimal

class GiftCashRecordAdapter : BaseAdapter<BalanceRecordEntity>(R.layout.item_cash_gift_record) {
    override fun convert(holder: BaseViewHolder, item: BalanceRecordEntity?) {
        super.convert(holder, item)
        holder.setText(
                R.id.wallet_record_title,
                item!!.typeStr)


        // Exact division without a scale keeps only the decimals needed, so 1500 shows as "1.5"
        // and 2000 as "2".
        holder.setText(
                R.id.wallet_record_amount,
                "${item.amountUse.divide(BigDecimal(1000))}"
        )
        holder.setText(R.id.wallet_record_time, item.createdAt)

    }
}
