/*
 * Requests a page of a user's visitor access records and delivers them to a VisitorListListener.
 * queryAccessRecords builds the parameters and hands AccessRecordsCallback to RequestClient. On a
 * success code the callback passes the parsed list to the listener; any other code only shows the
 * server message. onFinished dismisses the loading dialog.
 */
package visitor

import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.VisitorEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class VisitorRepository {

    fun queryAccessRecords(
        page: Int,
        pageSize: Int,
        remoteId: Int,
        lastCreateTimeMil: Long,
        listener: VisitorListListener
    ) {
        // 创建请求参数
        val http = RequestParams2("user/user/userPiazza/queryUserAccessRecords", false)
        // 添加请求参数
        http.addParam("remoteId", remoteId)
        // lastCreateTimeMil is sent with page and pageSize as a paging cursor alongside the page
        // number.
        http.addParam("page", page)
        http.addParam("pageSize", pageSize)
        http.addParam("lastCreateTimeMil", lastCreateTimeMil)
        // 请求网络
        RequestClient.getInstance().request(true, true, http, AccessRecordsCallback(listener))
    }

    private class AccessRecordsCallback(private val listener: VisitorListListener) : RequestCallback2 {
        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // A TypeToken keeps the nested generic type, so Gson can build the VisitorEntity list.
            val type = object : TypeToken<BaseEntity<List<VisitorEntity?>?>?>() {}.type
            val response: BaseEntity<List<VisitorEntity>> = GsonProvider.getGson().fromJson(result, type)
            if (response.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // data must be present on a success code, or the !! throws.
                listener.onVisitorsLoaded(response.data!!)
            } else {
                ToastUtils.show(response.msg)
            }
        }

        /**
         * Dismisses the loading dialog whatever the outcome of the request.
         */
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }
    }

    companion object {
        // 单例实例
        private var instance: VisitorRepository? = null

        /**
         * Creates the repository on the first call and returns the same instance afterward.
         */
        fun getInstance(): VisitorRepository? {
            if (instance == null) {
                instance = VisitorRepository()
            }
            return instance
        }
    }
}
