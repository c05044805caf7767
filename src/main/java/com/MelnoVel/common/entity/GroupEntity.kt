/*
 * Mutable group record whose fields all stay null until assigned.
 */
package com.melnovel.common.entity

class GroupEntity {
    var userId: String? = null
    var groupImgUrl: String? = null
    var groupId: String? = null
    var groupName: String? = null
}
