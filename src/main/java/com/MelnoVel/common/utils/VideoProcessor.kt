package com.melnovel.common.utils

import android.media.MediaMetadataRetriever

/**
 * Takes frames from a local video for the publish screen: [process] takes the first frame (the
 * cover) on the caller's thread, [start] takes the rest of [FRAME_COUNT] frames, spread evenly
 * over the video, on a thread of its own. With [exactFrames] each frame is the one closest to its
 * time; without, the nearest key frame. The constructor reads the video, so a path that is not a
 * readable video throws there.
 */
class VideoProcessor(
    videoPath: String,
    private val exactFrames: Boolean,
    private val listener: VideoCropListener
) {
    private val retriever = MediaMetadataRetriever().apply { setDataSource(videoPath) }
    private val durationMs =
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L

    /** The video's length in microseconds. */
    fun duration(): Long = durationMs * 1000

    fun process() {
        listener.onStart()
        takeFrame(0)
    }

    fun start() {
        Thread {
            try {
                for (i in 1 until FRAME_COUNT) {
                    takeFrame(i)
                }
            } finally {
                retriever.release()
            }
        }.start()
    }

    private fun takeFrame(index: Int) {
        val option = if (exactFrames) MediaMetadataRetriever.OPTION_CLOSEST else MediaMetadataRetriever.OPTION_CLOSEST_SYNC
        val frame = retriever.getFrameAtTime(duration() * index / FRAME_COUNT, option)
        if (frame != null) {
            listener.onCropped(frame)
        }
        listener.onProgress(index + 1, FRAME_COUNT)
    }

    companion object {
        const val FRAME_COUNT = 10
    }
}
