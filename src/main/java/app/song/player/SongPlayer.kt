/*
 * Wraps an RtcMusicManager on an RTC engine and forwards its room events to one optional listener.
 * init must run before play, since play and the inner listener dereference mediaPlayer with !!,
 * which throws if it is null. loadSong preloads by songCode, and play opens music for a user only
 * if that user's music is already preloaded. The playing flag, set by play and cleared by stop,
 * decides whether incoming messages reopen music.
 */
package app.song.player

import android.content.Context
import core.AppContextHolder
import app.room2.RoomEventListener
import com.melnovel.common.entity.SongEntity
import io.agora.rtc2.RtcEngine
import rtc.RtcManager
import rtc.RtcMusicManager

class SongPlayer {

    private var agoraHelper: RtcManager? = null
    private var mediaPlayer: RtcMusicManager? = null
    private var currentSong: SongEntity? = null
    private var playing = false
    private var listener: RoomEventListener? = null
    private val callback = PlayerListener()


    /**
     * Each callback runs the interface default first and then forwards to listener if one is set;
     * only onRoomEntered and onMessageReceived also drive the player.
     */
    private inner class PlayerListener : RoomEventListener {
        override fun onRoomEntered() {
            super.onRoomEntered()
            // Entering the room starts playback whatever the playing flag holds.
            mediaPlayer!!.play()
            listener?.onRoomEntered()
        }

        override fun onRoomExited() {
            super.onRoomExited()
            listener?.onRoomExited()
        }

        override fun onRoomUpdated(recordId: String?, jsonRoom: String?) {
            super.onRoomUpdated(recordId, jsonRoom)
            listener?.onRoomUpdated(recordId, jsonRoom)
        }

        override fun onCountdown(current: Long) {
            super.onCountdown(current)
            listener?.onCountdown(current)
        }

        override fun onRoomClosed() {
            super.onRoomClosed()
            listener?.onRoomClosed()
        }

        override fun onRoomReconnected() {
            super.onRoomReconnected()
            listener?.onRoomReconnected()
        }

        override fun onMessageReceived(userId: Long, message: String?, type: Int) {
            super.onMessageReceived(userId, message, type)
            // While playing, every message opens music keyed by the sender's userId before the
            // listener sees the message.
            if (playing) {
                val player = mediaPlayer!!
                player.openMusic(userId)
            }
            listener?.onMessageReceived(userId, message, type)
        }
    }

    fun setListener(listener: RoomEventListener?) {
        this.listener = listener
    }

    fun init(context: Context) {
        agoraHelper = RtcManager.getInstance()
        val helper = agoraHelper!!
        helper.init(context)
        mediaPlayer = RtcMusicManager()
        // An engine already held in AppContextHolder is reused; otherwise RtcManager creates one.
        val appInfo = AppContextHolder
        if (appInfo.rtcEngine == null) {
            mediaPlayer!!.init(agoraHelper!!.createEngine())
        } else {
            val player = mediaPlayer!!
            val engine: RtcEngine = appInfo.rtcEngine!!
            player.init(engine)
        }
        val player = mediaPlayer!!
        player.setPlayerListener(callback)
    }

    fun release() {
        mediaPlayer?.let {
            it.stop()
            it.release()
            mediaPlayer = null
        }
    }

    fun loadSong(song: SongEntity) {
        currentSong = song
        mediaPlayer?.preload(song.songCode)
    }

    fun play(userId: Long) {
        playing = true
        val player = mediaPlayer!!
        // If nothing is preloaded for userId, play only sets playing; a later message from that
        // user opens it.
        if (player.isPreloaded(userId)) {
            player.openMusic(userId)
        }
    }

    fun seekTo(userId: Long) {
        mediaPlayer?.getLyric(userId)
    }

    fun stop() {
        playing = false
        // Unlike release, stop keeps mediaPlayer, so play can run again without init.
        mediaPlayer?.stop()
    }
}
