package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import io.rong.imkit.conversation.RongConversationActivity1;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_kit". Each @ARouter class of the group joins it when it comes into
 * the build.
 */
public class ARouter$$Path$$module_kit implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/module_kit/RongConversationActivity1", RouterBean.create(RouterBean.Type.ACTIVITY, RongConversationActivity1.class, "/module_kit/RongConversationActivity1", "module_kit"));
        return map;
    }
}
