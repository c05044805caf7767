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

/**
 * The full-screen layer gift animations play in: an alpha video player drawing into this view, and
 * SVGA animations added as children. It counts as running from a play until the video completes,
 * is stopped, or the caller marks it idle.
 */
class GiftPlayView(context: Context) : FrameLayout(context) {

    private var player: AlphaPlayer? = null
    private var running = false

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

    fun isRunning(): Boolean = running

    /** Marks an animation playing in this view (an SVGA child) or over; a playing view is shown. */
    fun setIsPlaying(playing: Boolean) {
        running = playing
        if (playing) visibility = View.VISIBLE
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
