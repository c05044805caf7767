/*
 * Handles a room config reply whose payload is a String. The string goes to the non-null
 * RoomCallback. onFinished calls LoadingDialogHelper.dismiss(). There is no requestFail override,
 * so failures go to RequestCallback2's own requestFail.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

internal class RoomConfigCallback(private val callback: RoomCallback) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val bm = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, object :
                TypeToken<BaseEntity<String?>?>() {
            }.type)
        val code = bm.code
        // A 200 reply with data goes to the callback. Any other reply shows the
        // server message instead.
        val data = bm.data
        if (code == HttpCode.HTTP_CODE_SUCCESS.code && data != null) {
            callback.getRoomConfig(data)
        } else {
            ToastUtils.show(bm.msg)
        }
    }
}
