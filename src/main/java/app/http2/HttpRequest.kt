/*
 * Builds and sends one HTTP call through xUtils and maps the JSON reply onto RequestCallback2. A
 * caller configures an instance with the chained setters for URL, method, params, body style and
 * callback, and then calls send(). send() encodes paramsMap as a JSON body or a query string,
 * stamps auth, device and app headers, and dispatches the call asynchronously. A single
 * CommonCallback sorts the server's code field into success, logout, version-check, room-rejoin or
 * failure paths, and sends transport errors to the connectFail callbacks.
 */
package app.http2

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.PrefsManager
import com.melnovel.common.utils.RandomIdGenerator
import com.melnovel.common.version.VersionUpdatePresenter
import core.AppContextHolder
import app.constants.FunType
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2
import device.DeviceIdentifier
import org.json.JSONObject
import org.xutils.common.Callback
import org.xutils.common.util.MD5
import org.xutils.ex.HttpException
import org.xutils.http.HttpMethod
import org.xutils.http.RequestParams
import org.xutils.x

class HttpRequest {

    /**
     * Receives every outcome; each use is null-safe, so a request with no callback still runs but
     * reports nothing.
     */
    private var callback: RequestCallback2? = null
    /**
     * Final URL; with pathMode on, addParam appends segments to it, so set it through setUrl
     * before adding params.
     */
    private var url = ""
    private var method = HttpMethod.POST
    private var requestParams = RequestParams()

    // 是否添加时间戳
    private var addTimestamp = true

    private var jsonBody = false // 是否以body的形式传递参数

    /**
     * When true, addParam writes values into the URL and send() skips body and query encoding.
     */
    private var pathMode = false //默认是否是用url拼接参数的形式来传递的

    /**
     * A repeated key overwrites the earlier value, and HashMap iteration decides field order in
     * the JSON body or query string.
     */
    private var paramsMap = HashMap<String, Any>()

    /**
     * Connect timeout in milliseconds applied in send(); 10000 is 10 seconds.
     */
    private var timeoutMillis = 10000

    /**
     * Passed as the leading int to requestSuccess and connectFail; nothing in this class assigns
     * it, so it stays 0.
     */
    private var failCode = 0

    private var requestLog: String? = null

    /**
     * When true, send() adds no Authorization header from the stored token.
     */
    private var authDisabled = false

    /**
     * When true, the reply body goes to the callback without JSON parsing or code checks.
     */
    private var rawResponse = false

    /**
     * Prefixes the stored server host and, if one is stored, the API version: host H, version v1
     * and path a/b give H/v1/a/b, and an empty version gives H/a/b.
     */
    private fun buildUrl(path: String): String {
        val temp = StringBuilder(MmkvStore.getString("_SERVER_HOST"))
        val version = PrefsManager.getInstance()
            .getString("_SERVER_VERSION", "")
        if (!version.isNullOrEmpty()) {
            temp.append("/").append(version)
        }
        temp.append("/").append(path)
        return temp.toString()
    }

    fun setUrl(url: String, isFullUrl: Boolean): HttpRequest {
        this.url = if (isFullUrl) url else buildUrl(url)
        return this
    }

    /**
     * Headers added here exist before send() adds its own; an Authorization header added here
     * stops send() from adding the stored token.
     */
    fun addHeader(key: String, value: String) {
        requestParams.addHeader(key, value)
    }

    /**
     * In pathMode the pair becomes URL segments: .../list with addParam("page", 3) becomes
     * .../list/page/3, and an empty key gives .../list/3. Otherwise the pair waits in paramsMap
     * until send().
     */
    fun addParam(key: String, value: Any): HttpRequest {
        if (pathMode) {
            if (key.isNotEmpty()) {
                url += "/"
                url += key
            }
            url += "/"
            url += value
        } else {
            paramsMap[key] = value
        }
        return this
    }

    fun setMethod(method: HttpMethod): HttpRequest {
        this.method = method
        return this
    }

    fun setRawResponse(rawResponse: Boolean) {
        this.rawResponse = rawResponse
    }

    fun setCallback(callback: RequestCallback2): HttpRequest {
        this.callback = callback
        return this
    }

    /**
     * Makes send() serialize paramsMap with Gson into a JSON body instead of query parameters.
     */
    fun asJsonBody(): HttpRequest {
        jsonBody = true
        return this
    }

    /**
     * Call this only after all setters and params are in place: it reads them once into
     * requestParams and then hands the call to xUtils.
     */
    fun send() {
        requestParams.connectTimeout = timeoutMillis
        requestParams.uri = url
        // In path mode the params are already in the URL, so nothing else is encoded.
        if (!pathMode) {
            if (jsonBody) {
                // Gson turns the whole map into one JSON object, e.g. a map holding page=3 becomes
                // {"page":3}.
                val bodyContent = GsonProvider.getGson().toJson(paramsMap)
                requestParams.setBodyContent(bodyContent)
                requestParams.setBodyContentType("application/json")
            } else {
                for (key in paramsMap.keys) {
                    requestParams.addQueryStringParameter(key, paramsMap[key])
                }
            }
        }

        if (!authDisabled) {
            val token = MmkvStore.getMelnoVelToken()
            if (token.isNotEmpty()) {
                // A caller-supplied Authorization header takes precedence: the stored token is
                // added only when it is non-empty and no such header exists yet.
                val headers = requestParams.headers
                // 已有Authorization时不再重复添加
                var hasAuthorization = false
                for (bodyHeader in headers) {
                    if (bodyHeader.key == "Authorization") {
                        hasAuthorization = true
                        break
                    }
                }
                if (!hasAuthorization) {
                    requestParams.addHeader(
                        "Authorization", token
                    )
                }
            }
        }


        // Sends the current epoch time in milliseconds as the milliseconds header; the temporary
        // map holds only that one value.
        if (addTimestamp) {
            val params: MutableMap<String, String> = HashMap()
            params["milliseconds"] = System.currentTimeMillis().toString()
            requestParams.addHeader("milliseconds", params["milliseconds"])
        }

        requestParams.addHeader("from", "dd")

        requestParams.addHeader(
            "eventChainId",
            AppContextHolder.eventChainId
        )

        requestParams.addHeader("packageName", "com.example.app")

        requestParams.addHeader("advAndroidId", MmkvStore.getString("_androidId"))
        requestParams.addHeader("os", "Android")
        // getContext()!! throws if AppContextHolder has no context, so send() needs an initialized
        // app context.
        requestParams.addHeader(
            "version",
            DeviceUtils2.getAppVersionName(AppContextHolder.getContext()!!)
        )
        requestParams.addHeader("channelNo", DeviceUtils2.getChannelName())

        // Device id: a stored OAID is reused, otherwise one is fetched; a non-blank result is
        // saved for later requests and sent as its MD5 hash.
        var oAID = MmkvStore.getString("userOAID")
        if (oAID.isBlank()) {
            oAID = DeviceIdentifier.getOAID(AppContextHolder.getContext()!!)
        }

        if (oAID.isNotBlank()) {
            MmkvStore.putString("userOAID", oAID)
            requestParams.addHeader("did", MD5.md5(oAID))
        } else {
            // Without an OAID a random id is generated and not stored, so each such request
            // generates its own.
            requestParams.addHeader("did", RandomIdGenerator.generateId(32))
        }

        requestParams.addHeader("model", DeviceUtils2.getDeviceModel())

        if (AppContextHolder.isEmulator) {
            requestParams.addHeader("isEmulator", "1")
        } else {
            requestParams.addHeader("isEmulator", "0")
        }

        // Single reply handler for this request; it reads url, method, requestParams and callback
        // from the enclosing instance.
        val commonCallback = object : Callback.CommonCallback<String> {
            override fun onSuccess(result: String?) {
                // Logs the exchange with the Authorization header filtered out of the header list.
                LogUtils.d(
                    "\n request url -> ${url} " +
                            "\n request method -> ${method} " +
                            "\n request headers -> ${requestParams.headers.filter { it.key != "Authorization" }} " +
                            "\n request bodyContent -> ${requestParams.bodyContent} " +
                            "\n request bodyParams -> ${requestParams.queryStringParams} " +
                            "\n result -> ${result}"
                )
                //成功
                if (result != null) {
                    // Raw mode calls both requestSuccess overloads, the second with 200 as the
                    // code.
                    if (rawResponse) {
                        callback?.requestSuccess(result)
                        callback?.requestSuccess(200, result)
                    } else {
                        // org.json throws if the body is not a JSON object or has no code key.
                        val json = JSONObject(result)
                        val code = json.get("code")

                        // Every code in this list counts as success, so the callback gets the full
                        // body and must inspect code itself; e.g. a NO_ENOUGH_MONEY reply reaches
                        // requestSuccess, not requestFail.
                        if (code == HttpCode.HTTP_CODE_SUCCESS.getCode() || code == HttpCode.HTTP_CODE_REGISTER_BIND_PHONE.getCode() || code == HttpCode.HTTP_CODE_REGISTER_CONFIRM_INFO.getCode() || code == HttpCode.HTTP_CODE_SIGN_VERIFY_ERROR.getCode() || code == HttpCode.HTTP_CODE_PASSWORD.getCode() || code == HttpCode.HTTP_CODE_PASSWORD_ERROR.getCode() || code == HttpCode.HTTP_CODE_UNBIND_ALIPAY.getCode() || code == HttpCode.HTTP_CODE_NO_VERIFY.getCode() || code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.getCode() || code == HttpCode.HTTP_CODE_ROOM_CLOSE.getCode() || code == HttpCode.HTTP_CODE_ROOM_DATA_ERROR.getCode() || code == HttpCode.HTTP_CODE_PUSH_ERROR.getCode() || code == HttpCode.HTTP_CODE_TEENAGER.getCode() || code == HttpCode.HTTP_CODE_HALLOWEEN_ERROR.getCode() || code == HttpCode.HTTP_CODE_ACCOUNT_BANNED.getCode() || code == HttpCode.HTTP_CODE_DRIFT_BOTTLE_THROW_LIMIT.getCode() || code == HttpCode.HTTP_CODE_DRIFT_BOTTLE_SALVAGE_LIMIT.getCode()) {
                            callback?.requestSuccess(result)
                            // The int overload receives failCode (0 here), not the server code.
                            callback?.requestSuccess(failCode, result)
                        } else if (code == HttpCode.HTTP_CODE_TOKEN_EXPIRE.getCode() || code == HttpCode.HTTP_CODE_SIMULATOR.getCode()
                        ) { //token过期，退出登录
                            // Token expiry and the simulator code both end in logOut with the
                            // server's msg; requestSuccess and requestFail are not called.
                            callback?.logOut(json.get("msg").toString())
                        } else if (code == HttpCode.HTTP_CODE_LOW_VERSION.getCode()) {
                            // An outdated client only triggers the version check; the callback
                            // gets no success or failure call.
                            VersionUpdatePresenter.getInstance()?.StartVersionCheck()
                        } else if (HttpCode.HTTP_CODE_KICK_OUT_ROOM.getCode() == code) {
                            // A kick-out asks BaseManager to reopen the room activity, again with
                            // no success or failure call.
                            BaseManager.getInstance()
                                .callFunction(FunType.FUN_TYPE_REJOIN_TO_ROOM_ACTIVITY, null)
                        } else {
                            // Any other code is a failure, and code must parse as an Int or
                            // toInt() throws; e.g. code 500 with msg gives requestFail(500, msg).
                            callback?.requestFail(
                                json.get("code").toString().toInt(),
                                json.get("msg").toString()
                            )
                        }
                    }
                }
            }

            // Separates HTTP errors, whose body is parsed for a message, from any other throwable,
            // which gets a fixed message.
            override fun onError(ex: Throwable?, isOnCallback: Boolean) {
                LogUtils.d(ex?.message)
                //请求异常后的回调方法
                if (ex is HttpException) {
                    try {
                        val logFullMessages = JSONObject()
                        logFullMessages.put("url", url)
                        logFullMessages.put("errCode", ex.errorCode)
                        logFullMessages.put("msg", ex.message)
                        logFullMessages.put("result", ex.result)
                        // message is read before any callback runs, so a body that is not JSON or
                        // has no message key goes straight to the catch without a connectFail
                        // call.
                        val message = JSONObject(ex.result).getString("message")

                        // Three callbacks fire in order: the one with failCode, the one without
                        // it, and one with the exception's own message instead of the server's.
                        callback?.connectFail(failCode, ex.errorCode, message)

                        callback?.connectFail(ex.errorCode, message)

                        callback?.connectFailRealReason(
                            ex.errorCode,
                            ex.message
                        )

                    } catch (error: Exception) {
                        // Parse failures report code 999 with the parse error text, through the
                        // two-argument overload only.
                        callback?.connectFail("999", error.message.toString())
                    }
                } else {
                    // Other failures report code 999 with a fixed network-error text through both
                    // overloads, then -1 with the real message if ex is non-null.
                    callback?.connectFail(failCode, "999", "网络连接异常")

                    callback?.connectFail("999", "网络连接异常")

                    ex?.let {
                        callback?.connectFailRealReason(
                            "-1",
                            ex.message
                        )
                    }
                }
            }

            // Cancellation calls no callback method here.
            override fun onCancelled(cex: Callback.CancelledException?) {

            }

            override fun onFinished() {
                callback?.onFinished()
            }

        }
        // Snapshot of URL, params and headers as JSON text, taken after all headers are set; it
        // holds the body when jsonBody is on, else the query params.
        val jo = JSONObject()
        jo.put("requestUrl", requestParams.uri)
        jo.put("requestParams", if (jsonBody) requestParams.bodyContent else requestParams.queryStringParams)
        jo.put("headers", requestParams.headers)
        requestLog = jo.toString()
        // Dispatches asynchronously; results arrive later on commonCallback.
        x.http().request(method, requestParams, commonCallback)
    }
}
