package app.media

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Joins AudioRecorder's PCM segments (44100 Hz, stereo, 16 bit) into one WAV file.
 */
object PcmToWavMerger {
    private const val SAMPLE_RATE = 44100
    private const val CHANNELS = 2
    private const val BITS = 16

    /**
     * Writes (to wavPath; false when it is null) the WAV header and then each segment in order; false when a segment is missing or the file
     * can't be written. The segments are deleted afterwards when deleteSrcFiles is set.
     */
    fun merge(pcmPaths: List<String>, wavPath: String?, deleteSrcFiles: Boolean): Boolean {
        if (wavPath == null) return false
        val files = pcmPaths.map { File(it) }
        if (files.isEmpty() || files.any { !it.isFile }) return false
        val dataLength = files.sumOf { it.length() }
        try {
            FileOutputStream(wavPath).use { out ->
                out.write(header(dataLength))
                files.forEach { out.write(it.readBytes()) }
            }
        } catch (e: IOException) {
            return false
        }
        if (deleteSrcFiles) files.forEach { it.delete() }
        return true
    }

    private fun header(dataLength: Long): ByteArray {
        val byteRate = SAMPLE_RATE * CHANNELS * BITS / 8
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray())
            putInt((dataLength + 36).toInt())
            put("WAVE".toByteArray())
            put("fmt ".toByteArray())
            putInt(16)
            putShort(1)
            putShort(CHANNELS.toShort())
            putInt(SAMPLE_RATE)
            putInt(byteRate)
            putShort((CHANNELS * BITS / 8).toShort())
            putShort(BITS.toShort())
            put("data".toByteArray())
            putInt(dataLength.toInt())
        }.array()
    }
}
