/*
 * Holds a nullable list of channel names, which stays null until it is assigned.
 */
package com.melnovel.common.entity.RoomKv

class ChannelWithdrawControlKV {
    var channel: List<String>? = null

}
