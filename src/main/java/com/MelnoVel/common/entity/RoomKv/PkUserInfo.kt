/*
 * Groups a nullable list of PK users with a score and a total score.
 */
package com.melnovel.common.entity.RoomKv

class PkUserInfo {
    var userList: List<PkUserInfoItem>? = null
    var score: Int = 0
    var totalScore: Int = 0
}
