/*
 * Reads the account cash balance from a response envelope and passes it to the optional
 * RoomCallback through queryAccountCash when the code matches the success code. Otherwise it shows
 * the server message as a toast. There is no onFinished override, so no loading dialog is closed
 * here.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity

class AccountCashCallback(private val listener: RoomCallback?) : RequestCallback2 {

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The TypeToken lets Gson build data as AccountCashEntity.
        val type = object : TypeToken<BaseEntity<AccountCashEntity>>() {}.type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<AccountCashEntity>>(result, type)
        if(baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code){
            listener?.queryAccountCash(baseEntity.data!!)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }

}
