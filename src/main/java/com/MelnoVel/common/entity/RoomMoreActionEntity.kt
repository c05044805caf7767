/*
 * Mutable data class for one room action item: an icon resource id, description text, an optional
 * photo, subtitle and tag, and display flags.
 */
package com.melnovel.common.entity

data class RoomMoreActionEntity(
    var resId: Int,
    var desc: String,
    var hasGuest : Boolean = false,
    var photo:String?=null,
    var isHost: Boolean = false,
    var showNewIcon: Boolean = false,
    var subDesc: String? = null,
    var actionType: Int = 0,
    var tag: String? = null,
)
