/*
 * Abstracts where formatted messages and caught exceptions are written.
 */
package fragmentlog

interface Logger {
    fun logException(e: Exception)
    fun log(msg: String)
}
