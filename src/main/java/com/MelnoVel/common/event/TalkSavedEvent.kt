package com.melnovel.common.event

/**
 * 发送语音成功
 * id 语音id
 */
class TalkSavedEvent(var id: Long,var url:String,var duration:Int) {
}
