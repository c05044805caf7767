/*
 * Fetches one page of a rank list from the chat-room rank endpoint and delivers the parsed
 * RankEntity to a RankListener. fetchRankList sends the rank type, page index and page size to the
 * shared RequestClient together with a RankRequestCallback. The callback parses the success body
 * with Gson and calls the listener only when the response code equals the success code; otherwise
 * it shows the server message. Its onFinished dismisses the loading dialog.
 */
package app.rank

import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.RankEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class RankRepository {

    fun fetchRankList(rankType: Int, pageIndex: Int, pageSize: Int, listener: RankListener) {
        val params = RequestParams2("chatroom/home/rank/list", false)
        params.addParam("rankType", rankType)
        params.addParam("pageIndex", pageIndex)
        params.addParam("pageSize", pageSize)
        // Logs the parameter map before the request is sent.
        LogUtils.d("===TAG===", params.paramsMap.toString())
        RequestClient.getInstance().request(
            true,
            true,
            /* params = */ params,
            /* callback = */ RankRequestCallback(listener)
        )
    }

    /**
     * 排行榜回调接口
     */
    interface RankListener {
        fun onRankLoaded(rankEntity: RankEntity)
    }

    private class RankRequestCallback(private val listener: RankListener) :
        RequestCallback2 {
        /**
         * Subclassing TypeToken keeps the full generic type, so Gson fills data as a RankEntity.
         */
        private class RankResponseType : TypeToken<BaseEntity<RankEntity>>()

        /**
         * These overrides only delegate to the interface defaults, so connection failures stay
         * silent and request failures toast a non-blank message.
         */
        override fun connectFail(code: Int, errCode: String, errMessage: String) {
            super.connectFail(code, errCode, errMessage)
        }

        override fun connectFail(errCode: String, errMessage: String) {
            super.connectFail(errCode, errMessage)
        }

        override fun connectFailRealReason(errCode: String, errMessage: String?) {
            super.connectFailRealReason(errCode, errMessage)
        }

        override fun logOut(errMessage: String?) {
            super.logOut(errMessage)
        }

        override fun onFinished() {
            // Only the loading dialog is closed here; the listener is not told that the request
            // has finished.
            LoadingDialogHelper.dismiss()
        }

        override fun requestFail(code: Int, errMessage: String) {
            super.requestFail(code, errMessage)
        }

        override fun requestSuccess(code: Int, result: String) {
            super.requestSuccess(code, result)
        }

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val response: BaseEntity<RankEntity> = GsonProvider.getGson().fromJson<BaseEntity<RankEntity>>(
                result,
                RankResponseType().type
            )
            if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                listener.onRankLoaded(response.data!!)
            } else {
                ToastUtils.show(response.msg)
            }
        }
    }

    companion object {
        private var instance: RankRepository? = null

        /**
         * The first call creates the instance, and later calls return that same one.
         */
        fun getInstance(): RankRepository {
            if (instance == null) {
                instance = RankRepository()
            }
            return instance!!
        }
    }
}
