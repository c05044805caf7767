package session

import app.core.RoomManager
import com.melnovel.common.utils.MmkvStore
import io.rong.imkit.biz.RongIMHelper

/**
 * The signed-in user's session. clear ends it: the user leaves the room they are in, the IM signs out and
 * what was stored for the user goes (stored keys starting with "_" belong to the device and stay).
 */
class SessionManager private constructor() {

    fun clear() {
        RoomManager.getInstance().leaveRoom()
        RongIMHelper.getInstance().logout()
        MmkvStore.removeKeysWithoutUnderscore()
    }

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
