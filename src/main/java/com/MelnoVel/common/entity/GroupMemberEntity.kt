/*
 * Mutable group member record; role starts at 0 and isSelect false.
 */
package com.melnovel.common.entity

class GroupMemberEntity {

    var userId: String? = null
    var userName: String? = null
    var photo: String? = null
    var groupId: String? = null
    var role: Int = 0
    var isSelect: Boolean = false
}
