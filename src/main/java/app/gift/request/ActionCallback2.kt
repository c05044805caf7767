/*
 * Parses a room request's response into a BaseEntity with an untyped payload; the success code
 * calls the listener's onPause, and any other code toasts the server message. onFinished closes
 * the loading dialog.
 */
package app.gift.request

import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.callback3.RequestCallback2

class ActionCallback2(internal var listener: RoomApi.RoomListener?) : RequestCallback2 {

    /**
     * Named subclass keeps the generic type BaseEntity<Any> at runtime for Gson.
     */
    class ObjectType : TypeToken<BaseEntity<Any>>()

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<Any>>(result, ObjectType().type)
        when (entity.code) {
            HttpCode.HTTP_CODE_SUCCESS.code ->
                listener?.onPause()
            else ->
                ToastUtils.show(entity.msg)
        }
    }
}
