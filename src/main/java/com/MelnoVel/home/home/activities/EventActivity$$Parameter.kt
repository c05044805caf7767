/*
 * Resolves two services through RouterManager paths and stores them in EventActivity's fields,
 * cast to RoomLauncher.
 */
package com.melnovel.home.home.activities

import com.raltedor.arouter.core.RouterManager
import com.raltedor.arouter.core.listener.ParameterLoad
import room.service.RoomLauncher

/**
 * Fills EventActivity's routed fields with the services routed at their paths.
 */
class `EventActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        // A target of any other type throws ClassCastException, and a null navigation result is
        // stored as null.
        target as EventActivity
        target.luckyOpenApi =
            RouterManager.getInstance().build("/app/LuckyOpenApiImpl").navigation(target) as RoomLauncher?
        target.luckyNewYearOpenApi =
            RouterManager.getInstance().build("/app/LuckyNewYearOpenApiImpl").navigation(target) as RoomLauncher?
    }
}
