package com.melnovel.mine.activity;

import com.raltedor.arouter.core.listener.ParameterLoad;

/**
 * Copies intent extras onto the fields. When an extra is absent, the field keeps its current
 * value. Each extra is read under its field's name.
 */
public class MyGiftWallActivity$$Parameter implements ParameterLoad {
    @Override
    public void loadParameter(Object target) {
        MyGiftWallActivity targetParameter = (MyGiftWallActivity) target;
        targetParameter.userId = targetParameter.getIntent().getIntExtra("userId", targetParameter.userId);
        targetParameter.isAi = targetParameter.getIntent().getBooleanExtra("isAi", targetParameter.isAi);
    }
}
