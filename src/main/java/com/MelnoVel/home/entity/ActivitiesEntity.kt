/*
 * Immutable data class grouping a banner id, goto1 code, pic, outUrl and endTime.
 */
package com.melnovel.home.entity

data class ActivitiesEntity(
    val bannerId: Int,
    val pic: String,
    val goto1: Int,
    val outUrl: String,
    val endTime: String,
){
}
