package com.melnovel.common.utils

/** The install channel, as DeviceUtils2 reads it ("gw" when the package names none). */
object ChannelUtils {
    val channelName: String get() = DeviceUtils2.getChannelName()
}
