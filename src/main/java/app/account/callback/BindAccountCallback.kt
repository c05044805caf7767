/*
 * Handles the reply to an account-binding request by parsing it as a wrapper holding a string and
 * showing a toast, either confirming the bind or carrying the server's msg. Every other hook only
 * forwards to the RequestCallback2 defaults, and onFinished does nothing.
 */
package app.account.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class BindAccountCallback : RequestCallback2 {
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(code: String, zhCN: String?) {
        super.connectFailRealReason(code, zhCN)
    }

    override fun logOut(msg: String?) {
        super.logOut(msg)
    }

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, msg: String) {
        super.requestSuccess(code, msg)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        // The anonymous TypeToken subclass keeps the String type argument, which Gson needs to
        // build the wrapper type.
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        val dataBean = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        // Both conditions must hold, so a success code with null data falls to the else branch and
        // shows msg.
        if (dataBean.code == HttpCode.HTTP_CODE_SUCCESS.code && dataBean.data != null) {
            ToastUtils.show("绑定成功！")
        } else {
            ToastUtils.show(dataBean.msg)
        }
    }
}
