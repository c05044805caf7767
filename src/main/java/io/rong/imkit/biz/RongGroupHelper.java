/*
 * Keeps the current group id and two caller-supplied listeners in a process-wide singleton, and
 * installs RongIM group providers that forward the SDK's requests to those listeners. Each
 * listener must be set before its update call, or that call logs an error and installs nothing.
 * getGroupInfo reads the group for the stored id through RongUserInfoManager.
 */
package io.rong.imkit.biz;

import android.text.TextUtils;

import com.raltedor.toolkit.log.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.listener.OwnerGroupInfoListener;
import io.rong.imkit.listener.OwnerGroupMembersListener;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Group;

/**
 * 类描述：单例帮助类
 */
public class RongGroupHelper {
    /**
     * volatile is required for the double-checked locking in getInstance.
     */
    private static volatile RongGroupHelper instance;
    /**
     * Overwritten on every group-info lookup, so it holds only the group returned last.
     */
    private Group tempUpdateGroup;
    private String groupId;
    private OwnerGroupInfoListener ownerGroupInfoListener;
    private OwnerGroupMembersListener ownerGroupMembersListener;

    private RongGroupHelper() {
    }

    public static RongGroupHelper getInstance() {
        if (instance == null) {
            synchronized (RongGroupHelper.class) {
                if (instance == null) {
                    instance = new RongGroupHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 当前使用的group数据
     */
    public Group getGroupInfo() {
        if (!TextUtils.isEmpty(groupId)) {
            // Returns whatever RongUserInfoManager holds for the stored id; an unset or empty id
            // gives null.
            return RongUserInfoManager.getInstance().getGroupInfo(groupId);
        }
        LogUtils.e("RongGroupHelper groupId is null");
        return null;
    }

    /**
     * 设置当前使用的群组id
     *
     * @return 当前对象
     */
    public RongGroupHelper groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * 设置当前使用的群组数据
     *
     * @return 当前对象
     */
    public RongGroupHelper ownerGroupInfoListener(OwnerGroupInfoListener ownerGroupInfoListener) {
        this.ownerGroupInfoListener = ownerGroupInfoListener;
        return this;
    }

    /**
     * 设置获取当前 groupId 对应的 group 成员列表。
     *
     * @param ownerGroupMembersListener {@link OwnerGroupMembersListener}.
     * @return 当前对象
     */
    public RongGroupHelper ownerGroupMembersListener(OwnerGroupMembersListener ownerGroupMembersListener) {
        this.ownerGroupMembersListener = ownerGroupMembersListener;
        return this;
    }

    /**
     * 刷新群组信息（内存和数据库）。
     *
     * @param groupInfo 群信息
     */
    public void refreshGroupInfoCache(Group groupInfo) {
        RongIM.getInstance().refreshGroupInfoCache(groupInfo);
    }

    /**
     * 设置群组信息提供者。
     */
    public void updateGroupInfoProvider() {
        if (ownerGroupInfoListener == null) {
            LogUtils.e("RongGroupHelper ownerGroupInfoListener is null");
            return;
        }
        // The lambda parameter shadows the groupId field, so the provider answers for the id the
        // SDK asks about, not the helper's current group. The listener field is read on each
        // request, so replacing it later takes effect without reinstalling.
        RongIM.setGroupInfoProvider(groupId -> {
            tempUpdateGroup = ownerGroupInfoListener.getOwnerGroupInfo(groupId);
            return tempUpdateGroup;
        }, true);
    }


    /**
     * 设置群组成员列表提供者。
     */
    public void updateGroupMembersProvider() {
        if (ownerGroupMembersListener == null) {
            LogUtils.e("RongGroupHelper ownerGroupMembersListener is null");
            return;
        }

        // The member list is returned to the SDK at once, through the callback, for the id the SDK
        // passes in.
        RongIM.getInstance().setGroupMembersProvider((id, callback) -> callback.onGetGroupMembersResult(ownerGroupMembersListener.getOwnerGroupMembers(id)));
    }
}
