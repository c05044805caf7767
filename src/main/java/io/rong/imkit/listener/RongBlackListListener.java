/*
 * Blacklist callback contract with three success overloads (no result, a status, user ids) and one
 * error.
 */
package io.rong.imkit.listener;

import io.rong.imlib.RongIMClient;

public interface RongBlackListListener {

    void onSuccess();

    void onSuccess(RongIMClient.BlacklistStatus status);

    void onSuccess(String[] userIds);

    void onError(RongIMClient.ErrorCode code);
}
