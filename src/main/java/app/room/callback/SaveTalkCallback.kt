/*
 * Parses the reply to saving a talk into a TalkSaveEntity and hands it to the required
 * RoomCallback via saveTalk. It dismisses the loading dialog when the request finishes.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.TalkSaveEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper

class SaveTalkCallback(private val listener: RoomCallback) : RequestCallback2 {

    /**
     * Only delegates to the inherited implementation, so connection errors get the default
     * handling.
     */
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = object : TypeToken<BaseEntity<TalkSaveEntity>>() {}.type
        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<TalkSaveEntity>>(result, type)
        // saveTalk runs only when the code is the success code and data is non-null. For example,
        // a success code with null data still ends in a toast of msg.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
            listener.saveTalk(baseEntity.data!!)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }
}
