/*
 * Holds the route table for group "app": loadPath builds a new map from each route string to a
 * RouterBean that carries the route type, the target class, that same path and the group name.
 * Eleven entries are ACTIVITY routes to screens in the login, lucky, main, room, task and wxapi
 * packages, and two are CALL routes to the implementation classes from the luckyapi package. Every
 * key is "/app/" followed by the simple class name.
 */
package com.raltedor.arouter.apt;

import com.MelnoVel.app.login.BandMobileActivity;
import com.MelnoVel.app.login.ConfirmInfoActivity;
import com.MelnoVel.app.login.LoginActivity;
import com.MelnoVel.app.login.SmsCodeActivity;
import com.MelnoVel.app.lucky.NewYearRecordActivity;
import com.MelnoVel.app.lucky.PlateRecordActivity;
import com.MelnoVel.app.main.MainTabActivity;
import com.MelnoVel.app.room.base.RoomActivity;
import com.MelnoVel.app.task.TaskActivity;
import com.MelnoVel.app.wxapi.WXEntryActivity;
import com.MelnoVel.app.wxapi.WXPayEntryActivity;
import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import java.util.HashMap;
import java.util.Map;

import luckyapi.LuckyNewYearOpenApiImpl;
import luckyapi.LuckyOpenApiImpl;

public class ARouter$$Path$$app implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        // Each call builds a new HashMap, so each caller gets its own table and changes to it do
        // not reach later calls.
        Map<String, RouterBean> map = new HashMap<>();
        // The two CALL entries come first, but the order of the puts has no effect on lookup,
        // since HashMap does not keep insertion order.
        map.put("/app/LuckyNewYearOpenApiImpl", RouterBean.create(RouterBean.Type.CALL, LuckyNewYearOpenApiImpl.class, "/app/LuckyNewYearOpenApiImpl", "app"));
        map.put("/app/LuckyOpenApiImpl", RouterBean.create(RouterBean.Type.CALL, LuckyOpenApiImpl.class, "/app/LuckyOpenApiImpl", "app"));
        // Example: get("/app/NewYearRecordActivity") returns an ACTIVITY bean for
        // NewYearRecordActivity.class with path "/app/NewYearRecordActivity" and group "app",
        // while a key in another case or with a trailing slash returns null.
        map.put("/app/NewYearRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NewYearRecordActivity.class, "/app/NewYearRecordActivity", "app"));
        map.put("/app/PlateRecordActivity", RouterBean.create(RouterBean.Type.ACTIVITY, PlateRecordActivity.class, "/app/PlateRecordActivity", "app"));
        map.put("/app/BandMobileActivity", RouterBean.create(RouterBean.Type.ACTIVITY, BandMobileActivity.class, "/app/BandMobileActivity", "app"));
        map.put("/app/ConfirmInfoActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ConfirmInfoActivity.class, "/app/ConfirmInfoActivity", "app"));
        map.put("/app/LoginActivity", RouterBean.create(RouterBean.Type.ACTIVITY, LoginActivity.class, "/app/LoginActivity", "app"));
        map.put("/app/SmsCodeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SmsCodeActivity.class, "/app/SmsCodeActivity", "app"));
        map.put("/app/MainTabActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MainTabActivity.class, "/app/MainTabActivity", "app"));
        map.put("/app/RoomActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RoomActivity.class, "/app/RoomActivity", "app"));
        map.put("/app/TaskActivity", RouterBean.create(RouterBean.Type.ACTIVITY, TaskActivity.class, "/app/TaskActivity", "app"));
        map.put("/app/WXEntryActivity", RouterBean.create(RouterBean.Type.ACTIVITY, WXEntryActivity.class, "/app/WXEntryActivity", "app"));
        map.put("/app/WXPayEntryActivity", RouterBean.create(RouterBean.Type.ACTIVITY, WXPayEntryActivity.class, "/app/WXPayEntryActivity", "app"));
        // All thirteen keys differ, so the map holds thirteen entries; if a key were repeated, the
        // later put would replace the earlier bean.
        return map;
    }
}
