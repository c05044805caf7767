/*
 * Sends group "module_voice" to its route table class through a single-entry map that loadGroup
 * builds anew on each call.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.core.listener.ARouterLoadGroup;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_voice implements ARouterLoadGroup {

    @Override
    public Map<String, Class<? extends ARouterLoadPath>> loadGroup() {
        Map<String, Class<? extends ARouterLoadPath>> map = new HashMap<>();
        // Case and spelling of this key must match the group name callers pass.
        map.put("module_voice", ARouter$$Path$$module_voice.class);
        return map;
    }
}
