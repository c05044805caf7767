/*
 * Click actions in a room, coded 1 to 9 in declaration order; code is private, so only the enum
 * itself can read it.
 */
package app.constants

enum class RoomClickType(private val code:Int){
    ROOM_CLICK_TYPE_USERINFO(1),
    ROOM_CLICK_TYPE_INVITE(2),
    ROOM_CLICK_TYPE_AGREE_USER_ON_MIC(3),
    ROOM_CLICK_TYPE_REFUSE_USER_ON_MIC(4),
    ROOM_CLICK_TYPE_APPLY_USER_ON_MIC(5),
    ROOM_CLICK_TYPE_OPEN_FREE_APPLY(6),
    ROOM_CLICK_TYPE_USERHEAD(7),//点击用户头像
    ROOM_CLICK_TYPE_PICK(8),//点击抱用户
    ROOM_CLICK_TYPE_SEND_GIFT(9),//点击赠送礼物
}
