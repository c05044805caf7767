/*
 * Builds and shows the undercover game's three popups through XPopup; the back key dismisses none
 * of them, and none is destroyed on dismiss. The start and end popups are new, untracked instances
 * on every call. The main game popup is kept in currentPopup, so a call made while it is still
 * showing does nothing. Its dismiss callback clears that reference, so the next call builds a
 * fresh popup with new game state.
 */
package com.melnovel.room.dialog.undercover

import android.content.Context

import com.melnovel.common.entity.RoomKv.GameUndercoverKv
import com.lxj.xpopup.core.BasePopupView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 谁是卧底弹窗管理
 */
object UndercoverPopupManager {

    /**
     * Holds only the game popup; it is null before the first show and after that popup is
     * dismissed.
     */
    private var currentPopup: BasePopupView? = null

    /**
     * 显示结束游戏的弹窗
     *
     * @param context Context
     * @param listener 点击监听
     */
    fun showEndGamePopup(context: Context, listener: UndercoverGameListener) {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .asCustom(UndercoverEndGamePopups(context, listener))
            .show()
    }

    /**
     * 显示开始游戏的弹窗
     *
     * @param listener 点击监听
     */
    fun showStartGamePopup(
        context: Context,
        listener: UndercoverGameListener,
    ) {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .asCustom(UndercoverStartGamePopups(context, listener))
            .show()
    }

    /**
     * 显示游戏弹窗
     */
    fun showGamePopup(
        context: Context,
        userListIndex: Int,
        gameState: GameUndercoverKv,
        listener: UndercoverGameListener,
    ) {
        val isShow: Boolean = currentPopup?.isShow ?: false
        if (isShow) {
            return
        }

        val popup = UndercoverPopups(context, userListIndex, gameState, listener)
        currentPopup = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // Compares by identity so that dismissing an older popup cannot clear a newer
                    // popup's reference.
                    if (currentPopup === popupView) currentPopup = null
                }
            })
            .asCustom(popup)
        currentPopup?.show()
    }
}
