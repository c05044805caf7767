/*
 * Receiver names, genders and user ids, each a nullable array; data-class equality compares these
 * arrays by reference.
 */
package com.melnovel.common.entity

data class RoomGiftRecieverEntity(
    var recieverName: Array<String?>? = null,
    var recieverGender: Array<Int?>? = null,
    var recieverUserId: Array<String?>? = null
)
