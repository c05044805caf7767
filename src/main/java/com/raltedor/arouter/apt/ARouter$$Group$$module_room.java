/*
 * Names ARouter$$Path$$module_room as the route table for group "module_room", using a new
 * one-entry map on each loadGroup call.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.core.listener.ARouterLoadGroup;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_room implements ARouterLoadGroup {

    @Override
    public Map<String, Class<? extends ARouterLoadPath>> loadGroup() {
        Map<String, Class<? extends ARouterLoadPath>> map = new HashMap<>();
        // The key must equal the group string given by the routes in that table.
        map.put("module_room", ARouter$$Path$$module_room.class);
        return map;
    }
}
