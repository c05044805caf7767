/*
 * Holds one shared user id and blacklist listener for RongCloud user operations: adding to or
 * removing from the blacklist, reading the blacklist or one user's status, reading cached user
 * info, refreshing that cache and installing a user info provider. Callers set userId and
 * blackListListener through the chained setters, then call an action. The action reads the fields
 * at that moment, and SDK results come back through the listener. Values stay on the singleton
 * between calls, so a later action reuses the previous userId unless it is set again.
 */
package io.rong.imkit.biz;

import android.text.TextUtils;

import com.raltedor.toolkit.log.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.listener.OwnerUserInfoListener;
import io.rong.imkit.listener.RongBlackListListener;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongUserHelper {

    private static volatile RongUserHelper instance;

    private String userId;
    private OwnerUserInfoListener ownerUserInfoListener;

    private RongBlackListListener blackListListener;

    private RongUserHelper() {
    }

    /**
     * Logs and returns false when no blacklist listener is set. getBlacklist and
     * getBlacklistStatus stop on false.
     */
    private boolean checkBlackListCall() {
        if (blackListListener == null) {
            LogUtils.e("RongUserHelper blackListListener is null");
            return false;
        }
        return true;
    }

    private boolean checkUserId() {
        if (TextUtils.isEmpty(userId)) {
            LogUtils.e("RongUserHelper userId is null");
            return false;
        }
        return true;
    }


    public static RongUserHelper getInstance() {
        if (instance == null) {
            synchronized (RongUserHelper.class) {
                if (instance == null) {
                    instance = new RongUserHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Requires a userId. The listener check here only logs, so the SDK call still runs, and each
     * callback checks the listener for null before forwarding.
     */
    public void addToBlacklist() {
        if (!checkUserId()) {
            return;
        }
        checkBlackListCall();
        RongIM.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode code) {
                if (blackListListener != null) {
                    blackListListener.onError(code);
                }
            }

            @Override
            public void onSuccess() {
                if (blackListListener != null) {
                    blackListListener.onSuccess();
                }
            }

        });
    }

    public RongUserHelper blackListListener(RongBlackListListener blackListListener) {
        this.blackListListener = blackListListener;
        return this;
    }

    /**
     * Needs only the listener, not a userId. The callbacks forward to whatever listener the field
     * holds when they fire.
     */
    public void getBlacklist() {
        if (!checkBlackListCall()) {
            return;
        }
        //获取黑名单列表
        RongIM.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode code) {
                blackListListener.onError(code);
            }

            @Override
            public void onSuccess(String[] blackID) {
                blackListListener.onSuccess(blackID);
            }
        });
    }

    /**
     * Checks userId before the listener, so when both are missing only the userId error is logged.
     */
    public void getBlacklistStatus() {
        if (!checkUserId()) {
            return;
        }
        if (!checkBlackListCall()) {
            return;
        }
        RongIM.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                blackListListener.onError(code);
            }

            @Override
            public void onSuccess(RongIMClient.BlacklistStatus status) {
                blackListListener.onSuccess(status);
            }

        });
    }

    /**
     * Returns null when no userId is set. Otherwise it returns what RongUserInfoManager holds for
     * that id.
     */
    public UserInfo getUserInfo() {
        if (!checkUserId()) {
            return null;
        }
        return RongUserInfoManager.getInstance().getUserInfo(userId);
    }

    public RongUserHelper ownerUserInfoListener(OwnerUserInfoListener ownerUserInfoListener) {
        this.ownerUserInfoListener = ownerUserInfoListener;
        return this;
    }

    /**
     * Last user info returned by the provider installed in updateGroupInfoProvider.
     */
    private UserInfo tempUpdateUser;

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongIM.getInstance().refreshUserInfoCache(userInfo);
    }

    /**
     * Same flow as addToBlacklist, but removes the user instead.
     */
    public void removeFromBlacklist() {
        if (!checkUserId()) {
            return;
        }
        checkBlackListCall();
        RongIM.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode code) {
                if (blackListListener != null) {
                    blackListListener.onError(code);
                }
            }

            @Override
            public void onSuccess() {
                if (blackListListener != null) {
                    blackListListener.onSuccess();
                }
            }

        });
    }

    public RongUserHelper userId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The lambda's assignment expression returns the listener's result to the SDK and also stores
     * it in tempUpdateUser. Without an ownerUserInfoListener, no provider is installed.
     */
    public void updateGroupInfoProvider() {
        if (ownerUserInfoListener == null) {
            LogUtils.e("RongUserHelper ownerUserInfoListener is null");
            return;
        }
        RongIM.setUserInfoProvider(s -> tempUpdateUser = ownerUserInfoListener.getOwnerUserInfo(s), true);
    }
}
