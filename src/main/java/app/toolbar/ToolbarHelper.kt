/*
 * Builder only records settings; build() applies them, handing title, background and right icons
 * to a ToolbarBuilder around the same toolbar and setting the navigation icon and menu group
 * itself. For each setting the last call wins, while right icons accumulate in call order.
 */
package app.toolbar

import android.view.View
import android.widget.TextView
import com.melnovel.common.toolbar.CommonToolbar

/**
 * Sets a CommonToolbar up in one chain: back button, title and its visibility, background colour, right text
 * and right icons, applied by build() through ToolbarBuilder. A null toolbar is left alone.
 */
object ToolbarHelper {

    class Builder(private val toolbar: CommonToolbar?) {
        private var showBack = true
        private var showTitle = true
        private var menuVisible = true
        private var title: CharSequence? = null
        private var background: Int? = null
        private val rightIcons = mutableListOf<Pair<Int, View.OnClickListener?>>()

        fun showBack(show: Boolean) = apply { showBack = show }

        fun setBackVisible(show: Boolean) = showBack(show)

        fun showBackButton(show: Boolean) = showBack(show)

        fun showTitle(show: Boolean) = apply { showTitle = show }

        fun setTitleVisible(show: Boolean) = showTitle(show)

        fun setMenuVisible(visible: Boolean) = apply { menuVisible = visible }

        fun title(title: CharSequence?) = apply { this.title = title }

        fun setTitle(title: CharSequence?) = title(title)

        fun backgroundColor(color: Int) = apply { background = color }

        fun setBackgroundColor(color: Int) = backgroundColor(color)

        fun setBackground(color: Int) = backgroundColor(color)

        /**
         * Acts at once on the given view, not in build(); a null view is ignored, and GONE frees
         * the space the text took.
         */
        fun setRightText(show: Boolean, textView: TextView?) = apply {
            textView?.visibility = if (show) View.VISIBLE else View.GONE
        }

        fun showRightText(show: Boolean, textView: TextView?) = setRightText(show, textView)

        fun addRightIcon(icon: Int, listener: View.OnClickListener?) = apply { rightIcons.add(icon to listener) }

        fun setRightIcon(icon: Int, listener: View.OnClickListener?) = addRightIcon(icon, listener)

        fun build() {
            val toolbar = toolbar ?: return
            val builder = ToolbarBuilder(toolbar)
            // Only clears the icon; true leaves it as it is, so it cannot restore one already
            // removed.
            if (!showBack) toolbar.navigationIcon = null
            // A hidden title is set to an empty string, which also clears any earlier title.
            builder.setCenterTitle(if (showTitle) title else "")
            background?.let { builder.setBackground(it) }
            rightIcons.forEach { builder.addRightButton(it.first, it.second) }
            // Group 0 is the default group of items added without one; items in other groups keep
            // their visibility.
            toolbar.menu.setGroupVisible(0, menuVisible)
        }
    }
}
