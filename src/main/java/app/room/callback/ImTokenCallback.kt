package app.room.callback

interface ImTokenCallback {
    /**
     * Must be implemented; token is declared as a non-null String.
     */
    fun onGetImToken(token: String)
}
