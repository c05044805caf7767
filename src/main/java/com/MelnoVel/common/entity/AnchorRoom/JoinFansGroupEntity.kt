/*
 * Describes a fans group to join; each field starts as an empty string, an empty list or zero, and
 * diamondNum and fansGroupMemberCount can be read but not assigned from outside.
 */
package com.melnovel.common.entity.AnchorRoom

class JoinFansGroupEntity {
    val avatarDecoration: String = ""
    val fansGroupName: String = ""
    val photo: String = ""
    val photos: MutableList<String> = mutableListOf()
    val userName: String = ""
    var imgUrl: String = ""
    var diamondNum: Long = 0L
        private set
    var roomId: String = "";
    var fansGroupMemberCount: Long = 0L
        private set
}
