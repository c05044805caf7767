/*
 * Sorts gift-number entries by num descending by comparing b before a, so 99 comes before 10.
 */
package com.melnovel.room.utils.dialog.view

import com.melnovel.common.entity.GiftNumEntity

internal class GiftNumDescComparator : Comparator<GiftNumEntity> {
    override fun compare(a: GiftNumEntity, b: GiftNumEntity): Int {
        return compareValues(
            b.num, a.num
        )
    }
}
