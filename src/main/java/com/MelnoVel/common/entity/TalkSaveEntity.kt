/*
 * Mutable data record of an id, a url and an integer duration.
 */
package com.melnovel.common.entity

data class TalkSaveEntity(
    var id: Long,
    var url: String,
    var duration: Int
)
