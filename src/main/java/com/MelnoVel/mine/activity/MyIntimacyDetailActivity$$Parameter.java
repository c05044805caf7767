/*
 * Copies the routed intent extras title, relationId, userId and showCard into the activity's
 * fields; an absent number or boolean extra keeps the field's current value, and an absent title
 * becomes null.
 */
package com.melnovel.mine.activity;

import com.raltedor.arouter.core.listener.ParameterLoad;

public class MyIntimacyDetailActivity$$Parameter implements ParameterLoad {
  @Override
  public void loadParameter(Object target) {
    MyIntimacyDetailActivity t = (MyIntimacyDetailActivity)target;
    t.title = t.getIntent().getStringExtra("title");
    t.relationId = t.getIntent().getIntExtra("relationId", t.relationId);
    t.userId = t.getIntent().getIntExtra("userId", t.userId);
    t.showCard = t.getIntent().getBooleanExtra("showCard", t.showCard);
  }
}
