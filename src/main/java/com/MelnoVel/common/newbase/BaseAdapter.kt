/*
 * Gives BaseQuickAdapter subclasses a convert that does nothing, so a subclass overrides only the
 * binding it needs. Payload updates fall through to the library's default handling.
 */
package com.melnovel.common.newbase

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class BaseAdapter<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: T) {}
    override fun convertPayloads(helper: BaseViewHolder, item: T, payloads: MutableList<Any>) {
        super.convertPayloads(helper, item, payloads)
    }
}
