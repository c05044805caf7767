/*
 * Supplies empty implementations of five music content center result callbacks, so subclasses
 * override only the results they handle. Request ids, arrays and strings may be null, so
 * overriding code must check them, while the numeric arguments, including errorCode, are never
 * null.
 */
package app.agora.events

import io.agora.musiccontentcenter.IMusicContentCenterEventHandler
import io.agora.musiccontentcenter.Music
import io.agora.musiccontentcenter.MusicChartInfo

abstract class MusicCenterEventAdapter : IMusicContentCenterEventHandler {
    override fun onMusicChartsResult(requestId: String?, chartInfos: Array<out MusicChartInfo>?, errorCode: Int) {
    }

    override fun onMusicCollectionResult(
        requestId: String?,
        page: Int,
        pageSize: Int,
        total: Int,
        musics: Array<out Music>?,
        errorCode: Int
    ) {
    }

    override fun onLyricResult(requestId: String?, songCode: Long, lyricUrl: String?, errorCode: Int) {
    }

    override fun onSongSimpleInfoResult(requestId: String?, songCode: Long, simpleInfo: String?, errorCode: Int) {
    }

    override fun onPreLoadEvent(requestId: String?, songCode: Long, percent: Int, lyricUrl: String?, status: Int, errorCode: Int) {
    }

}
