/*
 * Pairs a command string with a track number.
 */
package com.melnovel.common.entity

data class MusicTrackEntity (
    var cmd:String,
    var track:Int
)
