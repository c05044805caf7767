/*
 * Sends text that opens with an @-mention of the given user to relayUserEntry with that user, and
 * all other text to forwardKvToFloat.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.UserInfoEntity

internal class AtMentionHandler(
    private val userInfo: UserInfoEntity,
    private val activity: RoomActivity,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.startsWith("@" + userInfo.name)) {
            // replace removes every occurrence of the mention, not only the leading one, so "@Amy
            // hi @Amy" becomes " hi ".
            val str: String = text.replace("@" + userInfo.name, "")
            activity.relayUserEntry(str, userInfo)
        } else {
            activity.forwardKvToFloat(text)
        }
    }
}
