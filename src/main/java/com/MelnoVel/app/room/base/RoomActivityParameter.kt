/*
 * Fills RoomActivity's roomOpenApi by resolving the "/module_room/RoomOpenApiImpl" route through
 * RouterManager and casting the result to RoomService.
 */
package com.MelnoVel.app.room.base

import com.raltedor.arouter.core.RouterManager
import com.raltedor.arouter.core.listener.ParameterLoad
import room.service.RoomService

class `RoomActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        // This cast throws ClassCastException for any target that is not a RoomActivity.
        target as RoomActivity
        target.roomOpenApi =
            RouterManager.getInstance().build("/module_room/RoomOpenApiImpl")
                .navigation(target) as RoomService?
    }
}
