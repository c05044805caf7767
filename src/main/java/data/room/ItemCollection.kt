/*
 * Contract for a collection of Announcement items that can be changed in bulk and read by
 * position.
 */
package data.room

import model.Announcement

interface ItemCollection {
    fun addItems(vararg items: Announcement)
    fun removeItems(vararg items: Announcement)
    fun clearItems()
    fun getItemsAt(position: Int): List<Announcement>
}
