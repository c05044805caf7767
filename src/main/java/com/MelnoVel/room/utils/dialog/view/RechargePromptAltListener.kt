/*
 * A dialog button listener whose confirm action asks the shared BaseManager to run the
 * jump-to-recharge function with no argument.
 */
package com.melnovel.room.utils.dialog.view

import app.constants.FunType
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.dialog.view.PublishDialogView

internal class RechargePromptAltListener internal constructor() : PublishDialogView.ButtonListener {
    override fun onConfirm() {
        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
    }
}
