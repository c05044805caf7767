/*
 * Sends a POST request through one lazily built, shared OkHttp client and reads the reply as a
 * server-sent event stream, one line at a time. buildHeaders and createJsonBody produce the header
 * map and JSON body that callers pass to postStream. postStream adds an event-stream Accept header
 * unless the caller set one, then queues the call and returns at once. SseCallback reads on
 * OkHttp's worker thread and posts every data, error and completion event to the main looper, so
 * StreamListener methods run on the UI thread.
 */
package com.melnovel.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import core.AppContextHolder
import deviceid.DeviceIdProvider
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.xutils.common.util.MD5

object AiStreamApi {

    @get:JvmName("sharedHttpClient")
    private val httpClient: OkHttpClient by lazy {
        // The 60-second read timeout applies to each read, so a stream that sends nothing for
        // longer fails inside the read loop and reaches onError through the catch block.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Every method is called on the main thread, after SseCallback posts it there.
     */
    interface StreamListener {
        fun onData(text: String)
        fun onError(error: String)
        fun onComplete()
    }

    /**
     * 构建请求头
     */
    fun buildHeaders(context: Context): Map<String, String> {
        val deviceId = DeviceIdProvider.getDeviceId()
        // The header values come from stored values and device utilities at call time, so each
        // call builds a new map.
        return mutableMapOf(
            "Authorization" to MmkvStore.getMelnoVelToken(),
            "from" to "dd",
            "eventChainId" to AppContextHolder.eventChainId,
            "packageName" to context.packageName,
            "advAndroidId" to MmkvStore.getString("_androidId"),
            "version" to DeviceUtils2.getAppVersionName(context).toString(),
            "clientType" to "1",
            "os" to "Android",
            "did" to (deviceId.ifEmpty { MD5.md5(DeviceIdProvider.getDeviceId()) }),
            "model" to DeviceUtils2.getDeviceModel(),
            "isEmulator" to AppContextHolder.isEmulator.toString(),
            "channelNo" to DeviceUtils2.getChannelName()
        )
    }

    /**
     * 创建 JSON 请求体
     */
    fun createJsonBody(json: String): RequestBody {
        return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * 发起 POST 请求，接收流式响应
     */
    fun postStream(
        url: String,
        requestBody: RequestBody,
        headers: Map<String, String>?,
        callback: StreamListener
    ) {
        val requestBuilder = Request.Builder().url(url)
        // addHeader appends rather than replaces, so caller headers are sent as given.
        headers?.forEach { (k, v) -> requestBuilder.addHeader(k, v) }
        // The key match is case-sensitive, so only the exact key "Accept" stops the default from
        // being added.
        if (headers?.containsKey("Accept") != true) {
            requestBuilder.addHeader("Accept", "text/event-stream")
        }
        val request = requestBuilder.post(requestBody).build()

        getHttpClient().newCall(request).enqueue(SseCallback(callback))
    }

    private fun getHttpClient(): OkHttpClient = httpClient

    /**
     * SSE 数据回调实现
     */
    private class SseCallback(private val callback: StreamListener) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Handler(Looper.getMainLooper()).post {
                callback.onError("网络请求失败: ${e.message}")
            }
        }

        override fun onResponse(call: Call, response: Response) {
            // A non-2xx status reports only the code, and the body is never read.
            if (!response.isSuccessful) {
                Handler(Looper.getMainLooper()).post {
                    callback.onError("服务器返回错误: ${response.code}")
                }
                response.close()
                return
            }

            val body = response.body
            if (body == null) {
                Handler(Looper.getMainLooper()).post {
                    callback.onError("响应体为空")
                }
                return
            }

            val source = body.source()
            try {
                while (!source.exhausted()) {
                    if (call.isCanceled()) break
                    // readUtf8Line returns null only when the source has no more data, and the
                    // loop condition then ends the loop.
                    val line = source.readUtf8Line() ?: continue
                    if (line.isNotEmpty()) {
                        // 去掉 SSE 的 data: 前缀
                        var dataStr = ""
                        // The prefix match ignores case. "data:data:{x}" becomes "{x}" and "data:
                        // hi" becomes " hi", with the space kept. A non-empty line without a data
                        // prefix, such as "event: x", is still passed on as onData("").
                        if (line.startsWith("data:data:", true)) {
                            dataStr = line.substring(10)
                        } else if (line.startsWith("data:", true)) {
                            dataStr = line.substring(5)
                        }
                        // Only an exact "[DONE]" after the prefix is blanked, so "data: [DONE]"
                        // reaches onData as " [DONE]".
                        if (dataStr == "[DONE]") {
                            dataStr = ""
                        }
                        Handler(Looper.getMainLooper()).post {
                            callback.onData(dataStr)
                        }
                    }
                }
                // A call cancelled during reading breaks out of the loop without onComplete.
                if (!call.isCanceled()) {
                    Handler(Looper.getMainLooper()).post {
                        callback.onComplete()
                    }
                }
            } catch (e: Exception) {
                // This catches any failure during reading, read timeouts and dropped connections
                // included, so it is not limited to parsing errors.
                Handler(Looper.getMainLooper()).post {
                    callback.onError("数据解析失败: ${e.message}")
                }
            } finally {
                // Closing the response frees the connection on every path through the try block.
                response.close()
            }
        }
    }

}
