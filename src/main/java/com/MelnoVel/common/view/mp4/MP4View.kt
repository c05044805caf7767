/*
 * Hosts a player controller from the alpha_player library in a FrameLayout that inflates its own
 * layout and plays MP4 files into that layout's video view. init must run first: it builds the
 * controller with a GL surface view config and a GiftAnimPlugin, hands it the caller's action and
 * monitor callbacks, and sets the flag that play checks. play builds a DataSource from a path and
 * a file name and passes it to startDataSource, which resets the controller before loading. The
 * playing flag is kept by this view's own methods and setPlaying, not read back from the
 * controller.
 */
package com.melnovel.common.view.mp4

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.binding4.FrameOverlayBinding
import com.raltedor.toolkit.log.LogUtils
import com.ss.ugc.android.alpha_player.PlayerAction
import com.ss.ugc.android.alpha_player.PlayerMonitor
import com.ss.ugc.android.alpha_player.controller.AlphaPlayer
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ViewConfig
import com.ss.ugc.android.alpha_player.model.ViewType
import com.MelnoVel.app.R
import gift.GiftAnimPlugin

class MP4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the root attaches the layout's children here, so the binding can
     * find videoView among them.
     */
    private val binding = FrameOverlayBinding.bind(LayoutInflater.from(context).inflate(R.layout.mp4ViewLayout, this))
    /**
     * Stays null until init, and every use goes through a safe call, so any method called before
     * init does nothing to a player.
     */
    private var player: AlphaPlayer? = null
    private var initialized = false
    var playing = false

    fun init(
        context: Context, owner: LifecycleOwner,
        playerAction: PlayerAction, monitor: PlayerMonitor
    ) {
        val c = ViewConfig(context, owner)
        c.viewType = ViewType.GL_SURFACE_VIEW
        val plugin = GiftAnimPlugin(context)
        player = PlayerController.get(c, plugin)
        // The property is a mutable var, so smart casting is not possible and each call inside
        // this block needs its own safe call.
        with(player) {
            this?.setPlayerAction(playerAction)
            this?.setMonitor(monitor)
        }
        initialized = true
    }

    private fun startDataSource(source: DataSource) {
        if (!source.isValid()) {
            LogUtils.e("startDataSource: dataSource is invalid.")
            playing = false
            return
        }
        try {
            // Marked playing before reset and setDataSource; an invalid source, a failure here, stop,
            // reset, detachView, release or setPlaying clear it.
            playing = true
            player?.reset()
            player?.setDataSource(source)
        } catch (ex: Exception) {
            playing = false
            LogUtils.e("startDataSource: ex = ${ex.message}")
        }
    }

    fun isInitialized() = initialized

    fun isPlaying() = playing

    /**
     * The Kotlin property playing already produces a JVM setter named setPlaying, so this function
     * needs another JVM name to avoid a signature clash.
     */
    @JvmName("updatePlaying")
    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    /**
     * Nothing happens if init never ran. Otherwise both flags are cleared, the video view is
     * detached and the controller is released, but the reference is kept, so play stays a no-op
     * until init runs again.
     */
    fun release() {
        player?.apply {
            initialized = false
            playing = false
            detach(binding.videoView)
            release()
        }
    }

    fun attachView() {
        player?.attach(binding.videoView)
    }

    fun detachView() {
        playing = false
        player?.detach(binding.videoView)
    }

    fun reset() {
        playing = false
        player?.reset()
    }

    fun stop() {
        playing = false
        player?.stop()
    }

    /**
     * Does nothing, and leaves playing unchanged, when init has not run or the path is null or
     * empty. The same file name is given for both the frame name and the alpha file name.
     */
    fun play(filePath: String, fileName: String, loop: Boolean) {
        if (initialized && !TextUtils.isEmpty(filePath)) {
            startDataSource(
                DataSource()
                    .setFilePath(filePath)
                    .setFrameName(fileName, 2)
                    .setAlphaFileName(fileName, 2)
                    .setLoop(loop)
            )
        }
    }
}
