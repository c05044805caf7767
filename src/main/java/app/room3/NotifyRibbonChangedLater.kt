/*
 * Tells the adapter that the item at the stored position changed, so it gets rebound.
 */
package app.room3

import androidx.recyclerview.widget.RecyclerView

class NotifyRibbonChangedLater(private val adapter: RecyclerView.Adapter<*>, private val position: Int) {
    fun run() {
        adapter.notifyItemChanged(position)
    }
}
