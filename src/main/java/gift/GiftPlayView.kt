package gift

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.opensource.svgaplayer.SVGAImageView
import com.ss.ugc.android.alpha_player.PlayerAction
import com.ss.ugc.android.alpha_player.PlayerMonitor
import com.ss.ugc.android.alpha_player.controller.AlphaPlayer
import com.ss.ugc.android.alpha_player.controller.PlayerController
import com.ss.ugc.android.alpha_player.model.DataSource
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.ss.ugc.android.alpha_player.model.ViewConfig
import com.ss.ugc.android.alpha_player.model.ViewType
import java.io.File
import listener.GiftErrorListener
import listener.GiftPlayListener

/**
 * A view playing gift videos (with their alpha channel) through the alpha player: attach builds the
 * player and its listeners, start puts its surface into this view, playLocalFile plays one
 * downloaded file. It counts as running from a play request until the video ends or is stopped.
  * The gift queue drives it through init/playFile/stop and adds SVGA animations as children.
 */
class GiftPlayView(context: Context) : FrameLayout(context) {
    private var player: AlphaPlayer? = null
    private var running = false
    private var fileReadable = false

    fun attach(context: Context, owner: LifecycleOwner, playListener: GiftPlayListener, errorListener: GiftErrorListener) {
        val config = ViewConfig(context, owner).apply { viewType = ViewType.GL_SURFACE_VIEW }
        player = PlayerController.get(config, GiftAnimPlugin(context)).apply {
            setPlayerAction(object : PlayerAction {
                override fun onStart() {
                    running = true
                    playListener.onStart()
                }

                override fun onComplete() {
                    running = false
                    playListener.onEnd()
                }
            })
            setMonitor(object : PlayerMonitor {
                override fun onPlayReport(success: Boolean, playType: String, playSource: Int, playFrom: Int, errorInfo: String) {
                    if (success) return
                    running = false
                    // Without a readable file the error is soft: a new download can mend it.
                    errorListener.onError(fileReadable, playType, playSource, playFrom, errorInfo)
                }
            })
        }
    }

    fun start() {
        player?.attach(this)
    }

    fun playLocalFile(folder: String, fileName: String, loop: Boolean) {
        val source = DataSource().setFilePath(folder).setFrameName(fileName, 2).setAlphaFileName(fileName, 2).setLoop(loop)
        fileReadable = File(folder, fileName).canRead()
        running = true
        player?.reset()
        player?.setDataSource(source)
    }

    fun isRunning() = running

    /** Marks an animation playing in this view (an SVGA child) or over; a playing view is shown. */
    fun setIsPlaying(playing: Boolean) {
        running = playing
        if (playing) visibility = View.VISIBLE
    }

    fun stopPlayback() {
        running = false
        player?.stop()
    }

    fun resetState() {
        running = false
        player?.reset()
    }

    fun release() {
        running = false
        player?.detach(this)
        player?.release()
        player = null
    }

    fun init(context: Context, owner: LifecycleOwner, action: PlayerAction, monitor: PlayerMonitor) {
        val config = ViewConfig(context, owner)
        config.viewType = ViewType.GL_SURFACE_VIEW
        player = PlayerController.get(config, GiftAnimPlugin(context)).also {
            it.setPlayerAction(object : PlayerAction {
                override fun onStart() {
                    running = true
                    action.onStart()
                }

                override fun onComplete() {
                    running = false
                    action.onComplete()
                }

                override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
                    action.onVideoSizeChanged(videoWidth, videoHeight, scaleType)
                }
            })
            it.setMonitor(monitor)
            it.attach(this)
        }
    }

    /** Plays folder/fileName, looping when asked; the view is shown for it. */
    fun playFile(folder: String, fileName: String, loop: Boolean) {
        val p = player ?: return
        visibility = View.VISIBLE
        running = true
        p.reset()
        p.setDataSource(DataSource().setFilePath(folder).setFrameName(fileName, 2).setAlphaFileName(fileName, 2).setLoop(loop))
    }

    fun stop() {
        running = false
        player?.stop()
    }

    /** Stops every SVGA animation among the children. */
    fun stopSvga() {
        stopSvga(this)
    }

    private fun stopSvga(group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is SVGAImageView) child.stopAnimation(true)
            else if (child is ViewGroup) stopSvga(child)
        }
    }

    fun hideView() {
        visibility = View.GONE
    }

    /** Takes the added animation views away. */
    fun clearView() {
        running = false
        removeAllViews()
    }
}
