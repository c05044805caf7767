package com.MelnoVel.app.room.base

import com.raltedor.toolkit.show.ToastUtils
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
import app.room.callback.RoomCallback

/**
 * Implements RoomCallback the same way as RoomEventAdapter: every event except userRoomOperation
 * is handed to the interface default through super. userRoomOperation instead shows a toast for
 * operation types 3 and 4 and ignores every other value. The class has no fields, so an instance
 * keeps no state between callbacks. Because the two adapters match member for member, a behavior
 * change made to one does not reach the other unless it is copied over.
 */
internal class RoomEventAdapter2 : RoomCallback {

    /**
     * Follow add, remove and check events have no handling of their own and use the interface
     * defaults.
     */
    override fun addFollow() {
        super.addFollow()
    }

    override fun removeFollow() {
        super.removeFollow()
    }

    override fun checkFollow(flag: Boolean) {
        super.checkFollow(flag)
    }

    /**
     * Unlike the other overrides, this one skips super, so the interface default for this event is
     * never reached here.
     */
    override fun userRoomOperation(operationType: Int) {
        when (operationType) {
            // Type 3 shows the "mic closed successfully" toast.
            3 -> {
                ToastUtils.show("闭麦成功")
            }

            // Type 4 shows the "mic close lifted successfully" toast; other types produce nothing.
            4 -> {
                ToastUtils.show("解除闭麦成功")
            }
        }
    }

    override fun saveTalk(talkSaveEntity: TalkSaveEntity) {
        super.saveTalk(talkSaveEntity)
    }

    /**
     * The mic request and step-down callbacks that follow, through onBossUnderOnMic, each defer to
     * the default.
     */
    override fun onUserOnMic() {
        super.onUserOnMic()
    }

    override fun onAgreeUserOnMic() {
        super.onAgreeUserOnMic()
    }

    override fun onRefuseUserOnMic() {
        super.onRefuseUserOnMic()
    }

    override fun onUserCancelOnMic() {
        super.onUserCancelOnMic()
    }

    override fun onUnderOnMic() {
        super.onUnderOnMic()
    }

    override fun onHostUnderOnMic() {
        super.onHostUnderOnMic()
    }

    override fun onBossUnderOnMic() {
        super.onBossUnderOnMic()
    }

    /**
     * The caller's mutable list is passed on as the same reference.
     */
    override fun getRoomOnMicList(roomOnMicEntityList: MutableList<RoomRankUserEntity>) {
        super.getRoomOnMicList(roomOnMicEntityList)
    }

    override fun hornSwitch(state: Boolean) {
        super.hornSwitch(state)
    }

    /**
     * The raw config JSON is passed on without being parsed here.
     */
    override fun getRoomConfig(roomConfigBeanJson: String) {
        super.getRoomConfig(roomConfigBeanJson)
    }

    override fun hornPublish() {
        super.hornPublish()
    }

    override fun queryUserRoom(roomInfoEntity: GoRoomEntity) {
        super.queryUserRoom(roomInfoEntity)
    }

    override fun onContentByRandom(baseResponse: ContentByRandomEntity) {
        super.onContentByRandom(baseResponse)
    }

    override fun queryUserInfoById(userInfo: UserInfoEntity) {
        super.queryUserInfoById(userInfo)
    }

    /**
     * No null check is done here; a null skin JSON reaches the default as is.
     */
    override fun getGameSkin(skinJson: String?) {
        super.getGameSkin(skinJson)
    }

    override fun queryAccountCash(baseResponse: AccountCashEntity) {
        super.queryAccountCash(baseResponse)
    }

    override fun queryAllEcardList(aIDressingTypeEntities: MutableList<EcardEntity>) {
        super.queryAllEcardList(aIDressingTypeEntities)
    }

    /**
     * The game and play switch events are passed on with no local state.
     */
    override fun onSwitchSooFunGame() {
        super.onSwitchSooFunGame()
    }

    override fun onSwitchSudGame() {
        super.onSwitchSudGame()
    }

    override fun onSwitchPlay(playId: Int) {
        super.onSwitchPlay(playId)
    }

    /**
     * Gift, rank, gift wall, piazza and topic results are passed on as received.
     */
    override fun onGetGiftPanelInfo(giftPanelEntityList: MutableList<GiftPanelEntity>) {
        super.onGetGiftPanelInfo(giftPanelEntityList)
    }

    override fun onGetPackageGiftInfo(infoEntityList: MutableList<GiftInfoEntity>) {
        super.onGetPackageGiftInfo(infoEntityList)
    }

    override fun getRoomRankList(roomRankEntityList: MutableList<RoomInnerRankEntity>) {
        super.getRoomRankList(roomRankEntityList)
    }

    override fun giftWall(giftWallEntity: List<GiftWallEntity>) {
        super.giftWall(giftWallEntity)
    }

    override fun giftWallNum(giftWallNumEntity: GiftWallNumEntity) {
        super.giftWallNum(giftWallNumEntity)
    }

    override fun openOnlineGiftPack(userGuideEntity: UserGuideEntity) {
        super.openOnlineGiftPack(userGuideEntity)
    }

    override fun newestPiazza(newestPiazzaEntityList: MutableList<NewestPiazzaEntity>) {
        super.newestPiazza(newestPiazzaEntityList)
    }

    override fun onLoadTopic(topicTypeEntity: MutableList<TopicTypeEntity>) {
        super.onLoadTopic(topicTypeEntity)
    }

    /**
     * On the JVM, Kotlin's ArrayList is a typealias for java.util.ArrayList, so this signature
     * matches the one in RoomEventAdapter; a null list is passed through.
     */
    override fun halloweenRewardList(halloweenRewardList: java.util.ArrayList<HalloweenRewardEntity>?) {
        super.halloweenRewardList(halloweenRewardList)
    }

    override fun riddleGameBegin(challengeType: Int) {
        super.riddleGameBegin(challengeType)
    }

    override fun queryInterValNum(queryInterValNumEntity: QueryInterValNumEntity) {
        super.queryInterValNum(queryInterValNumEntity)
    }

    /**
     * A null activity config is passed on as null.
     */
    override fun getActivityBuisConfig(activityPriceEntity: ActivityPriceEntity?) {
        super.getActivityBuisConfig(activityPriceEntity)
    }

    override fun isFocusRoom(isFocus: Boolean) {
        super.isFocusRoom(isFocus)
    }

    override fun getFollowUserRoomId(roomId: Int) {
        super.getFollowUserRoomId(roomId)
    }

    override fun queryMyAiPack(result: AIRepoPanelEntity) {
        super.queryMyAiPack(result)
    }

    override fun getRoomOnLineList(roomRankUserList: RoomRankUserListEntity) {
        super.getRoomOnLineList(roomRankUserList)
    }

}
