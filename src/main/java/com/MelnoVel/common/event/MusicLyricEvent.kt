package com.melnovel.common.event

/**
 * 同步歌词
 */
class MusicLyricEvent(var lyricUrl: String) {
}
