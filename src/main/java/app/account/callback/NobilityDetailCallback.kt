/*
 * Turns a nobility-centre reply into a NobilityDetailEntity and shows it through the optional
 * view's showNobilityDetail when the code equals HttpCode's success value. Any other code is
 * reported to the user as a toast of msg. onFinished dismisses the shared loading dialog, and the
 * logout, connection and failure hooks simply call RequestCallback2's defaults.
 */
package app.account.callback

import app.account.UserCenterView
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NobilityDetailEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

/**
 *  @功能描述：贵族中心
 */
class NobilityDetailCallback(private val view: UserCenterView?) : RequestCallback2 {
    companion object {
        /**
         * This token captures BaseEntity<NobilityDetailEntity> for Gson, since a plain class
         * literal would lose the type argument.
         */
        class NobilityDetailType : TypeToken<BaseEntity<NobilityDetailEntity>>()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // A new token is built on each reply, and its type is the same every time.
        val type = NobilityDetailType().type
        val resultBean: BaseEntity<NobilityDetailEntity> = GsonProvider.getGson().fromJson(result, type)
        if (resultBean.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            view?.showNobilityDetail(resultBean.data!!)
        } else {
            ToastUtils.show(resultBean.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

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
