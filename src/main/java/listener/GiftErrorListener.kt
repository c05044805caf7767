package listener

/**
 * A gift video that could not be played. isHard is false when fetching the file again may help
 * (the file is missing or unreadable), true when the video itself failed.
 */
interface GiftErrorListener {
    fun onError(isHard: Boolean, type: String, errorCode: Int, extra: Int, errorInfo: String)
}
