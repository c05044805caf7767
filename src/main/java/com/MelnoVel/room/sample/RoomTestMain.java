/*
 * Test screen for the room module, reachable through its ARouter path. It shows a text view that
 * raises a toast and logs "hello" when tapped, then sends one app-version request and toasts on
 * success. The API service is created in initPresenter before the request is sent, because
 * requestTestData uses it.
 */
package com.melnovel.room.sample;

import android.os.Bundle;
import android.view.View;

import api.ApiService;
import app.base.BaseActivity;
import app.binding.TextItemBinding;
import app.http.RequestBodies;
import app.http.ResultCallback;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.toolkit.log.LogUtils;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 房间模块测试页面
 */
@ARouter(path = "/module_room/RoomTestMain")
public class RoomTestMain extends BaseActivity<TextItemBinding> {

    private ApiService apiService;

    private static void showHello(View v) {
        ToastUtils.show("hello");
        LogUtils.e("hello");
    }

    /**
     * 构建参数
     */
    private RequestBody buildRequestBody() {
        // The request body holds a single fixed ditchNo entry, converted by RequestBodies.fromMap.
        Map<String, Object> param = new HashMap<>();
        param.put("ditchNo", "010000");
        return RequestBodies.fromMap(param);
    }

    @Override
    protected TextItemBinding createBinding() {
        return TextItemBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.textView.setOnClickListener(v -> showHello(v));
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        binding.textView.setText("中文汉化");
        // This must come before requestTestData, which dereferences apiService.
        apiService = retrofit.createService(ApiService.class);
        requestTestData();
    }


    private void requestTestData() {
        // The request is added as a subscription of this activity and sent by toSubscribe. Only
        // onData is overridden, so the payload string is ignored and failures fall to
        // ResultCallback's own handling.
        addSubscription(HttpHelper.Builder.builder(apiService.queryAppVersion(buildRequestBody()))
                .loadable(this)
                .callback(new ResultCallback<BaseEntity<String>>() {
                    @Override
                    public void onData(BaseEntity<String> data) {
                        ToastUtils.show("成功");
                    }
                }).toSubscribe());
    }
}
