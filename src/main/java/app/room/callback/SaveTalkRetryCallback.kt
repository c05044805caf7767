/*
 * Repeats SaveTalkCallback's flow: it parses a TalkSaveEntity, forwards it to the required
 * RoomCallback via saveTalk on success, and shows msg otherwise. The loading dialog is dismissed
 * when the request finishes.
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

class SaveTalkRetryCallback(private val listener: RoomCallback) : RequestCallback2 {

    /**
     * Defers connection failures to the inherited handling, with no retry of its own in the shown
     * code.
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
        // Uses the same guard as SaveTalkCallback, where both the success code and non-null data
        // are needed before saveTalk is called.
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
            listener.saveTalk(baseEntity.data!!)
        } else {
            ToastUtils.show(baseEntity.msg)
        }
    }
}
