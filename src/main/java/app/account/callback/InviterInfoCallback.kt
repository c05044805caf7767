/*
 * Decodes inviter details from a BaseEntity reply and passes them to the supplied InviterCallback,
 * which, unlike the view in the other callbacks, is required. A success code with non-null data is
 * the only path to onInviterInfo. A failure code or missing data shows msg as a toast instead.
 * onFinished is a no-op, and the other hooks defer to RequestCallback2.
 */
package app.account.callback

import app.account.InviterCallback
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.mine.entity.InviterInfoEntity

/**
 *  @功能描述：邀请人 回调
 */
class InviterInfoCallback(private val callback: InviterCallback) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = InviterInfoTypeToken().type
        val resultBean: BaseEntity<InviterInfoEntity> = GsonProvider.getGson().fromJson(result, type)
        if (resultBean.code == HttpCode.HTTP_CODE_SUCCESS.code && resultBean.data != null) {
            // The !! here relies on the null check in the condition just above.
            this.callback.onInviterInfo(resultBean.data!!)
        } else {
            ToastUtils.show(resultBean.msg)
        }
    }

    override fun onFinished() {}

    override fun logOut(errMessage: String?) {
        super.logOut(errMessage)
    }

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, errMessage: String?) {
        super.connectFailRealReason(errCode, errMessage)
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }
}
