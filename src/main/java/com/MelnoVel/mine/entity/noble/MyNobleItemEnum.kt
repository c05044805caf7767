/*
 * Noble privilege items that pair a tag, numbered 1 to 10 in order, with a display label.
 */
package com.melnovel.mine.entity.noble

enum class MyNobleItemEnum(val tag: Int, val txt: String) {

    NOBLE_ITEM_MEDAL(1, "贵族勋章"),
    NOBLE_ITEM_BUBBLE(2, "聊天专属气泡"),
    NOBLE_ITEM_AVATAR(3, "专属头像框"),
    ICON_NOBLE_ITEM_CAR(4, "专属座驾"),
    NOBLE_ITEM_EFFECTS(5, "进场飘屏"),
    NOBLE_ITEM_GIFT(6, "贵族礼物"),
    NOBLE_ITEM_PROHIBITION(7, "防拉黑"),
    NOBLE_ITEM_BLOCK(8, "防禁言"),
    NOBLE_ITEM_KICK(9, "防踢"),
    /**
     * Tag 10 carries a coming-soon label instead of a privilege.
     */
    NOBLE_ITEM_MORE(10, "敬请期待")
}
