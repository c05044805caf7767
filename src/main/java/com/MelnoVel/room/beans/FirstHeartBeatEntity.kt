/*
 * Pairs a message type, defaulting to zero, with a required FirstLoveDTO.
 */
package com.melnovel.room.beans

data class FirstHeartBeatEntity(val msgType: Int = 0, val firstLoveDTO: FirstLoveDTO)
