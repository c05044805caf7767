/*
 * Bundles a message, a bubble, optional user info, an all-mic flag and a guest list.
 */
package com.melnovel.common.event

import com.melnovel.common.entity.RoomKv.GuestInfo
import com.melnovel.common.entity.UserInfoEntity

class SendLoveConfessionMsgEvent(var msg: String,var bubble: String,var userInfo: UserInfoEntity?, var isAllMic: Boolean, var userList: List<GuestInfo>) {
}
