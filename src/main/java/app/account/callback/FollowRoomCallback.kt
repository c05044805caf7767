package app.account.callback

import app.account.UserCenterView
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

/**
 * Reacts to a follow-room request by reading only the code of the reply and steering the optional
 * UserCenterView. The other hooks defer to RequestCallback2, and onFinished is empty.
 */
class FollowRoomCallback(private val view: UserCenterView?) : RequestCallback2 {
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

        // The data string is parsed but not read; only code and msg decide the outcome.
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        val dataBean = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        // There are three outcomes: the success code calls showEmpty, HTTP_CODE_NO_VERIFY calls
        // onLoadMoreEnd, and any other code toasts msg. With a null view, the first two outcomes
        // do nothing.
        if (dataBean.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            view?.showEmpty()
        } else if (dataBean.code == HttpCode.HTTP_CODE_NO_VERIFY.code) {
            view?.onLoadMoreEnd()
        } else {
            ToastUtils.show(dataBean.msg)
        }
    }


}
