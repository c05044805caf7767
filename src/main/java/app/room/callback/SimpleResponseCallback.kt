/*
 * Serves requests whose reply payload is not needed.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

internal class SimpleResponseCallback : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    /**
     * On success nothing happens. Any other code toasts the server msg. onFinished calls
     * LoadingDialogHelper.dismiss(), and failures use RequestCallback2's own requestFail.
     */
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The String payload is parsed but never read. Only code and msg are used.
        val bm = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, object :
                TypeToken<BaseEntity<String?>?>() {
            }.type)
        val code = bm.code
        if (code != HttpCode.HTTP_CODE_SUCCESS.code) {
            ToastUtils.show(bm.msg)
        }
    }
}
