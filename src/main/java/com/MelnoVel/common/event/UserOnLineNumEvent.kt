package com.melnovel.common.event

/**
 * 麦序更新时间更新麦位在线人数
 */

class UserOnLineNumEvent(var position: Int, var num: Int) {
}
