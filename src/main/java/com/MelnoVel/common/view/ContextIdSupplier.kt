package com.melnovel.common.view

import com.melnovel.common.utils.DeviceUtils2

/**
 * Returns the DeviceUtils2 screen width for the horn view's context, read anew on every call.
 */
internal class ContextIdSupplier(private val hornView: RoomHornView) : () -> Int {
    override fun invoke(): Int {
        return DeviceUtils2.getScreenWidth(hornView.context)
    }
}
