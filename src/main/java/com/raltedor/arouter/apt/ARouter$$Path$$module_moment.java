/*
 * Builds the route table for group module_moment: each loadPath call returns a new map from a path
 * string to a RouterBean holding the activity class, that path and the group name.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;
import com.melnovel.module_moment.activity.MomentDetailsActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_moment".
 */
public class ARouter$$Path$$module_moment implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        Map<String, RouterBean> map = new HashMap<>();
        // The key repeats the path stored in the bean, so a lookup by path finds the bean that
        // describes the same path.
        map.put("/module_moment/MomentDetailsActivity", RouterBean.create(RouterBean.Type.ACTIVITY, MomentDetailsActivity.class, "/module_moment/MomentDetailsActivity", "module_moment"));
        return map;
    }
}
