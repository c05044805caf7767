package app.http2

import app.callback3.RequestCallback2
import app.constants.HttpCode
import com.raltedor.toolkit.show.ToastUtils

/**
 * A request callback told only of success: a reply with code 200 goes to onSuccess; any other reply, or a
 * failed request, shows its message unless showToast is off.
 */
abstract class NetworkCallback : RequestCallback2 {
    var showToast = true

    abstract fun onSuccess(response: Response)

    override fun requestSuccess(result: String) {
        val response = Response.parse(result)
        if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) onSuccess(response) else if (showToast) ToastUtils.show(response.msg)
    }

    override fun requestFail(code: Int, errMessage: String) {
        if (showToast) super.requestFail(code, errMessage)
    }
}
