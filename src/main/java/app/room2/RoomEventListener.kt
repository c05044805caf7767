/*
 * Room lifecycle, key-value update, countdown and message callbacks; every method defaults to a
 * no-op, so an implementer overrides only what it needs.
 */
package app.room2

interface RoomEventListener {
    fun onRoomEntered() {}

    fun onRoomExited() {}

    fun onRoomUpdated(key: String?, value: String?) {}

    fun onCountdown(countdown: Long) {}

    fun onRoomClosed() {}

    fun onRoomRefreshed() {}

    fun onRoomReconnected() {}

    fun onMessageReceived(uid: Long, msg: String?, event : Int) {}
}
