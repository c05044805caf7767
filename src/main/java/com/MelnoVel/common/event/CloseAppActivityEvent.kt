package com.melnovel.common.event

/**
 * 关闭此app所有的activity
 */
class CloseAppActivityEvent {
}
