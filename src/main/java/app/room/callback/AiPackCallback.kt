/*
 * Parses a JSON reply into a BaseEntity holding an AIRepoPanelEntity and passes the data to
 * RoomCallback.queryMyAiPack when the code equals the success code and data is present. Otherwise
 * it shows the server message as a toast. onFinished dismisses the loading dialog.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AIRepoPanelEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 我的 AI 背包面板 回调
 */
internal class AiPackCallback(private val callback: RoomCallback) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = AiPackTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<AIRepoPanelEntity?>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && entity.data != null) {
            callback.queryMyAiPack(entity.data!!)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
