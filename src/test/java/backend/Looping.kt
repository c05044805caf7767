package backend

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper until [done] holds or ten seconds pass. Each round moves the looper's clock on by [stepMillis]
 * (frames, posted delays and window visibility run as it moves); 0 runs only what is due now.
 */
fun waitFor(stepMillis: Long = 100, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        if (stepMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The first view of [type] in the tree under [view], depth first. */
fun <T : View> find(view: View, type: Class<T>): T? {
    if (type.isInstance(view)) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
    return null
}

/**
 * Fails unless a user could act on [view]: it is shown, has a width and a height, and some of it lies within the visible
 * area of its window.
 */
fun checkReachable(view: View) {
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
    check(view.isShown) { "$name is not shown" }
    check(view.width > 0 && view.height > 0) { "$name has no size (${view.width}x${view.height})" }
    val seen = Rect()
    val window = Rect()
    view.getWindowVisibleDisplayFrame(window)
    check(view.getGlobalVisibleRect(seen) && Rect.intersects(seen, window)) { "$name lies outside its window's visible area" }
}

/** Taps [view] as a user does: only where the user could see it ([checkReachable]). */
fun tap(view: View) {
    checkReachable(view)
    view.performClick()
}

/** Types [text] into [field] as a user does: only where the user could see it ([checkReachable]). */
fun type(field: TextView, text: CharSequence) {
    checkReachable(field)
    field.text = text
}
