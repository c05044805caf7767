/*
 * Returns a new map per call holding three activity routes. Each key repeats the path stored in
 * its RouterBean and reads /module_common/ followed by the activity's simple class name.
 */
package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import com.melnovel.common.TestActivity;
import com.melnovel.common.utils.video.ExoVideoPreviewActivity;
import com.melnovel.common.utils.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_common". Each @ARouter class of the group joins it when it comes into
 * the build.
 */
public class ARouter$$Path$$module_common implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        // Keys must be unique, because a second put with an existing key replaces the first entry.
        // Lookups match the whole key, so "/module_common/Web" finds nothing.
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/module_common/TestActivity", RouterBean.create(RouterBean.Type.ACTIVITY, TestActivity.class, "/module_common/TestActivity", "module_common"));
        map.put("/module_common/ExoVideoPreviewActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ExoVideoPreviewActivity.class, "/module_common/ExoVideoPreviewActivity", "module_common"));
        map.put("/module_common/WebActivity", RouterBean.create(RouterBean.Type.ACTIVITY, WebActivity.class, "/module_common/WebActivity", "module_common"));
        return map;
    }
}
