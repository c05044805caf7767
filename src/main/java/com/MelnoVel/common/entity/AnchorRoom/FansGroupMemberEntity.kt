/*
 * Holds one fans group member's profile. Age, charm, rich and rising star levels and both level
 * images are required, and every other field defaults to null; nobleMedal is the only one that can
 * be reassigned.
 */
package com.melnovel.common.entity.AnchorRoom

data class FansGroupMemberEntity(
    val age: Long,
    val avatarDecoration: String? = null,
    val charmLevel: Long,
    val fansLight: Long? = null,
    val gender: Long? = null,
    val intimacyValue: Long? = null,
    val photo: String? = null,
    val richLevel: Long,
    val risingStarLevel: Long,
    val risingStarLevelImage: String,
    val risingStarLevelImageSmall: String,
    val userId: Long? = null,
    val userName: String? = null,
    val imgUrl: String? = null,
    var nobleMedal: String? = null,
    val fansGroupName: String? = null
)
