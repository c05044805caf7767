/*
 * Binds invitee rows in two layouts, type 1 and type 2. Both show the avatar, the name, the
 * formatted recharge total and the rebate percentage. Type 1 rows also show the raw bind time and
 * an expand arrow driven by isExpand, and take clicks on the avatar and the expand area. Type 2
 * rows prefix the bind time with a label and take avatar clicks only. Clicks reach the host
 * through the item child click listener.
 */
package com.melnovel.mine.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseMultiAdapter
import com.melnovel.mine.R
import com.melnovel.mine.entity.InviteInfo
import app.image.ImageUtils
import java.math.BigDecimal
import java.math.RoundingMode

class MyIncomeAdapter(private val context: Context, data: List<InviteInfo>?) : BaseMultiAdapter<InviteInfo>(data) {

    init {
        addItemType(1, R.layout.item_multi_inviter_level1)
        addItemType(2, R.layout.item_multi_inviter_level2)
    }

    override fun convert(holder: BaseViewHolder, item: InviteInfo) {
        // This local context shadows the constructor's, so images load with the row view's own
        // context.
        val context = holder.itemView.context
        ImageUtils.loadWithCache(
                context,
                item.userPhoto,
                holder.getView<AppCompatImageView>(R.id.iv_icon))
        holder.setText(R.id.tv_inviter_name, item.userName)
        holder.setText(R.id.tv_finance, item.totalRechargeAmount.formatAmount())
        holder.setText(R.id.tv_rate, "${item.rebatePercent}%")
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_bind_time, item.bindTime)
                // isExpand is read only while binding, so the arrow changes only after the host
                // flips the flag and rebinds the row.
                if (item.isExpand) holder.setImageResource(R.id.iv_expand, R.mipmap.icon_inviter_expand) else holder.setImageResource(R.id.iv_expand, R.mipmap.icon_inviter_unexpand)
                holder.addOnClickListener(R.id.iv_icon)
                holder.addOnClickListener(R.id.view_expand)
            }
            2 ->{
                holder.setText(R.id.tv_bind_time, "绑定时间：${item.bindTime}")
                holder.addOnClickListener(R.id.iv_icon)
            }
        }
    }

    /**
     * The amount is taken as hundredths and divided by 100 to two decimals, half-up. For example,
     * 123456 becomes "1234.56" and 150000000 becomes 1500000.00, which is over 9999 and so shows
     * as "150.00w". 999950 becomes 9999.50 and then rounds to "1.00w".
     */
    private fun BigDecimal.formatAmount(): String{
        val value = this.divide(BigDecimal.valueOf(100),2, RoundingMode.HALF_UP)
        // 获取圆后精确值
        if (value.compareTo(BigDecimal.valueOf(9999)) > 0){
            return value.divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP).toString()+"w"
        }
        return value.toString()
    }
}
