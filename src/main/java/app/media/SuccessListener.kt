package app.media

/**
 * Told of each block of audio AudioRecorder reads while it records.
 */
fun interface SuccessListener {
    fun onData(data: ByteArray, offset: Int, length: Int)
}
