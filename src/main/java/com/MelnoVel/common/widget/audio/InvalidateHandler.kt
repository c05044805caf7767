/*
 * Redraws the given wave view whenever any message arrives, letting the view schedule its own
 * delayed repaints.
 */
package com.melnovel.common.widget.audio

import android.os.Handler
import android.os.Message

class InvalidateHandler(private val waveView: SmallAudioWaveView) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        waveView.invalidate()
    }
}
