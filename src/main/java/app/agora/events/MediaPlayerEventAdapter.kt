/*
 * Supplies empty bodies for the media player observer callbacks declared here, so a subclass
 * overrides only the events it cares about. The class keeps no state, and no event has any effect
 * unless a subclass overrides its method.
 */
package app.agora.events

import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.IMediaPlayerObserver
import io.agora.mediaplayer.data.CacheStatistics
import io.agora.mediaplayer.data.PlayerPlaybackStats
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo

abstract class MediaPlayerEventAdapter : IMediaPlayerObserver {
    override fun onPlayerStateChanged(state: Constants.MediaPlayerState, reason: Constants.MediaPlayerReason) {}
    override fun onPositionChanged(position: Long, timestamp: Long) {}
    override fun onPlayerEvent(eventCode: Constants.MediaPlayerEvent, elapsedTime: Long, message: String) {}
    override fun onMetaData(type: Constants.MediaPlayerMetadataType, data: ByteArray) {}
    override fun onPlayBufferUpdated(playCachedBuffer: Long) {}
    override fun onPreloadEvent(src: String, event: Constants.MediaPlayerPreloadEvent) {}
    /**
     * Left empty like the other callbacks, so a CDN token expiry notice is dropped unless a
     * subclass overrides this method.
     */
    override fun onAgoraCDNTokenWillExpire() {}
    override fun onPlayerSrcInfoChanged(from: SrcInfo, to: SrcInfo) {}
    override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo) {}
    override fun onPlayerCacheStats(stats: CacheStatistics) {}
    override fun onPlayerPlaybackStats(stats: PlayerPlaybackStats) {}
    override fun onAudioVolumeIndication(volume: Int) {}
}
