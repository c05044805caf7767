/*
 * Lookup contract returning the owner's member list for a group id.
 */
package io.rong.imkit.listener;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public interface OwnerGroupMembersListener {

    List<UserInfo> getOwnerGroupMembers(String groupId);
}
