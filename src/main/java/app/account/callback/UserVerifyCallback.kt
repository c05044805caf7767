/*
 * Ends the user-verification request in one call to view.showUserVerify. That call gets the parsed
 * entity on a success code, or null on a failure with code 500. Other failure codes do nothing
 * here. Connection failures toast their message, and a non-success body code toasts the server's
 * message.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.mine.entity.UserVerifyEntity
import com.google.gson.reflect.TypeToken
import net.RequestCallback

class UserVerifyCallback(private val view: UserCenterView) : RequestCallback {

    class UserVerifyTypeToken : TypeToken<BaseEntity<UserVerifyEntity>>()

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    /**
     * super is not called, so failed requests get only the 500 handling below.
     */
    override fun requestFail(code: Int, errMessage: String) {
        // a server error is shown as "not verified"
        if (code == 500) {
            view.showUserVerify(null)
        }
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
        ToastUtils.show(errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = UserVerifyTypeToken().type
        val response = GsonProvider.getGson().fromJson<BaseEntity<UserVerifyEntity>>(result, type)
        if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            val verifyEntity = response.data
            // Unlike the other callbacks, a null data field is passed on unchecked, so
            // showUserVerify must accept null.
            view.showUserVerify(verifyEntity)
        } else {
            ToastUtils.show(response.msg)
        }
    }

}
