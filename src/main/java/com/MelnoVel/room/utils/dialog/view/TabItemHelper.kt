/*
 * Builds custom views for TabLayout tabs in two layouts and switches their look between selected
 * and unselected: an icon-only layout, and one with an indicator image, a title image and a count
 * text. Each bind method inflates its layout, stores the chosen drawables in a private TabState as
 * the view's tag, sets the view as the tab's custom view and applies the initial state.
 * refreshTabState later reads that tag back, so it only has an effect on views built by these bind
 * methods. setBadgeCount writes a count into the tab's count text and does nothing on tabs that
 * lack that text view.
 */
package com.melnovel.room.utils.dialog.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.tabs.TabLayout
import com.MelnoVel.app.R

object TabItemHelper {
    /**
     * These colors apply only to the count text of the numbered layout; the simple layout has no
     * text to recolor.
     */
    private val SELECTED_COLOR = Color.parseColor("#ABBCFF")
    private val DEFAULT_COLOR = Color.WHITE

    //存储状态数据
    private data class TabState(
        val type: Int, // 0: 简版, 1: 带数字版
        @DrawableRes val selectedImg: Int,
        @DrawableRes val defaultImg: Int,
        @DrawableRes val selectedTxt: Int = 0,
        @DrawableRes val defaultTxt: Int = 0
    )

    /**
     * 通用状态更新逻辑 - 仅处理视觉状态
     */
    private fun updateTabView(view: View, isSelected: Boolean) {
        /**
         * A view without a TabState tag, such as one not built here or one whose tag was replaced,
         * is left untouched.
         */
        val state = view.tag as? TabState ?: return

        /**
         * A type other than 0 or 1 matches no branch, so nothing changes.
         */
        when (state.type) {
            0 -> {
                // 简版 TabItem 的切换逻辑
                val img = view.findViewById<ImageView>(R.id.tabIcon)
                img?.setImageResource(if (isSelected) state.selectedImg else state.defaultImg)
            }
            1 -> {
                // 带数字版 TabItem 的切换逻辑
                val img = view.findViewById<ImageView>(R.id.tabIndicator)
                val txt = view.findViewById<ImageView>(R.id.tabTitle)
                // findViewById may return null, so each update below goes through ?. and any
                // missing child view is skipped.
                val numTxt = view.findViewById<TextView>(R.id.tabCount)

                // 图片切换
                img?.setImageResource(if (isSelected) state.selectedImg else state.defaultImg)
                txt?.setImageResource(if (isSelected) state.selectedTxt else state.defaultTxt)

                // 字色切换逻辑
                numTxt?.setTextColor(if (isSelected) SELECTED_COLOR else DEFAULT_COLOR)
            }
        }
    }

    /**
     * 带数字的 Tab Item
     */
    fun bindTabView(
        context: Context,
        tab: TabLayout.Tab,
        @DrawableRes selectedTxt: Int,
        @DrawableRes defaultTxt: Int,
        isSelected: Boolean,
        count: Int? = null,
        hideWhenZero: Boolean = true
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.tabItemWithCount, null)
        // The tag must be set before updateTabView runs, because that method reads all state from
        // it. The indicator drawables are the same for every numbered tab; only the title images
        // come from the caller.
        view.tag = TabState(
            type = 1,
            selectedImg = R.drawable.tabIndicatorSelected,
            defaultImg = R.drawable.tabIndicatorDefault,
            selectedTxt = selectedTxt,
            defaultTxt = defaultTxt
        )
        tab.customView = view
        updateTabView(view, isSelected)
        // If count is null, the badge keeps its inflated state. Otherwise count 0 with
        // hideWhenZero true hides it, and count 3 shows "(3)".
        count?.let { setBadgeCount(tab, it, hideWhenZero) }
    }

    /**
     * 简版 TabItem
     */
    fun bindSimpleTab(
        context: Context,
        tab: TabLayout.Tab,
        @DrawableRes selectedImg: Int,
        @DrawableRes defaultImg: Int,
        isSelected: Boolean
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.tabItemSimple, null)
        view.tag = TabState(type = 0, selectedImg = selectedImg, defaultImg = defaultImg)
        tab.customView = view
        updateTabView(view, isSelected)
    }

    /**
     * A simple tab has no tabCount view, so calling this on one returns silently.
     */
    fun setBadgeCount(tab: TabLayout.Tab?, count: Int, hideWhenZero: Boolean) {
        val view = tab?.customView ?: return
        val txtCount = view.findViewById<TextView>(R.id.tabCount) ?: return

        // Negative counts are hidden just like zero. With hideWhenZero false, 0 shows "(0)" and -1
        // shows "(-1)".
        if (hideWhenZero && count <= 0) {
            txtCount.text = ""
            txtCount.visibility = View.GONE
        } else {
            txtCount.text = "($count)"
            txtCount.visibility = View.VISIBLE
        }
    }

    /**
     * 手动刷新状态
     */
    fun refreshTabState(tab: TabLayout.Tab?, isSelected: Boolean) {
        // This only reapplies images and color; it does not change which tab the TabLayout has
        // selected.
        tab?.customView?.let { updateTabView(it, isSelected) }
    }
}
