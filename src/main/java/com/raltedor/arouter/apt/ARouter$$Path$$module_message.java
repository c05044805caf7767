/*
 * Route table for group "module_message", which ARouter$$Group$$module_message returns under that
 * group name. loadPath builds a new map of ten ACTIVITY routes, each keyed by "/module_message/"
 * plus the simple class name, with the same string passed as the bean's path and "module_message"
 * as its group.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;
import com.melnovel.message.MessageActivity;
import com.melnovel.message.activity.AddFriendsActivity;
import com.melnovel.message.activity.FriendsSearchActivity;
import com.melnovel.message.activity.GroupAllMemberActivity;
import com.melnovel.message.activity.GroupMoreActivity;
import com.melnovel.message.activity.KickMemberActivity;
import com.melnovel.message.activity.MediaActivity;
import com.melnovel.message.activity.MessageMoreActivity;
import com.melnovel.message.activity.NoticeActivity;
import com.melnovel.message.activity.ReportUserActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Path$$module_message implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        // A new map is built on each call, so callers can alter their copy without affecting other
        // lookups.
        Map<String, RouterBean> map = new HashMap<>();
        // Example: get("/module_message/AddFriendsActivity") yields an ACTIVITY bean for
        // AddFriendsActivity.class with that path and group "module_message", while
        // "/module_message/addfriendsactivity" yields null.
        map.put("/module_message/AddFriendsActivity", RouterBean.create(RouterBean.Type.ACTIVITY, AddFriendsActivity.class, "/module_message/AddFriendsActivity", "module_message"));
        map.put("/module_message/FriendsSearchActivity", RouterBean.create(RouterBean.Type.ACTIVITY, FriendsSearchActivity.class, "/module_message/FriendsSearchActivity", "module_message"));
        map.put("/module_message/GroupAllMemberActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GroupAllMemberActivity.class, "/module_message/GroupAllMemberActivity", "module_message"));
        map.put("/module_message/GroupMoreActivity", RouterBean.create(RouterBean.Type.ACTIVITY, GroupMoreActivity.class, "/module_message/GroupMoreActivity", "module_message"));
        map.put("/module_message/KickMemberActivity", RouterBean.create(RouterBean.Type.ACTIVITY, KickMemberActivity.class, "/module_message/KickMemberActivity", "module_message"));
        map.put("/module_message/MediaActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MediaActivity.class, "/module_message/MediaActivity", "module_message"));
        map.put("/module_message/MessageMoreActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MessageMoreActivity.class, "/module_message/MessageMoreActivity", "module_message"));
        map.put("/module_message/NoticeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, NoticeActivity.class, "/module_message/NoticeActivity", "module_message"));
        map.put("/module_message/ReportUserActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ReportUserActivity.class, "/module_message/ReportUserActivity", "module_message"));
        // MessageActivity sits in the package root rather than the activity subpackage, yet its
        // route has the same form, since only the simple name is used.
        map.put("/module_message/MessageActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MessageActivity.class, "/module_message/MessageActivity", "module_message"));
        // Ten distinct keys give ten entries.
        return map;
    }
}
