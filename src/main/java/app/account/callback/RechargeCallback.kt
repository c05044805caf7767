/*
 * Shows recharge details on the user center. The reply is parsed into a BaseEntity<RechargeEntity>
 * and shown only when both conditions below hold; anything else surfaces the server msg as a
 * toast. Failures use the interface defaults, and onFinished does nothing, so no loading dialog is
 * closed here.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RechargeEntity
import app.callback3.RequestCallback2

class RechargeCallback(private val userCenterView: UserCenterView?) : RequestCallback2 {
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
        val type = RechargeTypeToken().type
        val baseEntity: BaseEntity<RechargeEntity> = GsonProvider.getGson().fromJson(result, type)
        // The data check guards the !! below, so a success code with null data falls to the toast
        // branch instead of throwing.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
            userCenterView?.showRecharge(baseEntity.data!!)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }

    override fun requestFail(statusCode: Int, errMessage: String) {
        super.requestFail(statusCode, errMessage)
    }

    override fun onFinished() {

    }

}
