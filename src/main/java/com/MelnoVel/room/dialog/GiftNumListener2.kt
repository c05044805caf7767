/*
 * Reports the chosen gift quantity entity, and reports when the picker is dismissed.
 */
package com.melnovel.room.dialog

import com.melnovel.common.entity.GiftNumEntity

interface GiftNumListener2 {
    fun onGiftNumSelected(giftNumEntity: GiftNumEntity)
    fun onDismiss()
}
