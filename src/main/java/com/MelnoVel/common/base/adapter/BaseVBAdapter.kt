package com.melnovel.common.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * VB 版 BaseAdapter，ViewHolder 持有 item 的 ViewBinding。
 */
abstract class BaseVBAdapter<VB : ViewBinding, T> protected constructor (
) :
    BaseQuickAdapter<T, BaseVBAdapter.VBViewHolder<VB>>(0) {

    private lateinit var bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

    /** 业务侧实现具体绑定。 */
    abstract fun bindItem(binding: VB, item: T?, position: Int)

    override fun onBindViewHolder(holder: VBViewHolder<VB>, position: Int) {
        val item = getItem(position)
        bindItem(holder.vb, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent must stay false: RecyclerView attaches the row itself, and attaching here
        // would add it twice.
        val binding = bindingInflater(inflater, parent, false)
        val vh = VBViewHolder(binding, binding.root)
        return vh
    }

    /**
     * Keeps the item's ViewBinding with the holder, so bindItem works on typed views without
     * findViewById.
     */
    class VBViewHolder<VB : ViewBinding>(
        val vb: VB,
        view: View
    ) : BaseViewHolder(view)
}
