/*
 * Fills MyInComeDetailActivity's fields. inviteUser comes from the serializable "entity" extra and
 * userId from the long "userId" extra, which keeps its current value when absent. roomApi is a
 * service the router resolves from the room path, not something read from the intent.
 */
package com.melnovel.mine.activity;

import com.raltedor.arouter.core.RouterManager;
import com.raltedor.arouter.core.listener.ParameterLoad;
import com.melnovel.mine.entity.InviteUserListEntity;

import room.service.RoomService;

public class MyInComeDetailActivity$$Parameter implements ParameterLoad {
    @Override
    public void loadParameter(Object target) {
        MyInComeDetailActivity targetParameter = (MyInComeDetailActivity) target;
        targetParameter.inviteUser = (InviteUserListEntity) targetParameter.getIntent().getSerializableExtra("entity");
        targetParameter.userId = targetParameter.getIntent().getLongExtra("userId", targetParameter.userId);
        targetParameter.roomApi = (RoomService) RouterManager.getInstance().build("/module_room/RoomOpenApiImpl").navigation(targetParameter);
    }
}
