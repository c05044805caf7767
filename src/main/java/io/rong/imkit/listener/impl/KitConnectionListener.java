/*
 * Connection callback whose three methods do nothing, so subclasses override only the events they
 * need.
 */
package io.rong.imkit.listener.impl;

import io.rong.imlib.RongIMClient;

public abstract class KitConnectionListener extends RongIMClient.ConnectCallback {

    @Override
    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
    }

    @Override
    public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

    }

    @Override
    public void onSuccess(String userId) {

    }

}
