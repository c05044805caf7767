package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import com.ypx.imagepicker.activity.crop.ImageCropActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_imagepicker". Each @ARouter class of the group joins it when it comes into
 * the build.
 */
public class ARouter$$Path$$module_imagepicker implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/module_imagepicker/ImageCropActivity", RouterBean.create(RouterBean.Type.ACTIVITY, ImageCropActivity.class, "/module_imagepicker/ImageCropActivity", "module_imagepicker"));
        return map;
    }
}
