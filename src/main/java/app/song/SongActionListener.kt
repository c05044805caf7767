/*
 * Receives song-list item events with the SongEntity and its position; every method defaults to
 * doing nothing.
 */
package app.song

import com.melnovel.common.entity.SongEntity

interface SongActionListener {
    fun onItemClick(item: SongEntity, position: Int) {}

    fun onItemLongClick(item: SongEntity, position: Int) {}

    fun onItemPlay(item: SongEntity, position: Int) {}

    fun onItemDownload(item: SongEntity, position: Int) {}
}
