package visitor

import android.view.View

/** Hides a view of a visitor row (it takes no space). */
fun gone(view: View) {
    view.visibility = View.GONE
}

/** Shows a view of a visitor row. */
fun visible(view: View) {
    view.visibility = View.VISIBLE
}
