/*
 * Injects the RoomService into a KnapsackActivity by looking up the "/module_room/RoomOpenApiImpl"
 * route and casting the navigation result, which may be null.
 */
package com.melnovel.mine.knapsack

import com.raltedor.arouter.core.RouterManager
import com.raltedor.arouter.core.listener.ParameterLoad
import room.service.RoomService

class `KnapsackActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(o: Any) {
        val t = o as KnapsackActivity
        t.roomOpenApi = RouterManager.getInstance()
            .build("/module_room/RoomOpenApiImpl").navigation(t) as RoomService?
    }
}
