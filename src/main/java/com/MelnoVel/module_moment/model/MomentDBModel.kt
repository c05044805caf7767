/*
 * Holds one moment notification record. Only recordId is in the constructor, and equality, hashing
 * and toString use only that id.
 */
package com.melnovel.module_moment.model

data class MomentDBModel(
        var recordId: Long = 0
) {
    var userId: Long? = null
    var userName: String? = null
    var gender: Int = 0
    var age: Int = 0
    var avatarDecoration: String? = null
    var photo: String? = null
    var type: Int? = null
    var actionType: Int? = null
    var resourceUrl: String? = null
    var content: String? = null
    var medalUrl: String? = null
    var isRead: Boolean = false
    var MyUserId: Long? = null
    var contentId: Long? = null
    var createdAt: String? = null
    var commentUsers: MutableList<UserInfo>? = null

    class UserInfo {
        var userId: Long? = null
        var userName: String? = null
        var gender: Int? = null
    }

    override fun toString(): String {
        return "MomentDBModel(recordId=$recordId)"
    }

    /**
     * Two records with the same recordId count as equal even if every other field differs, which
     * affects sets, maps and list contains checks.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MomentDBModel) return false
        return recordId == other.recordId
    }

    override fun hashCode(): Int {
        return recordId.hashCode()
    }
}
