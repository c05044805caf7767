/*
 * Handles the result of connecting to the RongCloud server by logging it and forwarding it to the
 * connection dispatch service. On success the user id is dispatched first, and only then does the
 * helper set up the message receiver listener, so incoming-message handling is wired only after a
 * successful connection.
 */
package io.rong.imkit.listener.impl;

import com.raltedor.toolkit.log.LogUtils;

import io.rong.imkit.biz.RongIMHelper;
import io.rong.imkit.dispatch.IMConnectionDispatchService;
import io.rong.imlib.RongIMClient;

/**
 * 连接融云服务器的回调
 */
public class IMConnectionListener extends RongIMClient.ConnectCallback  {

    private final RongIMHelper helper;
    private final IMConnectionDispatchService dispatchService;

    public IMConnectionListener(RongIMHelper helper, IMConnectionDispatchService dispatchService) {
        this.helper = helper;
        this.dispatchService = dispatchService;
    }

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
        LogUtils.d("onDatabaseOpened: %s", databaseOpenStatus);
    }

    @Override
    public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
        LogUtils.e("onError: %s", connectionErrorCode);
        dispatchService.onError(connectionErrorCode);
    }

    @Override
    public void onSuccess(String userId) {
        LogUtils.d("onSuccess: userId: %s", userId);
        dispatchService.onSuccess(userId);
        helper.initMessageReceiverListener();
    }
}
