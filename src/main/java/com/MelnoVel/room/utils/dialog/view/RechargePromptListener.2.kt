package com.melnovel.room.utils.dialog.view

import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.dialog.view.PublishDialogView
import app.constants.FunType

class RechargePromptListener : PublishDialogView.ButtonListener {

    /**
     * Only confirm is handled. It requests the recharge jump with no argument.
     */
    override fun onConfirm() {
        BaseManager.getInstance().handleFun(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
    }
}
