/*
 * Opens the bomb popups through XPopup with no shadow, and neither closes on an outside touch or
 * the back key. At most one game popup is tracked: showBombPopup ignores calls while the tracked
 * popup is showing, and the dismiss callback clears the reference. The end-game popup is not
 * tracked, so repeated calls can stack several of them.
 */
package com.melnovel.room.dialog.bomb

import android.content.Context
import com.melnovel.room.beans.DigitalBombEntity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 数字炸弹弹窗启动器 / Digital Bomb pop-up launcher
 */
object DigitalBombPopupLauncher {

    private var currentPopup: BasePopupView? = null

    /**
     * 显示数字炸弹弹窗 / Display the number 炸弹 window
     */
    fun showBombPopup(
        context: Context,
        position: Int,
        entity: DigitalBombEntity,
        listener: DigitalBombListener
    ) {
        // A call that arrives while the previous game popup is still visible is dropped, not
        // queued.
        if (currentPopup?.isShow == true) return

        currentPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    // The identity check stops a late dismiss of an older popup from clearing the
                    // reference to a newer one.
                    if (currentPopup === popupView) currentPopup = null
                }
            })
            .asCustom(DigitalBombPopups(context, position, entity, listener))
        currentPopup?.show()
    }

    fun showEndGamePopup(context: Context, listener: DigitalBombListener) {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .asCustom(DigitalBombEndGamePopups(context, listener))
            .show()
    }
}
