/*
 * Keeps one voice engine for the app and routes its traffic. The main channel is joined with
 * joinChannel2, and the handler that init gives the engine wraps rtcDispatcher, whose listeners
 * include the red listeners and the one that tracks isJoined. The cross-room channel needs
 * joinChannel to store a name and uid before joinChannelEx opens the connection, and exHandler
 * relays that connection's events to blueListeners. For music, init, initMusicContentCenter2 and
 * createMediaPlayer2 run in that order, since each reads what the one before stored; player events
 * pass through playerForwarder into playerDispatcher. Calls reached through a null engine, center
 * or player are skipped without error.
 */
package app.agora

import agora.dispatch.MediaPlayerEventDispatcher
import agora.dispatch.MusicCenterEventDispatcher
import agora.dispatch.RtcEventDispatcher
import android.content.Context
import app.agora.events.MediaPlayerEventAdapter
import app.agora.events.MusicCenterEventAdapter
import app.agora.events.RtcEventAdapter
import app.agora2.AgoraChannelBean
import app.karaoke.event.MusicCenterEventForwarder
import app.karaoke.event.RtcEventForwarder
import app.rtc.AudioMixingTrack
import app.rtc.ClientRole
import core.AppContextHolder
import io.agora.mediaplayer.Constants
import io.agora.mediaplayer.data.CacheStatistics
import io.agora.mediaplayer.data.PlayerPlaybackStats
import io.agora.mediaplayer.data.PlayerUpdatedInfo
import io.agora.mediaplayer.data.SrcInfo
import io.agora.musiccontentcenter.IAgoraMusicContentCenter
import io.agora.musiccontentcenter.IAgoraMusicPlayer
import io.agora.musiccontentcenter.MusicContentCenterConfiguration
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcConnection
import io.agora.rtc2.RtcEngine
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Owner of the voice engine: the room's channel, the second channel a cross-room PK listens to (red is
 * this room, blue the other one), the music content center with its player, and the dispatchers that
 * hand the engine's events to the screens' listeners. init(context) creates the engine.
 */
class AgoraManager private constructor() {
    companion object {
        /**
         * Kotlin's lazy, in its default synchronized mode, builds the instance on first access;
         * all five accessors below return that same object.
         */
        private val lazyInstance by lazy { AgoraManager() }
        fun getInstance() = lazyInstance
        fun getInstanceLazy() = lazyInstance
        fun get() = lazyInstance
        val instance: AgoraManager @JvmName("instance") get() = lazyInstance
        val instanceLazy: AgoraManager @JvmName("instanceLazy") get() = lazyInstance
        private const val APP_ID = "YOUR_AGORA_APP_ID"
    }

    private val rtcDispatcher = RtcEventDispatcher(this)
    private val playerDispatcher = MediaPlayerEventDispatcher(this)
    private val musicDispatcher = MusicCenterEventDispatcher()
    /**
     * A copy-on-write list, so a blue listener that adds or removes listeners during a callback
     * does not disturb the loop in exHandler, which walks a snapshot.
     */
    private val blueListeners = CopyOnWriteArrayList<RtcEventAdapter>()

    var rtcEngine: RtcEngine? = null
        private set
    var clientRole = ClientRole.AUDIENCE
        @JvmName("changeClientRole") set
    var isJoined = false
        private set
    var isMicEnabled = true
        private set
    var audioTrackIndex = AudioMixingTrack.ACCOMPANIMENT.value
        private set
    var musicPlayer: IAgoraMusicPlayer? = null
        private set
    private var contentCenter: IAgoraMusicContentCenter? = null
    private var streamId = 0
    private var exChannelName: String? = null
    private var exUid = 0
    private var exConnection: RtcConnection? = null
    private var exJoined = false

    /**
     * The first listener on rtcDispatcher keeps isJoined in step with the main channel; it is
     * registered in the constructor, before any caller can reach the instance.
     */
    init {
        rtcDispatcher.addListener(object : RtcEventAdapter() {
            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                isJoined = true
            }

            override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
                isJoined = false
            }
        })
    }

    /** Events of the other room's channel go to the blue listeners. */
    private val exHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            // exJoined, read through isJoin, follows only this second connection; isJoined belongs
            // to the main channel.
            exJoined = true
            blueListeners.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            exJoined = false
            blueListeners.forEach { it.onLeaveChannel(stats) }
        }

        // Only join, leave and volume reports are relayed; any other event of this connection
        // stops at the base handler and reaches no blue listener.
        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            blueListeners.forEach { it.onAudioVolumeIndication(speakers, totalVolume) }
        }
    }

    /**
     * Registered on the music player in createMediaPlayer2; each observer callback is passed on
     * unchanged to playerDispatcher, where addMusicListener puts its listeners.
     */
    private val playerForwarder = object : MediaPlayerEventAdapter() {
        override fun onPlayerStateChanged(state: Constants.MediaPlayerState, reason: Constants.MediaPlayerReason) =
            playerDispatcher.notifyPlayerStateChanged(state, reason)
        override fun onPositionChanged(position: Long, timestamp: Long) = playerDispatcher.notifyPositionChanged(position, timestamp)
        override fun onPlayerEvent(eventCode: Constants.MediaPlayerEvent, elapsedTime: Long, message: String) =
            playerDispatcher.notifyPlayerEvent(eventCode, elapsedTime, message)
        override fun onMetaData(type: Constants.MediaPlayerMetadataType, data: ByteArray) = playerDispatcher.notifyMetaData(type, data)
        override fun onPlayBufferUpdated(playCachedBuffer: Long) = playerDispatcher.notifyPlayBufferUpdated(playCachedBuffer)
        override fun onPreloadEvent(src: String, event: Constants.MediaPlayerPreloadEvent) = playerDispatcher.notifyPreloadEvent(src, event)
        override fun onAgoraCDNTokenWillExpire() = playerDispatcher.notifyAgoraCDNTokenWillExpire()
        override fun onPlayerSrcInfoChanged(from: SrcInfo, to: SrcInfo) = playerDispatcher.notifyPlayerSrcInfoChanged(from, to)
        override fun onPlayerInfoUpdated(info: PlayerUpdatedInfo) = playerDispatcher.notifyPlayerInfoUpdated(info)
        override fun onPlayerCacheStats(stats: CacheStatistics) = playerDispatcher.notifyPlayerCacheStats(stats)
        override fun onPlayerPlaybackStats(stats: PlayerPlaybackStats) = playerDispatcher.notifyPlayerPlaybackStats(stats)
        override fun onAudioVolumeIndication(volume: Int) = playerDispatcher.notifyAudioVolumeIndication(volume)
    }

    fun init(context: Context) {
        if (rtcEngine != null) return
        // The application context keeps the engine from holding on to the screen that first called
        // init; the engine is also stored in AppContextHolder for code outside this class.
        rtcEngine = RtcEngine.create(context.applicationContext, APP_ID, RtcEventForwarder(rtcDispatcher))
        AppContextHolder.rtcEngine = rtcEngine
    }

    // ---- the room's channel ----

    fun joinChannel2(channel: AgoraChannelBean, soundSetting: Int) {
        // Role comes from the channel bean, and only a broadcaster publishes the microphone, so an
        // audience member joins hearing others while sending nothing. If init has not run, both
        // engine calls are skipped and no join happens.
        val options = ChannelMediaOptions()
        options.clientRoleType = channel.role.value
        options.autoSubscribeAudio = true
        options.publishMicrophoneTrack = channel.role == ClientRole.BROADCASTER
        rtcEngine?.setAudioEffectPreset(soundSetting)
        rtcEngine?.joinChannel(channel.agoraToken, channel.chatRoomId, channel.userId, options)
    }

    fun leaveChannel() {
        rtcEngine?.leaveChannel()
    }

    fun renewToken(token: String) {
        rtcEngine?.renewToken(token)
    }

    fun setClientRole(role: ClientRole) {
        // The engine's role changes here; the clientRole property holds only what callers assign
        // to it.
        rtcEngine?.setClientRole(role.value)
    }

    fun setEnableLocalAudio(enable: Boolean) {
        // isMicEnabled records the request even while the engine is null, so it can differ from
        // the engine until init has run.
        isMicEnabled = enable
        rtcEngine?.enableLocalAudio(enable)
    }

    fun enableAudioVolumeIndication(interval: Int, smooth: Int, reportVad: Boolean) {
        rtcEngine?.enableAudioVolumeIndication(interval, smooth, reportVad)
    }

    fun setAudioEffectPreset(preset: Int) {
        rtcEngine?.setAudioEffectPreset(preset)
    }

    fun adjustRecordingSignalVolume(volume: Int) {
        rtcEngine?.adjustRecordingSignalVolume(volume)
    }

    fun playEffect(soundId: Int, url: String) {
        // Loop count 0 plays the effect once, at pitch 1.0, centred pan 0.0 and gain 100.0; the
        // final true publishes it to the channel so others hear it, not only this device.
        rtcEngine?.playEffect(soundId, url, 0, 1.0, 0.0, 100.0, true)
    }

    /** 0 stops the background music mixed into the channel. */
    fun setMixingStatus(status: Int) {
        // Any other status leaves the current mixing untouched.
        if (status == 0) rtcEngine?.stopAudioMixing()
    }

    fun addRtcListener(listener: RtcEventAdapter) = rtcDispatcher.addListener(listener)

    fun removeRtcListener(listener: RtcEventAdapter) = rtcDispatcher.removeListener(listener)

    fun createDataStream() {
        // streamId 0 stands for no stream. A reliable, ordered stream is created once and reused
        // until clearStreamId, and the id stays 0 while the engine is missing.
        if (streamId == 0) streamId = rtcEngine?.createDataStream(true, true) ?: 0
    }

    fun sendStreamMessage(data: ByteArray) {
        // Sends on the stored stream id, so createDataStream must have produced a stream first.
        rtcEngine?.sendStreamMessage(streamId, data)
    }

    fun clearStreamId() {
        // Resetting to 0 makes the next createDataStream ask the engine for a new stream instead
        // of reusing the stored id.
        streamId = 0
    }

    // ---- the other room's channel (cross-room PK) ----

    fun joinChannel(channelName: String, uid: Int) {
        // Stores the other room's channel name and uid only; nothing joins until joinChannelEx
        // builds its connection from these two values.
        exChannelName = channelName
        exUid = uid
    }

    fun joinChannelEx(context: Context?, token: String, role: Int, listenRemote: Boolean) {
        // Builds the engine on demand when a context is given, so a PK can start before the room's
        // own init; with a null context and no engine, the join is skipped.
        if (rtcEngine == null && context != null) init(context)
        val connection = RtcConnection(exChannelName, exUid)
        val options = ChannelMediaOptions()
        options.clientRoleType = role
        options.autoSubscribeAudio = listenRemote
        // The microphone is never published to the other room, and listenRemote alone decides
        // whether this room hears it. The connection is stored before the join so token renewal,
        // option changes and leaving can find it.
        options.publishMicrophoneTrack = false
        exConnection = connection
        rtcEngine?.joinChannelEx(token, connection, options, exHandler)
    }

    /**
     * Reports the cross-room connection, which exHandler sets on join and leave, not the main
     * channel's isJoined.
     */
    fun isJoin() = exJoined

    fun setRemoteToken(token: String) {
        val options = ChannelMediaOptions()
        options.token = token
        // The new token travels as a media option on the stored connection; before joinChannelEx
        // or after leaveChannelEx, nothing is sent.
        exConnection?.let { rtcEngine?.updateChannelMediaOptionsEx(options, it) }
    }

    fun updateChannelMediaOptionsEx(canListenRemote: Boolean) {
        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = canListenRemote
        // Only the subscription flag is set here, so false stops hearing the other room while the
        // connection stays joined.
        exConnection?.let { rtcEngine?.updateChannelMediaOptionsEx(options, it) }
    }

    fun enableRemoteAudio(enable: Boolean) = updateChannelMediaOptionsEx(canListenRemote = enable)

    /** Volume reports start once the other room's channel is joined. */
    fun configureAudio() {
        // Reports every 500 ms with smoothing factor 3 and voice activity detection, first for the
        // main channel and then for the other room when its connection exists.
        rtcEngine?.enableAudioVolumeIndication(500, 3, true)
        exConnection?.let { rtcEngine?.enableAudioVolumeIndicationEx(500, 3, true, it) }
    }

    fun leaveChannelEx() {
        exConnection?.let { rtcEngine?.leaveChannelEx(it) }
        // Cleared at once, while exJoined waits for the leave callback in exHandler; later option
        // updates find no connection and are skipped.
        exConnection = null
    }

    /**
     * Red listeners share the main channel's dispatcher, so this pair does the same as
     * addRtcListener and removeRtcListener.
     */
    fun setAudioRedEvents(listener: RtcEventAdapter) = rtcDispatcher.addListener(listener)

    fun removeAudioRedEvents(listener: RtcEventAdapter) = rtcDispatcher.removeListener(listener)

    fun setAudioBlueEvents(listener: RtcEventAdapter) {
        // Adding the same listener twice keeps one entry, so it is called once per event.
        if (!blueListeners.contains(listener)) blueListeners.add(listener)
    }

    fun removeAudioBlueEvents(listener: RtcEventAdapter) {
        blueListeners.remove(listener)
    }

    // ---- KTV music ----

    fun initMusicContentCenter2(channel: AgoraChannelBean) {
        val configuration = MusicContentCenterConfiguration()
        configuration.appId = APP_ID
        configuration.token = channel.agoraToken
        configuration.mccUid = channel.userId.toLong()
        // The center is built on the current engine with the channel's token and user id, so init
        // and the channel bean must be ready first; its events go to musicDispatcher for the lyric
        // listeners.
        contentCenter = IAgoraMusicContentCenter.create(rtcEngine).also {
            it.initialize(configuration)
            it.registerEventHandler(MusicCenterEventForwarder(musicDispatcher))
        }
    }

    /** The player's track is published next to the microphone. */
    fun createMediaPlayer2() {
        // Returns without a player when initMusicContentCenter2 has not run.
        val player = contentCenter?.createMusicPlayer() ?: return
        player.registerPlayerObserver(playerForwarder)
        musicPlayer = player
        val options = ChannelMediaOptions()
        options.publishMediaPlayerId = player.mediaPlayerId
        options.publishMediaPlayerAudioTrack = true
        // Applied to the main channel only; the cross-room connection's options are not touched
        // here.
        rtcEngine?.updateChannelMediaOptions(options)
    }

    /**
     * True until createMediaPlayer2 stores a player.
     */
    fun isMusicPlayerReleased() = musicPlayer == null

    fun preloadMusic2(songCode: Long) {
        contentCenter?.preload(songCode, "")
    }

    /**
     * The center answers 0 for a preloaded song; with no center, the comparison is null == 0, so
     * the result is false.
     */
    fun isPreloaded(songCode: Long) = contentCenter?.isPreloaded(songCode) == 0

    fun getMusicLyric(songCode: Long, lyricType: Int) {
        // Nothing comes back from this call; the center reports the lyric as an event, which
        // reaches the listeners added through addLyricsListener.
        contentCenter?.getLyric(songCode, lyricType)
    }

    fun openMusic(songCode: Long, startPos: Long) {
        // startPos is the position to start from; this and the player calls below are skipped
        // while no player exists.
        musicPlayer?.open(songCode, startPos)
    }

    fun playMusic() {
        musicPlayer?.play()
    }

    fun pauseMusic() {
        musicPlayer?.pause()
    }

    fun resumeMusic() {
        musicPlayer?.resume()
    }

    fun stopMusic() {
        musicPlayer?.stop()
    }

    fun selectAudioTrack(index: Int) {
        // The index is kept even without a player, so audioTrackIndex, which starts at the
        // accompaniment track, always holds the last choice made.
        audioTrackIndex = index
        musicPlayer?.selectAudioTrack(index)
    }

    fun adjustPlayoutVolume(volume: Int) {
        // Playout volume is what this device hears of the song; adjustPublishSignalVolume below
        // sets what the channel receives.
        musicPlayer?.adjustPlayoutVolume(volume)
    }

    fun adjustPublishSignalVolume(volume: Int) {
        musicPlayer?.adjustPublishSignalVolume(volume)
    }

    fun addLyricsListener(listener: MusicCenterEventAdapter) = musicDispatcher.addListener(listener)

    fun removeLyricsListener(listener: MusicCenterEventAdapter) = musicDispatcher.removeListener(listener)

    fun addMusicListener(listener: MediaPlayerEventAdapter) = playerDispatcher.addListener(listener)

    fun removeMusicListener(listener: MediaPlayerEventAdapter) = playerDispatcher.removeListener(listener)
}
