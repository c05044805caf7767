package com.melnovel.room.event

/**
 * 分解碎片事件
 */
class DebriDecomposeEvent
