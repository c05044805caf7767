/*
 * Reads a string payload from the response and hands it to the listener's onCodeReceived only when
 * the code is success and the string is neither null nor blank; every other case toasts the server
 * message.
 */
package app.gift.request

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2
import com.google.gson.Gson
import app.constants.HttpCode

class SingleStringCallback(internal var listener: RoomApi.SudListener) : RequestCallback2 {

    class SingleStringType : TypeToken<BaseEntity<String>>()

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val entity = Gson().fromJson<BaseEntity<String>>(result, SingleStringType().type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && !entity.data.isNullOrBlank()) {
            listener.onCodeReceived(entity.data.toString())
            return
        }
        ToastUtils.show(entity.msg)
    }
}
