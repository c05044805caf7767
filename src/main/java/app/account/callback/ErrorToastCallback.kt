/*
 * Routes request outcomes for the user center without parsing any body. Success hides the empty
 * view, and failures are split by status code. requestFail does not call super, so the interface's
 * default failure handling is replaced entirely, and onFinished does nothing.
 */
package app.account.callback

import app.account.UserCenterView
import com.raltedor.toolkit.show.ToastUtils
import app.callback3.RequestCallback2

class ErrorToastCallback(private val userCenterView: UserCenterView?) : RequestCallback2 {
    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun connectFail(res: Int, errCode: String, errMessage: String) {
        super.connectFail(res, errCode, errMessage)
    }

    override fun requestSuccess(res: Int, mcRequestResult: String) {
        super.requestSuccess(res, mcRequestResult)
    }

    override fun connectFailRealReason(errCode: String, realErrMessage: String?) {
        super.connectFailRealReason(errCode, realErrMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        userCenterView?.hideEmpty()
    }

    override fun requestFail(statusCode: Int, errMessage: String) {
        // For example, status 200 hides the empty view. Status 910 with message "x" goes to
        // userCenterView.showToast("x"), and nothing is shown if the view is null. Any other
        // status shows "x" through the global ToastUtils.
        when (statusCode) {
            200 -> userCenterView?.hideEmpty()
            910 -> {
                userCenterView?.showToast(errMessage)
            }
            else -> {
                ToastUtils.show(errMessage)
            }
        }
    }

    override fun onFinished() {}
}
