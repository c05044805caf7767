/*
 * Blacklist callback with empty bodies for all four methods, usable as a default or as a base
 * where only some results matter.
 */
package io.rong.imkit.listener.impl;

import io.rong.imkit.listener.RongBlackListListener;
import io.rong.imlib.RongIMClient;

public class RongBlackListListenerImpl implements RongBlackListListener {
    @Override
    public void onSuccess() {

    }

    @Override
    public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {

    }

    @Override
    public void onSuccess(String[] strings) {

    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}
