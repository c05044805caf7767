/*
 * Wraps an ExoPlayer in a FrameLayout that renders to a texture view and drives a seek bar.
 * Construction inflates and binds the layout, creates the player, registers this view as its
 * listener and attaches the tap and seek listeners. loadMedia sizes the texture view, prepares a
 * progressive, optionally looping, source and starts a timer that copies the position into the
 * seek bar every 200 ms. The seeking flag is shared: a drag sets it, which freezes the timer's
 * updates and turns bar changes into seeks.
 */
package com.melnovel.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.binding4.VideoPlayerBinding
import com.melnovel.common.utils.DeviceUtils2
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

/**
 * Hosts the video layout and a player, and receives its callbacks as its event and video listener.
 */
class VideoPlayView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), Player.EventListener, VideoListener {
    private lateinit var binding: VideoPlayerBinding
    private var player: SimpleExoPlayer? = null
    /**
     * True only between the start and end of a seek bar drag; the seek listener and the progress
     * timer both read it.
     */
    private var seeking = false
    /**
     * Decides what a tap on the video does; starts true to match the playWhenReady set in
     * initView.
     */
    private var playing = true
    private var looping = true

    init {
        initView()
    }

    private fun initListeners() {
        // Tapping the video toggles between pause and play
        binding.textureView.setOnClickListener {
            if (playing) {
                binding.playButton.visibility = View.VISIBLE
                player!!.setPlayWhenReady(false)
                playing = false
            } else {
                binding.playButton.visibility = View.GONE
                player!!.setPlayWhenReady(true)
                playing = true
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags seek, so the timer setting progress in code does not make the player
                // seek to its own position.
                if (seeking) {
                    player!!.seekTo(seekBar!!.progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
                // Playback pauses during the drag, and the play button stays hidden because
                // playback resumes on release.
                player!!.setPlayWhenReady(false)
                binding.playButton.visibility = View.GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Playback always resumes on release, even if a tap had paused the video before
                // the drag.
                player!!.setPlayWhenReady(true)
                playing = true
                seeking = false
            }

        })
    }

    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.video_play, this, false)
        addView(rootView)
        binding = VideoPlayerBinding.bind(rootView)
        // The player must exist before initListeners runs, because the tap and seek listeners
        // dereference it with !!.
        player = ExoPlayerFactory.newSimpleInstance(context)
        player?.addListener(this)
        player?.addVideoListener(this)
        player?.setVideoTextureView(binding.textureView)
        player?.setPlayWhenReady(true)
        initListeners()
    }

    private fun updateVideoSize(width: Int, height: Int) {
        // The cast requires the texture view's parent in the inflated layout to be a
        // RelativeLayout; other params types throw ClassCastException.
        val lp = binding.textureView.layoutParams as RelativeLayout.LayoutParams
        val screenWidth = DeviceUtils2.getScreenWidth(context)
        lp.width = screenWidth
        val videoWidth = width
        val videoHeight = height
        // With 0 by 0 the view fills the screen height; otherwise the height keeps the video's
        // aspect at full screen width, e.g. 1920 by 1080 on a 1080 px screen gives 1080 * 0.5625 =
        // 607.5, truncated to 607.
        if (videoWidth == 0 && videoHeight == 0) {
            lp.height = DeviceUtils2.getScreenHeight(context)
        } else {
            lp.height = (screenWidth * (videoHeight / videoWidth.toFloat())).toInt()
        }
        binding.textureView.layoutParams = lp
    }

    private var progressTimer: Timer? = null
    private fun startProgressTimer() {
        // Cancelling the previous timer first keeps repeated loadMedia calls from stacking several
        // timers.
        progressTimer?.cancel()
        progressTimer = Timer()
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the seek bar update is posted to
                // the view's UI thread.
                post {
                    if (!seeking) {
                        val playPosition = player?.currentPosition
                        if (playPosition != null) {
                            // currentPosition is in milliseconds, the same unit as the duration
                            // that sets the bar's max.
                            binding.seekBar.progress = playPosition.toInt()
                        }
                    }
                }
            }
        }, 0, 200)
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        super.onVideoSizeChanged(
            width,
            height,
            unappliedRotationDegrees,
            pixelWidthHeightRatio
        )
    }

    private var dataSourceFactory: DefaultDataSourceFactory? = null
    private var mediaSource: MediaSource? = null
    /**
     * Each call replaces the data source factory and media source and re-prepares the same player;
     * width and height are only used to size the texture view.
     */
    fun loadMedia(looping: Boolean, url: String, width: Int, height: Int) {
        updateVideoSize(width, height)
        this.looping = looping
        // Remote videos are played through the local caching proxy
        val uri = if (url.startsWith("http")) {
            val proxy = VideoCacheUtil.getOrCreate(context).proxy!!
            Uri.parse(proxy.getProxyUrl(url))
        } else {
            Uri.parse(url)
        }
        dataSourceFactory =
            DefaultDataSourceFactory(
                context,
                Util.getUserAgent(
                    context,
                    "com.example.app"
                )
            )
        // When looping, the source is wrapped in LoopingMediaSource.
        mediaSource =
            if (looping) {
                LoopingMediaSource(
                    ProgressiveMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
                )
            } else {
                ProgressiveMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            }
        player?.prepare(mediaSource)
        startProgressTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releasing the player and cancelling the timer here means no further position updates are
        // scheduled from this view.
        player?.release()
        progressTimer?.cancel()
        progressTimer = null
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The seek bar's max is set from the duration only at state 3, so progress and max share units.
        if (playbackState == 3) {
            // State 3 is Player.STATE_READY, reached again after buffering such as a seek, so max
            // is reassigned on each entry while other states leave it unchanged.
            binding.seekBar.max = player?.duration!!.toInt()
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
        super.onTracksChanged(trackGroups, trackSelections)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // This fires for visibility changes on this view or any ancestor, and playback continues
        // only while the changed view is VISIBLE.
        player?.setPlayWhenReady(visibility == View.VISIBLE)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }
}
