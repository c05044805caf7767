/*
 * Handles the reply to an account-cash request. Gson parses the JSON string into a BaseEntity
 * wrapping AccountCashEntity. A success code sends the data to the view, and any other code toasts
 * the server's message. onFinished dismisses the shared loading dialog.
 */
package app.account.callback

import app.account.UserCenterView
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import net.RequestCallback

class AccountCashCallback(private val view: UserCenterView?) : RequestCallback {

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<AccountCashEntity>>() {
        }.type
        val response = GsonProvider.getGson().fromJson<BaseEntity<AccountCashEntity>>(result, type)
        if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // The !! throws if a success reply carries no data. A null view makes this call a
            // no-op.
            view?.queryAccountCash(response.data!!)
        } else {
            ToastUtils.show(response.msg)
        }
    }

}
