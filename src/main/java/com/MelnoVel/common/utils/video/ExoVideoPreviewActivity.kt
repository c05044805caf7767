/*
 * Plays one video full-width with a seek bar, from an http URL through a caching proxy or from a
 * local file path. initPresenter calls initPlayer, which reads the url, loop and endFinish extras,
 * builds the player and media source, and starts a timer that copies the position to the seek bar.
 * Tapping the video toggles pause, and dragging the bar seeks. Player callbacks set the bar's
 * range once ready, resize the surface to the video's aspect ratio, and may finish at the end.
 */
package com.melnovel.common.utils.video

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.VideoCacheUtil
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import app.base.BaseActivity
import app.binding4.SeekBarPlayerBinding
import java.io.File
import java.util.Timer
import java.util.TimerTask

@ARouter(path = "/module_common/ExoVideoPreviewActivity")
class ExoVideoPreviewActivity : BaseActivity<SeekBarPlayerBinding>(), Player.EventListener,
    VideoListener {

    /**
     * Set only in initPlayer, so it is never assigned when a blank url extra makes the activity
     * finish early.
     */
    private lateinit var exoPlayer: SimpleExoPlayer
    private var dataSourceFactory: DefaultDataSourceFactory? = null
    private var progressTimer: Timer? = null
    /**
     * True while the user drags the seek bar; it stops the timer from overwriting the bar and lets
     * drag changes seek the player.
     */
    private var isSeeking = false
    /**
     * Holds the user's play or pause choice, so onResume can restore it after onPause stopped
     * playback.
     */
    private var isPlaying = true
    private var loop = true
    private var endFinish = false
    override fun createBinding(): SeekBarPlayerBinding = SeekBarPlayerBinding.inflate(layoutInflater)
    override fun initViews() {
        binding.coverImage.setOnClickListener {
            finish()
        }
        binding.videoSurface.setOnClickListener {
            if (isPlaying) {
                binding.avatarImage.visibility = View.VISIBLE
                exoPlayer.playWhenReady = false
                isPlaying = false
            } else {
                binding.avatarImage.visibility = View.GONE
                exoPlayer.playWhenReady = true
                isPlaying = true
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Seeks only for changes made during a drag, not for the timer's own updates;
                // progress is in milliseconds because max is set to the duration.
                if (isSeeking) {
                    exoPlayer.seekTo((seekBar as SeekBar).progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeeking = true
                exoPlayer.playWhenReady = false
                runOnUiThread {
                    binding.avatarImage.visibility = View.GONE
                }
            }

            // Releasing the bar always resumes playback, even if the video was paused before the
            // drag.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                exoPlayer.playWhenReady = true
                isPlaying = true
                isSeeking = false
            }
        })
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        initPlayer()
    }

    companion object {
        /**
         * Passes only the url, so loop stays true and endFinish stays false by their defaults in
         * initPlayer.
         */
        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, ExoVideoPreviewActivity::class.java)
            intent.putExtra("url", url)
            activity.startActivity(intent)
        }
    }

    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        if (width != binding.videoSurface.width || height != binding.videoSurface.height)
            this.adjustVideoHeight(width, height)
    }

    private fun adjustVideoHeight(width: Int, height: Int) {
        val widthVP: Int = DeviceUtils2.getScreenWidth(this)
        val screenHight: Int = DeviceUtils2.getScreenHeight(this)
        val layoutParams = binding.videoSurface.layoutParams as RelativeLayout.LayoutParams

        // Keeps the video's aspect ratio at full screen width; a 1920x1080 video on a
        // 1080-pixel-wide screen gets a height of 1080 * (1080 / 1920) = 607.
        layoutParams.height = (widthVP * (height.toFloat() / width)).toInt()

        binding.videoSurface.layoutParams = layoutParams
    }

    private var mediaSource: MediaSource? = null

    /**
     * 视频进度条
     */
    private fun startProgressTimer() {
        progressTimer = Timer()
        // The task runs on a background thread, starting at once and repeating every 500 ms, so
        // the seek bar update is posted to the UI thread.
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Skips updates during a drag or while the activity is finishing.
                    if (!isSeeking && !isFinishing) {
                        binding.seekBar.progress = exoPlayer.currentPosition.toInt()
                    }
                }
            }

        }, 0, 500)
    }

    fun initPlayer() {
        loop = intent.getBooleanExtra("loop", true)
        endFinish = intent.getBooleanExtra("endFinish", false)
        val url = intent.getStringExtra("url")
        if (url.isNullOrBlank()) {
            finish()
            return
        }
        // Anything starting with http, including https, goes through the cache proxy's local URL;
        // any other string is treated as a file path.
        val uri: Uri = if (url!!.startsWith("http")) {
            val proxy = VideoCacheUtil.getInstance(this).proxy!!
            //判断url是否是http，并进行转换
            Uri.parse(proxy.getProxyUrl(url))
        } else {
            Uri.fromFile(File(url))
        }
        dataSourceFactory =
            DefaultDataSourceFactory(applicationContext, Util.getUserAgent(applicationContext, "player"))
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this)
        exoPlayer.setVideoSurfaceView(binding.videoSurface)
        exoPlayer.playWhenReady = true
        //无限循环  创建资源管理器
        mediaSource = if (loop) {
            val videoSource = ProgressiveMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(uri)
            LoopingMediaSource(videoSource)
        } else {
            ProgressiveMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(uri)
        }
        exoPlayer.prepare(mediaSource)
        exoPlayer.addListener(this)
        exoPlayer.addVideoListener(this)
        // Started last, because the timer task reads exoPlayer, which must be assigned by then.
        startProgressTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setImmersionEnabled(true)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // When initPlayer returned early on a blank url, exoPlayer was never assigned and release
        // throws; the error is only logged.
        try {
            exoPlayer.release()
        } catch (e: Exception) {
            LogUtils.e("exoPlayer", e.message.toString())
        }
        progressTimer?.cancel()
        progressTimer = null
    }

    override fun onPause() {
        super.onPause()
        exoPlayer.playWhenReady = false
    }

    override fun onPlayerError(error: ExoPlaybackException?) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // ready
            3 -> {
                // The duration in milliseconds becomes the bar's maximum, matching the positions
                // the timer writes.
                binding.seekBar.max = exoPlayer.duration.toInt()
            }

            // ended
            4 -> {
                // A looping source keeps repeating, so this only finishes when the loop extra was
                // false.
                if(endFinish)finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.playWhenReady = isPlaying
    }
}
