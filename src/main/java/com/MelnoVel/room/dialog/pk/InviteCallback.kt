/*
 * Shows a success toast when a PK invite request returns data; the payload itself goes unread.
 */
package com.melnovel.room.dialog.pk

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import app.http.ResultCallback

class InviteCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(data: BaseEntity<String>) {
        ToastUtils.show("发送邀请PK成功")
    }
}
