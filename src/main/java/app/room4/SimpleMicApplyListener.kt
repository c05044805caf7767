/*
 * Reports the agreement to a mic request as an OnMicApplyEvent for the one seat index fixed at
 * construction, posted on the default EventBus. Every callback except onAgreeUserOnMic delegates
 * unchanged to its RoomCallback default. onAgreeUserOnMic does not call its interface default; its
 * only effect is the post. The instance holds no state beyond the index and needs nothing but
 * construction before use.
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
import com.melnovel.common.event.OnMicApplyEvent
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * onAgreeUserOnMic -> 仅转发麦位申请事件；其余回调全部走接口默认实现。
 */
class SimpleMicApplyListener(
    private val micIndex: Int
) : RoomCallback {
    /**
     * Each one-line override here except onAgreeUserOnMic forwards its arguments to the interface
     * default through super, so its behaviour follows whatever RoomCallback supplies, and none of
     * these overrides uses micIndex.
     */
    override fun userRoomOperation(value: Int) { super.userRoomOperation(value) }
    override fun onBossUnderOnMic() { super.onBossUnderOnMic() }
    override fun onSwitchSudGame() { super.onSwitchSudGame() }
    override fun addFollow() { super.addFollow() }
    override fun removeFollow() { super.removeFollow() }
    override fun onHostUnderOnMic() { super.onHostUnderOnMic() }
    override fun giftWall(list: List<GiftWallEntity>) { super.giftWall(list) }
    override fun giftWallNum(giftWallNumEntity: GiftWallNumEntity) { super.giftWallNum(giftWallNumEntity) }
    override fun onUnderOnMic() { super.onUnderOnMic() }
    /**
     * The caller's mutable list is forwarded by reference, so the default sees, and can change,
     * the same list object.
     */
    override fun getRoomOnMicList(mutableList: MutableList<RoomRankUserEntity>) { super.getRoomOnMicList(mutableList) }
    override fun onUserOnMic() { super.onUserOnMic() }
    override fun onUserCancelOnMic() { super.onUserCancelOnMic() }
    override fun onRefuseUserOnMic() { super.onRefuseUserOnMic() }
    /**
     * No super call: the RoomCallback default for this callback never runs through this class.
     * Each call posts exactly one OnMicApplyEvent with the stored index, for example
     * OnMicApplyEvent(0) for a listener built with 0. Only subscribers registered on the default
     * bus receive it.
     */
    override fun onAgreeUserOnMic() { EventBus.getDefault().post(OnMicApplyEvent(micIndex)) }
    override fun onSwitchSooFunGame() { super.onSwitchSooFunGame() }
    override fun onSwitchPlay(type: Int) { super.onSwitchPlay(type) }
    override fun getRoomConfig(roomConfig: String) { super.getRoomConfig(roomConfig) }
    override fun getRoomOnLineList(result: RoomRankUserListEntity) { super.getRoomOnLineList(result) }
    /**
     * A null result is forwarded unchanged; no check happens here.
     */
    override fun getGameSkin(result: String?) { super.getGameSkin(result) }
    override fun getActivityBuisConfig(result: ActivityPriceEntity?) { super.getActivityBuisConfig(result) }
    override fun onGetGiftPanelInfo(mutableList: MutableList<GiftPanelEntity>) { super.onGetGiftPanelInfo(mutableList) }
    override fun onGetPackageGiftInfo(mutableList: MutableList<GiftInfoEntity>) { super.onGetPackageGiftInfo(mutableList) }
    override fun queryUserInfoById(userInfoEntity: UserInfoEntity) { super.queryUserInfoById(userInfoEntity) }
    override fun queryUserRoom(goRoomEntity: GoRoomEntity) { super.queryUserRoom(goRoomEntity) }
    override fun saveTalk(entity: TalkSaveEntity) { super.saveTalk(entity) }
    override fun getFollowUserRoomId(type: Int) { super.getFollowUserRoomId(type) }
    override fun checkFollow(type: Boolean) { super.checkFollow(type) }
    override fun isFocusRoom(isFocus: Boolean) { super.isFocusRoom(isFocus) }
    override fun getRoomRankList(result: MutableList<RoomInnerRankEntity>) { super.getRoomRankList(result) }
    override fun hornSwitch(hornSwitchOn: Boolean) { super.hornSwitch(hornSwitchOn) }
    override fun queryAccountCash(accountCashEntity: AccountCashEntity) { super.queryAccountCash(accountCashEntity) }
    override fun newestPiazza(list: MutableList<NewestPiazzaEntity>) { super.newestPiazza(list) }
    override fun hornPublish() { super.hornPublish() }
    override fun queryInterValNum(queryInterValNumEntity: QueryInterValNumEntity) { super.queryInterValNum(queryInterValNumEntity) }
    override fun queryMyAiPack(result: AIRepoPanelEntity) { super.queryMyAiPack(result) }
    override fun queryAllEcardList(mutableList: MutableList<EcardEntity>) { super.queryAllEcardList(mutableList) }
    override fun riddleGameBegin(roomId: Int) { super.riddleGameBegin(roomId) }
    override fun onContentByRandom(result: ContentByRandomEntity) { super.onContentByRandom(result) }
    override fun openOnlineGiftPack(guide: UserGuideEntity) { super.openOnlineGiftPack(guide) }
    override fun onLoadTopic(list: MutableList<TopicTypeEntity>) { super.onLoadTopic(list) }
    /**
     * The nullable java.util.ArrayList goes to the default as received, null or empty alike.
     */
    override fun halloweenRewardList(list: ArrayList<HalloweenRewardEntity>?) { super.halloweenRewardList(list) }
}
