package videocache

import android.content.Context

/**
 * Stand-in for the local video caching proxy: no proxy server runs here, so a video address is
 * handed back unchanged and the player streams it directly.
 */
class VideoCacheProxy(context: Context?) {
    fun getProxyUrl(url: String?): String? = url
}
