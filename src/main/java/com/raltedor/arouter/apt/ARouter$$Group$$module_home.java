/*
 * Maps the group name "module_home" to ARouter$$Path$$module_home, returning a fresh single-entry
 * map on each loadGroup call.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.core.listener.ARouterLoadGroup;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_home implements ARouterLoadGroup {

    @Override
    public Map<String, Class<? extends ARouterLoadPath>> loadGroup() {
        Map<String, Class<? extends ARouterLoadPath>> map = new HashMap<>();
        // The key must stay identical to the group argument used by each route in that class.
        map.put("module_home", ARouter$$Path$$module_home.class);
        return map;
    }
}
