/*
 * Immutable record of five business strings; equality compares all of them.
 */
package com.melnovel.common.entity.online

data class OnlineAwardEntity(
    val businessUrl: String,
    val businessType: String,
    val businessName: String,
    val businessStr: String,
    val businessUnit: String,
)
