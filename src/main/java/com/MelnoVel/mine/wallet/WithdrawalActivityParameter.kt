/*
 * Sets roomOpenApi on a WithdrawalActivity from the "/module_room/RoomOpenApiImpl" route; a target
 * of any other type fails the cast.
 */
package com.melnovel.mine.wallet

import com.raltedor.arouter.core.RouterManager
import com.raltedor.arouter.core.listener.ParameterLoad
import room.service.RoomService

class `WithdrawalActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(targetParameter: Any) {
        val t = targetParameter as WithdrawalActivity
        t.roomOpenApi = RouterManager.getInstance()
            .build("/module_room/RoomOpenApiImpl")
            .navigation(t) as RoomService?
    }
}
