/*
 * Handler that invalidates the given MusicWaveView on every message, so each delayed message
 * becomes one more frame.
 */
package com.melnovel.room.views

import android.os.Handler
import android.os.Message

class WaveRefreshHandler(private val waveView: MusicWaveView) : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        waveView.invalidate()
    }
}
