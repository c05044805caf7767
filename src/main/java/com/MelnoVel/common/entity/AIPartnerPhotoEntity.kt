/*
 * Pairs a photo string with a select flag that can change in place.
 */
package com.melnovel.common.entity

data class AIPartnerPhotoEntity(
    val photo:String,
    var select:Boolean
)
