/*
 * Shows a voice clip label, icon and wave whose play state follows a shared player from
 * PlayerManager rather than a player of its own. bind2() sizes the view, fills the label and
 * creates one listener that resets the view when playback ends. That listener is registered only
 * while the view is attached, either by bind2() or by onAttachedToWindow, and removed on detach.
 * playStatus and the icon and wave visuals are changed together by reset(), the listener and
 * onVisibilityChanged.
 */
package com.melnovel.common.widget.audio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melnovel.common.utils.DeviceUtils2
import com.MelnoVel.app.R
import com.google.android.exoplayer2.Player
import app.binding4.AudioWaveBinding
import app.media.PlayerManager

class TalkAudioPlayView(
    context: Context,
    attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {

    enum class PlayStatus {
        NORMAL,
        PALING,
        PAUSE
    }


    interface Callback2 {

    }

    private var binding: AudioWaveBinding
    private var url: String = ""
    private var duration: Int = 0
    private var index: Int = 0
    /**
     * Written here by reset(), the ended listener and onVisibilityChanged; public so other code
     * can read or set it.
     */
    var playStatus: PlayStatus = PlayStatus.NORMAL
    private var playerListener: Player.EventListener? = null


    fun bind2(url: String, duration: Int, index: Int, callback2: Callback2?, viewWidth: Int, columnCount: Int) {
        // viewWidth is passed through DeviceUtils2.dpToPx before becoming the container width.
        binding.containerLayout.layoutParams.width =
            DeviceUtils2.dpToPx(context, viewWidth.toFloat())
        binding.waveView.setColumnCount(columnCount)
        this.url = url
        this.index = index
        this.duration = duration
        binding.labelText?.text = "${duration}“"




        // The listener is built once per view; later bind2 calls reuse it, so rebinding never
        // creates a second one.
        if (playerListener == null) {
            val listener = object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // state 4: playback has finished
                    if (playbackState == 4) {
                        playStatus = PlayStatus.NORMAL
                        updatePlayState(false)
                    }
                }
            }
            playerListener = listener
            // Registers now only if already attached; otherwise onAttachedToWindow does it, so the
            // listener is added once per attachment.
            if (isAttachedToWindow) PlayerManager.getInstance()?.addListener(listener)
        }
    }

    /**
     * Clears the status and visuals without touching the shared player.
     */
    fun reset(){
        playStatus = PlayStatus.NORMAL
        updatePlayState(false)
    }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.talk_audio_play, this, false)
        contentView.setOnClickListener {
            handleClick(it)
        }
        addView(contentView)
        binding = AudioWaveBinding.bind(contentView)
    }

    private fun updatePlayState(playing: Boolean) {
        if (playing) {
            binding.waveView.startAnimation()
            binding.iconView.setImageResource(R.drawable.audio_playing)
        } else {
            binding.waveView.stopAnimation()
            binding.iconView.setImageResource(R.drawable.talk_audio_paused)
        }
    }

    private fun handleClick(it: View?) {
    }

    // The listener hears the shared player only while attached, so a detached view is not kept.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playerListener?.let { PlayerManager.getInstance()?.addListener(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playerListener?.let { PlayerManager.getInstance()?.removeListener(it) }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility != VISIBLE) {
            // Pauses the shared player whichever view started it, since nothing here ties playback
            // to this view's url.
            PlayerManager.getInstance()?.pause()
            updatePlayState(false)
            playStatus = PlayStatus.PAUSE
        }
    }
}
