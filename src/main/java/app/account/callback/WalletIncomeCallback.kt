/*
 * Handles a wallet record reply by parsing it into a BaseEntity<WalletIncomeEntity>. On the
 * success code it passes the payload to showWalletIncome, and other codes toast the server
 * message. Connection failures, logout and the numbered-result overloads are left to
 * RequestCallback2's defaults. onFinished is empty, so no loading dialog is closed here.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WalletIncomeEntity
import app.callback3.RequestCallback2

/**
 * 钱包记录
 */
class WalletIncomeCallback(private val userCenterView: UserCenterView?) : RequestCallback2 {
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
        val type = WalletIncomeTypeToken().type
        val baseEntity: BaseEntity<WalletIncomeEntity> = GsonProvider.getGson().fromJson(result, type)
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // Unlike RechargeCallback, there is no data check, so a success reply must carry data
            // or the !! assertion throws.
            userCenterView?.showWalletIncome(baseEntity.data!!)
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
