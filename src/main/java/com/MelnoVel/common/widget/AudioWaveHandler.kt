/*
 * Invalidates the AudioWaveView on the creating thread's looper for every message, whatever it
 * contains.
 */
package com.melnovel.common.widget

import android.os.Handler
import android.os.Message

class AudioWaveHandler(private val waveView: AudioWaveView) : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        waveView.invalidate()
    }
}
