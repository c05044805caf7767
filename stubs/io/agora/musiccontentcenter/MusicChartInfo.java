package io.agora.musiccontentcenter;

/** Stand-in for a chart of the music content center. */
public class MusicChartInfo {
}
