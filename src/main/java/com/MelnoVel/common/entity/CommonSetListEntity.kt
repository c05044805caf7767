/*
 * Holds exactly two CommonSetEntity settings in read-only snake_case fields.
 */
package com.melnovel.common.entity

data class CommonSetListEntity(
    val alert_message: CommonSetEntity,
    val gift_wall: CommonSetEntity
)
