/*
 * Sync message carrying a command, an optional current song and a position.
 */
package com.melnovel.common.entity

data class LrcSyncEntity (var cmd :Int,var currentMusic :SongEntity?, var position:Long)
