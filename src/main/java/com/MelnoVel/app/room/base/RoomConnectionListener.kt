/*
 * Handles the reply to a request. On failure it shows the error text as a toast. On success it
 * parses the body as a BaseEntity, and any code other than HttpCode's success code shows the
 * entity's msg.
 */
package com.MelnoVel.app.room.base

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.google.gson.reflect.TypeToken
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

/**
 * 房间连接监听器
 */
class RoomConnectionListener internal constructor() : RequestCallback2 {

    override fun requestFail(path: Int, errMessage: String) {
        // 请求失败
        super.requestFail(path, errMessage)
        ToastUtils.show(errMessage)
    }

    override fun requestSuccess(result: String) {
        // 请求成功
        super.requestSuccess(result)
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
        // BaseEntity<Any> and not a raw type.
        val type = object : TypeToken<BaseEntity<Any>>() {}.type
        val listEntity: BaseEntity<Any> = GsonProvider.getGson().fromJson(result, type)
        when (listEntity.code) {
            // The success code is left empty, so only error codes reach the user.
            HttpCode.HTTP_CODE_SUCCESS.code -> {
                // 正常
            }
            else -> {
                ToastUtils.show(listEntity.msg)
            }
        }
    }
}
