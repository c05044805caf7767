/*
 * Turns the account-cash JSON response into a callback: a success code in the BaseEntity envelope
 * passes the payload to RoomCallback.queryAccountCash, and any other code shows the envelope's
 * message as a toast. onFinished dismisses the shared loading dialog.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

class AccountCashCallback2(private val callback: RoomCallback?) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = AccountCashTypeToken().type
        val entity: BaseEntity<AccountCashEntity> = GsonProvider.getGson().fromJson(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // With a null callback the argument is never evaluated, so nothing happens; otherwise
            // a success envelope with null data throws NullPointerException.
            callback?.queryAccountCash(entity.data!!)
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Subclassing TypeToken keeps the generic argument at runtime, so Gson fills data as
     * AccountCashEntity rather than a map.
     */
    internal class AccountCashTypeToken : TypeToken<BaseEntity<AccountCashEntity>>()
}
