package app.account.callback

import app.callback3.RequestCallback2
import app.json.GsonProvider
import app.room.callback.FriendListCallback
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GameTagEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

/**
 * Loads the game tag list and forwards it to FriendListCallback.onGameTags. A connection failure
 * that reports a code and message shows that message, onFinished closes the loading dialog, and
 * the other hooks defer to RequestCallback2.
 */
class GameTagListCallback(private val callback: FriendListCallback) : RequestCallback2 {

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
        ToastUtils.show(errMessage)
    }

    override fun connectFailRealReason(code: String, zhCN: String?) {
        super.connectFailRealReason(code, zhCN)
    }

    override fun logOut(msg: String?) {
        super.logOut(msg)
    }

    override fun onFinished() {
        LoadingDialogHelper.dismiss()
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, msg: String) {
        super.requestSuccess(code, msg)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        // The TypeToken carries List<GameTagEntity>, so Gson creates typed tag objects for the
        // list.
        val token = object : TypeToken<BaseEntity<List<GameTagEntity>>>() {}.type
        val entity: BaseEntity<List<GameTagEntity>> = GsonProvider.getGson().fromJson(result, token)
        // Neither the code nor the data is checked, so onGameTags may receive null whenever the
        // reply carries no data.
        callback.onGameTags(entity.data)
    }

}
