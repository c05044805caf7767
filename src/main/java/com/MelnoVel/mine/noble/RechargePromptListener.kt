/*
 * A dialog button listener whose confirm action asks BaseManager to run the jump-to-recharge
 * function with a null argument.
 */
package com.melnovel.mine.noble

import app.constants.FunType
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.dialog.view.PublishDialogView

class RechargePromptListener : PublishDialogView.ButtonListener {
    override fun onConfirm() {
        //充值
        //#region 充值
        BaseManager.getInstance().callFunction(
            FunType.FUN_TYPE_JUMP_TO_RECHARGE, null
        )
        //#endregion
    }
}
