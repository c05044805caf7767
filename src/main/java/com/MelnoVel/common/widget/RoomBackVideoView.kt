/*
 * Plays a video from a URL or a local path into a TextureView through a single ExoPlayer instance
 * created when the view is built. play builds a progressive media source, loops it when autoPlay
 * is true, and prepares the player. Playback then starts at once, because playWhenReady is set in
 * initView. Video size reports from the player stretch the texture toward the screen size, and
 * detaching from the window releases the player for good.
 */
package com.melnovel.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.VideoCacheUtil
import app.binding4.TextureViewBinding
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener
import resources.R

class RoomBackVideoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs),
    VideoListener {

    private lateinit var binding: TextureViewBinding
    private var player: SimpleExoPlayer? = null
    private var listener: Player.EventListener? = null
    private var mediaSource: DefaultDataSourceFactory? = null
    private var trackSelector: MediaSource? = null
    private var autoPlay = true

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_video_play, this, false)
        addView(view)
        binding = TextureViewBinding.bind(view)
        player = ExoPlayerFactory.newSimpleInstance(context)
        player?.addVideoListener(this)
        player?.setVideoTextureView(binding.textureView)
        // Because this is set here, play needs no separate start step once a source is prepared.
        player?.setPlayWhenReady(true)
    }

    // Stretches the video surface towards the screen size.
    private fun scaleVideo(width: Int, height: Int) {
        val screenWidth = DeviceUtils2.getScreenWidth(context)
        val screenHeight = DeviceUtils2.getScreenHeight(context)
        binding.textureView.scaleX = screenWidth.toFloat() / width
        // Each axis is scaled by screen size over video size, so the aspect ratio is not kept.
        // Example: a 540x960 video on a 1080x2340 screen gets scaleX 2.0 and scaleY 2.4375.
        binding.textureView.scaleY = screenHeight.toFloat() / height
    }

    fun mute() {
        player?.setVolume(0f)
    }

    fun play(autoPlay: Boolean, url: String, position: Int, count: Int) {
        // Blank URLs are ignored. Addresses starting with "http", which covers https, are routed
        // through the cache proxy; anything else is parsed as given.
        if (url.isBlank()) return
        this.autoPlay = autoPlay
        val uri = if (url.startsWith("http")) {
            val videoCache = VideoCacheUtil.getOrCreate(context)
            Uri.parse(videoCache.proxy!!.getProxyUrl(url))
        } else
            Uri.parse(url)
        mediaSource = DefaultDataSourceFactory(context, Util.getUserAgent(context, "com.example.app"))
        // With autoPlay, the source is wrapped in a LoopingMediaSource with no count, so it
        // repeats indefinitely; otherwise it plays once.
        trackSelector = if (autoPlay) {
            LoopingMediaSource(ProgressiveMediaSource.Factory(mediaSource!!).createMediaSource(uri))
        } else {
            ProgressiveMediaSource.Factory(mediaSource!!).createMediaSource(uri)
        }
        // Preparing with a new source replaces whatever the player held before.
        player?.prepare(trackSelector!!)
    }

    override fun onVideoSizeChanged(width: Int, height: Int, rotation: Int, ratio: Float) {
        if (width != binding.textureView.width || height != binding.textureView.height) {
            scaleVideo(width, height)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.also {
            it.setPlayWhenReady(false)
            it.removeListener(listener)
            it.removeVideoListener(this)
            it.release()
        }
        // The player is created only in initView, so after detach play still builds a source but
        // prepare is skipped and nothing plays.
        player = null
        mediaSource = null
        trackSelector = null
        listener = null
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)
    }

    /**
     * The listener is kept so onDetachedFromWindow can remove it before release; once the player
     * is released, it is only stored.
     */
    fun setListener(listener: Player.EventListener) {
        this.listener = listener
        player?.addListener(listener)
    }
}
