/*
 * Adapts BaseQuickAdapter so each row holds a ViewBinding, whose class is found by reflection from
 * the subclass's first type argument. The first onCreateViewHolder call walks up to the class that
 * directly extends BaseVBAdapter, finds the binding's static inflate(LayoutInflater, ViewGroup,
 * boolean) and caches a lambda that calls it. Later rows reuse that lambda, and each bind passes
 * the item and its position to bindItem.
 */
package com.melnovel.common.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * VB 版 BaseAdapter，ViewHolder 持有 item 的 ViewBinding。
 */
abstract class BaseVBAdapter<VB : ViewBinding, T> protected constructor (
) :
    BaseQuickAdapter<T, BaseVBAdapter.VBViewHolder<VB>>(0) {

    private lateinit var bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

    private fun resolveBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VB {
        var cls: Class<*> = javaClass
        // Stops at the direct subclass, because only its generic superclass names VB. That
        // subclass must give VB as a concrete class, or the cast below fails.
        while (cls.superclass != BaseVBAdapter::class.java) cls = cls.superclass!!
        val vbClass = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflate = vbClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // inflate is static, so it is invoked with a null receiver.
        @Suppress("UNCHECKED_CAST")
        return { inflater, parent, attach -> inflate.invoke(null, inflater, parent, attach) as VB }
    }

    /** 业务侧实现具体绑定。 */
    abstract fun bindItem(binding: VB, item: T?, position: Int)

    /**
     * Replaces the base class binding with a direct call to bindItem.
     */
    override fun onBindViewHolder(holder: VBViewHolder<VB>, position: Int) {
        val item = getItem(position)
        bindItem(holder.vb, item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        if (!::bindingInflater.isInitialized) bindingInflater = resolveBindingInflater()
        // attach is false because RecyclerView adds the row view itself.
        val binding = bindingInflater(inflater, parent, false)
        return VBViewHolder(binding, binding.root)
    }

    class VBViewHolder<VB : ViewBinding>(
        val vb: VB,
        view: View
    ) : BaseViewHolder(view)
}
