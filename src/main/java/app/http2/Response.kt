/*
 * Parses a server reply into its code, msg and optional data element, then converts data on demand
 * into an object, a list, an int or text. Missing or JSON-null fields become 0, an empty string or
 * no data.
 */
package app.http2

import app.json.GsonProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * A server reply ({"code", "msg", "data"}) as NetworkCallback hands it on; data is read as the type asked for.
 */
class Response(val code: Int, val msg: String, private val data: JsonElement?) {

    companion object {
        fun parse(result: String): Response {
            val json = GsonProvider.getGson().fromJson(result, JsonObject::class.java)
            val code = json.get("code")?.takeIf { !it.isJsonNull }?.asInt ?: 0
            val msg = json.get("msg")?.takeIf { !it.isJsonNull }?.asString ?: ""
            return Response(code, msg, json.get("data")?.takeIf { !it.isJsonNull })
        }
    }

    fun <T> getStructData(clazz: Class<T>): T? = data?.let { GsonProvider.getGson().fromJson(it, clazz) }

    /**
     * This gives null unless data is a JSON array, and the List<clazz> type is built at run time
     * so Gson makes elements of clazz.
     */
    fun <T> getListData(clazz: Class<T>): List<T>? = data?.takeIf { it.isJsonArray }?.let {
        GsonProvider.getGson().fromJson<List<T>>(it, TypeToken.getParameterized(List::class.java, clazz).type)
    }

    fun getIntData(defaultValue: Int): Int = data?.takeIf { it.isJsonPrimitive }?.asInt ?: defaultValue

    /**
     * A primitive gives its own text, so 5 gives "5", while an object or array gives its JSON.
     */
    fun getData(defaultValue: String): String = when {
        data == null -> defaultValue
        data.isJsonPrimitive -> data.asString
        else -> data.toString()
    }
}
