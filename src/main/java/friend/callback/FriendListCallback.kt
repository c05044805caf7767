/*
 * Listener for friend, group, follow and user-info loading results plus load-state signals; each
 * method has an empty default, so implementers override only the events they need.
 */
package friend.callback

import com.melnovel.common.entity.ExtendEntity
import com.melnovel.common.entity.FollowUserRoomVOList
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.GroupEntity
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.entity.UserInfoEntity

interface FriendListCallback {
    /**
     * Friend and group-member lists are nullable, so implementations must handle null as well as
     * empty lists.
     */
    fun onFriendsLoaded(list: ArrayList<FriendEntity>?) {}
    fun onFriendsRefreshed(list: ArrayList<FriendEntity>?) {}
    fun onFriendsAppended(list: ArrayList<FriendEntity>?) {}
    fun onFriendNumChanged(entity: FriendNumEntity) {}
    fun onGroupMembersLoaded(list: ArrayList<GroupMemberEntity>?) {}
    /**
     * Groups, user infos, extends and followed rooms are delivered as non-null collections.
     */
    fun onGroupsLoaded(data: ArrayList<GroupEntity>) {}
    fun onUserInfosLoaded(data: ArrayList<UserInfoEntity>) {}
    fun onExtendsLoaded(list: List<ExtendEntity>) {}
    fun onLoadStarted() {}
    fun onLoadFinished() {}
    fun onEmpty() {}
    fun onFollowRoomsLoaded(list: List<FollowUserRoomVOList>) {}
    fun onError() {}
    fun onListCleared() {}
}
