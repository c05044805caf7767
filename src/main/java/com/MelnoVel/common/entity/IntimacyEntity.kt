/*
 * Describes a related user with relation name, day count and expiry, sortable by dayCount.
 */
package com.melnovel.common.entity

class IntimacyEntity : Comparable<IntimacyEntity> {
    var avatarDecoration: String? = null
    var birthday: String? = null
    var gender = 0
    var goodsLevel: String? = null
    var name: String? = null
    var photo: String? = null
    var userId = 0
    var dayCount = 0
    var expiredTime: Long = 0
    var relationName: String? = null

    /**
     * Ascending by dayCount: 3 against 7 gives -4, so fewer days sort first.
     */
    override fun compareTo(other: IntimacyEntity): Int {
        return dayCount - other.dayCount
    }
}
