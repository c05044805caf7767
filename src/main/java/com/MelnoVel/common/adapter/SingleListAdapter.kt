/*
 * Shows plain string options in a dialog list, with a divider under every row except the last. A
 * null item leaves the row unbound.
 */
package com.melnovel.common.adapter

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter

import com.MelnoVel.app.R

class SingleListAdapter : BaseAdapter<String>(R.layout.item_dialog_list_home) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        item?.let {
            holder.setText(R.id.tv_option,it)
            val dividerView = holder.getView<View>(R.id.divider_v)
            // For example, with 3 items the row at position 2 hides its divider.
            if (holder.layoutPosition == itemCount - 1) {
                dividerView.visibility = View.GONE
            } else {
                dividerView.visibility = View.VISIBLE
            }

        }
    }
}
