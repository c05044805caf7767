package com.melnovel.home.home.search

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import res.IdRes
import res.LayoutIds

// 历史搜索
class SearchHistoryAdapter : BaseAdapter<String>(LayoutIds.item_search_history_layout) {

    /**
     * The item is the raw search string, shown as-is.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        super.convert(holder, item)
        holder.setText(IdRes.tv_name, item)
    }
}
