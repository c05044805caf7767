/*
 * Plays one audio clip from a url through its own MediaPlayer and mirrors play or pause on a wave
 * view and an icon. play() resets or recreates the player, prepares it asynchronously and installs
 * listeners. Clicks then move through the idle, playing and paused states via togglePlay(), and
 * completion returns to idle. The state field and the prepared and released flags are shared by
 * clicks, player callbacks and lifecycle overrides, so clicks do nothing until play() has run, and
 * play() must run again after a detach.
 */
package com.melnovel.common.widget.audio

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.raltedor.toolkit.log.LogUtils
import com.MelnoVel.app.R
import app.binding4.AudioWaveItemBinding
import com.melnovel.common.utils.DeviceUtils2.dpToPx

class AudioPlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var binding:AudioWaveItemBinding
    // 0 = idle, 1 = playing, 2 = paused
    private var state = 0
    private var url = ""
    private var player = MediaPlayer()
    /**
     * Set when onDetachedFromWindow releases the player; play() checks it and builds a fresh
     * MediaPlayer, since a released one cannot be reused.
     */
    private var released = false
    private var prepared = false
    private var autoPlay = false
    /**
     * Invoked on every click before the play state is toggled, even when nothing is prepared yet.
     */
    var callback: (() -> Unit)? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.audio_play, this, false)
        contentView.setOnClickListener {
            handleClick(it)
        }
        addView(contentView)
        binding = AudioWaveItemBinding.bind(contentView)
    }

    private fun handleClick(it: View?) {
        if(callback!=null){
            callback!!.invoke()
        }
        togglePlay()
    }

    private fun togglePlay() {
        // nothing to play until a url has been set and prepared
        if (url.isBlank() || !prepared) {
            return
        }
        // Idle (0) and paused (2) both start the player, and playing (1) pauses it, so each click
        // after preparation flips between playing and paused.
        if (state == 0) {
            player.start()
            updatePlayState(true)
            state = 1
        } else if (state == 1) {
            player.pause()
            updatePlayState(false)
            state = 2
        } else if (state == 2) {
            player.start()
            updatePlayState(true)
            state = 1
        }
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it then calls the completion
     * listener, which puts the view back to idle.
     */
    class ErrorListener: MediaPlayer.OnErrorListener{
        override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            return false
        }
    }

    private fun updatePlayState(playing: Boolean) {
        if (playing) {
            binding.waveView.startAnimation()
            binding.iconView.setImageResource(R.drawable.audio_playing)
        } else {
            binding.waveView.stopAnimation()
            binding.iconView.setImageResource(R.drawable.audio_paused)
        }
    }

    /**
     * Does nothing unless the player is actually playing, so an idle or unprepared view keeps its
     * state.
     */
    fun pause() {
        if (player.isPlaying) {
            player.pause()
            updatePlayState(false)
            state = 2
        }
    }

    /**
     * The text margin is applied by reassigning layoutParams, while the icon and wave sizes are
     * changed on their existing params in place.
     */
    fun setLargeStyle(){
        val layoutParams = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = dpToPx(10F)
        binding.textView.layoutParams = layoutParams

        binding.iconView.layoutParams.height = dpToPx(24f)
        binding.iconView.layoutParams.width = dpToPx(24f)
        binding.waveView.layoutParams.height = dpToPx(18f)

    }

    /**
     * Unlike setLargeStyle, leaves the wave view height as it was.
     */
    fun setSmallStyle(){
        val layoutParams = binding.textView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = dpToPx(3F)
        binding.textView.layoutParams = layoutParams


        binding.iconView.layoutParams.height = dpToPx(18f)
        binding.iconView.layoutParams.width = dpToPx(18f)

    }

    fun play(url: String,duration:Int,autoPlay:Boolean) {
        this.url = url
        this.autoPlay = autoPlay
        // A player released on detach cannot be reset, so a new instance replaces it first.
        if (released) {
            player = MediaPlayer()
            released = false
        }
        // reset() returns a reused player to the idle state, where setDataSource is allowed; state
        // and prepared are cleared so clicks are ignored until preparation finishes.
        player.reset()
        state = 0
        prepared = false
        updatePlayState(false)
        player.setDataSource(this.url)
        // Returns at once; the prepared listener below marks readiness and, with autoPlay, moves
        // state 0 to playing through togglePlay().
        player.prepareAsync()
        binding.textView?.text = duration.toString()+"“"
        player.setOnPreparedListener { mediaPlayer: MediaPlayer? ->
            prepared = true
            if(autoPlay){
                togglePlay()
            }
        }
        player.setOnErrorListener(ErrorListener())

        // After playback ends the state goes back to 0, so the next click calls start() again from
        // idle.
        player.setOnCompletionListener {
            state = 0
            updatePlayState(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing prepared makes togglePlay() ignore clicks until play() is called again.
        player.release()
        released = true
        prepared = false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Any value other than VISIBLE, such as INVISIBLE or GONE, pauses playback.
        if (visibility != View.VISIBLE) {
            // isPlaying() throws IllegalStateException on a player in an invalid state, such as
            // one already released, so the exception is logged instead of propagating.
            try {
                if (player.isPlaying()!!) {
                    player.pause()
                    updatePlayState(false)
                    state = 2
                }
            } catch (e: Exception) {
                LogUtils.e("AudioPlayView", e.message.toString())
            }
        }
    }

}
