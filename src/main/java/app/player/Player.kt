/*
 * Abstraction over a media player: callers set a data source, surface, looping and muted flags,
 * prepare synchronously or asynchronously, then drive playback with start, pause, stop, reset and
 * release. Nested listener interfaces deliver prepared, completion, progress and error events, and
 * the error callback also passes a media id string.
 */
package app.player

import android.view.Surface
import view.Size
import java.io.IOException

interface Player {
    /**
     * Declared to throw IOException when the path cannot be used as a source.
     */
    @Throws(IOException::class)
    fun setDataSource(path: String)
    fun setSurface(surface: Surface )
    fun setLooping(looping: Boolean)
    fun setMuted(muted: Boolean)

    @Throws(Exception::class)
    fun prepare()
    fun prepareAsync()
    fun release()
    fun pause()
    fun start()
    fun stop()
    fun reset()

    interface PreparedListener {
        fun onPrepared()
    }
    fun setOnPreparedListener(listener: PreparedListener)

    interface CompletionListener {
        fun onCompletion()
    }
    fun setOnCompletionListener(listener: CompletionListener)

    interface ProgressListener2 {
        fun onProgress()
    }
    fun setProgressListener(listener: ProgressListener2)

    /**
     * The getter for track size is declared as able to throw.
     */
    @get:Throws(Exception::class)
    val trackInfo: Size

    interface ErrorListener {
        fun onError(what: Int, extra: Int, mediaId: String)
    }
    fun setOnErrorListener(listener: ErrorListener)

    val url: String

}
