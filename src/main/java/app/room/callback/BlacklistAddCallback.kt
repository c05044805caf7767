/*
 * Parses the reply to adding a user to the blacklist and reports the outcome only as a toast. On a
 * success code the toast is a fixed message, and otherwise it is the server's msg.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserGuideEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

/**
 * Holds no listener, so callers learn of the outcome only through the toast and the dialog
 * dismissal.
 */
class BlacklistAddCallback : RequestCallback2  {

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<UserGuideEntity>>() {}.type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<UserGuideEntity>>(result, type)
        if(baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code){
            // On success the toast shows a fixed string instead of the server's msg.
            ToastUtils.show("添加黑名单成功")
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }
}
