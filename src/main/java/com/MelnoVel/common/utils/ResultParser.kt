/*
 * Parses a JSON response string into BaseEntity<T> with the shared Gson instance, then sets
 * success from the response code.
 */
package com.melnovel.common.utils

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken
import app.constants.HttpCode
import app.json.GsonProvider

class ResultParser {
    companion object {
        /**
         * The reified T lets the TypeToken capture the full generic type, so Gson deserializes the
         * payload as T.
         */
        inline fun <reified T : Any> parseResult(result: String): BaseEntity<T> {
            val baseEntity: BaseEntity<T> = GsonProvider.getGson().fromJson(
                result, object : TypeToken<BaseEntity<T>>() {}.type
            )
            // This overwrites any success value from the JSON and compares code with
            // HttpCode.HTTP_CODE_SUCCESS.
            baseEntity.success = baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code
            return baseEntity
        }
    }
}
