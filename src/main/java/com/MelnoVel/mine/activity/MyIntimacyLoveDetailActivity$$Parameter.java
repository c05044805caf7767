package com.melnovel.mine.activity;

import com.raltedor.arouter.core.listener.ParameterLoad;

/**
 * Fills the routed fields from intent extras. Missing numbers and flags keep their field values,
 * and a missing title becomes null.
 */
public class MyIntimacyLoveDetailActivity$$Parameter implements ParameterLoad {
  @Override
  public void loadParameter(Object target) {
    MyIntimacyLoveDetailActivity t = (MyIntimacyLoveDetailActivity)target;
    t.title = t.getIntent().getStringExtra("title");
    t.relationId = t.getIntent().getIntExtra("relationId", t.relationId);
    t.userId = t.getIntent().getIntExtra("userId", t.userId);
    t.showCard = t.getIntent().getBooleanExtra("showCard", t.showCard);
    // The extra key is "isZendaVex", not the field name, so callers must send it under that key.
    t.zendaVex = t.getIntent().getBooleanExtra("isZendaVex", t.zendaVex);
  }
}
