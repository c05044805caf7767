package com.melnovel.common.entity

/**
 * One relation seen from both sides: the owner's fields and the other party's fields.
 */
data class SpecialRelationEntity(
    val id: Long,/*关系ID*/
    val otherId: Long,/*对方ID*/
    val otherName: String,/*对方昵称*/
    val otherPhoto: String,/*对方头像*/
    val ownerId: Long,/*拥有者 id*/
    val ownerName: String,/*拥有者id 昵称*/
    val ownerPhoto: String/*拥有者id 头像*/
)
