package com.melnovel.common.event

/**
 * 仅用作页面间通信
 */
class ToSquareEvent (var type: Int, var foundPosition: Int = 0){
}
