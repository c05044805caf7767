/*
 * Reports whether a room is open: queryRoomIsOpen must be implemented, while onFailed does nothing
 * by default.
 */
package app.room.callback

interface RoomOpenCallback {
    fun onFailed(){

    }
    fun queryRoomIsOpen(roomId: Int)
}
