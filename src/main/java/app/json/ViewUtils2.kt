/*
 * View and Context extension helpers for debounced clicks, visibility toggling and screen size
 * lookup.
 */
package app.json

import android.content.Context
import android.view.View

/**
 * 扩展工具类
 * 包含通用扩展方法和防抖工具
 */

private var lastClickTime = 0L

/** 防抖点击扩展函数 */
fun View.setDebouncedClickListener(delayMillis: Long = 100, action: (View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // lastClickTime is one file-level value shared by every view using this. With delay 100, a
        // click at 1000 runs, one at 1050 on any view is dropped, and one at 1100 runs. The first
        // click ever always passes.
        if (lastClickTime == 0L || currentTime - lastClickTime >= delayMillis) {
            lastClickTime = currentTime
            action(it)
        }
    }
}

/** 批量设置防抖点击事件的便捷方法 */
fun setDebouncedClickListeners(views: Array<View?>, delayMillis: Long = 100, onClick: (View) -> Unit) {
    // Null entries in the array are skipped, and each non-null view gets the same delay and
    // handler.
    views.forEach { view ->
        view?.setDebouncedClickListener(delayMillis) { v ->
            onClick(v)
        }
    }
}

/** 控制View可见性的扩展函数 */
fun View.setVisibleIf(condition: Boolean) {
    // A false condition gives GONE, not INVISIBLE, so the view gives up its space.
    visibility = if (condition) View.VISIBLE else View.GONE
}

/** 直接设置View可见 */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/** 直接设置View隐藏 */
fun View.setGone() {
    visibility = View.GONE
}

/** setVisible and setGone for a view given as the argument. */
@JvmName("setVisibleView")
fun setVisible(view: View) = view.setVisible()

/**
 * The extension View.setGone() already compiles to a static setGone(View), so the JvmName keeps
 * the two JVM signatures apart.
 */
@JvmName("setGoneView")
fun setGone(view: View) = view.setGone()

/** 直接设置View不可见（但保留空间） */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/** 获取屏幕高度 */
fun Context.getScreenHeight(): Int {
    // Values come from the resources' display metrics in pixels.
    val displayMetrics = resources.displayMetrics
    return displayMetrics.heightPixels
}

/** 获取屏幕宽度 */
fun Context.getScreenWidth(): Int {
    val displayMetrics = resources.displayMetrics
    return displayMetrics.widthPixels
}
