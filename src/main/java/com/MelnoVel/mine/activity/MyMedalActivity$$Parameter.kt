/*
 * Copies the launch intent's userId into a MyMedalActivity, keeping the field's current value when
 * the extra is absent, and looks up a room service through the router by path.
 */
package com.melnovel.mine.activity

import com.raltedor.arouter.core.RouterManager
import com.raltedor.arouter.core.listener.ParameterLoad
import room.service.RoomService

class `MyMedalActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        val activity = target as MyMedalActivity
        activity.userId = activity.intent.getIntExtra("userId", activity.userId)
        activity.roomOpenApi = RouterManager.getInstance().build("/module_room/RoomOpenApiImpl").navigation(activity) as RoomService?
    }
}
