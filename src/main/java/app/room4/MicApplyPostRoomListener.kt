/*
 * Posts an OnMicApplyEvent with the constructor's index to EventBus.getDefault() whenever
 * onAgreeUserOnMic is called. Unlike MicApplyAgreeRoomListener and MicApplyRoomListener, this
 * override never calls the RoomCallback default body, so only the event is produced. All remaining
 * overrides pass their arguments straight to the interface defaults. Subscribers must register for
 * OnMicApplyEvent on the default bus to react, and they tell instances apart only by the index.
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
 * One instance is bound to one fixed index for its whole life; the value cannot be changed after
 * construction.
 */
class MicApplyPostRoomListener(private val index: Int) : RoomCallback {
    /**
     * The interface default is skipped here, so whatever that body does will not happen when this
     * listener is used. Adding a super call would change that, and its position decides whether it
     * runs before or after the event.
     */
    override fun onAgreeUserOnMic() {
        // Each call creates a fresh event, so repeated calls give subscribers repeated events with
        // the same index, such as OnMicApplyEvent(0) for an instance built with 0.
        EventBus.getDefault().post(OnMicApplyEvent(index))
    }

    override fun getGameSkin(url: String?) {
        super.getGameSkin(url)
    }

    override fun queryMyAiPack(data: AIRepoPanelEntity) {
        super.queryMyAiPack(data)
    }

    /**
     * The parameter index shadows the field; inside this method the stored index is reached only
     * as this.index.
     */
    override fun userRoomOperation(index: Int) {
        super.userRoomOperation(index)
    }

    override fun queryInterValNum(data: QueryInterValNumEntity) {
        super.queryInterValNum(data)
    }

    override fun queryUserInfoById(userInfo: UserInfoEntity) {
        super.queryUserInfoById(userInfo)
    }

    override fun queryUserRoom(room: GoRoomEntity) {
        super.queryUserRoom(room)
    }

    override fun saveTalk(resultEntity: TalkSaveEntity) {
        super.saveTalk(resultEntity)
    }

    override fun onContentByRandom(entity: ContentByRandomEntity) {
        super.onContentByRandom(entity)
    }

    /**
     * index here is the caller's argument, which is forwarded and does not affect the posted
     * value.
     */
    override fun riddleGameBegin(index: Int) {
        super.riddleGameBegin(index)
    }

    /**
     * Null is allowed for list and reaches the default unchanged.
     */
    override fun halloweenRewardList(list: ArrayList<HalloweenRewardEntity>?) {
        super.halloweenRewardList(list)
    }

    override fun newestPiazza(data: MutableList<NewestPiazzaEntity>) {
        super.newestPiazza(data)
    }

    override fun giftWallNum(entity: GiftWallNumEntity) {
        super.giftWallNum(entity)
    }

    override fun giftWall(data: List<GiftWallEntity>) {
        super.giftWall(data)
    }

    override fun openOnlineGiftPack(entity: UserGuideEntity) {
        super.openOnlineGiftPack(entity)
    }

    override fun getRoomRankList(data: MutableList<RoomInnerRankEntity>) {
        super.getRoomRankList(data)
    }

    override fun queryAccountCash(entity: AccountCashEntity) {
        super.queryAccountCash(entity)
    }

    override fun getRoomOnLineList(list: RoomRankUserListEntity) {
        super.getRoomOnLineList(list)
    }

    override fun getRoomOnMicList(list: MutableList<RoomRankUserEntity>) {
        super.getRoomOnMicList(list)
    }

    override fun checkFollow(followed: Boolean) {
        super.checkFollow(followed)
    }

    override fun addFollow() {
        super.addFollow()
    }

    override fun removeFollow() {
        super.removeFollow()
    }

    override fun onHostUnderOnMic() {
        super.onHostUnderOnMic()
    }

    override fun onUnderOnMic() {
        super.onUnderOnMic()
    }

    override fun onUserOnMic() {
        super.onUserOnMic()
    }

    override fun hornPublish() {
        super.hornPublish()
    }

    override fun queryAllEcardList(list: MutableList<EcardEntity>) {
        super.queryAllEcardList(list)
    }

    override fun onUserCancelOnMic() {
        super.onUserCancelOnMic()
    }

    override fun onRefuseUserOnMic() {
        super.onRefuseUserOnMic()
    }

    override fun onGetGiftPanelInfo(list: MutableList<GiftPanelEntity>) {
        super.onGetGiftPanelInfo(list)
    }

    override fun onGetPackageGiftInfo(list: MutableList<GiftInfoEntity>) {
        super.onGetPackageGiftInfo(list)
    }


    override fun isFocusRoom(focused: Boolean) {
        super.isFocusRoom(focused)
    }

    override fun getFollowUserRoomId(id: Int) {
        super.getFollowUserRoomId(id)
    }



    override fun hornSwitch(open: Boolean) {
        super.hornSwitch(open)
    }

    override fun getRoomConfig(result: String) {
        super.getRoomConfig(result)
    }

    override fun onBossUnderOnMic() {
        super.onBossUnderOnMic()
    }

    /**
     * Shadowing again: this index is the argument, not the one posted by onAgreeUserOnMic.
     */
    override fun onSwitchPlay(index: Int) {
        super.onSwitchPlay(index)
    }

    override fun onSwitchSudGame() {
        super.onSwitchSudGame()
    }

    override fun onSwitchSooFunGame() {
        super.onSwitchSooFunGame()
    }

    override fun onLoadTopic(list: MutableList<TopicTypeEntity>) {
        super.onLoadTopic(list)
    }


    /**
     * A null activityPrice is forwarded without inspection.
     */
    override fun getActivityBuisConfig(activityPrice: ActivityPriceEntity?) {
        super.getActivityBuisConfig(activityPrice)
    }
}
