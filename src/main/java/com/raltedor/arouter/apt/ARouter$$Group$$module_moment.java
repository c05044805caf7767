/*
 * Returns, on each loadGroup call, a fresh map whose single entry sends group "module_moment" to
 * the class holding its routes.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.core.listener.ARouterLoadGroup;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_moment implements ARouterLoadGroup {

    @Override
    public Map<String, Class<? extends ARouterLoadPath>> loadGroup() {
        Map<String, Class<? extends ARouterLoadPath>> map = new HashMap<>();
        // The lookup is by the whole string, so "module_moment" must be spelled exactly as here.
        map.put("module_moment", ARouter$$Path$$module_moment.class);
        return map;
    }
}
