/*
 * Rebuilds the shared gift-number list from a server reply: first a zero entry, then copies of the
 * reply in descending num order.
 */
package com.melnovel.room.utils.dialog.view

import app.gift.request.RoomApi
import com.melnovel.common.entity.GiftNumEntity
import core.AppContextHolder

internal class GiftNumListCallback internal constructor() : RoomApi.GiftNumCallback {
    override fun onSuccess(list: List<GiftNumEntity>?) {
        // A null or empty reply leaves the old list untouched.
        if (list.isNullOrEmpty()) return
        val adapterList = AppContextHolder.giftNumList
        adapterList?.let {
            it.clear()
            it.add(GiftNumEntity(0))
            val sortedList = list.sortedWith(GiftNumDescComparator())
            for (giftNum in sortedList) {
                val entity = GiftNumEntity(giftNum.num, giftNum.name)
                it.add(entity)
            }
        }
    }
}
