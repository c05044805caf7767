/*
 * Wraps one configuration value as text, empty string by default.
 */
package com.melnovel.common.entity

data class UserConfigEntity(
    val configVal: String = "",
)
