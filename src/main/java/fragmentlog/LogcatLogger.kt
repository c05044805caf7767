/*
 * Sends messages to Logcat at the configured priority and tag, and always sends exceptions at
 * warning level.
 */
package fragmentlog

import android.util.Log

class LogcatLogger(private val priority: Int, private val tag: String) : Logger {
    override fun logException(e: Exception) {
        Log.w(tag, e.message, e)
    }

    override fun log(msg: String) {
        Log.println(priority, tag, msg)
    }
}
