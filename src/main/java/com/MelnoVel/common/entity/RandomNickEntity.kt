/*
 * Wraps one nickname string in a read-only object.
 */
package com.melnovel.common.entity

class RandomNickEntity(
    val nickName: String
)
