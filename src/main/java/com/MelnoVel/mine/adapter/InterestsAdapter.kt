/*
 * Shows one row per label group, with the group's type name above a wrapping flexbox list of its
 * tags, and marks as selected the tags whose id is in the adapter's selection list. replaceTags
 * swaps that selection, but it is only read inside convert, so a new selection shows only after
 * rows are rebound. Each bind builds a new SelectTagAdapter for the group. Its item clicks go to
 * the constructor callback together with that inner adapter and position.
 */
package com.melnovel.mine.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.adapter.SelectTagAdapter
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.LabelListEntity
import com.melnovel.common.entity.SelectTagEntity
import com.melnovel.mine.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class InterestsAdapter(private val onclick: (BaseQuickAdapter<Any, BaseViewHolder>, Int) -> Unit) :
    BaseAdapter<LabelListEntity>(R.layout.item_interests) {
    /**
     * Selected tags are matched to group tags by id only. The list starts empty, so no tag is
     * selected until replaceTags is called.
     */
    private val selectTags: MutableList<SelectTagEntity> by lazy { mutableListOf() }
    private fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        i: Int
    ) {
        // The clicked view is dropped. The position indexes the inner tag adapter's data, which is
        // this group's labelInfos, not the outer list of groups.
        onclick.invoke(adapter,i)
    }

    fun replaceTags(list: MutableList<SelectTagEntity>){
        // Clearing first makes the selection exactly the given list, so tags missing from it
        // become unselected on the next bind.
        selectTags.clear()
        selectTags.addAll(list)
    }

    override fun convert(holder: BaseViewHolder, item: LabelListEntity) {
        super.convert(holder, item)
        holder.setText(R.id.id_type_name_tv, item.typeName)
        val id_tag_list_rv = holder.getView<RecyclerView>(R.id.id_tag_list_rv)
        // The row layout's RecyclerView must already carry a FlexboxLayoutManager, or this cast
        // throws ClassCastException.
        val layoutManager = id_tag_list_rv.layoutManager as FlexboxLayoutManager
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        id_tag_list_rv.layoutManager = layoutManager
        // A new adapter per bind means a recycled row never keeps the previous group's tags or
        // click listener.
        val adapter = SelectTagAdapter(false)
        // 将已选标签标记为选中
        item.labelInfos.forEach { entity ->
            // Each flag is set from the current selection, so a flag left on an entity from
            // earlier is cleared here.
            entity.select = selectTags.any { it.id == entity.id }
        }
        // The same labelInfos list whose select flags were just set is handed over, so the tag
        // adapter shows those flags.
        adapter.setNewData(item.labelInfos)
        adapter.setOnItemClickListener { quickAdapter, view, pos -> onItemClick(quickAdapter, view, pos) }
        id_tag_list_rv.adapter = adapter
    }
}
