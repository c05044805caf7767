/*
 * Bundles a confession gift with its text; the event defaults to null.
 */
package com.melnovel.room.beans

import com.melnovel.common.event.SendLoveConfessionMsgEvent

data class LoveResEntity(
    var gift: ConfessionGiftEntity,
    var content: String,
    var event: SendLoveConfessionMsgEvent? = null
)
