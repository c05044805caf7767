package com.melnovel.common.event

/**
 * 打开幸运转盘
 */
class OpenFerrisWheelEvent {
}
