/*
 * Three required text values for one user, with no defaults.
 */
package com.melnovel.common.entity

class UserGiftInfoEntity(
    val userId: String,
    val originalDecoration: String,
    val avatarDecoration: String,
)
