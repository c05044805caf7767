/*
 * Plain value record of one reward; every field is read-only, so changes need copy().
 */
package com.melnovel.common.entity

data class CommonRewardEntity(
    val type: Int,
    val businessId: Long,
    val businessName: String,
    val businessType: String,
    val businessUnit: String,
    val businessStr: String,
    val businessUrl: String,
    val businessNum: String,
    val businessDay: Int
)
