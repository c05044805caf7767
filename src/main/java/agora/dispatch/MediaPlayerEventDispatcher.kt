/*
 * Forwards media player callbacks to each registered MediaPlayerEventAdapter in the order they
 * were added. Two of these callbacks also broadcast a music-sync message through AgoraManager:
 * position changes send MUSIC_POSITION_SYNC with the current position, and completion of all loops
 * sends MUSIC_PLAY_SUCCESS. Each message is an AgoraStreamEntity turned into JSON by the shared
 * Gson and encoded with CharsetUtils.charset, which is how RtcEventDispatcher.notifyStreamMessage
 * decodes it. Listeners always run before the message is sent.
 */
package agora.dispatch

import app.agora.AgoraManager
import app.agora.events.MediaPlayerEventAdapter
import app.constants.MusicSyncType
import app.json.GsonProvider
import com.melnovel.common.entity.AgoraStreamEntity
import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.data.CacheStatistics
import io.agora.mediaplayer.data.PlayerPlaybackStats
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import text.CharsetUtils

class MediaPlayerEventDispatcher (private val agoraManager: AgoraManager) {
    /**
     * Notification order is insertion order, and addListener keeps each listener in this list at
     * most once.
     */
    private var listeners = mutableListOf<MediaPlayerEventAdapter>()
    /**
     * Overwritten with the entity just sent on every position change and every loop completion.
     */
    private var lastStreamData: AgoraStreamEntity? = null

    fun notifyAgoraCDNTokenWillExpire() {
        listeners.forEach { it.onAgoraCDNTokenWillExpire() }
    }

    fun notifyAudioVolumeIndication(volume: Int) {
        listeners.forEach { it.onAudioVolumeIndication(volume) }
    }

    fun notifyMetaData(type: Constants.MediaPlayerMetadataType, data: ByteArray) {
        listeners.forEach { it.onMetaData(type, data) }
    }

    fun notifyPlayBufferUpdated(bufferTime: Long) {
        listeners.forEach { it.onPlayBufferUpdated(bufferTime) }
    }

    fun notifyPlayerCacheStats(stats: CacheStatistics) {
        listeners.forEach { it.onPlayerCacheStats(stats) }
    }

    fun notifyPlayerEvent(
        eventCode: Constants.MediaPlayerEvent,
        elapsedTime: Long,
        message: String
    ) {
        listeners.forEach { it.onPlayerEvent(eventCode, elapsedTime, message) }
    }

    fun notifyPlayerInfoUpdated(info: PlayerUpdatedInfo) {
        listeners.forEach { it.onPlayerInfoUpdated(info) }
    }

    fun notifyPlayerPlaybackStats(stats: PlayerPlaybackStats) {
        listeners.forEach { it.onPlayerPlaybackStats(stats) }
    }

    fun notifyPlayerSrcInfoChanged(from: SrcInfo, to: SrcInfo) {
        listeners.forEach { it.onPlayerSrcInfoChanged(from, to) }
    }

    fun notifyPlayerStateChanged(
        state: Constants.MediaPlayerState,
        reason: Constants.MediaPlayerReason
    ) {
        listeners.forEach { it.onPlayerStateChanged(state, reason) }
        when {
            // This is the only state that has a side effect here; every other state only reaches
            // the listeners.
            state == Constants.MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED
            -> { //播放完成
                // createDataStream is called before every sendStreamMessage in this class.
                agoraManager.createDataStream()
                lastStreamData = AgoraStreamEntity(MusicSyncType.MUSIC_PLAY_SUCCESS.code)
                agoraManager.sendStreamMessage(GsonProvider.getGson().toJson(lastStreamData)
                    .toByteArray(CharsetUtils.charset))
            }
        }
    }

    /**
     * Sends a message on every position callback, so the sync traffic rate follows the player's
     * callback rate.
     */
    fun notifyPositionChanged(currentPosition: Long, duration: Long) {
        listeners.forEach { it.onPositionChanged(currentPosition, duration) }
        agoraManager.createDataStream()
        // For example, currentPosition 12000 gives an entity with cmd MUSIC_POSITION_SYNC.code and
        // position 12000; duration is not sent.
        lastStreamData =
            AgoraStreamEntity(MusicSyncType.MUSIC_POSITION_SYNC.code).apply {
                position = currentPosition
            }
        agoraManager.sendStreamMessage(GsonProvider.getGson().toJson(lastStreamData)
            .toByteArray(CharsetUtils.charset))
    }

    fun notifyPreloadEvent(
        src: String,
        event: Constants.MediaPlayerPreloadEvent
    ) {
        listeners.forEach { it.onPreloadEvent(src, event) }
    }

    fun addListener(listener: MediaPlayerEventAdapter) {
        // contains uses equals, so adding the same listener twice leaves one entry and it is
        // notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun removeListener(listener: MediaPlayerEventAdapter) {
        // Removing a listener that is not registered changes nothing.
        listeners.remove(listener)
    }
}
