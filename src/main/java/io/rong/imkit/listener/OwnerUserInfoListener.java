/*
 * Lookup contract returning the owner's UserInfo for a given user id.
 */
package io.rong.imkit.listener;

import io.rong.imlib.model.UserInfo;

public interface OwnerUserInfoListener {

    UserInfo getOwnerUserInfo(String userId);
}
