/*
 * Listener for friend, group, user-info, tag and room-list results. Every method has an empty
 * default body, so an implementer overrides only the events it needs and ignores the rest.
 */
package app.room.callback

import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.BrokerUserEntity
import com.melnovel.common.entity.CreateRoomEntity
import com.melnovel.common.entity.DigitalBombUserEntity
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.GameTagEntity
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.entity.RoomKv.IntimateAuctionBoss
import com.melnovel.common.entity.UserInfoEntity

interface FriendListCallback {
    /**
     * The loaded, added and removed lists are nullable, so an implementer must handle a null list
     * as well as an empty one.
     */
    fun onFriendsLoaded(list: ArrayList<FriendEntity>?) {}
    fun onFriendsAdded(list: ArrayList<FriendEntity>?) {}
    fun onFriendsRemoved(list: ArrayList<FriendEntity>?) {}
    fun onFriendNumber(entity: FriendNumEntity) {}

    /**
     * 获取群成员
     */
    fun onGroupMembers(data: ArrayList<GroupMemberEntity>) {}
    /**
     * 获取数字炸弹用户
     */
    fun onDigitalBombUser(entity: DigitalBombUserEntity) {}

    fun onFriendsEmpty() {}

    fun onUserInfo(userInfoEntity: UserInfoEntity) {}
    /**
     * Carries no error code or message; it only signals that the fetch failed.
     */
    fun onGetMoreInfoFailed() {}
    fun onAiPartner(entity: AIPartnerEntity?) {}
    /**
     * 经纪人用户
     */
    fun onBrokerUser(entity: BrokerUserEntity?) {}

    fun onGameTags(list: List<GameTagEntity>?) {}
    fun onIntimateAuctionBosses(data: ArrayList<IntimateAuctionBoss>) {}

    /**
     * 加载创建房间列表
     * @param list
     */
    fun onCreateRooms(list: List<CreateRoomEntity> ) {}
}
