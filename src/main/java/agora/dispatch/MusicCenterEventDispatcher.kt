/*
 * Passes music content center results (lyrics, charts, collections, preload progress and song
 * info) unchanged to each registered MusicCenterEventAdapter, in the order they were added. The
 * listener list is the only state. Request ids, URLs, lists and info strings can be null and are
 * passed through as they are. errorCode is forwarded without being checked, so each listener has
 * to check it.
 */
package agora.dispatch

import app.agora.events.MusicCenterEventAdapter
import io.agora.musiccontentcenter.Music
import io.agora.musiccontentcenter.MusicChartInfo

class MusicCenterEventDispatcher {
    private var listeners = mutableListOf<MusicCenterEventAdapter>()

    fun notifyLyricResult(
        requestId: String?,
        songCode: Long,
        lyricUrl: String?,
        errorCode: Int
    ) {
        listeners.forEach { it.onLyricResult(requestId, songCode, lyricUrl, errorCode) }
    }

    fun notifyMusicChartsResult(
        requestId: String?,
        list: Array<out MusicChartInfo>?,
        errorCode: Int
    ) {
        listeners.forEach { it.onMusicChartsResult(requestId, list, errorCode) }
    }

    /**
     * page, pageSize and total are forwarded without checks, so paging logic belongs to the
     * listeners.
     */
    fun notifyMusicCollectionResult(
        requestId: String?,
        page: Int,
        pageSize: Int,
        total: Int,
        list: Array<out Music>?,
        errorCode: Int
    ) {
        listeners.forEach { it.onMusicCollectionResult(requestId, page, pageSize, total, list, errorCode) }
    }

    /**
     * percent and status are passed through raw, with no range checks or ordering applied here.
     */
    fun notifyPreLoadEvent(
        requestId: String?,
        songCode: Long,
        percent: Int,
        lyricUrl: String?,
        status: Int,
        errorCode: Int
    ) {
        listeners.forEach { it.onPreLoadEvent(requestId, songCode, percent, lyricUrl, status, errorCode) }
    }

    fun notifySongSimpleInfoResult(
        requestId: String?,
        songCode: Long,
        simpleInfo: String?,
        errorCode: Int
    ) {
        listeners.forEach { it.onSongSimpleInfoResult(requestId, songCode, simpleInfo, errorCode) }
    }

    fun addListener(listener: MusicCenterEventAdapter) {
        // Duplicates are detected with equals, so a listener is notified at most once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun clearListeners() {
        listeners.clear()
    }

    fun removeListener(listener: MusicCenterEventAdapter) {
        listeners.remove(listener)
    }
}
