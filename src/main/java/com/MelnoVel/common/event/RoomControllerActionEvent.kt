/*
 * Carries one read-only action code, and the companion object names four values, 1 through 4.
 */
package com.melnovel.common.event

class RoomControllerActionEvent(val action: Int) {
    companion object {
        const val CHANGE_BG = 1
        const val CHANGE_GAME = 2
        const val ROOM_GAME = 3 //房间游戏
        const val MIC_SETTING = 4 //麦位设置弹窗
    }

}
