/*
 * Checks only the status code of a reply. The String payload is parsed but never read. The success
 * code calls SuccessCallback.onSuccess, and any other code shows the server message. onFinished
 * does nothing, and requestFail only calls the base method.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

class SuccessCallback2(private val callback: SuccessCallback) : RequestCallback2 {

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val objType = object : TypeToken<BaseEntity<String>>() {}.type
        val data = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, objType)
        if (data.code == HttpCode.HTTP_CODE_SUCCESS.code){
            callback.onSuccess()
        }else{
            ToastUtils.show(data.msg)
        }
    }

}
