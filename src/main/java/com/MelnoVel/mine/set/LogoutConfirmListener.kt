/*
 * Confirming the logout prompt posts a BackToAppEvent with code 3, then a LogoutEvent, then asks
 * BaseManager to jump to the login screen. Cancel keeps the default behavior.
 */
package com.melnovel.mine.set

import com.melnovel.common.base.BaseManager
import com.melnovel.common.event.BackToAppEvent
import com.melnovel.common.event.LogoutEvent
import com.melnovel.common.utils.dialog.view.PublishDialogView
import app.constants.FunType
import org.greenrobot.eventbus.EventBus

class LogoutConfirmListener : PublishDialogView.ButtonListener {

    override fun onCancel() {
        super.onCancel()
    }

    override fun onConfirm() {
        EventBus.getDefault().post(BackToAppEvent(3))
        EventBus.getDefault().post(LogoutEvent())
        BaseManager.getInstance()
            .callFunction(FunType.FUN_TYPE_JUMP_TO_LOGIN, null)
    }

}
