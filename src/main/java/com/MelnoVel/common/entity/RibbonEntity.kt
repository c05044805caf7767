/*
 * Pairs a user entity with a double flag and a nullable photo.
 */
package com.melnovel.common.entity

data class RibbonEntity(

    var isDouble: Boolean,
    var userInfoEntity: UserInfoEntity,

    var photo: String?
)
