/*
 * Plays karaoke songs through the Agora music content center on top of an RTC engine passed to
 * init. Setup is lazy: init subscribes to KtvSongApi, and a token load while no player exists
 * creates the content center and music player with that token and user id, then publishes the
 * player's audio on the engine's channel. Until then, preload, openMusic, play and stop do
 * nothing, getLyric returns null and isPreloaded returns false. Player state and content center
 * callbacks are turned into RoomEventListener calls on the listener set through setPlayerListener.
 * release tears both down, so a later token load can build them again.
 */
package rtc

import app.room.callback.KtvSongApi
import app.room2.RoomEventListener
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.RtmTokenEntity
import io.agora.mediaplayer.Constants.MediaPlayerEvent
import io.agora.mediaplayer.Constants.MediaPlayerMetadataType
import io.agora.mediaplayer.Constants.MediaPlayerPreloadEvent
import io.agora.mediaplayer.Constants.MediaPlayerReason
import io.agora.mediaplayer.Constants.MediaPlayerState
import io.agora.mediaplayer.IMediaPlayerObserver
import io.agora.mediaplayer.data.CacheStatistics
import io.agora.mediaplayer.data.PlayerPlaybackStats
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import io.agora.musiccontentcenter.IAgoraMusicContentCenter
import io.agora.musiccontentcenter.IAgoraMusicPlayer
import io.agora.musiccontentcenter.IMusicContentCenterEventHandler
import io.agora.musiccontentcenter.Music
import io.agora.musiccontentcenter.MusicChartInfo
import io.agora.musiccontentcenter.MusicContentCenterConfiguration
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.RtcEngine

class RtcMusicManager {
    private var engine: RtcEngine? = null
    private var contentCenter: IAgoraMusicContentCenter? = null
    private var musicPlayer: IAgoraMusicPlayer? = null
    /**
     * Set from each loaded token's userId just before setupContentCenter reads it with !!.
     */
    private var mccUid: Long? = null
    private var playerListener: RoomEventListener? = null
    /**
     * The track index selected on the player once a song finishes opening.
     */
    private var audioTrack = 1
    private val tag = "RtcMusic"
    private var appId = ""
    private val playerObserver = PlayerObserver()
    private val contentCenterEventHandler = ContentCenterEventHandler()

    /**
     * The engine must be stored here before any token arrives, because setupContentCenter and
     * updateMediaOptions use it directly.
     */
    fun init(mRtcEngine: RtcEngine) {
        this.engine = mRtcEngine
        initAppId()
        KtvSongApi.addListener(object : KtvSongApi.SongListener {
            override fun onRtmTokenLoaded(rtmTokenEntity: RtmTokenEntity) {
                mccUid = rtmTokenEntity.userId.toLong()
                // The content center is built only while no player exists, so repeated token loads
                // just refresh mccUid. After release, the next load builds it again.
                if (musicPlayer == null) {
                    setupContentCenter(rtmTokenEntity.token)
                }
            }
        })
    }

    fun preload(songCode: Long) {
        contentCenter?.preload(songCode, "")
    }

    fun openMusic(songCode: Long) {
        musicPlayer?.open(songCode, 0)
    }

    fun play() {
        musicPlayer?.play()
    }

    fun stop() {
        musicPlayer?.stop()
    }

    /**
     * Stops the player before destroying it, then destroys the content center. Nulling both fields
     * makes the control methods do nothing and lets the next token load set everything up again.
     */
    fun release() {
        musicPlayer?.let {
            it.stop()
            it.destroy()
            musicPlayer = null
        }
        IAgoraMusicContentCenter.destroy()
        contentCenter = null
    }

    fun isPreloaded(songCode: Long): Boolean {
        // True only when the content center exists and reports 0 for the song; a missing content
        // center gives false.
        return contentCenter?.isPreloaded(songCode) == 0
    }

    fun getLyric(songCode: Long): String? {
        return contentCenter?.getLyric(songCode, 0)
    }

    fun setPlayerListener(rtcMusicPlayerListener: RoomEventListener) {
        playerListener = rtcMusicPlayerListener
    }

    private fun initAppId() {
        appId = "YOUR_AGORA_APP_ID"
    }

    /**
     * The order matters. The configuration needs mccUid, and the handler and player come from a
     * content center that is already initialized. updateMediaOptions must run after
     * createMusicPlayer so it can read the player id. Once setup finishes, the listener is told
     * through onRoomExited.
     */
    private fun setupContentCenter(token: String?) {
        contentCenter = IAgoraMusicContentCenter.create(engine)
        val configuration = MusicContentCenterConfiguration()
        configuration.appId = appId
        configuration.mccUid = mccUid!!
        configuration.token = token
        contentCenter!!.initialize(configuration)
        contentCenter!!.registerEventHandler(contentCenterEventHandler)
        musicPlayer = contentCenter!!.createMusicPlayer()
        updateMediaOptions()
        musicPlayer?.registerPlayerObserver(playerObserver)
        playerListener?.onRoomExited()
    }

    /**
     * Publishes the microphone and the music player's audio track together on the current channel,
     * with camera and screen capture off. If no player exists, the published player id is null.
     */
    private fun updateMediaOptions() {
        val channelMediaOptions = ChannelMediaOptions()
        channelMediaOptions.autoSubscribeVideo = true
        channelMediaOptions.autoSubscribeAudio = true
        channelMediaOptions.publishScreenCaptureVideo = false
        channelMediaOptions.publishCameraTrack = false
        channelMediaOptions.publishMicrophoneTrack = true
        channelMediaOptions.enableAudioRecordingOrPlayout = true
        channelMediaOptions.publishMediaPlayerId = musicPlayer?.mediaPlayerId
        channelMediaOptions.publishMediaPlayerAudioTrack = true
        engine!!.updateChannelMediaOptions(channelMediaOptions)
    }

    private inner class PlayerObserver : IMediaPlayerObserver {
        override fun onPlayerStateChanged(
            state: MediaPlayerState?,
            error: MediaPlayerReason?
        ) {
            LogUtils.d(tag, "PlayerStateChanged :" + state)
            when (state) {
                // When a song finishes opening, the listener is told through onRoomEntered and the
                // configured audio track is selected. Normal completion, for one play or for all
                // loops, maps to onRoomClosed, a stop maps to onRoomRefreshed and a failure to
                // onRoomReconnected. Other states are ignored.
                MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED -> {
                    playerListener?.onRoomEntered()
                    musicPlayer?.selectAudioTrack(audioTrack)
                }

                MediaPlayerState.PLAYER_STATE_PLAYBACK_ALL_LOOPS_COMPLETED, MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED -> {
                    playerListener?.onRoomClosed()
                }

                MediaPlayerState.PLAYER_STATE_STOPPED -> {
                    playerListener?.onRoomRefreshed()
                }

                MediaPlayerState.PLAYER_STATE_FAILED -> {
                    LogUtils.d(tag, "PLAYER_STATE_FAILED :" + error)
                    playerListener?.onRoomReconnected()
                }

                else -> {}
            }
        }

        /**
         * Every position update is forwarded unchanged as onCountdown.
         */
        override fun onPositionChanged(position: Long, timestamp: Long) {
            LogUtils.d(tag, "onPositionChanged :" + position)
            playerListener?.onCountdown(position)
        }

        /**
         * The remaining player callbacks do nothing.
         */
        override fun onPlayerEvent(eventCode: MediaPlayerEvent?, l: Long, s: String?) {}

        override fun onMetaData(metaDataType: MediaPlayerMetadataType?, data: ByteArray?) {}

        override fun onPlayBufferUpdated(position: Long) {}

        override fun onPreloadEvent(url: String?, state: MediaPlayerPreloadEvent?) {}

        override fun onAgoraCDNTokenWillExpire() {}

        override fun onPlayerSrcInfoChanged(from: SrcInfo?, to: SrcInfo?) {}

        override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo?) {}

        override fun onPlayerCacheStats(stats: CacheStatistics?) {}

        override fun onPlayerPlaybackStats(stats: PlayerPlaybackStats?) {}

        override fun onAudioVolumeIndication(volume: Int) {}
    }

    private inner class ContentCenterEventHandler : IMusicContentCenterEventHandler {
        override fun onPreLoadEvent(
            requestId: String?,
            songCode: Long,
            percent: Int,
            lyricUrl: String?,
            status: Int,
            errCode: Int
        ) {
            // The preload percent is dropped and errCode is only logged. The listener gets the
            // song code, lyric URL and status through onMessageReceived.
            LogUtils.d(tag, "onPreLoadEvent :$status,errorCode:$errCode")
            playerListener?.onMessageReceived(songCode, lyricUrl, status)
        }

        /**
         * Collection, chart and simple-info results are received here but not used.
         */
        override fun onMusicCollectionResult(
            requestId: String?,
            page: Int,
            pageSize: Int,
            total: Int,
            musicCollection: Array<Music?>?,
            errCode: Int
        ) {
        }

        override fun onMusicChartsResult(
            requestId: String?,
            list: Array<MusicChartInfo?>?,
            errCode: Int
        ) {
        }

        override fun onLyricResult(
            requestId: String?,
            songCode: Long,
            lyricUrl: String?,
            errCode: Int
        ) {
            // Lyric results reach the listener as onRoomUpdated with the request id and URL;
            // songCode and errCode are not passed on.
            LogUtils.d(tag, "onLyricResult:$lyricUrl")
            playerListener?.onRoomUpdated(requestId, lyricUrl)
        }

        override fun onSongSimpleInfoResult(
            requestId: String?,
            songCode: Long,
            simpleInfo: String?,
            errCode: Int
        ) {
        }
    }
}
