/*
 * Sends the room's KTV song requests, each built as a RequestParams2 on its path with roomId,
 * songCode or search fields. Every answer goes through post, which decodes it as BaseEntity and
 * calls one method of the caller's SongListener. Requests that return data pass a TypeToken for
 * the expected payload, while commands pass null and only report success. The listeners list holds
 * listeners added for the RTM token.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RtmTokenEntity
import com.melnovel.common.entity.SongEntity
import com.melnovel.common.entity.SongTypeEntity
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * KTV song requests of the room song pages: the queue (chosen songs, pin, sing it myself, cut), the song
 * types and search, choosing a song, and the room's KTV switch. Each result reaches the listener only on
 * code 200; other codes show the server's message. A listener added with addListener gets the RTM token
 * the music content center needs, fetched once it is added.
 */
object KtvSongApi {

    /** Every callback has an empty default body, so a caller overrides only the one its request answers. */
    interface SongListener {
        fun onRtmTokenLoaded(rtmTokenEntity: RtmTokenEntity) {}
        fun onChooseSongListLoaded(songList: List<SongEntity>) {}
        fun onToppingSuccess() {}
        fun onSetMySingSuccess() {}
        fun onCutSongSuccess() {}
        fun onSongTypesLoaded(songTypeList: List<SongTypeEntity>) {}
        fun onSongInfoLoaded(songList: List<SongEntity>) {}
        fun onChooseSongSuccess() {}
        fun onKtvOpenStatus(isOpen: Boolean) {}
        fun onOpenCloseChanged(status: Int) {}
    }

    /**
     * Holds a listener from addListener until its token answer passes the check in post; an answer
     * that fails that check leaves the listener in the list.
     */
    private val listeners = mutableListOf<SongListener>()

    fun addListener(listener: SongListener) {
        listeners.add(listener)
        // The token request starts as soon as the listener is added, so a listener gets
        // onRtmTokenLoaded once for each successful addListener call.
        post(RequestParams2("chatroom/agora/user/getUserRtmToken", false), object : TypeToken<BaseEntity<RtmTokenEntity>>() {}.type) { data: RtmTokenEntity ->
            listeners.remove(listener)
            listener.onRtmTokenLoaded(data)
        }
    }

    fun selectChooseSongList(roomId: Int, listener: SongListener) {
        val params = RequestParams2("chatroom/chatroom/selectChooseSongList", false)
        params.addParam("roomId", roomId)
        post(params, object : TypeToken<BaseEntity<List<SongEntity>>>() {}.type) { data: List<SongEntity> ->
            listener.onChooseSongListLoaded(data)
        }
    }

    fun toppingChooseSong(roomId: Int, songCode: Long, listener: SongListener) {
        // With a null type the answer's data is never read, so success means only a 200 code.
        post(songParams("chatroom/chatroom/toppingChooseSong", roomId, songCode), null) { _: Any? -> listener.onToppingSuccess() }
    }

    fun setSongMySing(roomId: Int, songCode: Long, listener: SongListener) {
        post(songParams("chatroom/chatroom/setSongKv", roomId, songCode), null) { _: Any? -> listener.onSetMySingSuccess() }
    }

    fun cutSong(roomId: Int, songCode: Long, listener: SongListener) {
        post(songParams("chatroom/chatroom/ktvCutSong", roomId, songCode), null) { _: Any? -> listener.onCutSongSuccess() }
    }

    fun chooseSong(roomId: Int, songCode: Long, listener: SongListener) {
        post(songParams("chatroom/chatroom/ktvChooseSong", roomId, songCode), null) { _: Any? -> listener.onChooseSongSuccess() }
    }

    fun selectHotRankList(listener: SongListener) {
        post(RequestParams2("chatroom/chatroom/ktvSongCategory", false), object : TypeToken<BaseEntity<List<SongTypeEntity>>>() {}.type) { data: List<SongTypeEntity> ->
            listener.onSongTypesLoaded(data)
        }
    }

    fun selectSongInfo(searchKey: String, hotType: Int, listener: SongListener) {
        val params = RequestParams2("chatroom/chatroom/selectSongInfo", false)
        params.addParam("searchKey", searchKey)
        params.addParam("hotType", hotType)
        post(params, object : TypeToken<BaseEntity<List<SongEntity>>>() {}.type) { data: List<SongEntity> ->
            listener.onSongInfoLoaded(data)
        }
    }

    fun selectOpenKtv(roomId: Int, listener: SongListener) {
        val params = RequestParams2("chatroom/chatroom/selectOpenKtv", false)
        params.addParam("roomId", roomId)
        // Decoded as BaseEntity<Boolean>, so a 200 answer without data never reaches
        // onKtvOpenStatus.
        post(params, object : TypeToken<BaseEntity<Boolean>>() {}.type) { data: Boolean -> listener.onKtvOpenStatus(data) }
    }

    /** status 2 opens the room's KTV, 1 closes it. */
    fun openCloseKtv(roomId: Int, status: Int, listener: SongListener) {
        val params = RequestParams2("chatroom/chatroom/openCloseKtv", false)
        params.addParam("roomId", roomId)
        params.addParam("status", status)
        // The listener receives the status it sent, not a value taken from the answer.
        post(params, null) { _: Any? -> listener.onOpenCloseChanged(status) }
    }

    /**
     * Shared by the four queue commands, which differ only in path.
     */
    private fun songParams(path: String, roomId: Int, songCode: Long): RequestParams2 {
        val params = RequestParams2(path, false)
        params.addParam("roomId", roomId)
        params.addParam("songCode", songCode)
        return params
    }

    /** type null: only the code is read and the callback gets null. */
    private fun <T> post(params: RequestParams2, type: Type?, onData: (T) -> Unit) {
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                val entity: BaseEntity<T> = GsonProvider.getGson()
                    .fromJson(result, type ?: object : TypeToken<BaseEntity<Any>>() {}.type)
                val data = entity.data
                // Example: a song list answer with code 200 but no data fails the data check and
                // shows msg instead of calling the listener, while a command answer with code 200
                // and no data still succeeds because its type is null.
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && (type == null || data != null)) {
                    // The cast is unchecked because T is erased; data already has the payload type
                    // the TypeToken gave, or is null for commands.
                    @Suppress("UNCHECKED_CAST")
                    onData(data as T)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }
}
