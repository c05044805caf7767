package com.melnovel.mine.activity;

import com.raltedor.arouter.core.listener.ParameterLoad;

/**
 * Copies intent extras onto the fields. When an extra is absent, the field keeps its current
 * value. The flag is read from the key "isAI".
 */
public class MyGiftWallActivity$$Parameter implements ParameterLoad {
    @Override
    public void loadParameter(Object target) {
        MyGiftWallActivity targetParameter = (MyGiftWallActivity) target;
        targetParameter.userId = targetParameter.getIntent().getIntExtra("userId", targetParameter.userId);
        targetParameter.isAi = targetParameter.getIntent().getBooleanExtra("isAI", targetParameter.isAi);
    }
}
