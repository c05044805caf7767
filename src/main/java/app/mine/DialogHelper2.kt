package app.mine

/**
 * Keeps the time the resource preload service was last bound (PreLoadServiceHandler records it).
 */
object DialogHelper2 {
    @Volatile
    var timestamp: Long = 0L
        private set

    fun recordTimestamp(time: Long) {
        timestamp = time
    }
}
