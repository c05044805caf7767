/*
 * Gives the table class for group "module_imagepicker" in a new map per call with that single key,
 * so one caller's edits never reach the next call's map.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.core.listener.ARouterLoadGroup;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_imagepicker implements ARouterLoadGroup {

    @Override
    public Map<String, Class<? extends ARouterLoadPath>> loadGroup() {
        Map<String, Class<? extends ARouterLoadPath>> map = new HashMap<>();
        map.put("module_imagepicker", ARouter$$Path$$module_imagepicker.class);
        return map;
    }
}
