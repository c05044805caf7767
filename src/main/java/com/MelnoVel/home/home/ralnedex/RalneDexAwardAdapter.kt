/*
 * Binds each reward row to its period label and a nested five-column grid of number cells. The
 * grid is built from the comma-separated prizeNumber and padded with "-1" placeholders up to five
 * cells. Each bind creates a new nested LuckZodiacAdapter.
 */
package com.melnovel.home.home.ralnedex

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LuckZodiacEntity
import com.melnovel.common.entity.LuckZodiacRewordEntity
import res.R

class RalneDexAwardAdapter : BaseAdapter<LuckZodiacRewordEntity>(R.layout.item_award) {
    override fun convert(holder: BaseViewHolder, item: LuckZodiacRewordEntity) {
        super.convert(holder, item)
        holder.setText(R.id.tvIssue,String.format("%s期", item.periodNo))
        val rv:RecyclerView = holder.getView(R.id.rvAward)
        val adapter0 = LuckZodiacAdapter(44)

        rv.layoutManager = GridLayoutManager(mContext,5)
        rv.adapter =adapter0
        // For example, "3,7" becomes ["3","7","-1","-1","-1"]. Lists of five or more are kept as
        // they are, and any past five wrap onto another grid row.
        val numList = item.prizeNumber.split(",").toMutableList()
        val result = mutableListOf<LuckZodiacEntity>()
        // pad to five slots with placeholder numbers
        if (numList.size < 5){
            val delta = 5-numList.size
            var index = 0
            while (index < delta){
                index++
                numList.add("-1")
            }
        }
        for (i in numList){
            // Each number, placeholders included, becomes an entry whose second argument is false.
            result.add(LuckZodiacEntity(i, false))
        }
        adapter0.setNewData(result)
    }
}
