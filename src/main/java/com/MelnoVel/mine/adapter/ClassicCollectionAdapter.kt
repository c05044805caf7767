/*
 * Renders each medal collection as a titled row that holds its own nested three-column grid of
 * gifts, bound through ClassicCollectionItemAdapter.
 */
package com.melnovel.mine.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.mine.entity.MedalCollectionEntity

/**
 *经典藏品适配器
 */
class ClassicCollectionAdapter(private val context:Context, private var collections:List<MedalCollectionEntity> ):BaseAdapter<MedalCollectionEntity>(R.layout.item_classic_collection){
    override fun convert(holder: BaseViewHolder, item: MedalCollectionEntity) {
        //标题
        holder.setText(R.id.tv_collection_name,item.collectionName)

        //系列头部礼物列表
        val rvGifts = holder.getView<RecyclerView>(R.id.rv_gifts)
        // A new inner adapter and grid manager are created on every bind, so a recycled row shows
        // the current item's gift list instead of the previous one's.
        val adapter = ClassicCollectionItemAdapter(context,item.giftList)
        rvGifts.adapter = adapter
        val gridLayoutManager = GridLayoutManager(context, 3)
        rvGifts.layoutManager = gridLayoutManager
        rvGifts.setHasFixedSize(true)

    }
}
