/*
 * Plays a video on a TextureView, taking a remote URL through a local caching proxy or a local
 * path parsed as a URI. The init block inflates the layout and creates one ExoPlayer bound to that
 * TextureView with playWhenReady set. After that, playUrl only has to build a media source and
 * prepare it. The view is scaled once from the caller's size hint in playUrl, and again from the
 * decoded size in onVideoSizeChanged. onDetachedFromWindow releases the player and clears every
 * held reference, and the player is created only in init.
 */
package com.melnovel.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding4.TextureViewBinding
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.VideoCacheUtil
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.MelnoVel.app.R
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoListener

class RoomBackVideoView2 constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), VideoListener {

    /**
     * Bound in initPlayer during construction, so it is set before any other method can read it.
     */
    private lateinit var binding: TextureViewBinding
    /**
     * Null after onDetachedFromWindow; every use goes through ?., so calls made after release
     * reach no player.
     */
    private var player: SimpleExoPlayer? = null

    private var dataSourceFactory: DefaultDataSourceFactory? = null
    private var mediaSource: MediaSource? = null
    /**
     * Kept so that the same listener can be removed from the player on detach.
     */
    private var listener: Player.EventListener? = null

    private var autoPlay = true

    init {
        initPlayer()
    }


    private fun initPlayer() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_video_play, this, false)
        addView(view)
        binding = TextureViewBinding.bind(view)
        player = ExoPlayerFactory.newSimpleInstance(context)
        player?.setVideoTextureView(binding.textureView)
        player?.addVideoListener(this)
        player?.setPlayWhenReady(true)

    }


    /**
     * Sets the TextureView's scale on each axis to the screen-to-video ratio, each axis
     * independently, so the aspect ratio is not kept. Example: a 540x960 video on a 1080x2340
     * screen gives scaleX 2.0 and scaleY 2.4375. Non-positive sizes leave the current scale as it
     * is.
     */
    private fun scaleVideo(videoWidth: Int, videoHeight: Int) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            return
        }
        val screenWidth = DeviceUtils2.getScreenWidth(context)
        val screenHeight = DeviceUtils2.getScreenHeight(context)

        val scaleX: Float = screenWidth.toFloat() / videoWidth
        val scaleY: Float = screenHeight.toFloat() / videoHeight
        //按比例缩放，充满窗口
        binding.textureView.scaleX = scaleX
        binding.textureView.scaleY = scaleY
        binding.textureView.invalidate()
        binding.textureView.requestLayout()
    }


    /**
     * videoWidth and videoHeight only drive the first scaling, and onVideoSizeChanged rescales
     * once the real size is known. A blank path returns before any scaling or player call.
     */
    fun playUrl(enableAudio: Boolean, videoPath: String, videoWidth: Int, videoHeight: Int) {
        if (videoPath.isBlank()) return
        //缩放视频到充满窗口
        scaleVideo(videoWidth, videoHeight)

        autoPlay = enableAudio
        // Any path starting with "http", https included, is rewritten to the cache proxy's URL,
        // and the !! throws if VideoCacheUtil has no proxy. Other strings are parsed unchanged.
        val videoUrl = if (videoPath.startsWith("http")) {
            val proxy = VideoCacheUtil.getOrCreate(context).proxy!!
            Uri.parse(proxy.getProxyUrl(videoPath))

        } else {
            Uri.parse(videoPath)
        }

        dataSourceFactory = DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, "com.example.app")
        )
        // Only the audio case wraps the source in LoopingMediaSource.
        mediaSource = if (enableAudio) {
            LoopingMediaSource(
                ProgressiveMediaSource
                    .Factory(dataSourceFactory!!).createMediaSource(videoUrl)
            )
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory!!).createMediaSource(videoUrl)
        }
        // Each call replaces the previously prepared source. Playback starts by itself because
        // playWhenReady was set in initPlayer.
        player?.prepare(mediaSource)
    }


    //量化尺寸发生变化时
    override fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        // Compares the decoded size with the view's current pixel size; for example, a 720x1280
        // video in a 720x1280 view skips rescaling.
        if (width != binding.textureView.width || height != binding.textureView.height) {
            scaleVideo(width, height)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops playback and removes both listeners before release, so no callbacks arrive into
        // the detached view.
        player?.apply {
            setPlayWhenReady(false)
            removeListener(listener)
            removeVideoListener(this@RoomBackVideoView2)
            release()
        }
        player = null
        dataSourceFactory = null
        mediaSource = null
        listener = null
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        super.onSurfaceSizeChanged(width, height)

    }


    /**
     * The player exists from construction, so the listener is attached at once; after detach it is
     * only stored.
     */
    fun setListener(listener: Player.EventListener) {
        this.listener = listener
        player?.addListener(listener)
    }
}
