package login

/**
 * Told once the user has been asked to accept the privacy terms before one-click login.
 */
interface LoginCallback {
    fun onDone()
}
