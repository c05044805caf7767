/*
 * Receives Agora MusicContentCenter callbacks and writes each one to the debug log, with status
 * and reason codes turned into readable messages. It then passes the same arguments unchanged to
 * the injected MusicCenterEventDispatcher. No callback is filtered or changed, so the dispatcher
 * sees exactly what the SDK reported.
 */
package app.karaoke.event

import com.raltedor.toolkit.log.LogUtils

import io.agora.musiccontentcenter.IMusicContentCenterEventHandler
import io.agora.musiccontentcenter.Music
import io.agora.musiccontentcenter.MusicChartInfo

import agora.dispatch.MusicCenterEventDispatcher

import app.rtc.MusicContentCenterStateReason

/**
 * MusicContentCenter 回调记录日志并转发给分发服务。
 */
class MusicCenterEventForwarder(
    private val mDispatchService: MusicCenterEventDispatcher
) : IMusicContentCenterEventHandler {

    /**
     * The reason code appears in the log only as a message; the raw int is what gets forwarded.
     */
    override fun onLyricResult(requestId: String?, songCode: Long, lyricUrl: String?, reason: Int) {
        LogUtils.d("onLyricResult requestId=$requestId songCode=$songCode lyricUrl=$lyricUrl reason=${MusicContentCenterStateReason.messageOf(reason)}")
        mDispatchService.notifyLyricResult(requestId, songCode, lyricUrl, reason)
    }

    override fun onMusicChartsResult(
        requestId: String?,
        list: Array<out MusicChartInfo>?,
        reason: Int
    ) {
        // The array is logged by Kotlin's default Array toString, which shows its type and
        // identity rather than its elements.
        LogUtils.d("onMusicChartsResult requestId=$requestId list=$list reason=${MusicContentCenterStateReason.messageOf(reason)}")
        mDispatchService.notifyMusicChartsResult(requestId, list, reason)
    }

    /**
     * Paging values page, pageSize and total are forwarded as received, with no range checks.
     */
    override fun onMusicCollectionResult(
        requestId: String?,
        page: Int,
        pageSize: Int,
        total: Int,
        list: Array<out Music>?,
        reason: Int
    ) {
        LogUtils.d("onMusicCollectionResult requestId=$requestId page=$page pageSize=$pageSize total=$total list=$list reason=${MusicContentCenterStateReason.messageOf(reason)}")
        mDispatchService.notifyMusicCollectionResult(requestId, page, pageSize, total, list, reason)
    }

    override fun onPreLoadEvent(
        requestId: String?,
        songCode: Long,
        percent: Int,
        lyricUrl: String?,
        status: Int,
        reason: Int
    ) {
        // Both status and reason are decoded with the same MusicContentCenterStateReason.messageOf
        // lookup.
        LogUtils.d("onPreLoadEvent requestId=$requestId songCode=$songCode percent=$percent lyricUrl=$lyricUrl state=${MusicContentCenterStateReason.messageOf(status)} reason=${MusicContentCenterStateReason.messageOf(reason)}")
        mDispatchService.notifyPreLoadEvent(requestId, songCode, percent, lyricUrl, status, reason)
    }

    override fun onSongSimpleInfoResult(
        requestId: String?,
        songCode: Long,
        simpleInfo: String?,
        reason: Int
    ) {
        // simpleInfo is forwarded as the raw string the SDK returned, or null.
        LogUtils.d("onSongSimpleInfoResult requestId=$requestId songCode=$songCode simpleInfo=$simpleInfo reason=${MusicContentCenterStateReason.messageOf(reason)}")
        mDispatchService.notifySongSimpleInfoResult(requestId, songCode, simpleInfo, reason)
    }
}
