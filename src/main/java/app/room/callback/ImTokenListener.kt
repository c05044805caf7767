/*
 * Declares a one-method listener that is handed an IM token string.
 */
package app.room.callback

interface ImTokenListener {
    fun onGetImToken(token: String)
}
