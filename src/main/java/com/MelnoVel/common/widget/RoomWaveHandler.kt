/*
 * Invalidates the RoomWaveView2 on the creating thread's looper for every message, whatever it
 * contains.
 */
package com.melnovel.common.widget

import android.os.Handler
import android.os.Message

class RoomWaveHandler(private val waveView: RoomWaveView2) : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        waveView.invalidate()
    }
}
