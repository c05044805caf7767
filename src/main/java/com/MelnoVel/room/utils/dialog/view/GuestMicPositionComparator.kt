/*
 * Sorts guest entries by micPosition ascending, so lower mic positions come first.
 */
package com.melnovel.room.utils.dialog.view

import com.melnovel.common.entity.RoomKv.GuestInfo

internal class GuestMicPositionComparator internal constructor() : Comparator<GuestInfo> {
    override fun compare(a: GuestInfo, b: GuestInfo): Int {
        return compareValues(a.micPosition, b.micPosition)
    }
}
