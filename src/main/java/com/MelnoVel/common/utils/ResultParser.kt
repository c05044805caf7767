package com.melnovel.common.utils

import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken
import app.json.GsonProvider

class ResultParser {
    companion object {
        fun <T : Any> parseResult(result: String): BaseEntity<T> {
            val baseEntity: BaseEntity<T> = GsonProvider.getGson().fromJson(
                result, BaseEntityTypeToken().type
            )
            // success is recomputed from code and replaces any parsed value. Only 200 counts as
            // success.
            baseEntity.success = baseEntity.isSuccessCode()
            return baseEntity
        }

        private fun <T : Any> BaseEntity<T>.isSuccessCode(): Boolean = code == 200

        private class BaseEntityTypeToken : TypeToken<BaseEntity<*>>()
    }
}
