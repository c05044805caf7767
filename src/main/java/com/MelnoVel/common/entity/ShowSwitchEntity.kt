/*
 * Immutable record of a switch type and its showed flag, compared by value.
 */
package com.melnovel.common.entity

data class ShowSwitchEntity(
    val id: Long? = null,
    val remarks: String ?= "",
    val showed: Int = 0,
    val switchType: String = ""
)
