package app.room.callback

import app.callback3.RequestCallback2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

/**
 * Unlike the loading-dialog callbacks, this one never dismisses a dialog.
 */
class SuccessRequestCallback(private val callback: SuccessCallback) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<String>>() {}.type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        // Only code 200 calls onSuccess; any other code shows the server message instead.
        if (entity.code == 200) {
            callback.onSuccess()
        } else {
            ToastUtils.show(entity.msg)
        }
    }

    // Nothing to do when the request finishes.
    override fun onFinished() {}
}
