/*
 * Loads the user's home page data. The reply is parsed into a BaseEntity<ByMyHomePageEntity>, and
 * when its code is the success code the payload is passed to UserCenterView.showHomePage. Any
 * other code shows the server message as a toast. Failure paths keep RequestCallback2's defaults,
 * and onFinished dismisses the shared loading dialog once the request completes.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.ByMyHomePageEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.callback3.RequestCallback2

class HomePageCallback(private val userCenterView: UserCenterView?) : RequestCallback2 {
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
        val type = HomePageTypeToken().type
        val baseEntity: BaseEntity<ByMyHomePageEntity> = GsonProvider.getGson().fromJson(result, type)
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // Expects a success reply to carry data: the !! assertion throws if it is null.
            // RechargeCallback differs here, since it checks data before showing it.
            userCenterView?.showHomePage(baseEntity.data!!)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }

    override fun requestFail(statusCode: Int, errMessage: String) {
        super.requestFail(statusCode, errMessage)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

}
