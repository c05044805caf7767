/*
 * Runs the supplied retry action only when a request fails with code 10302. Other failures, and
 * every success, just go through the inherited handling.
 */
package app.room.callback

import app.callback3.RequestCallback2

class ErrorCodeRetryCallback(private val callback: () -> Unit) : RequestCallback2 {

    override fun onFinished() {

    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
        if (code == 10302) {
            callback.invoke()
        }
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
    }
}
