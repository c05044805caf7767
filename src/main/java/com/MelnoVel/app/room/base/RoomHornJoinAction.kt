/*
 * When invoked, asks UserApi whether the horn's room is open and passes the answer to
 * RoomOpenCheckCallback; nothing happens when getInstance returns null.
 */
package com.MelnoVel.app.room.base

import com.melnovel.common.entity.RoomHornEntity
import app.room.callback.UserApi

class RoomHornJoinAction(
    private val hornEntity: RoomHornEntity,
    private val activity: RoomActivity
) : () -> Unit {

    override fun invoke() {
        invokeJoin()
    }

    fun invokeJoin() {
        val userApi = UserApi.getInstance()
        userApi?.queryRoomIsOpen(hornEntity.roomId, RoomOpenCheckCallback(activity, hornEntity))
    }
}
