/*
 * Callbacks the bomb popups report to; end() runs after the server confirms the game closed.
 */
package com.melnovel.room.dialog.bomb

import com.melnovel.common.entity.DigitalBombUserEntity

/**
 * 数字炸弹监听器 / Digital bomb listener
 */
interface DigitalBombListener {
    fun onUserSelected(openIdEntity: DigitalBombUserEntity)

    fun onBombDismissed()

    fun end()
}
