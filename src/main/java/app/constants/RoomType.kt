package app.constants

/**
 * id is read as id or through getId(), while roomName is display text. The ids are not sorted
 * by declaration order.
 */
enum class RoomType(@get:JvmName("idValue") val id: Int, val roomName: String) {
    ROOM_TYPE_TA(100005, "约Ta"),
    ROOM_TYPE_CHAT(100003, "闲聊"),
    ROOM_TYPE_SIGN(100010, "签约房"),
    ROOM_TYPE_KTV(100009, "KTV"),
    ROOM_TYPE_QMP(100006, "亲密拍"),
    ROOM_TYPE_LOVE(100011, "恋爱星语"),
    ROOM_TYPE_ANCHOR(100012, "个播房"),
    ROOM_TYPE_CUSTOM(100013, "派对"),
    ROOM_TYPE_LINE(100018, "心动连线"),
    ROOM_TYPE_SUD_GAME(100019, "游戏"),
    ROOM_TYPE_SOO_FUN(100020, "游戏厅");

    fun getId(): Int {
        return id
    }
}
