/*
 * Wraps one shared ExoPlayer, built on the main looper, that plays URLs or local file paths,
 * optionally looping. The current url and the ended flag decide whether play resumes the loaded
 * media or prepares a new source; onPlayerStateChanged sets ended when playback finishes. State
 * changes go to every added listener and then to the single listener set by setListener. After
 * release drops the player, the next play builds a new one.
 */
package app.media

import android.net.Uri
import android.os.Looper
import callback.RoomCallback
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import core.AppContextHolder
import java.io.File

class PlayerManager : Player.EventListener {
    private var player: SimpleExoPlayer? = null
    private var url = ""
    /**
     * Single listener replaced by setListener and notified after the listeners list.
     */
    private var listener: Player.EventListener? = null
    private val listeners = mutableListOf<Player.EventListener>()
    private var mediaSource: DefaultDataSourceFactory? = null
    private var source: MediaSource? = null
    /**
     * Set when playback reaches STATE_ENDED, so playing the same url again prepares it from the
     * start instead of resuming.
     */
    private var ended = false

    fun addListener(listener: Player.EventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Player.EventListener) {
        listeners.remove(listener)
    }

    /**
     * playWhenReady starts true, so media plays as soon as play prepares a source.
     */
    init {
        player = ExoPlayerFactory.newSimpleInstance(
            AppContextHolder.getContext(), DefaultRenderersFactory(AppContextHolder.getContext()),
            DefaultTrackSelector(), DefaultLoadControl(), null, Looper.getMainLooper()
        )
        player?.setPlayWhenReady(true)
        player?.addListener(this)
    }

    companion object {
        private var instance: PlayerManager? = null

        /**
         * Lazily creates the shared manager on the first call; later calls return the same
         * instance.
         */
        fun getInstance(): PlayerManager? {
            if (instance == null) instance = PlayerManager()
            return instance
        }
    }

    /**
     * Frees only the player; url and ended stay as they are, and play clears url when it builds
     * the replacement.
     */
    fun release() {
        player?.let {
            it.release()
            player = null
        }
    }

    /**
     * Clears url and ended without touching the player, so the next play prepares its source even
     * for the same url.
     */
    fun reset() {
        url = ""
        ended = false
    }

    fun getUrl(): String {
        return url
    }

    fun getDuration(): Long {
        // 0 when there is no player; ExoPlayer reports C.TIME_UNSET while the duration is unknown.
        return player?.duration ?: 0
    }

    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    fun play(currentUrl: String, isLoop: Boolean) {
        if (currentUrl.isBlank()) return
        if (player == null) {
            player = ExoPlayerFactory.newSimpleInstance(
                AppContextHolder.getContext(), DefaultRenderersFactory(AppContextHolder.getContext()),
                DefaultTrackSelector(), DefaultLoadControl(), null, Looper.getMainLooper()
            )
            player?.addListener(this)
            url = ""
        }
        // Same url and not finished: resume and keep the position. Otherwise, a finished track
        // included, build and prepare a new source.
        if (currentUrl == url && !ended) {
            resume()
        } else {
            ended = false
            url = currentUrl
            // Any url starting with http, https included, is parsed as a network Uri; anything
            // else is taken as a local file path.
            val uri = if (currentUrl.startsWith("http")) Uri.parse(currentUrl) else Uri.fromFile(File(currentUrl))
            mediaSource = DefaultDataSourceFactory(
                AppContextHolder.getContext(), Util.getUserAgent(
                    AppContextHolder.getContext(), "player"
                )
            )
            // LoopingMediaSource without a count repeats the media indefinitely.
            source = if (isLoop) {
                val mediaSource: BaseMediaSource = ProgressiveMediaSource.Factory(mediaSource).createMediaSource(uri)
                LoopingMediaSource(mediaSource)
            } else {
                ProgressiveMediaSource.Factory(mediaSource).createMediaSource(uri)
            }
            player?.setPlayWhenReady(true)
            player?.prepare(source)
        }
    }

    fun resume() {
        player?.setPlayWhenReady(true)
    }

    fun pause() {
        player?.setPlayWhenReady(false)
    }

    /**
     * Replaces the single listener; null removes it.
     */
    fun setListener(listener: Player.EventListener?, callback: RoomCallback? = null) {
        this.listener = listener
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        listeners.forEach {
            it.onPlayerStateChanged(playWhenReady, playbackState)
        }
        listener?.onPlayerStateChanged(playWhenReady, playbackState)
        // ended is set after listeners are notified, so a listener that replays the same url from
        // this callback sees ended still false and only resumes.
        if (playbackState == Player.STATE_ENDED) {
            ended = true
        }
    }
}
