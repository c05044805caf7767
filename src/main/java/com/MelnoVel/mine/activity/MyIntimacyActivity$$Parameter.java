/*
 * Reads the int "userId" and boolean "showCard" extras into MyIntimacyActivity. Each field keeps
 * its current value when its extra is absent.
 */
package com.melnovel.mine.activity;

import com.raltedor.arouter.core.listener.ParameterLoad;

public class MyIntimacyActivity$$Parameter implements ParameterLoad {
    @Override
    public void loadParameter(Object target) {
        MyIntimacyActivity targetParameter = (MyIntimacyActivity) target;
        targetParameter.userId = targetParameter.getIntent().getIntExtra("userId", targetParameter.userId);
        targetParameter.showCard = targetParameter.getIntent().getBooleanExtra("showCard", targetParameter.showCard);
    }
}
