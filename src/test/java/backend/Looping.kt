package backend

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** The row of [list] at [position], scrolled into view, once the list has laid it out where it shows. */
fun row(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    waitFor { list.findViewHolderForAdapterPosition(position)?.itemView?.isLaidOut == true && !list.isLayoutRequested }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Fails unless a user could act on [view] as the screen is drawn (after a frame still due): it is shown, has a width
 * and a height, and some of it lies within the visible area of its window.
 */
fun checkReachable(view: View) {
    // a window just shown, or a view added or changed since the last frame, is drawn by the next frames
    repeat(10) {
        if (view.rootView.parent != null && (view.isLayoutRequested || !view.isLaidOut)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }
    // one below the fold of a scrolling form is scrolled to, and a page still sliding in settles, as a user waits
    if (view.isShown && !view.getGlobalVisibleRect(Rect())) view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    var frames = 0
    while (view.isShown && !view.getGlobalVisibleRect(Rect()) && frames++ < 40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        view.rootView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) // a pager slides as it is drawn
    }
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
    check(view.isShown) { "$name is not shown" }
    check(view.width > 0 && view.height > 0) { "$name has no size (${view.width}x${view.height})" }
    val seen = Rect()
    val window = Rect()
    view.getWindowVisibleDisplayFrame(window)
    // the visible rect is in its window's coordinates, the display frame in the screen's (a dialog's window is offset)
    val at = IntArray(2)
    view.rootView.getLocationOnScreen(at)
    check(view.getGlobalVisibleRect(seen) && seen.apply { offset(at[0], at[1]) }.intersect(window)) {
        "$name lies outside its window's visible area"
    }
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
