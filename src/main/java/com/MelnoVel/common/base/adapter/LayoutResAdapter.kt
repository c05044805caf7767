/*
 * Builds a load-more adapter whose rows all inflate one layout resource and share the view type
 * TYPE_ITEM, so subclasses only implement convert.
 */
package com.melnovel.common.base.adapter

import android.view.ViewGroup

abstract class LayoutResAdapter<T> @JvmOverloads constructor(
        private val itemLayoutRes: Int,
        list: ArrayList<T> = ArrayList()
) : BaseLoadMoreAdapter<T>(list) {
    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder{
        return BaseViewHolder.createFromLayout(parent, itemLayoutRes)
    }
    override fun addItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

}
