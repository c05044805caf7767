package com.melnovel.common.event

import com.melnovel.common.entity.MomentMsgModel

/**
 * 发朋友圈
 */
class MessageMomentEvent(var msgMoment: MomentMsgModel) {
}
