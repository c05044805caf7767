/*
 * Handles the reply to a balance conversion. On success it tells the listener to show its empty
 * state; otherwise it toasts the server message. When the request ends it notifies the listener
 * and dismisses the loading dialog.
 */
package app.account.callback

import app.account.UserCenterView
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2
import java.lang.reflect.Type

internal class BalanceConvertCallback internal constructor(private val listener: UserCenterView?) :
    RequestCallback2 {
    override fun onFinished() {
        listener?.onRequestComplete()
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val typeToken: Type = BalanceConvertCallback.BalanceStringTypeToken().type
        val balanceEntity =
            GsonProvider.getGson().fromJson<BaseEntity<String>>(result, typeToken)
        if (balanceEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            listener?.showEmpty()
        } else {
            ToastUtils.show(balanceEntity.msg)
        }
    }

    /**
     * Gson reads the generic BaseEntity type from this subclass's supertype, which a plain class
     * literal would lose to erasure.
     */
    class BalanceStringTypeToken : TypeToken<BaseEntity<String?>?>()
}
