package com.melnovel.common.event

/**
 * 清除聊天记录
 */
class ClearChatRecordEvent {
}
