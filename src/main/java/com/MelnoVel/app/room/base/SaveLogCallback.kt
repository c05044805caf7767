/*
 * Handles the reply to a log submission: it parses the body as a string-typed base entity, then
 * toasts success, the server message, or the transport error.
 */
package com.MelnoVel.app.room.base

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.constants.HttpCode
import app.json.GsonProvider
import app.callback3.RequestCallback2

class SaveLogCallback : RequestCallback2 {

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)
        val type = BaseStringTypeToken().type
        val bean = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
        // Any code other than the success code shows the server's own message instead.
        if (bean.code == HttpCode.HTTP_CODE_SUCCESS.code)
            ToastUtils.show("提交异常反馈成功！")
        else
            ToastUtils.show(bean.msg)
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
        ToastUtils.show(errMessage)
    }
}
