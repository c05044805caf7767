/*
 * Serves requests whose reply needs nothing beyond error reporting. A non-success code shows the
 * server message as a toast, and the loading dialog is dismissed once the request finishes.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * 通用的回调模板
 */
class GenericResponseCallback : RequestCallback2 {

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // BaseEntity<Any> lets Gson read code and msg without knowing the payload's shape.
        val type = object : TypeToken<BaseEntity<Any>>() {}.type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<Any>>(result, type)
        if (baseEntity.code != HttpCode.HTTP_CODE_SUCCESS.code) {
            ToastUtils.show(baseEntity.msg)
        }
    }
}
