/*
 * Routes text from a room message: text starting with "@" plus the sender's name goes to
 * relayUserEntry with every such mention removed, anything else to forwardKvToFloat.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.RoomMsgEntity

internal class MentionHandler(private val message: RoomMsgEntity, private val activity: RoomActivity) :
    Function1<String, Unit> {

    override fun invoke(text: String) {
        handleMention(text)
    }

    private fun handleMention(text: String) {
        if (text.startsWith("@${message.UserData?.name}")) {
            RoomActivity.relayUserEntry(activity, text.replace("@${message.UserData?.name}", ""), message.UserData!!)
        } else {
            RoomActivity.forwardKvToFloat(activity, text)
        }
    }
}
