/*
 * Hands out one shared Gson instance, created lazily.
 */
package app.json

import com.google.gson.Gson

object GsonProvider {
    private var gson: Gson? = null

    fun getGson(): Gson {
        // Gson is built on the first call, and later calls reuse it.
        if (gson == null) {
            gson = Gson()
        }
        return gson!!
    }
}
