package com.melnovel.common.utils

import android.media.MediaMetadataRetriever

/**
 * Takes [FRAME_COUNT] frames spread evenly over a video (a local path or an http address) on a
 * thread of its own and hands each to the listener. With [exactFrames] each frame is the one
 * closest to its time; without, the nearest key frame (faster).
 */
class VideoFrameExtractor(
    private val videoUrl: String,
    private val exactFrames: Boolean,
    private val listener: VideoFrameListener
) {

    fun start() {
        Thread {
            listener.onStart()
            val retriever = MediaMetadataRetriever()
            try {
                if (videoUrl.startsWith("http")) {
                    retriever.setDataSource(videoUrl, HashMap())
                } else {
                    retriever.setDataSource(videoUrl)
                }
                val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                val option = if (exactFrames) MediaMetadataRetriever.OPTION_CLOSEST else MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                for (i in 0 until FRAME_COUNT) {
                    val frame = retriever.getFrameAtTime(durationMs * 1000 * i / FRAME_COUNT, option)
                    if (frame != null) {
                        listener.onFrame(frame)
                    }
                    listener.onProgress(i + 1, FRAME_COUNT)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listener.onProgress(FRAME_COUNT, FRAME_COUNT)
            } finally {
                retriever.release()
            }
        }.start()
    }

    companion object {
        const val FRAME_COUNT = 10
    }
}
