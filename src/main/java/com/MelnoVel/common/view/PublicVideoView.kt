/*
 * A FrameLayout that plays one video with an ExoPlayer drawn onto a TextureView, with a seek bar,
 * loading spinner, play icon and time labels inflated from a layout. play() builds a progressive
 * media source, looping when autoPlay is true, and sends http URLs through a caching proxy. It
 * then prepares the player and registers this view as its listener, so that state callbacks drive
 * the spinner, the icon, the seek bar range and fit-center scaling. A 200 ms Timer posts the
 * player position to the seek bar on the main thread unless the user is dragging. The playing flag
 * holds the user's choice, so taps, seeks, end of playback and visibility changes agree; detaching
 * releases the player and the next play() creates a new one.
 */
package com.melnovel.common.view

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.melnovel.common.utils.DateUtils2
import com.melnovel.common.utils.VideoCacheUtil
import com.google.android.exoplayer2.source.TrackGroupArray
import com.MelnoVel.app.R
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min
import app.json.setGone
import app.json.setVisible

/**
 * View for video playback.
 */
class PublicVideoView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), Player.EventListener, VideoListener {

    /**
     * Set to null once the player is released on detach; play() checks for null and creates a
     * fresh instance.
     */
    private var player: SimpleExoPlayer? = null
    private var dataSourceFactory: DefaultDataSourceFactory? = null
    /**
     * Holds the source from the most recent play() call; each call replaces it.
     */
    private var mediaSource: MediaSource? = null

    private var textureView: TextureView? = null
    private var seekBar: TickSeekBar? = null
    private var loadingBar: ProgressBar? = null
    private var playIcon: ImageView? = null
    private var currentTimeView: TextView? = null
    private var durationView: TextView? = null
    private var controlLayout: RelativeLayout? = null
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while true, updateProgress
     * leaves the thumb alone and onProgressChanged updates the time label.
     */
    private var seeking = false
    /**
     * Stays 0 until setContainerSize is called, and scaleVideo does nothing while either dimension
     * is zero.
     */
    private var containerWidth: Int = 0
    private var containerHeight: Int = 0
    /**
     * At most one timer runs, because startProgressTimer cancels any earlier one first.
     */
    private var progressTimer: Timer? = null

    // State
    private var playing = true
    private var autoPlay = true

    // Handler for main thread
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs at construction, so a player exists before play() is ever called.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // Inflated without attaching and then added, so the layout root becomes this FrameLayout's
        // only child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_public_video, this, false)
        addView(view)

        textureView = view.findViewById(R.id.texture_view)
        seekBar = view.findViewById(R.id.seek_bar)
        loadingBar = view.findViewById(R.id.loading_bar)
        // Called on this FrameLayout, whose search also covers the child added above, so it finds
        // the same views as view.findViewById.
        playIcon = findViewById<ImageView>(R.id.play_icon)
        currentTimeView = findViewById(R.id.current_time)
        durationView = findViewById(R.id.duration)
        controlLayout = findViewById(R.id.control_layout)

        // Initialize player
        createPlayer()

        // Initially hide loading and play icon
        loadingBar?.let { it.setGone() }
        playIcon?.let { it.setGone() }

        setupListeners()
        seekBar?.setPadding(0, 0, 0, 0)
    }

    /**
     * Creates the player on textureView, set to play as soon as it is ready.
     */
    private fun createPlayer() {
        // Play-when-ready is set here once, so playback begins by itself as soon as prepare() has
        // buffered enough.
        player = ExoPlayerFactory.newSimpleInstance(context)
        player?.setVideoTextureView(textureView)
        player?.setPlayWhenReady(true)
    }

    private fun startProgressTimer() {
        // Cancelling first keeps repeated play() calls from stacking timers that would each push
        // progress.
        stopProgressTimer()
        progressTimer = Timer()
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the update is posted to the main
                // thread, where views may be changed.
                mainHandler.post { updateProgress() }
            }
        }, 0, 200)
    }

    private fun stopProgressTimer() {
        progressTimer?.cancel()
        progressTimer = null
    }

    private fun updatePlayIcon() {
        // A null player counts as not playing, so the play icon is shown.
        if (player?.playWhenReady ?: false) {
            playIcon?.let { it.setGone() }
        } else {
            playIcon?.let { it.setVisible() }
        }
    }

    /**
     * Progress is in milliseconds to match the seek bar max set from duration; for example, a
     * position of 12345 ms sets progress to 12345.
     */
    private fun updateProgress() {
        if (!seeking) {
            player?.let { player ->
                seekBar?.setProgress(player.currentPosition.toInt())
            }
        }
    }

    private fun showBuffering() {
        loadingBar?.let { it.setVisible() }
    }

    private fun hideLoading() {
        loadingBar?.let { it.setGone() }
    }

    private fun scaleVideo() {
        // Returns early until the player has a video format, which is why STATE_READY and
        // onVideoSizeChanged call this again later.
        val player = player ?: return
        val videoFormat = player.videoFormat ?: return

        val containerW = containerWidth
        val containerH = containerHeight
        if (containerW <= 0 || containerH <= 0) return

        val videoW = videoFormat.width
        val videoH = videoFormat.height
        if (videoW <= 0 || videoH <= 0) return

        // Core algorithm: fitScale = min(containerWidth / videoWidth, containerHeight / videoHeight)
        val scaleX = containerW.toFloat() / videoW
        val scaleY = containerH.toFloat() / videoH
        // Taking the smaller factor keeps the whole frame inside the container. For a 1080x1920
        // container and a 1920x1080 video, scaleX is 0.5625 and scaleY is about 1.78, so fitScale
        // is 0.5625 and the target is 1080x607 (607.5 truncated).
        val fitScale = min(scaleX, scaleY)

        // Target dimensions (fit-center scaling)
        val targetW = (videoW * fitScale).toInt()
        val targetH = (videoH * fitScale).toInt()

        // Update TextureView layout
        val params = textureView?.layoutParams as? RelativeLayout.LayoutParams
        params?.apply {
            width = targetW
            height = targetH
            // Centering places the letterboxed surface mid-container, with equal bars on the short
            // side.
            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
        textureView?.layoutParams = params

        Log.d("PublicVideoView", "Video scaled: ${videoW}x${videoH} -> ${targetW}x$targetH")
    }

    private fun setupListeners() {
        // Touch to play/pause
        textureView?.setOnClickListener {
            mainHandler.post {
                playing = if (playing) {
                    player?.setPlayWhenReady(false)
                    false
                } else {
                    player?.setPlayWhenReady(true)
                    true
                }
                updatePlayIcon()
            }
        }

        // SeekBar listener
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drag changes update the label; the timer's setProgress calls run while
                // seeking is false and leave the label untouched.
                if (seeking && isAttachedToWindow) {
                    currentTimeView?.setText(DateUtils2.formatDuration(progress))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mainHandler.post {
                    seeking = true
                    playIcon?.let { it.setGone() }
                    // Shows the control overlay for the whole drag; onStopTrackingTouch hides it
                    // again.
                    controlLayout?.let { it.setVisible() }
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mainHandler.post {
                    // Playback resumes after every drag, even if the user had paused, and playing
                    // is set to match. The seek target is the thumb's millisecond value, or 0 if
                    // the bar is null.
                    player?.setPlayWhenReady(true)
                    player?.seekTo(seekBar?.progress?.toLong() ?: 0)
                    seeking = false
                    playing = true
                    controlLayout?.let { it.setGone() }
                    updatePlayIcon()
                }
            }
        })
    }


    /**
     * Stores the size used by scaleVideo and rescales through the main handler.
     */
    fun setContainerSize(width: Int, height: Int) {
        containerWidth = width
        containerHeight = height
        // Rescale video when container size changes
        mainHandler.post { scaleVideo() }
    }

    fun play(autoPlay: Boolean, videoUrl: String) {
        this.autoPlay = autoPlay
        mainHandler.post {
            // A player released by onDetachedFromWindow is rebuilt here, and playing is reset so
            // taps and visibility start from a playing state.
            if (player == null) {
                createPlayer()
                playing = true
            }
            showBuffering()
            playIcon?.let { it.setGone() }

            // Get proxy URL for caching
            val videoUri = if (videoUrl.startsWith("http")) {
                VideoCacheUtil.getOrCreate(context).proxy?.getProxyUrl(videoUrl)?.let { Uri.parse(it) }
                    ?: Uri.parse(videoUrl)
            } else {
                Uri.parse(videoUrl)
            }

            dataSourceFactory = DefaultDataSourceFactory(
                context,
                Util.getUserAgent(context, "com.example.videoplayer")
            )
            // With autoPlay the source repeats without end, so STATE_ENDED is not reached.
            // Otherwise it plays once, and STATE_ENDED rewinds it and shows the play icon.
            mediaSource = if (autoPlay) {
                LoopingMediaSource(
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(videoUri)
                )
            } else {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(videoUri)
            }

            player?.prepare(mediaSource)
            player?.addListener(this)
            player?.addVideoListener(this)
            // Timer updates start only once a source is prepared.
            startProgressTimer()
        }
    }

    // VideoListener callbacks
    override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int, ratio: Float) {
        // A new frame size means the fit scale must be recomputed for the current container.
        super.onVideoSizeChanged(width, height, rotation, ratio)
        Log.d("PublicVideoView", "onVideoSizeChanged: ${width}x$height")
        mainHandler.post { scaleVideo() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Release and the timer stop both run in one posted task; afterwards updateProgress finds
        // no player and does nothing.
        mainHandler.post {
            player?.release()
            player = null
            stopProgressTimer()
        }
    }

    /**
     * These listener methods only call the interface defaults and add no behaviour.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
        super.onPlayerError(error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // State changes are handled in a posted task on the main thread, since they touch views.
        mainHandler.post {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    Log.d("PublicVideoView", "onPlayerStateChanged: STATE_BUFFERING")
                    showBuffering()
                    playIcon?.let { it.setGone() }
                }
                Player.STATE_READY -> {
                    Log.d("PublicVideoView", "onPlayerStateChanged: STATE_READY")
                    // Duration is in milliseconds, so seek bar units match currentPosition; a
                    // 95000 ms video gets max 95000 and its formatted duration label.
                    seekBar?.setMax(player?.duration?.toInt() ?: 0)
                    durationView?.setText(DateUtils2.formatDuration(player?.duration?.toInt() ?: 0))
                    hideLoading()
                    updatePlayIcon()
                    // Scale video when ready
                    scaleVideo()
                }
                Player.STATE_ENDED -> {
                    Log.d("PublicVideoView", "onPlayerStateChanged: STATE_ENDED")
                    // Pausing and rewinding to 0 leaves the first frame ready. Setting playing to
                    // false keeps a later visibility change from restarting playback until the
                    // user taps or seeks.
                    player?.setPlayWhenReady(false)
                    seeking = false
                    player?.seekTo(0)
                    controlLayout?.let { it.setGone() }
                    playing = false
                    hideLoading()
                    playIcon?.let { it.setVisible() }
                }
            }
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    override fun onTimelineChanged(timeline: Timeline?, manifest: Any?, reason: Int) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
        super.onTracksChanged(trackGroups, trackSelections)
    }

    /**
     * Playback follows visibility: the player pauses when hidden and plays again when shown,
     * unless the user paused it.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        mainHandler.post {
            // Plays only when visible and not paused by the user: hidden gives false, and visible
            // after a user pause also gives false. The visibility value describes changedView,
            // which may be this view or an ancestor.
            player?.setPlayWhenReady(visibility == VISIBLE && playing)
            if (visibility == VISIBLE) {
                updatePlayIcon()
            }
        }
    }

    // VideoListener
    override fun onRenderedFirstFrame() {
        // Logged for diagnostics only; scaling is driven by size and state callbacks instead.
        super.onRenderedFirstFrame()
        Log.d("PublicVideoView", "onRenderedFirstFrame")
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }

    companion object
}
