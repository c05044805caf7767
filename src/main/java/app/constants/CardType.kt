/*
 * Card and decoration kinds, each pairing a display name with a numeric type code.
 */
package app.constants

/**
 * The type values are not unique: BODY_PRICE_CARD and HEAD_CARD share 1, and RENAME_CARD and
 * MOBILIZATION_CAR share 2, so a search by type returns whichever is declared first.
 */
enum class CardType(private val cardName: String, val type: Int) {
    HOT_CARD("热度卡", 4),
    RENAME_CARD("改名卡", 2),
    BODY_PRICE_CARD("身价卡", 1),
    HIDE_CARD("隐藏卡", 6),
    HEAD_CARD("头像框", 1),
    TZZH_TYPE("双人挂件", 16),
    CHAT_BUBBLE_CARD("聊天气泡", 3),
    MOBILIZATION_CAR("入场特效", 2),
    UNBIND_CARD("关系解除卡", 11),
    RAFFLE_CARD("抽奖券", 12),
    VOICEPRINT_CARD("声纹", 5),
    MOBILIZATIO_SCREEN("入场飘屏", 13),
    PROP_TYPE("道具", 14),
    DECORATION_TITLE("称号", 17),
    DECORATION_CARD("名片特效", 18),
    DECORATION_USER_INFO("主页特效", 19),
    DECORATION_SEAT("座位框", 20),
    DECORATION_TWO_SEATER("双人座驾", 21),
    DECORATION_DOUBLE_ENTRY("双人入场", 22),
    DECORATION_COMPANION("双伴", 23),
    USER_NUMBER("靓号", 24),
    ROOM_BORDER("房间边框", 25),
    GAME_8_BALL_CLUB("美式8球球杆", 26),
    GAME_8_BALL_CUE_BALL("美式8球母球", 27),
    CANDY("撒糖", 10),
    MEDAL("勋章", 28),
}
