/*
 * Bundles lists of room items and followed users with a room flag and a border string, and every
 * field defaults to empty or false.
 */
package com.melnovel.home.entity

import com.melnovel.common.entity.FollowUserRoomVOList

/**
 * @desc  关注
 **/
data class FollowEntity (
        val roomVOList: MutableList<FollowItemEntity> = ArrayList(),
        val followUserList: MutableList<FollowUserRoomVOList> = ArrayList(),
        val roomBool: Boolean = false,
        val roomBorder: String = ""
){
    /**
     * TYPE_ROOM equals FollowItemEntity's default type of 2, so items built without a type count
     * as rooms.
     */
    companion object{
        const val TYPE_USER = 1
        const val TYPE_ROOM = 2
        const val TYPE_USER_TITLE = 3
    }
}
