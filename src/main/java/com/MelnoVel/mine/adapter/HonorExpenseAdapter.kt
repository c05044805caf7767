/*
 * Renders each honor expense as a row holding the remark and count in the form "remark x num", the
 * time, a negative honor amount and the type name.
 */
package com.melnovel.mine.adapter

import android.content.Context
import android.widget.TextView
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.HonorExpenseEntity
import formatting.NumberFormatUtils
import java.math.BigDecimal

/**
 * 荣誉消耗适配器
 */
class HonorExpenseAdapter(private val context: Context, private var expenses: List<HonorExpenseEntity>):BaseAdapter<HonorExpenseEntity>(R.layout.item_honor_expense) {


    override fun convert(holder: BaseViewHolder, item: HonorExpenseEntity) {
        super.convert(holder, item)
        //消耗描述
        holder.setText(R.id.tv_expense_desc,String.format("%sx%d", item.remark, item.num))
        //消耗时间
        holder.setText(R.id.tv_expense_time,item.createdAt)
        //荣誉值
        if(item.honor>BigDecimal(10000)){
            //当大于10000,就用w等单位
            holder.setText(R.id.tv_honor,"-${NumberFormatUtils.formatTenThousand(item.honor)}w荣誉值")
        }else{
            // Values up to and including 10000 are shown as they are with a leading minus, so
            // 10000 stays "-10000". Larger values go through NumberFormatUtils.formatTenThousand
            // and get a "w" suffix.
            holder.setText(R.id.tv_honor,"-${item.honor}荣誉值")
        }
        //消耗类型
        holder.getView<TextView>(R.id.tv_type_name).text = item.typeName
    }
}
