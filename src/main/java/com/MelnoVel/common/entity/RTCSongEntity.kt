/*
 * Holds a song's play URL, lyric, lyric type and expiry time, with an optional extra.
 */
package com.melnovel.common.entity

data class RTCSongEntity(
    val expiryTime: Long,
    val extra: String? = null,
    val lyric: String,
    val lyricType: Long,
    val playUrl: String
)
