/*
 * Fills each row of a money record list from a balance record, signing the amount by its trade
 * flag and scaling it down by 1000.
 */
package com.melnovel.mine.wallet.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.BalanceRecordEntity
import res.R
import java.math.BigDecimal

class WalletMoneyRecordAdapter :
    BaseAdapter<BalanceRecordEntity>(R.layout.item_wallet_dou_freeze_record) {
    override fun convert(holder: BaseViewHolder, item: BalanceRecordEntity?) {
        super.convert(holder, item)
        holder.setText(
            R.id.wallet_record_title,
            item!!.typeStr
        )

        // Only a positive tradeFlag counts as income; zero and negative flags get a minus sign, so
        // money 2500 with flag 0 shows "-2.5金额".
        if (item.tradeFlag > 0){
            holder.setText(
                R.id.wallet_record_amount,
                String.format("+%s金额",item.money.divide(BigDecimal(1000)))
            )
        }else{
            holder.setText(
                R.id.wallet_record_amount,
                String.format("-%s金额",item.money.divide(BigDecimal(1000)))
            )
        }

        holder.setText(R.id.wallet_record_time,item.createdAt)

    }
}
