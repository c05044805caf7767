/*
 * Parses the reply to an approved mic request as a BaseEntity with string data. On the success
 * code it calls onAgreeUserOnMic on the optional room callback, and on any other code it toasts
 * the reply's message. onFinished dismisses the loading dialog.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 上麦申请同意回调
 */
class OnMicAgreeCallback(private val callback: RoomCallback?) : RequestCallback2 {
    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        val type = OnMicAgreeTypeToken().type

        val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            //上麦申请同意操作
            callback?.onAgreeUserOnMic()

        } else {

            ToastUtils.show(entity.msg)
        }
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }
}
