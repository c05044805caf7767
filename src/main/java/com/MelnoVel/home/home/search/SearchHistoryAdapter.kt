/*
 * Binds each search-history string to tv_name in item_search_history_layout, after the base
 * adapter's own convert runs.
 */
package com.melnovel.home.home.search

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.MelnoVel.app.R

// 历史搜索
class SearchHistoryAdapter : BaseAdapter<String>(R.layout.item_search_history_layout) {

    override fun convert(holder: BaseViewHolder, item: String) {
        super.convert(holder, item)
        holder.setText(R.id.tv_name, item)
    }
}
