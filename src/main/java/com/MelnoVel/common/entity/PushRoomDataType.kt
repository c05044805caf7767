/*
 * Names the non-zero push type codes; 0, a plain message, has no name here.
 */
package com.melnovel.common.entity

object PushRoomDataType{
    const val PERSONAL_INVITE = 1  //个人邀约
    const val ROOM_INVITE = 2 //房间申请
    const val NEW_PERSONAL_INVITE = 3 //新个人邀约
}
