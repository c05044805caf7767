package model

/**
 * A row of the JoinRoomTime table (JoinRoomTimeDao): a room and the time of its announcement that the user
 * has seen. timestamp is the same time under the name the announcement check reads.
 */
data class Announcement(var roomId: Int, var time: String?) {
    val timestamp: String? get() = time
}
