/*
 * Navigation arguments; only phoneType is mutable and only payArgs is nullable.
 */
package com.melnovel.common.entity

data class WebNavigationEntity(
    val skipWay: Int,
    val roomId: Int,
    val skipModule: Int,
    val payArgs: String?,
    val userId: Long,
    val params: WebParams,
    var phoneType: Int
)
