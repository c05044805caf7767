/*
 * Describes a user linked to a song through songCode, with profile fields, two prices and an
 * expiry.
 */
package com.melnovel.common.entity.RoomKv

class KtvSongUser {
    var userId: Int = 0
    var userName: String? = null
    var photo: String? = null
    var gender: Int = 0
    var isContract: Boolean = false
    var avatarDecoration: String? = null
    var price: Int = 0
    var bodyPrice: Int = 0
    var songCode: Long = 0
    var expiredTime: Long = 0

}
