/*
 * Room-screen listener that the request callbacks in this package notify, for example
 * queryAccountCash and riddleGameBegin. Every method has an empty default body, so an implementer
 * overrides only the events it handles and ignores the rest. Nullable parameters such as skin,
 * config and halloween rewards can arrive as null and must be checked by the overriding code.
 */
package app.room.callback

import com.melnovel.common.entity.AIRepoPanelEntity
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.ActivityPriceEntity
import com.melnovel.common.entity.AlbumEntity
import com.melnovel.common.entity.ContentByRandomEntity
import com.melnovel.common.entity.EcardEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.GiftWallEntity
import com.melnovel.common.entity.GiftWallNumEntity
import com.melnovel.common.entity.GoRoomEntity
import com.melnovel.common.entity.HalloweenRewardEntity
import com.melnovel.common.entity.NewUserGuideEntity
import com.melnovel.common.entity.NewestPiazzaEntity
import com.melnovel.common.entity.QueryInterValNumEntity
import com.melnovel.common.entity.RoomInnerRankEntity
import com.melnovel.common.entity.RoomRankUserEntity
import com.melnovel.common.entity.RoomRankUserListEntity
import com.melnovel.common.entity.TalkSaveEntity
import com.melnovel.common.entity.TopicTypeEntity
import com.melnovel.common.entity.UserGuideEntity
import com.melnovel.common.entity.UserInfoEntity
import java.util.ArrayList

interface RoomCallback {

    /**
     * Takes no data and only signals that the follow state should be refreshed.
     */
    fun onFollowRoomUpdate() {}

    /**
     * 加载主题
     */
    fun onLoadTopic(list: MutableList<TopicTypeEntity>) {}

    /**
     * 切换派对游戏
     */
    fun onSwitchPlay(type: Int) {}

    /**
     * 切换语怪
     */
    fun onSwitchSooFunGame() {}

    /**
     * 切换Sud游戏
     */
    fun onSwitchSudGame() {}

    fun onContentByRandom(contentByRandomEntity: ContentByRandomEntity) {}

    fun queryUserRoom(roomEntity: GoRoomEntity) {}

    /**
     * Receives a room id as Int, while getRoomConfig takes its room id as a String.
     */
    fun getFollowUserRoomId(roomId: Int) {}

    /**
     * 获取关注的用户房间id
     */
    fun onFollowUserRoomId(roomId: Int) {}

    /**
     * 关注
     */
    fun addFollow() {}

    fun removeFollow() {}

    /**
     * 喇叭发布
     */
    fun hornPublish() {}

    /**
     * Takes no arguments, so a success handler learns nothing beyond the fact that the publish
     * succeeded.
     */
    fun onHornPublishSuccess() {}

    /**
     * 喇叭开关
     */
    fun hornSwitch(isOpen: Boolean) {}

    /**
     * 检查是否关注
     */
    fun checkFollow(isFollowed: Boolean) {}


    /**
     * 主播下麦
     */
    fun onHostUnderOnMic() {}

    /**
     * 主持下麦
     */
    fun onBossUnderOnMic() {}

    /**
     * 用户上麦
     */
    fun onUserOnMic() {}

    /**
     * 用户下麦
     */
    fun onUnderOnMic() {}

    /**
     * 同意用户上麦
     */
    fun onAgreeUserOnMic() {}

    /**
     * 拒绝用户上麦
     */
    fun onRefuseUserOnMic() {}

    /**
     * 用户取消麦序
     */
    fun onUserCancelOnMic() {}

    /**
     * 获取房间在麦列表
     */
    fun getRoomOnMicList(data: MutableList<RoomRankUserEntity>) {}

    /**
     * 获取房间在线用户列表
     */
    fun getRoomOnLineList(data: RoomRankUserListEntity) {}

    /**
     * 房间用户操作
     */
    fun userRoomOperation(operation: Int) {}

    /**
     * 收藏房间
     */
    fun isFocusRoom(isFocus: Boolean) {}

    /**
     * Unlike onRoomConfigUpdate, this carries the room id the config belongs to.
     */
    fun getRoomConfig(roomId: String) {}

    fun onRoomConfigUpdate() {}

    fun getRoomRankList(data: MutableList<RoomInnerRankEntity>) {}

    fun queryInterValNum(queryInterValNumEntity: QueryInterValNumEntity) {}

    fun queryUserInfoById(data: UserInfoEntity) {}

    fun giftWall(data: List<GiftWallEntity>) {}

    fun giftWallNum(data: GiftWallNumEntity) {}

    fun saveTalk(entity: TalkSaveEntity) {}

    /**
     * Called by AccountCashCallback2 only after a success code, always with non-null data.
     */
    fun queryAccountCash(data: AccountCashEntity) {}

    /**
     * Skin may be null, so implementers must handle a missing value.
     */
    fun getGameSkin(skin: String?) {}

    fun onGetGiftPanelInfo(list: MutableList<GiftPanelEntity>) {}

    fun onGetPackageGiftInfo(list: MutableList<GiftInfoEntity>) {}

    fun queryMyAiPack(repo: AIRepoPanelEntity) {}

    fun queryAllEcardList(list: MutableList<EcardEntity>) {}

    /**
     * gameId is the id that RiddleGameCallback was constructed with, passed on unchanged after a
     * success code.
     */
    fun riddleGameBegin(gameId: Int) {}

    fun newestPiazza(list: MutableList<NewestPiazzaEntity>) {}

    /**
     * The list itself may be null, as opposed to empty, so both cases need handling.
     */
    fun halloweenRewardList(list: ArrayList<HalloweenRewardEntity>?) {}

    /**
     * Config is nullable; a null value means no activity pricing was supplied.
     */
    fun getActivityBuisConfig(config: ActivityPriceEntity?) {}

    fun onNewSongPlay(){

    }

    fun onNewUserGuide( data: NewUserGuideEntity){

    }

    fun onUserGuide(data:UserGuideEntity){

    }

    /**
     * Receives the same UserGuideEntity type as onUserGuide and openOnlineGiftPack, so the method
     * name alone tells which step fired.
     */
    fun onGiftPackOpened( data:UserGuideEntity){

    }

    fun openOnlineGiftPack( data:UserGuideEntity){

    }

    fun onAlbumList(data:ArrayList<AlbumEntity>){

    }

    /**
     * The game data arrives as a raw String and is left for the implementer to parse.
     */
    fun onGameData(data:String){}
}
