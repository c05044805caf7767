/*
 * Turns a prepared RequestParams2 into a configured HttpRequest and sends it. sendRequest copies
 * the URL, params and token across and adds base headers, then calls send(), which adds its own
 * headers on top. The request overloads only choose the method and body style and, for a
 * NetworkCallback, the toast flag.
 */
package app.http2

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import core.AppContextHolder
import app.callback3.RequestCallback2
import org.xutils.http.HttpMethod

class RequestClient {

    companion object {
        private var instance: RequestClient? = null

        /**
         * Creates the shared instance on first call; after clear(), the next call creates a new
         * one.
         */
        fun getInstance(): RequestClient {
            if (instance == null) {
                instance = RequestClient()
            }
            return instance!!
        }
    }

    fun clear() {
        LogUtils.i("RequestClient", "clear")
        instance = null
    }

    fun sendRequest(
        method: HttpMethod,
        isJsonBody: Boolean,
        requestParams: RequestParams2,
        callback: RequestCallback2
    ) {
        val request = HttpRequest()
        // RequestParams2 has already resolved the full URL, so true prevents a second host prefix.
        request.setUrl(requestParams.fullUrl, true)
            .setCallback(callback)
        // The rawUrl flag, which told RequestParams2 not to add the host, also switches the reply
        // to unparsed delivery.
        request.setRawResponse(requestParams.rawUrl)
        if (isJsonBody) request.asJsonBody()
        if (requestParams.paramsMap.isNotEmpty()) {
            val keys = requestParams.paramsMap.keys
            for (key in keys) {
                val value = requestParams.paramsMap[key]
                // paramsMap holds only non-null values, so the !! never throws.
                request.addParam(key, value!!)
            }
        }

        //加了base header
        request.addHeader("from", "dd")
        request.addHeader("eventChainId", AppContextHolder.eventChainId)
        request.addHeader("packageName", "com.example.app")
        request.addHeader("channelNo", DeviceUtils2.getChannelName())
        // Skips the header when the caller passed advAndroidId as a param.
        if (!requestParams.paramsMap.keys.contains("advAndroidId")) {
            request.addHeader("advAndroidId", MmkvStore.getString("_androidId"))
        }
        // A non-blank explicit token is added here first, so send() skips the stored token.
        if (!requestParams.token.isBlank()) {
            //是否有token
            request.addHeader("Authorization", requestParams.token)
        }
        request.setMethod(method)
        request.send()
    }

    // 请求Http请求，默认为Post请求
    fun request(
        isPost: Boolean = true,
        isJsonBody: Boolean = false,
        requestParams: RequestParams2,
        callback: RequestCallback2
    ) {
        sendRequest(
            if (isPost) HttpMethod.POST else HttpMethod.GET,
            isJsonBody, requestParams, callback
        )
    }

    /**
     * A POST with a JSON body; with showToast off a NetworkCallback shows no failure message.
     */
    fun request(showToast: Boolean, params: RequestParams2, callback: RequestCallback2) {
        // Callback types other than NetworkCallback ignore showToast.
        if (callback is NetworkCallback) callback.showToast = showToast
        request(true, true, params, callback)
    }
}
