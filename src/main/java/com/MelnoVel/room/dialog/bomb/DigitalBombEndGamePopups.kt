/*
 * Popup that asks to end the room's digital bomb game. The back button only dismisses it. The
 * share button asks ChatRoomService to close the number bomb for the current room and then
 * dismisses at once. listener.end() runs only from the service's success callback, so it can fire
 * after the popup is already gone.
 */
package com.melnovel.room.dialog.bomb

import android.content.Context
import android.view.View
import app.binding.TitleBarBinding2
import app.core.RoomManager
import room.ChatRoomService
import app.room.callback.SuccessCallback
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R

class DigitalBombEndGamePopups(
    context: Context,
    val listener: DigitalBombListener
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_string_bomb_end_game

    override fun onCreate() {
        super.onCreate()

        val binding = TitleBarBinding2.bind(popupImplView)

        binding.backButton.setOnClickListener { dismissOnClick(it) }
        binding.shareButton.setOnClickListener { onConfirmClick(it) }
    }

    /** 点击关闭 / click to close */
    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /** 关闭房间数字炸弹游戏 / Close the room's digital bomb game */
    private fun onConfirmClick(view: View) {
        // If getInstance() returns null, no close request is sent and end() is never called, but
        // the popup still dismisses.
        ChatRoomService.getInstance()?.closeNumberBomb(
            RoomManager.getInstance().roomId,
            object : SuccessCallback {
                override fun onSuccess() {
                    listener.end()
                }
            }
        )
        dismiss()
    }
}
