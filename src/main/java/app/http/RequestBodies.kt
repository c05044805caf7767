package app.http

import app.json.GsonProvider
import com.raltedor.http.HttpManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request bodies for the Retrofit services: a parameter map becomes one JSON object body. The base URL is
 * the one HttpManager holds (set at start through HttpManager.Operation.setBaseUrl).
 */
object RequestBodies {

    @JvmStatic
    fun getBaseUrl(): String = HttpManager.BaseUrl()

    @JvmStatic
    fun formatBody(params: Map<String, *>): RequestBody =
        GsonProvider.getGson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    @JvmStatic
    fun create(params: Map<String, *>): RequestBody = formatBody(params)

    @JvmStatic
    fun fromMap(params: Map<String, *>): RequestBody = formatBody(params)

    @JvmStatic
    fun toRequestBody(params: Map<String, *>): RequestBody = formatBody(params)

    @JvmStatic
    fun toBody(params: Map<String, *>): RequestBody = formatBody(params)

    @JvmStatic
    fun of(params: Map<String, *>): RequestBody = formatBody(params)

    @JvmStatic
    fun post(params: Map<String, *>): RequestBody = formatBody(params)
}

fun requestBodies(params: Map<String, *>): RequestBody = RequestBodies.formatBody(params)
