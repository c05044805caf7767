/*
 * When a mic invitation is reported, it removes the item at the stored position from the
 * activity's message adapter, but only if shouldRemove was set.
 */
package com.MelnoVel.app.room.base

import app.chat.RoomMessageSender

/**
 * Room消息移除监听器，用于从列表中移除消息
 */
class RoomMessageRemovalListener(
    private val shouldRemove: Boolean,
    private val activity: RoomActivity,
    private val position: Int
) : RoomMessageSender.MessageListener {

    override fun onWheatInvited() {
        if (shouldRemove) {
            val adapter = RoomActivity.getMessageAdapter(activity)
            // If no adapter is returned, nothing is removed.
            adapter?.removeItem(position)
        }
    }
}
