package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_voice". No screen of the program declares a "/module_voice/" path,
 * so the table holds no route.
 */
public class ARouter$$Path$$module_voice implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        return new HashMap<>();
    }
}
