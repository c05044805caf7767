/*
 * Fills the income list screen's room service field through the router when ParameterManager loads
 * it; the target must be that activity, or the cast fails.
 */
package com.melnovel.mine.recall;

import com.raltedor.arouter.core.RouterManager;
import com.raltedor.arouter.core.listener.ParameterLoad;

import room.service.RoomService;

public class RecallInComeActivity$$Parameter implements ParameterLoad {
    @Override
    public void loadParameter(Object target) {
        RecallInComeActivity  mTarget = (RecallInComeActivity) target;
        mTarget.roomApi = (RoomService) RouterManager.getInstance().build("/module_room/RoomOpenApiImpl").navigation(mTarget);

    }
}
