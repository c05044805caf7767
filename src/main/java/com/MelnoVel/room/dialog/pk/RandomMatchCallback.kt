/*
 * Shows a success toast when a random-match request returns data, ignoring the response payload.
 */
package com.melnovel.room.dialog.pk

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.http.ResultCallback

class RandomMatchCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(data: BaseEntity<String>) {
        ToastUtils.show("随机匹配成功")
    }
}
