package io.rong.imkit.feature.mention;

import java.util.List;

import io.rong.imlib.model.UserInfo;

/** Stand-in for the kit's @-mention support: it keeps the app's group member provider (the stand-in kit has no mention panel that asks it). */
public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private IGroupMembersProvider groupMembersProvider;

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }
}
