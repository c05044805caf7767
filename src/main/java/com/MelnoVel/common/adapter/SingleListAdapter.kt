package com.melnovel.common.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter

import ee.LayoutIds
import ee.ViewIds

class SingleListAdapter : BaseAdapter<String>(LayoutIds.item_dialog_list_home) {

    /**
     * Null items are skipped.
     */
    override fun convert(holder: BaseViewHolder, item: String?) {
        item?.let {
            holder.setText(ViewIds.tv_option,it)
            val dividerView = holder.getView<View>(ViewIds.divider_v)
            // Only the last position hides its divider, so the list ends without a trailing line.
            if (holder.layoutPosition == itemCount - 1) {
                dividerView.visibility = View.GONE
            } else {
                dividerView.visibility = View.VISIBLE
            }

        }
    }
}
