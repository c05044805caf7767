/*
 * Lookup contract returning the owner's Group for a given group id.
 */
package io.rong.imkit.listener;

import io.rong.imlib.model.Group;

public interface OwnerGroupInfoListener {

    Group getOwnerGroupInfo(String groupId);
}
