/*
 * Keeps shared playback flags and a timestamp in one lazily created instance, defaulting to
 * inactive, invisible, unlocked, enabled and ready.
 */
package app.session

class PlaybackState {

    var isActive = false

    var isVisible = false

    var timestamp = 0L

    var locked = false
    var enabled = true
    var ready = true

    companion object {
        private var instance: PlaybackState? = null
        /**
         * Creates the instance on first call and returns that same object afterwards.
         */
        fun getInstance(): PlaybackState {
            if (instance == null) {
                instance = PlaybackState()
            }
            return instance!!
        }
    }
}
