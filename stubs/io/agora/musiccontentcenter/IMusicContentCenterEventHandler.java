/*
 * Only onPreLoadEvent and onLyricResult are ever called by the content center here.
 */
package io.agora.musiccontentcenter;

/** Stand-in for the music content center's event handler. */
public interface IMusicContentCenterEventHandler {
    void onPreLoadEvent(String requestId, long songCode, int percent, String lyricUrl, int status, int errorCode);

    void onMusicCollectionResult(String requestId, int page, int pageSize, int total, Music[] list, int errorCode);

    void onMusicChartsResult(String requestId, MusicChartInfo[] list, int errorCode);

    void onLyricResult(String requestId, long songCode, String lyricUrl, int errorCode);

    void onSongSimpleInfoResult(String requestId, long songCode, String simpleInfo, int errorCode);
}
