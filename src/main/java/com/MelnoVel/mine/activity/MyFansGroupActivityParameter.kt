/*
 * Fills MyFansGroupActivity's @Parameter field: loadParameter casts the target to that activity
 * and sets roomOpenApi to the router's result for the room service path, cast as RoomService?.
 */
package com.melnovel.mine.activity

import com.raltedor.arouter.core.RouterManager
import com.raltedor.arouter.core.listener.ParameterLoad
import room.service.RoomService

// 按类名加载，为 MyFansGroupActivity 注入 @Parameter 字段
open class `MyFansGroupActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any?) {
        (target as MyFansGroupActivity).roomOpenApi =
            RouterManager.getInstance().build("/module_room/RoomOpenApiImpl").navigation(target) as RoomService?
    }
}
