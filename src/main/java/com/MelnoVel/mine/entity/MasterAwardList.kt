/*
 * Describes one person's income entry; every field is nullable and defaults to null, except gender
 * 1 and age 0.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

data class MasterAwardList(
    val avatarDecoration: String? = null,
    val income: BigDecimal? = null,
    val name: String? = null,
    val photo: String? = null,
    val userId: Long? = null, // 用户id
    val gender: Int? = 1, // 1男 2女
    val age: Int? = 0 // 年龄
)
