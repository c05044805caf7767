/*
 * Notifies a listener with the new custom host entity, or null, when it changes.
 */
package app.room2

import com.melnovel.common.entity.RoomKv.CustomHostEntity

interface CustomHostListener {
    fun onHostChanged(customHost: CustomHostEntity?)
}
