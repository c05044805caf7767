/*
 * Holds the set of request-outcome callbacks, each with a default body, so implementers override
 * only what they need. By default, success and connection-failure hooks do nothing.
 */
package app.callback3

import app.constants.FunType
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import java.io.IOException
import java.text.ParseException

/**
 * 所有方法都有默认实现，使用时可按需覆写。
 */
interface RequestCallback2 {
    fun requestSuccess(code: Int, result: String) {}

    @Throws(IOException::class, ParseException::class)
    fun requestSuccess(result: String) {}

    fun connectFail(code: Int, errCode: String, errMessage: String) {}

    fun connectFail(errCode: String, errMessage: String) {}

    fun connectFailRealReason(errCode: String, errMessage: String?) {}

    fun requestFail(code: Int, errMessage: String) {
        // Blank messages are skipped, so no empty toast is shown.
        if (errMessage.isNotBlank()) {
            ToastUtils.show(errMessage)
        }
    }

    fun onFinished() {}

    fun logOut(errMessage: String?) {
        // The toast is shown before the base manager runs the jump-to-login function, passing no
        // argument.
        ToastUtils.show(errMessage, 1)
        BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_LOGIN, null)
    }
}
