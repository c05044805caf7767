/*
 * Plays one video with ExoPlayer on a SurfaceView, with tap-to-pause, a seek bar, and optional
 * looping or closing at the end. initData reads the "url", "loop" and "endFinish" extras and
 * builds the media source: http URLs go through the caching proxy, and anything else is read from
 * a file path. It then prepares the player and starts a 500 ms timer that copies the playback
 * position into the seek bar. Player callbacks set the seek bar maximum when playback is ready,
 * resize the surface to the video's aspect ratio, and can finish the activity at the end. The
 * seeking and playing flags are shared by the timer, the seek bar listener, the surface tap and
 * onResume.
 */
package com.melnovel.module_moment.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import bindings.PlayerLayoutBinding
import com.melnovel.common.base.BaseMvvmActivity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.VideoCacheUtil
import com.melnovel.module_moment.viewModel.HomeMomentVM
import com.google.android.exoplayer2.source.TrackGroupArray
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
import java.io.File
import java.util.Timer
import java.util.TimerTask

class VideoPreviewActivity : BaseMvvmActivity<HomeMomentVM, PlayerLayoutBinding>(), Player.EventListener,
    VideoListener {
    /**
     * Created in initData and released in onDestroy.
     */
    private lateinit var exoPlayer: SimpleExoPlayer
    private var dataSourceFactory: DefaultDataSourceFactory? = null
    private var mediaSource: MediaSource? = null
    /**
     * Periodic task that updates the seek bar. onDestroy sets it to null, and the task checks for
     * that before touching views.
     */
    private var progressTimer: Timer? = null

    /**
     * True while the user drags the seek bar. It stops timer updates and lets onProgressChanged
     * seek.
     */
    private var seeking = false
    /**
     * Taken from the "endFinish" extra, default false. When set, the activity finishes once
     * playback ends.
     */
    private var endFinish = false
    /**
     * The play state the user chose. Surface taps toggle it, drag end sets it, and onResume
     * restores it.
     */
    private var playing = true
    /**
     * Taken from the "loop" extra, default true.
     */
    private var loop = true

    companion object {

    }

    override fun createViewBinding(): PlayerLayoutBinding {
        return PlayerLayoutBinding.inflate(layoutInflater)
    }

    override fun shouldPadTop(): Boolean {
        return true
    }

    override fun initData() {
        loop = intent.getBooleanExtra("loop", true)
        endFinish = intent.getBooleanExtra("endFinish", false)
        val videoUrl = intent.getStringExtra("url")
        if (videoUrl.isNullOrBlank()) {
            finish()
            return
        }

        val videoUri: Uri
        // The prefix check also matches https. Such URLs are replaced by the proxy's URL for them.
        if (videoUrl.startsWith("http")) {
            val proxy = VideoCacheUtil.getInstance(this).proxy
            videoUri = Uri.parse(proxy!!.getProxyUrl(videoUrl))
        } else {
            videoUri = Uri.fromFile(File(videoUrl))
        }

        dataSourceFactory = DefaultDataSourceFactory(
            applicationContext,
            Util.getUserAgent(applicationContext, "player")
        )

        exoPlayer = ExoPlayerFactory.newSimpleInstance(this)
        exoPlayer.setVideoSurfaceView(viewBinding.surfaceView)
        exoPlayer.setPlayWhenReady(true)

        if (loop) {
            // A LoopingMediaSource built without a count repeats indefinitely, so in practice
            // endFinish only matters when loop is false.
            mediaSource = LoopingMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri))
        } else {
            mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri)
        }

        exoPlayer.prepare(mediaSource)
        exoPlayer.addListener(this)
        exoPlayer.addVideoListener(this)

        // The timer starts after exoPlayer is assigned, so its first tick can read the position.
        startProgressTimer()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        val viewBinding = viewBinding
        viewBinding.titleToolbar.setCenterTitle("")
        // Each tap toggles pause: the cover view is shown while paused and hidden while playing.
        viewBinding.surfaceView.setOnClickListener { v ->
            if (playing) {
                viewBinding.coverView.visibility = View.VISIBLE
                exoPlayer.setPlayWhenReady(false)
            } else {
                viewBinding.coverView.visibility = View.GONE
                exoPlayer.setPlayWhenReady(true)
            }

            playing = !playing
        }
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Timer updates also trigger this callback. The seeking guard limits exoPlayer.seekTo
                // to user drags.
                if (seeking) {
                    // Each progress step during a drag seeks straight to the bar's value.
                    exoPlayer.seekTo(seekBar!!.progress.toLong())
                }
            }

            // Playback pauses for the duration of the drag. onStopTrackingTouch then resumes it
            // and sets playing, so a drag also unpauses a video that was paused by a tap.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
                exoPlayer.setPlayWhenReady(false)
                runOnUiThread {
                    kotlin.run {
                        hideControls(viewBinding)
                    }
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                exoPlayer.setPlayWhenReady(true)
                playing = true
                seeking = false
            }

            private fun hideControls(viewBinding: PlayerLayoutBinding) {
                viewBinding.coverView.visibility = View.GONE
            }
        })
    }

    override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
        val binding = viewBinding
        // Resizes only when the reported video size differs from the surface's current size in
        // pixels.
        if (width != binding.surfaceView.width || height != binding.surfaceView.height) {
            updatePlayerHeight(width, height)
        }
    }

    private fun updatePlayerHeight(originalWidth: Int, originalHeight: Int) {
        val width = DeviceUtils2.getScreenWidth(this)
        DeviceUtils2.getScreenHeight(this)

        // The cast requires the surface view's parent to be a RelativeLayout.
        val layoutParams = viewBinding.surfaceView.layoutParams as RelativeLayout.LayoutParams
        // Keeps the video's aspect ratio at full screen width. For example, a 1080-wide screen and
        // a 1280x720 video give 1080 * 0.5625 = 607.5, which becomes 607.
        layoutParams.height = (width * (originalHeight.toFloat() / originalWidth)).toInt()
        viewBinding.surfaceView.layoutParams = layoutParams
    }

    private fun startProgressTimer() {
        progressTimer = Timer()
        progressTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so the view update is posted to the UI
                // thread. It is skipped during a drag, after onDestroy clears the timer, or while
                // the activity is finishing.
                runOnUiThread {
                    if (!seeking && progressTimer != null) {
                        if (!isFinishing()) {
                            val viewBinding = viewBinding
                            viewBinding.seekBar.setProgress(exoPlayer.getCurrentPosition().toInt())
                        }
                    }
                }
            }
        }, 0, 500)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onPause() {
        super.onPause()
        // Pauses without changing playing, so onResume brings back the user's choice.
        exoPlayer.setPlayWhenReady(false)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlayerError(error: ExoPlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 3: ready, 4: ended
        if (playbackState == 3) {
            val viewBinding = viewBinding
            // The seek bar maximum comes from the duration, so it uses the same scale as getCurrentPosition
            // in the timer.
            viewBinding.seekBar.setMax(exoPlayer.duration.toInt())
        } else if (playbackState == 4) {
            if (endFinish) {
                finish()
            }
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.setPlayWhenReady(playing)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    override fun onTimelineChanged(
        timeline: Timeline?,
        manifest: Any?,
        reason: Int
    ) {
        super.onTimelineChanged(timeline, manifest, reason)
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
        super.onTracksChanged(trackGroups, trackSelections)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure in release() is only logged, so the timer below is still cancelled.
        try {
            exoPlayer.release()
        } catch (e: Exception) {
            Log.e("exoPlayer", e.message.toString())
        }

        // Cancelling stops future ticks, and clearing the field makes any UI update already queued
        // skip its work.
        progressTimer?.cancel()
        progressTimer = null
    }
}
