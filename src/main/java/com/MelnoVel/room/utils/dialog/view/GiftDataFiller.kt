/*
 * Copies a loaded gift resource into the pending gift message and refreshes the gift list view. It
 * then sends the gift only when the resource carries content.
 */
package com.melnovel.room.utils.dialog.view

import com.melnovel.common.entity.RoomGiftMsgEntity
import com.melnovel.room.beans.LoveResEntity

internal class GiftDataFiller(private val giftMsg: RoomGiftMsgEntity, private val view: GiftListView) : (LoveResEntity) -> Unit {
    override fun invoke(res: LoveResEntity) {
        val data1 = giftMsg.giftData!!
        data1.giftId = res.gift.giftId.toInt()
        data1.giftName = res.gift.giftName
        data1.giftImgUrl = res.gift.giftIcon
        // The count is always reset to one here.
        data1.giftNumber = 1
        data1.giftEffectUrl = res.gift.giftEffect
        data1.giftPrice = res.gift.price.toLong()
        data1.tag = res.gift.tag
        val adapter = view.guestAdapter
        adapter?.notifyDataSetChanged()
        view.refreshPanels()
        // Empty content stops after the refresh, so nothing is sent.
        if (res.content.isEmpty()) {
            return
        }
        view.sendGiftInternal(
            giftMsg, false, true, res.content, res
        )
    }
}
