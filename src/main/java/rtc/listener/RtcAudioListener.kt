package rtc.listener

import io.agora.rtc2.IRtcEngineEventHandler

/** Told the speakers of each volume report that has any sound. */
interface RtcAudioListener {
    fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?)
}
