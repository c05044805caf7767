/*
 * Tells a router which class holds the routes of group "module_found": loadGroup returns a new
 * one-entry map from that name to ARouter$$Path$$module_found.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.core.listener.ARouterLoadGroup;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_found implements ARouterLoadGroup {

    @Override
    public Map<String, Class<? extends ARouterLoadPath>> loadGroup() {
        Map<String, Class<? extends ARouterLoadPath>> map = new HashMap<>();
        // This key must match the group string in every entry of that table.
        map.put("module_found", ARouter$$Path$$module_found.class);
        return map;
    }
}
