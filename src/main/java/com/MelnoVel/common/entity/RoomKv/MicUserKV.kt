/*
 * Wraps a nullable list of user ids, which stays null until assigned.
 */
package com.melnovel.common.entity.RoomKv

class MicUserKV {
    var userIds: List<Int>? = null
}
