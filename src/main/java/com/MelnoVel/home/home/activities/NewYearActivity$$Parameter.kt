package com.melnovel.home.home.activities

import com.raltedor.arouter.core.RouterManager
import com.raltedor.arouter.core.listener.ParameterLoad
import room.service.RoomLauncher

/**
 * Fills NewYearActivity's routed field with the service routed at its path.
 */
class `NewYearActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        target as NewYearActivity
        target.luckyNewYearApi =
            RouterManager.getInstance().build("/app/LuckyNewYearOpenApiImpl").navigation(target) as RoomLauncher?
    }
}
