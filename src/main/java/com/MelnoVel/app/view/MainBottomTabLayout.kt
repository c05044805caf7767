/*
 * Draws a horizontal bar of four text tabs, built by initTabs from TITLES, each taking an equal
 * share of the width. Every selection, from a tap or from a caller, goes through setCurrentTab,
 * which restyles all tabs and then tells the listener. initTabs has to run first: until then the
 * tab list is empty and setCurrentTab ignores every position.
 */
package com.MelnoVel.app.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The main screen's bottom bar: one tab a page (home, square, messages, mine). Selecting a tab, by a
 * tap or setCurrentTab, highlights it and tells the listener its position.
 */
class MainBottomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface TabSelectedListener {
        fun onTabSelected(position: Int)
    }

    private val tabs = ArrayList<TextView>()
    private var listener: TabSelectedListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabSelectedListener(listener: TabSelectedListener) {
        this.listener = listener
    }

    /**
     * Calling again rebuilds the tabs; clearing the views and the list first keeps them from
     * doubling.
     */
    fun initTabs() {
        removeAllViews()
        tabs.clear()
        TITLES.forEachIndexed { position, title ->
            val tab = TextView(context)
            tab.text = title
            tab.gravity = Gravity.CENTER
            // setPadding takes pixels, so each tab gets 24 px above and below its title.
            tab.setPadding(0, PADDING, 0, PADDING)
            tab.setOnClickListener { setCurrentTab(position) }
            // Width 0 with weight 1 splits the bar evenly, giving each of the four tabs a quarter.
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            tabs.add(tab)
        }
    }

    fun setCurrentTab(position: Int) {
        // A position outside the tabs, such as -1 or 4, changes nothing and notifies no one.
        if (position !in tabs.indices) return
        tabs.forEachIndexed { index, tab ->
            tab.isSelected = index == position
            tab.setTextColor(if (index == position) SELECTED_COLOR else NORMAL_COLOR)
            tab.typeface = if (index == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        // The listener is told even when the position was already selected, so a repeated tap
        // notifies again.
        listener?.onTabSelected(position)
    }

    private companion object {
        val TITLES = listOf("首页", "广场", "消息", "我的")
        val SELECTED_COLOR = Color.parseColor("#00C8D4")
        val NORMAL_COLOR = Color.parseColor("#8B92A0")
        const val PADDING = 24
    }
}
