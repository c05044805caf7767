/*
 * Listener that receives a possibly null list of new songs.
 */
package app.room.callback

import com.melnovel.common.entity.NewSongEntity
import java.util.ArrayList

interface NewSongListener {
    fun onNewSongs(songs: ArrayList<NewSongEntity>?)
}
