package com.raltedor.arouter.apt;

import com.raltedor.arouter.annotation.model.RouterBean;
import com.raltedor.arouter.core.listener.ARouterLoadPath;

import com.melnovel.mine.activity.CommonSettingActivity;
import com.melnovel.mine.activity.RechargeMilkActivity;
import com.melnovel.mine.activity.userinfo.SelectTabActivity;
import com.melnovel.mine.wallet.HonorExchangeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "module_mine". Each @ARouter class of the group joins it when it comes into
 * the build.
 */
public class ARouter$$Path$$module_mine implements ARouterLoadPath {

    @Override
    public Map<String, RouterBean> loadPath() {
        Map<String, RouterBean> map = new HashMap<>();
        map.put("/module_mine/CommonSettingActivity", RouterBean.create(RouterBean.Type.ACTIVITY, CommonSettingActivity.class, "/module_mine/CommonSettingActivity", "module_mine"));
        map.put("/module_mine/RechargeMilkActivity", RouterBean.create(RouterBean.Type.ACTIVITY, RechargeMilkActivity.class, "/module_mine/RechargeMilkActivity", "module_mine"));
        map.put("/module_mine/SelectTabActivity", RouterBean.create(RouterBean.Type.ACTIVITY, SelectTabActivity.class, "/module_mine/SelectTabActivity", "module_mine"));
        map.put("/module_mine/HonorExchangeActivity", RouterBean.create(RouterBean.Type.ACTIVITY, HonorExchangeActivity.class, "/module_mine/HonorExchangeActivity", "module_mine"));
        return map;
    }
}
