package com.melnovel.room.event

/**
 * 自定义礼物数量事件
 */
class CustomGiftNumEvent(var num: Int)
