/*
 * Router parameter loader for UserInfoActivity: it resolves the RoomCall service by path, then
 * reads the userId and currentItem extras into fields.
 */
package com.melnovel.mine.activity.userinfo

import com.raltedor.arouter.core.RouterManager
import com.raltedor.arouter.core.listener.ParameterLoad
import room.service.RoomCall

// The router finds this class by the activity's name plus "$$Parameter".
class `UserInfoActivity$$Parameter` : ParameterLoad {
    override fun loadParameter(target: Any) {
        var substitute = target as UserInfoActivity;
        substitute.foundOpenApi = RouterManager.getInstance().build("/module_found/FoundOpenApiImpl").navigation(substitute) as RoomCall
        // A missing extra falls back to the field's current value, so an absent userId leaves it
        // unchanged.
        substitute.userId = substitute.intent.getIntExtra("userId", substitute.userId);
        substitute.tabIndex = substitute.intent.getIntExtra("currentItem", substitute.tabIndex);
    }
}
