/*
 * Singleton that hosts SVGA animations over an Activity. attach stores the context and scope, lays
 * a full-screen SvgaContainerView over the content, and sets up the shared SVGAParser with its own
 * thread pool and frame size. release undoes this: it drops references, recycles the collected
 * bitmaps, hides and clears the views and can also wipe the SVGA cache.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RelativeLayout
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class SvgaManager {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SvgaManager() }
    }

    private var context: Context? = null
    private var scope: CoroutineScope? = null
    private var parser: SVGAParser? = null

    private var svgaView: SvgaContainerView? = null
    private var imageView: SVGAImageView? = null
    private var currentUrl: String? = null

    private val bitmaps = mutableListOf<Bitmap>()
    private var ready = true
    private var lastFrame = -1


    /**
     * Built on first use. With 8 cores it keeps 8 core threads and adds threads up to 17 only once
     * 10 tasks are queued. When all 17 are busy and the queue is full, AbortPolicy throws
     * RejectedExecutionException.
     */
    private val threadPool: ThreadPoolExecutor by lazy {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val corePoolSize = cpuCount
        val maxPoolSize = cpuCount * 2 + 1
        val keepAliveTime = 30L
        val timeUnit = TimeUnit.SECONDS
        val workQueue = LinkedBlockingQueue<Runnable>(10)

        val threadFactory = ThreadFactory { r ->
            Thread(r, "download-pool-${r.hashCode()}")
        }

        val rejectedExecutionHandler = ThreadPoolExecutor.AbortPolicy()

        ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            keepAliveTime,
            timeUnit,
            workQueue,
            threadFactory,
            rejectedExecutionHandler
        )
    }

    /**
     * Wipes the SVGA library cache; only release calls it, and only when asked to.
     */
    private fun clearCache() {
        SVGACache.clearCache()
    }

    @JvmName("threadPoolOf")
    private fun getThreadPool(): ThreadPoolExecutor {
        return threadPool
    }

    /** 初始化：绑定到 Activity */
    fun attach(context: Context, lifecycleScope: CoroutineScope) {
        // The container is added only when context is an AppCompatActivity; otherwise svgaView is
        // created but never shown.
        this.context = context
        this.scope = lifecycleScope

        // 可浮在顶层
        svgaView = SvgaContainerView(context)
        (context as? androidx.appcompat.app.AppCompatActivity)?.addContentView(
            svgaView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )

        // shareParser returns the library's shared instance, so init and the settings below affect
        // every user of it.
        parser = SVGAParser.shareParser().apply {
            init(context)
        }


        parser?.apply {
            // Static setter, so all parsing then runs on threadPool.
            SVGAParser.setThreadPoolExecutor(getThreadPool())

            setFrameSize(540, 960)
        }
    }

    /** 控制显示 */
    private fun setSvgaVisible(visible: Boolean) {
        // Toggles both the container's image view and imageView; a null one is skipped.
        svgaView?.getSVGAImageView()?.visibility = if (visible) View.VISIBLE else View.GONE
        imageView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

     fun release(clearCache: Boolean = false) {
        // Resets every field attach set, so a later attach starts from scratch.
        PendingQueue.instance.clear()
        ready = true
        parser = null
        context = null
        scope = null
        // Recycled bitmaps can no longer be drawn, so the list is cleared right after.
        bitmaps.forEach {
            it.recycle()
        }
        bitmaps.clear()
        // Must run before svgaView is nulled, since it reaches the image view through svgaView.
        setSvgaVisible(false)
        svgaView?.getSVGAImageView()?.setImageDrawable(null)
        svgaView = null
        imageView?.setImageDrawable(null)
        imageView = null
        currentUrl = null
        if (clearCache)clearCache()
    }

}
