/*
 * Listener for progress changes; the empty default body makes overriding optional.
 */
package app.callback

interface ValueListener {
    fun onValueChanged(progress: Int) {}
}
