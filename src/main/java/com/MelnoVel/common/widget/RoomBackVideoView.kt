package com.melnovel.common.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.melnovel.common.utils.ScreenUtils2
import com.melnovel.common.utils.VideoCacheUtil
import app.binding4.TextureViewBinding
import dl.f0_2
import dl.i_2
import dl.x_2
import jm.p_2
import lm.g_2
import resources.R
import xl.j_2
import xl.l_2
import xl.n_2

class RoomBackVideoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs),
    g_2 {

    private lateinit var binding: TextureViewBinding
    private var player: f0_2? = null
    private var listener: x_2.a_2? = null
    private var mediaSource: p_2? = null
    private var trackSelector: n_2? = null
    private var autoPlay = true

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_video_play, this, false)
        addView(view)
        binding = TextureViewBinding.bind(view)
        player = i_2.b(context)
        player?.Y(binding.textureView)
        player?.T(true)
    }

    // Stretches the video surface towards the screen size.
    private fun scaleVideo(width: Int, height: Int) {
        val screenWidth = ScreenUtils2.getScreenWidth(context)
        val screenHeight = ScreenUtils2.getScreenHeight(context)
        // With a 1080-wide screen and a 540-wide video, scaleX is 2.0.
        binding.textureView.scaleX = (screenWidth / width).toFloat()
        binding.textureView.scaleY = (screenHeight / height).toFloat()
    }

    fun mute() {
        player?.Z(0f)
    }

    fun play(autoPlay: Boolean, url: String, position: Int, count: Int) {
        // Returns before any state changes, so autoPlay keeps its earlier value.
        if (url.isBlank()) return
        this.autoPlay = autoPlay
        // Only URLs starting with "http" go through the cache proxy. Other strings are parsed as
        // they are.
        val uri = if (url.startsWith("http")) {
            val videoCache = VideoCacheUtil.getOrCreate(context)
            Uri.parse(videoCache.proxy!!.j(url))
        } else
            Uri.parse(url)
        mediaSource = p_2(context, km.f0_2.G(context, "com.example.app"))
        trackSelector = if (autoPlay) {
            l_2(j_2.b_2(mediaSource!!).a(uri))
        } else {
            j_2.b_2(mediaSource!!).a(uri)
        }
        player?.M(trackSelector!!)
    }

    override fun j(width: Int, height: Int, rotation: Int, ratio: Float) {
        // Scaling is redone only when the reported size differs from the texture view's current
        // size.
        if (width != binding.textureView.width || height != binding.textureView.height) {
            scaleVideo(width, height)
        }
    }

    /**
     * The player is created only in init. After detaching, play, mute and setListener therefore do
     * nothing, because player stays null.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.also {
            it.T(false)
            it.P(listener)
            it.R(this)
            it.O()
        }
        player = null
        mediaSource = null
        trackSelector = null
        listener = null
    }

    override fun p() {
        super.p()
    }

    override fun s(width: Int, height: Int) {
        super.s(width, height)
    }

    fun setListener(listener: x_2.a_2) {
        // The listener is kept so the same instance can be passed to the player again on detach.
        this.listener = listener
        player?.D(listener)
    }
}
