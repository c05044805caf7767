/*
 * Copies routed intent extras into the fields of a LoverStatusActivity. The int and long fields
 * keep their current value when an extra is absent, while relationName becomes null.
 */
package com.melnovel.mine.activity;

import com.raltedor.arouter.core.listener.ParameterLoad;

/**
 * ARouter自动生成的参数加载器
 */
public class LoverStatusActivity$$Parameter implements ParameterLoad {

    @Override
    public void loadParameter(Object target) {
        // The target must be a LoverStatusActivity, or this cast throws ClassCastException.
        LoverStatusActivity activity = (LoverStatusActivity) target;
        activity.relationId = activity.getIntent().getIntExtra("relationId", activity.relationId);
        activity.relationName = activity.getIntent().getStringExtra("relationName");
        activity.userId = activity.getIntent().getLongExtra("userId", activity.userId);
        activity.remoteId = activity.getIntent().getIntExtra("remoteId", activity.remoteId);
    }
}
