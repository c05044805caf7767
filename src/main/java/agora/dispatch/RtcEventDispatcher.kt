/*
 * Forwards RTC engine callbacks to each registered RtcEventAdapter, and three of them also act on
 * AgoraManager. A role change updates clientRole, a successful join clears the stored stream id,
 * and an incoming stream message is decoded as an AgoraStreamEntity. With
 * MediaPlayerEventDispatcher this closes a loop: a client whose player finishes all loops sends
 * MUSIC_PLAY_SUCCESS, and each peer that receives it calls stopMusic. In every handler the
 * listeners run first and the side effect comes after.
 */
package agora.dispatch

import app.agora.AgoraManager
import app.agora.events.RtcEventAdapter
import app.constants.MusicSyncType
import app.json.GsonProvider
import app.rtc.ClientRole
import com.melnovel.common.entity.AgoraStreamEntity
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.IRtcEngineEventHandler
import com.google.gson.JsonParseException
import text.CharsetUtils

class RtcEventDispatcher (private val agoraManager: AgoraManager) {
    private var listeners = mutableListOf<RtcEventAdapter>()

    fun notifyAudioMixingPosition(position: Long) {
        listeners.forEach { it.onAudioMixingPositionChanged(position) }
    }

    fun notifyAudioMixingState(state: Int, errorCode: Int) {
        listeners.forEach { it.onAudioMixingStateChanged(state, errorCode) }
    }

    fun notifyAudioVolumeIndication(
        infos: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?,
        totalVolume: Int
    ) {
        listeners.forEach { it.onAudioVolumeIndication(infos, totalVolume) }
    }

    fun notifyClientRoleChanged(
        oldRole: Int,
        newRole: Int,
        options: ClientRoleOptions?
    ) {
        listeners.forEach {
            it.onClientRoleChanged(oldRole, newRole, options)
        }

        // A report where the role did not change still reaches the listeners but leaves clientRole
        // alone.
        if (oldRole == newRole) {
            return
        }
        // Only BROADCASTER's exact value maps to BROADCASTER; every other value, including
        // unexpected ones, becomes AUDIENCE.
        agoraManager.clientRole =
            if (newRole != ClientRole.BROADCASTER.value) ClientRole.AUDIENCE else ClientRole.BROADCASTER
    }

    fun notifyConnectionLost() {
        listeners.forEach { it.onConnectionLost() }
    }

    fun notifyConnectionStateChanged(state: Int, reason: Int) {
        listeners.forEach { it.onConnectionStateChanged(state, reason) }
    }

    fun notifyError(error: Int) {
        listeners.forEach { it.onError(error) }
    }

    fun notifyJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        listeners.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }
        // Runs after the listeners on each successful join; notifyRejoinChannelSuccess does not
        // clear the stream id.
        agoraManager.clearStreamId()
    }

    fun notifyLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
        listeners.forEach { it.onLeaveChannel(stats) }
    }

    fun notifyNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        listeners.forEach { it.onNetworkQuality(uid, txQuality, rxQuality) }
    }

    fun notifyNetworkTypeChanged(type: Int) {
        listeners.forEach { it.onNetworkTypeChanged(type) }
    }

    fun notifyPermissionError(permission: Int) {
        listeners.forEach { it.onPermissionError(permission) }
    }

    fun notifyRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        listeners.forEach { it.onRejoinChannelSuccess(channel, uid, elapsed) }
    }

    fun notifyRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
        listeners.forEach { it.onRtcStats(stats) }
    }

    fun notifyStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
        // Listeners get the raw bytes even when the bytes are not valid sync JSON.
        listeners.forEach { it.onStreamMessage(uid, streamId, data) }
        //处理消息逻辑
        data?.let {
            // Bytes are decoded with CharsetUtils.charset, the same charset the sender encodes
            // with. Malformed JSON gives null, but exceptions other than JsonParseException still
            // propagate.
            val streamEntity = try {
                GsonProvider.getGson().fromJson(String(data!!, CharsetUtils.charset),
                    AgoraStreamEntity::class.java)
            } catch (e: JsonParseException) {
                null
            }
            // Because let is inline, this return leaves notifyStreamMessage. It also covers Gson
            // returning null for empty input.
            if (streamEntity == null) return
            when {
                // Only MUSIC_PLAY_SUCCESS has an effect. A MUSIC_POSITION_SYNC message, for
                // example, reaches the listeners and then does nothing here.
                streamEntity.cmd == MusicSyncType.MUSIC_PLAY_SUCCESS.code -> {
                    agoraManager.stopMusic()
                }
            }
        }
    }

    fun notifyStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
        listeners.forEach { it.onStreamMessageError(uid, streamId, error, missed, cached) }
    }

    fun notifyTokenPrivilegeWillExpire(token: String?) {
        listeners.forEach { it.onTokenPrivilegeWillExpire(token) }
    }

    fun addListener(listener: RtcEventAdapter) {
        // Duplicates are detected with equals, so re-adding a listener does not make it receive
        // events twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun removeListener(listener: RtcEventAdapter) {
        listeners.remove(listener)
    }
}
