/*
 * Mic slot record; micStatus is the only field that is mutable or nullable.
 */
package com.melnovel.room.beans

data class CustomMicEntity(
    val micIndex: Int,
    var micStatus: Int? = null,
    val seat: String = ""

)
