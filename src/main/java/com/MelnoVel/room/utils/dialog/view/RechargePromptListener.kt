/*
 * A dialog button listener that, on confirm, calls the BaseManager jump-to-recharge function with
 * a null argument.
 */
package com.melnovel.room.utils.dialog.view

import app.constants.FunType
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.dialog.view.PublishDialogView

internal class RechargePromptListener internal constructor() : PublishDialogView.ButtonListener {
    override fun onConfirm() {
        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
    }
}
