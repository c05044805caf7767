/*
 * Parses a list of online award entries and hands it to the lambda given at construction.
 * requestSuccess(result) runs the interface default, then decodes the text with the shared Gson
 * into BaseEntity<List<OnlineAwardEntity>>. It forwards the list only when both the code check and
 * the null check pass. No path here shows a toast, so failures stay silent toward the user.
 */
package app.room.callback

import app.constants.HttpCode
import app.json.GsonProvider
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.online.OnlineAwardEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

/**
 * 在线用户奖品列表回调
 */
class OnlineAwardListCallback(private val callback: (onlineAwardList: List<OnlineAwardEntity>) -> Unit) :
    RequestCallback2 {
    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFailRealReason(errCode: String, realReason: String?) {
        super.connectFailRealReason(errCode, realReason)
    }

    override fun logOut(message: String?) {
        super.logOut(message)
    }

    override fun onFinished() {}

    /**
     * This override is empty, so a failed request ends without calling the lambda or the
     * RequestCallback2 default.
     */
    override fun requestFail(code: Int, errMessage: String) {}

    override fun requestSuccess(code: Int, message: String) {
        super.requestSuccess(code, message)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = OnlineAwardListTypeToken().type
        val entity = GsonProvider.getGson()
            .fromJson<BaseEntity<List<OnlineAwardEntity>>>(result, type)
        // A non-success code, or a success response with null data, leaves the lambda uncalled. An
        // empty list still passes both checks and is forwarded.
        if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
            val data = entity.data
            if (data != null) {
                callback.invoke(data)
            }
        }
    }

    /**
     * Keeps the nested generic type BaseEntity<List<OnlineAwardEntity>> for Gson, so the list
     * elements decode as OnlineAwardEntity.
     */
    private class OnlineAwardListTypeToken : TypeToken<BaseEntity<List<OnlineAwardEntity>>>()
}
