/*
 * Implements RoomCallback as a room-event receiver whose handlers almost all just call the
 * interface's own default implementations. The one exception is onUserOnMic. It reacts to a user's
 * on-mic request by posting a UserApplyOnMicEvent on the default EventBus, so any registered
 * subscriber can respond. No handler keeps state, so nothing depends on the order in which
 * callbacks arrive.
 */
package app.room4

import app.room.callback.RoomCallback
import com.melnovel.common.entity.AIRepoPanelEntity
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.ActivityPriceEntity
import com.melnovel.common.entity.ContentByRandomEntity
import com.melnovel.common.entity.EcardEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.GiftWallEntity
import com.melnovel.common.entity.GiftWallNumEntity
import com.melnovel.common.entity.GoRoomEntity
import com.melnovel.common.entity.HalloweenRewardEntity
import com.melnovel.common.entity.NewestPiazzaEntity
import com.melnovel.common.entity.QueryInterValNumEntity
import com.melnovel.common.entity.RoomInnerRankEntity
import com.melnovel.common.entity.RoomRankUserEntity
import com.melnovel.common.entity.RoomRankUserListEntity
import com.melnovel.common.entity.TalkSaveEntity
import com.melnovel.common.entity.TopicTypeEntity
import com.melnovel.common.entity.UserGuideEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.event.UserApplyOnMicEvent
import org.greenrobot.eventbus.EventBus

/**
 * The internal constructor limits creation to this module. An instance carries no fields, so a
 * single delegate can be reused for any number of callback registrations.
 */
class RoomEventDelegate internal constructor() : RoomCallback
{
    // Like most overrides below, this one adds no behaviour of its own. The explicit super call
    // runs RoomCallback's default body unchanged, so a change to that default changes this class
    // too.
    override fun onBossUnderOnMic(): Unit = super.onBossUnderOnMic()
    override fun onHostUnderOnMic(): Unit = super.onHostUnderOnMic()
    override fun onLoadTopic(list: MutableList<TopicTypeEntity>): Unit = super.onLoadTopic(list)
    override fun onAgreeUserOnMic(): Unit = super.onAgreeUserOnMic()
    override fun onRefuseUserOnMic(): Unit = super.onRefuseUserOnMic()

    // The block-bodied overrides here and below behave the same as the expression-bodied ones. The
    // different syntax has no effect on behaviour.
    override fun onUnderOnMic() {
        super.onUnderOnMic()
    }

    override fun onUserCancelOnMic() {
        super.onUserCancelOnMic()
    }

    override fun onSwitchSudGame() {
        super.onSwitchSudGame()
    }

    override fun onSwitchSooFunGame(): Unit = super.onSwitchSooFunGame()
    override fun onSwitchPlay(value: Int): Unit = super.onSwitchPlay(value)
    // The only handler that does its own work. It does not call super, so RoomCallback's default
    // onUserOnMic body never runs through this delegate. Each call posts a new event instance, and
    // delivery follows each subscriber's thread mode.
    override fun onUserOnMic() {
        EventBus.getDefault().post(UserApplyOnMicEvent())
    }
    // The pass-throughs from here to the end keep every argument as given, including nullable ones
    // such as getGameSkin's value, halloweenRewardList's list and getActivityBuisConfig's entity.
    // Any null check is left to the default implementation.
    override fun newestPiazza(list: MutableList<NewestPiazzaEntity>): Unit = super.newestPiazza(list)
    override fun riddleGameBegin(value: Int): Unit = super.riddleGameBegin(value)
    override fun getGameSkin(value: String?): Unit = super.getGameSkin(value)
    override fun queryUserRoom(entity: GoRoomEntity): Unit = super.queryUserRoom(entity)
    override fun hornPublish(): Unit = super.hornPublish()
    override fun hornSwitch(value: Boolean): Unit = super.hornSwitch(value)
    override fun saveTalk(entity: TalkSaveEntity): Unit = super.saveTalk(entity)
    override fun getFollowUserRoomId(roomId: Int): Unit = super.getFollowUserRoomId(roomId)
    override fun openOnlineGiftPack(entity: UserGuideEntity): Unit = super.openOnlineGiftPack(entity)
    override fun giftWall(list: List<GiftWallEntity>): Unit = super.giftWall(list)
    override fun queryAccountCash(entity: AccountCashEntity): Unit = super.queryAccountCash(entity)
    override fun addFollow(): Unit = super.addFollow()
    override fun halloweenRewardList(list: ArrayList<HalloweenRewardEntity>?): Unit = super.halloweenRewardList(list)
    override fun giftWallNum(entity: GiftWallNumEntity): Unit = super.giftWallNum(entity)
    override fun onGetPackageGiftInfo(list: MutableList<GiftInfoEntity>): Unit = super.onGetPackageGiftInfo(list)
    override fun onGetGiftPanelInfo(list: MutableList<GiftPanelEntity>): Unit = super.onGetGiftPanelInfo(list)
    override fun checkFollow(value: Boolean): Unit = super.checkFollow(value)
    override fun queryMyAiPack(entity: AIRepoPanelEntity): Unit = super.queryMyAiPack(entity)
    override fun getRoomOnMicList(list: MutableList<RoomRankUserEntity>): Unit = super.getRoomOnMicList(list)
    override fun removeFollow(): Unit = super.removeFollow()
    override fun queryAllEcardList(list: MutableList<EcardEntity>): Unit = super.queryAllEcardList(list)
    override fun queryUserInfoById(entity: UserInfoEntity): Unit = super.queryUserInfoById(entity)
    override fun getActivityBuisConfig(entity: ActivityPriceEntity?): Unit = super.getActivityBuisConfig(entity)
    override fun getRoomOnLineList(entity: RoomRankUserListEntity): Unit = super.getRoomOnLineList(entity)
    override fun onContentByRandom(entity: ContentByRandomEntity): Unit = super.onContentByRandom(entity)
    override fun getRoomConfig(value: String): Unit = super.getRoomConfig(value)
    override fun isFocusRoom(value: Boolean): Unit = super.isFocusRoom(value)
    override fun queryInterValNum(entity: QueryInterValNumEntity): Unit = super.queryInterValNum(entity)
    override fun getRoomRankList(list: MutableList<RoomInnerRankEntity>): Unit = super.getRoomRankList(list)
    override fun userRoomOperation(value: Int): Unit = super.userRoomOperation(value)
}
