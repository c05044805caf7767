/*
 * Holds one of three optional payloads (a song, a lyric URL or a sync code). Each constructor sets
 * just one of them and leaves the others null.
 */
package com.melnovel.common.event

import app.constants.MusicSyncType
import com.melnovel.common.entity.SongEntity

/**
 * 同步音乐的数据
 */
class MusicSyncEvent {
    var currentMusicEntity: SongEntity? = null
    var lrcUrl: String? = null
    var code: MusicSyncType? = null

    /**
     * A bare null argument is ambiguous among the three one-argument constructors, so cast it to
     * the wanted type.
     */
    constructor(currentMusicEntity: SongEntity?) {
        this.currentMusicEntity = currentMusicEntity
    }

    constructor(lrcUrl: String?) {
        this.lrcUrl = lrcUrl
    }

    constructor(code: MusicSyncType?) {
        this.code = code
    }

    /**
     * The no-argument form leaves all three fields null, so readers must null-check each one.
     */
    constructor()

}
