/*
 * Result callback for the kill request; it logs one line when data arrives and does nothing with
 * the returned entity.
 */
package com.melnovel.room.year

import app.http.ResultCallback
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.BaseEntity

class KillBeastCallback : ResultCallback<BaseEntity<String>>() {
    override fun onData(base: BaseEntity<String>) {
        LogUtils.i("killBeast")
    }
}
