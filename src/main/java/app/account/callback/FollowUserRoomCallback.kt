package app.account.callback

import app.account.UserCenterView
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken

/**
 * Asks for the room a followed user is in and passes its integer id to the optional UserCenterView
 * through getFollowUserRoomId. A reply with another code or with no data shows msg in a toast. The
 * other hooks defer to RequestCallback2, and onFinished is empty.
 */
class FollowUserRoomCallback(private val view: UserCenterView?) : RequestCallback2 {
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(code: String, zhCN: String?) {
        super.connectFailRealReason(code, zhCN)
    }

    override fun logOut(msg: String?) {
        super.logOut(msg)
    }

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, msg: String) {
        super.requestSuccess(code, msg)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)

        // The data field is typed Int, so Gson reads the room id as a number.
        val type = object : TypeToken<BaseEntity<Int>>() {}.type
        val dataBean = GsonProvider.getGson().fromJson<BaseEntity<Int>>(result, type)
        // Both conditions must hold, and the !! below relies on the null check made here.
        if (dataBean.code == HttpCode.HTTP_CODE_SUCCESS.code && dataBean.data != null) {
            view?.getFollowUserRoomId(dataBean.data!!)
        } else {
            ToastUtils.show(dataBean.msg)
        }
    }


}
