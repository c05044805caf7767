package com.melnovel.common.event

/**
 * 申请上麦事件
 */
class OnMicApplyEvent(var userId: Int) {
}
