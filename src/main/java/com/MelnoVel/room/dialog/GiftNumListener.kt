/*
 * Callback for choosing a gift count and for the picker closing.
 */
package com.melnovel.room.dialog

import com.melnovel.common.entity.GiftNumEntity

interface GiftNumListener {
    fun onGiftNumSelected(bean: GiftNumEntity)
    fun onDismiss()
}
