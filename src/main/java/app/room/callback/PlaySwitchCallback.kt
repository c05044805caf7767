/*
 * Confirms a play-mode switch: when the reply code equals the success code, it calls
 * RoomCallback.onSwitchPlay with the position given at construction. Otherwise it toasts the
 * server message. onFinished dismisses the loading dialog.
 */
package app.room.callback

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewUserGuideEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 切换玩法 回调
 */
internal class PlaySwitchCallback(
    private val callback: RoomCallback?,
    private val position: Int,
) : RequestCallback2 {
    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = PlaySwitchTypeToken().type
        val entity = GsonProvider.getGson().fromJson<BaseEntity<NewUserGuideEntity>>(result, type)
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            // A null RoomCallback skips the switch silently, even on success.
            callback?.onSwitchPlay(position)
        } else {
            ToastUtils.show(entity.msg)
        }
    }
}
