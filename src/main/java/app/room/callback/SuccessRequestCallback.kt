/*
 * Reports only whether an operation succeeded: SuccessCallback.onSuccess runs when the reply code
 * equals the success code, and the data field is ignored.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 仅需要操作成功的回调
 */
internal class SuccessRequestCallback(private val callback: SuccessCallback) :
    RequestCallback2 {
    override fun onFinished() {}

    /**
     * Connection failures show their message as a toast instead of the inherited handling.
     */
    override fun connectFail(errCode: String, errMessage: String) {
        ToastUtils.show(errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val entity =
            GsonProvider.getGson().fromJson<BaseEntity<String?>>(result, SuccessTypeToken().type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            callback.onSuccess()
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
