/*
 * Value record for a song category with normal and chosen images; selected defaults to false.
 */
package com.melnovel.common.entity

data class SongTypeEntity(
    var hotName: String,
    var hotType: Int,
    val chooseImgUrl: String,
    val imgUrl: String,
    var selected: Boolean = false
)
