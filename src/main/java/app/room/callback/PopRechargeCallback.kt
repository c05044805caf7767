/*
 * Parses a pop-up recharge payload and passes it to the lambda given at construction.
 * requestSuccess(result) runs the interface default, decodes the text into
 * BaseEntity<PopRechargeEntity> through the shared Gson and the private type token, and then
 * either calls back or toasts. requestFail and onFinished are empty, so a failure that reaches
 * those hooks produces no callback and no toast. The remaining hooks defer to RequestCallback2.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PopRechargeEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * 弹窗充值回调
 */
class PopRechargeCallback(private val callback: (PopRechargeEntity) -> Unit?) :
    RequestCallback2 {
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, realReason: String?) {
        super.connectFailRealReason(errCode, realReason)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun onFinished() {}

    override fun requestFail(code: Int, errMessage: String) {}

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = PopRechargeTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<PopRechargeEntity>>(result, type)
        // Code 200 hands non-null data to the callback, and its return value is ignored. Any other code
        // shows msg and skips the callback.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // A success response with null data ends silently: neither the lambda nor a toast
            // runs.
            entity.data?.let { callback.invoke(it) }
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    /**
     * Keeps BaseEntity<PopRechargeEntity> as a full generic type for Gson at runtime.
     */
    private class PopRechargeTypeToken : TypeToken<BaseEntity<PopRechargeEntity>>()
}
