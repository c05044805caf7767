/*
 * Shows a centered confirmation popup for ending the undercover game. The left icon only closes
 * it. The right icon sends a game-over request for the current room and closes the popup straight
 * away. Only when that request succeeds does the callback tell the listener to close and clear the
 * app-wide undercover-in-progress flag.
 */
package com.melnovel.room.dialog.undercover

import android.content.Context
import android.view.View

import databinding.DanmeiUndercoverBinding

import com.lxj.xpopup.core.CenterPopupView

import app.core.RoomManager

import room.ChatRoomService
import app.room.callback.SuccessCallback

import core.AppContextHolder

import com.MelnoVel.app.R

/**
 * 谁是卧底结束游戏弹窗
 */
internal class UndercoverEndGamePopups(context: Context, val listener: UndercoverGameListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.danmei_undercover
    }

    override fun onCreate() {
        super.onCreate()

        val binding: DanmeiUndercoverBinding = DanmeiUndercoverBinding.bind(popupImplView)
        binding.leftIcon.setOnClickListener {
            onCloseClick(it)
        }

        binding.rightIcon.setOnClickListener {
            onConfirmClick(it)
        }
    }

    /**
     * 提交点击
     *
     * @param view View
     */
    private fun onConfirmClick(view: View) {
        // With no service instance nothing is sent, yet the dismiss below still runs, so the
        // listener is never told and the flag stays set.
        ChatRoomService.getInstance()?.undercoverGameOver(RoomManager.getInstance().roomId, object : SuccessCallback {
            override fun onSuccess() {
                listener.close()
                AppContextHolder.isUndercoverOnGame = false
            }
        })

        dismiss()
    }

    /**
     * 关闭点击
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
