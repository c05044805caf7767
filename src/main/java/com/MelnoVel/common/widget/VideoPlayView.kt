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
import com.melnovel.common.utils.ScreenUtils2
import com.melnovel.common.utils.VideoCacheUtil
import com.google.android.exoplayer2.source.TrackGroupArray
import dl.f0_2
import dl.g0_2
import dl.h_2
import dl.i_2
import dl.v_2
import dl.w_2
import com.MelnoVel.app.R
import jm.p_2
import lm.g_2
import xl.j_2
import xl.l_2
import xl.n_2
import java.util.Timer
import java.util.TimerTask

/**
 * Hosts the video layout and a player, and receives its callbacks via h_2 and g_2.
 */
class VideoPlayView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), h_2, g_2 {
    private lateinit var binding: VideoPlayerBinding
    private var player: f0_2? = null
    private var seeking = false
    /**
     * Tracks the state last set by a tap, which drives the play button.
     */
    private var playing = true
    private var looping = true

    init {
        initView()
    }

    private fun initListeners() {
        // Tapping the video toggles between pause and play
        binding.textureView.setOnClickListener {
            // Pausing shows the play button and resuming hides it.
            if (playing) {
                binding.playButton.visibility = View.VISIBLE
                player!!.T(false)
                playing = false
            } else {
                binding.playButton.visibility = View.GONE
                player!!.T(true)
                playing = true
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player. Without this, the timer's own progress writes
                // would seek to the position just read.
                if (seeking) {
                    player!!.j(seekBar!!.progress.toLong())
                }
            }

            // Playback is held for the whole drag and resumed on release.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
                player!!.T(false)
                binding.playButton.visibility = View.GONE
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                player!!.T(true)
                seeking = false
            }

        })
    }

    private fun initView() {
        // With attachToRoot false, the inflated root itself is returned for binding, so it is
        // added explicitly.
        val rootView = LayoutInflater.from(context).inflate(R.layout.video_play, this, false)
        addView(rootView)
        binding = VideoPlayerBinding.bind(rootView)
        player = i_2.b(context)
        player?.Y(binding.textureView)
        player?.T(true)
        initListeners()
    }

    private fun updateVideoSize(width: Int, height: Int) {
        val lp = binding.textureView.layoutParams as RelativeLayout.LayoutParams
        val screenWidth = ScreenUtils2.getScreenWidth(context)
        lp.width = screenWidth
        val videoWidth = width
        val videoHeight = height
        // A 0x0 size fills the screen height. Otherwise the height keeps the aspect ratio at full
        // screen width, e.g. 1920x1080 on a 1080-wide screen gives 607.
        if (videoWidth == 0 && videoHeight == 0) {
            lp.height = ScreenUtils2.getScreenHeight(context)
        } else {
            lp.height = (screenWidth * (videoHeight / videoWidth.toFloat())).toInt()
        }
        binding.textureView.layoutParams = lp
    }

    private var progressTimer: Timer? = null
    /**
     * Polls every 200 ms, with no initial delay.
     */
    private fun startProgressTimer() {
        progressTimer = Timer()
        progressTimer!!.schedule(object : TimerTask() {
            override fun run() {
                // Skipped during a drag so the thumb is not pulled away from the user's finger.
                if (!seeking) {
                    val playPosition = player?.currentPosition
                    if (playPosition != null) {
                        binding.seekBar.progress = playPosition.toInt()
                    }
                }
            }
        }, 0, 200)
    }

    override fun j(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        lm.f_2.c(
            this,
            width,
            height,
            unappliedRotationDegrees,
            pixelWidthHeightRatio
        )
    }

    private var dataSourceFactory: p_2? = null
    private var mediaSource: n_2? = null
    /**
     * Width and height size the view before any frame arrives.
     */
    fun loadMedia(looping: Boolean, url: String, width: Int, height: Int) {
        updateVideoSize(width, height)
        this.looping = looping
        // Remote videos are played through the local caching proxy
        val uri = if (url.startsWith("http")) {
            val proxy = VideoCacheUtil.getOrCreate(context).proxy!!
            Uri.parse(proxy.j(url))
        } else {
            Uri.parse(url)
        }
        dataSourceFactory =
            p_2(
                context,
                km.f0_2.G(
                    context,
                    "com.example.app"
                )
            )
        // When looping, the source is wrapped in l_2.
        mediaSource =
            if (looping) {
                l_2(
                    j_2.b_2(dataSourceFactory!!).a(uri)
                )
            } else {
                j_2.b_2(dataSourceFactory!!).a(uri)
            }
        player?.M(mediaSource)
        player?.D(this)
        player?.F(this)
        startProgressTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player and stops polling when the view leaves the window.
        player?.O()
        progressTimer?.cancel()
        progressTimer = null
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        w_2.a(this, isLoading)
    }

    override fun onPlaybackParametersChanged(playbackParameters: v_2) {
        w_2.b(this, playbackParameters)
    }

    override fun onPlayerError(error: dl.g_2) {
        w_2.c(this, error)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The seek bar's max is set from H() only at state 3, so progress and max share units.
        if (playbackState == 3) {
            binding.seekBar.max = player?.H()!!.toInt()
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {
        w_2.e(this, reason)
    }

    override fun onSeekProcessed() {
        w_2.g(this)
    }

    override fun onTimelineChanged(timeline: g0_2, manifest: Any?, reason: Int) {
        w_2.i(this, timeline, manifest, reason)
    }

    override fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: im.c_2
    ) {
        w_2.j(this, trackGroups, trackSelections)
    }

    /**
     * Playback follows visibility and leaves `playing` and the play button unchanged.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        player?.T(visibility == View.VISIBLE)
    }

    override fun p() {
        lm.f_2.a(this)
    }

    override fun s(width: Int, height: Int) {
        lm.f_2.b(this, width, height)
    }
}
