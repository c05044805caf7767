package com.melnovel.common.entity

/**
 * The number of draw tickets the user holds.
 */
data class TicketCountEntity(
    val count: Int = 0
)
