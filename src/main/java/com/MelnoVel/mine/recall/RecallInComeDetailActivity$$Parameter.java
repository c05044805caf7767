/*
 * Copies the "entity" and "userId" extras from the launching intent into the detail screen's
 * fields and fetches its room service through the router. When "userId" is absent, the field's
 * current value is kept as the default.
 */
package com.melnovel.mine.recall;

import com.raltedor.arouter.core.RouterManager;
import com.raltedor.arouter.core.listener.ParameterLoad;
import com.melnovel.mine.entity.RecallInviteUserEntity;

import room.service.RoomService;

public class RecallInComeDetailActivity$$Parameter implements ParameterLoad {
    @Override
    public void loadParameter(Object target) {
        RecallInComeDetailActivity  mTarget = (RecallInComeDetailActivity) target;
        mTarget.entity = (RecallInviteUserEntity) mTarget.getIntent().getParcelableExtra("entity");
        mTarget.userId = mTarget.getIntent().getLongExtra("userId", mTarget.userId);
        mTarget.roomApi = (RoomService) RouterManager.getInstance().build("/module_room/RoomOpenApiImpl").navigation(mTarget);

    }
}
