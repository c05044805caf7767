/*
 * Shows a list of on/off settings and reports each accepted tap through onClick, passing the
 * entity and the switch's new checked state. Taps within 500 ms of the last accepted tap are
 * undone locally. updateItemStatus lets the caller write a status back by settingKey and refresh
 * that row.
 */
package com.melnovel.mine.adapter

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.MelnoVel.app.R
import com.chad.library.adapter.base.BaseViewHolder
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.CommonSetEntity

/**
 * 通用设置 Adapter
 * @param onClick 开关状态改变回调
 */
class CommonSettingAdapter(
    private val onClick:(data:CommonSetEntity,status:Boolean) -> Unit) :
    BaseAdapter<CommonSetEntity>(R.layout.item_common_setting) {

    /**
     * This field is shared by all rows, so the 500 ms window covers the whole list rather than one
     * switch.
     */
    private var lastClickTime: Long = 0
    private val clickIntervalMillis = 500L // 点击间隔，以毫秒为单位

    override fun convert(holder: BaseViewHolder, item: CommonSetEntity) {
        super.convert(holder, item)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val switchStatus = holder.getView<SwitchCompat>(R.id.switch_status)
        tvTitle.text = item.title
        switchStatus.isChecked =  item.status == 1
        switchStatus.setOnCheckedChangeListener(null) // 移除监听器，避免在更新状态时产生副作用
        switchStatus.setOnClickListener { view ->
            // 在这里处理点击事件
            val currentTime = System.currentTimeMillis()
            // The click has already toggled the switch, so flipping isChecked back reverts it. For
            // example, a tap 300 ms after the last accepted one is reverted and onClick is not
            // called.
            if (currentTime - lastClickTime < clickIntervalMillis) {
                // 阻止状态改变
                switchStatus.isChecked = !switchStatus.isChecked
            } else {
                // 更新上次点击时间
                lastClickTime = currentTime
                // 执行状态改变操作
                onClick(item,switchStatus.isChecked)
            }
        }

    }

    fun updateItemStatus(item: CommonSetEntity, status: Int) {
        // Rows are matched by settingKey, and if no row matches, nothing changes.
        val pos = data.indexOfFirst { it.settingKey == item.settingKey }
        if (pos != -1) {
            val tempItem = data.get(pos)
            tempItem.status = status
            notifyItemChanged(pos)
        }
    }
}
