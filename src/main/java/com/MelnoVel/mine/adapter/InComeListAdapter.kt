/*
 * Lists recharge income rows with their time and amount, and hides the divider under the last row.
 */
package com.melnovel.mine.adapter

import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.BeInviteRechargeEntity
import java.math.BigDecimal
import java.math.RoundingMode

class InComeListAdapter :
    BaseAdapter<BeInviteRechargeEntity>(R.layout.item_income) {

// price 扩大了100倍
    private fun formatMoney(price:BigDecimal):String{
        // The totalMoney value is in hundredths. 1234567 becomes 12345.67, which is above 9999 and
        // shows as "1.23w". 999900 stays "9999.00".
        val result = price.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
        return if (result > BigDecimal.valueOf(9999)) {
            //当大于9999,就用w等单位
            result.divide(BigDecimal.valueOf(10000),2,RoundingMode.HALF_UP).toString()+"w"

        }else{
            //当小于等于9999直接显示result
            result.toString()
        }
    }

    override fun convert(holder: BaseViewHolder, item: BeInviteRechargeEntity) {
        //添加时间 到账时间
        holder.setText(R.id.tv_income_time, item.createdAt)
        //进账金额
        holder.setText(R.id.tv_income_money, formatMoney(item.totalMoney))

        // Compares the layout position with the data size, so only the final row's divider is
        // hidden.
        holder.setVisible(R.id.view_divider,(holder.layoutPosition != data.size - 1))

    }
}
