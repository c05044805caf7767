/*
 * Builds the route table for group module_room, mapping path strings to RouterBeans. Each loadPath
 * call makes a fresh HashMap, so a caller can change the result without affecting the table that
 * later calls return. Six entries name activity classes, and one entry, RoomOpenApiImpl, is marked
 * CALL instead of ACTIVITY.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;
import com.melnovel.room.activities.RedPacketActivity;
import com.melnovel.room.activities.SweetDateActivity;
import com.melnovel.room.activities.WelfareGoodsActivity;
import com.melnovel.room.template.FestivalTemplateActivity;
import com.melnovel.room.MainRoomActivity;
import com.melnovel.room.sample.RoomTestMain;

import room.service.RoomOpenApiImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_room". Each @ARouter class of the group joins it when it comes into
 * the build.
 */
public class ARouter$$Path$$module_room implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        Map<String, RouterBean> map = new HashMap<>();
        // Every key has the form /module_room/ plus the class's simple name and equals the path
        // stored in its bean. Because all keys are distinct, no put here overwrites another.
        map.put("/module_room/MainRoomActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MainRoomActivity.class, "/module_room/MainRoomActivity", "module_room"));
        map.put("/module_room/RedPacketActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RedPacketActivity.class, "/module_room/RedPacketActivity", "module_room"));
        map.put("/module_room/SweetDateActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SweetDateActivity.class, "/module_room/SweetDateActivity", "module_room"));
        map.put("/module_room/WelfareGoodsActivity", RouterBean.create(RouterBean.Type.ACTIVITY, WelfareGoodsActivity.class, "/module_room/WelfareGoodsActivity", "module_room"));
        map.put("/module_room/FestivalTemplateActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FestivalTemplateActivity.class, "/module_room/FestivalTemplateActivity", "module_room"));
        map.put("/module_room/RoomTestMain", RouterBean.create(RouterBean.Type.ACTIVITY, RoomTestMain.class, "/module_room/RoomTestMain", "module_room"));
        // This is the only CALL entry. Going by the Call interface, a CALL route yields an
        // instance of the named class rather than opening a screen.
        map.put("/module_room/RoomOpenApiImpl", RouterBean.create(RouterBean.Type.CALL, RoomOpenApiImpl.class, "/module_room/RoomOpenApiImpl", "module_room"));
        return map;
    }
}
