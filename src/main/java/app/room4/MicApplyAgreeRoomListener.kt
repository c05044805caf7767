/*
 * Bridges one room callback to the event bus: when onAgreeUserOnMic is called, it runs the
 * RoomCallback default body and then posts an OnMicApplyEvent carrying the constructor's index to
 * EventBus.getDefault(). Every other override hands its arguments unchanged to the matching
 * RoomCallback default, so the class keeps no state beyond that index. Code that reacts must
 * subscribe to OnMicApplyEvent on the default bus and read the index from the event.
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
 * The index is a read-only value set once, so an instance always posts the same number; for
 * example, MicApplyAgreeRoomListener(2) always posts OnMicApplyEvent(2), and other indices need
 * their own instances.
 */
class MicApplyAgreeRoomListener(private val index: Int) : RoomCallback {
    /**
     * Nothing is returned; the only effect beyond the default body is the posted event.
     */
    override fun onAgreeUserOnMic() {
        // Because the default runs first, its work is done before any subscriber that runs on the
        // posting thread sees the event; swapping these two lines would reverse that order.
        super.onAgreeUserOnMic()
        // A new event is built on each call, so two calls deliver two events with the same index.
        // The default bus is shared, so every registered OnMicApplyEvent subscriber receives it.
        EventBus.getDefault().post(OnMicApplyEvent(index))

    }

    override fun getGameSkin(url: String?) {
        super.getGameSkin(url)
    }

    override fun queryMyAiPack(data: AIRepoPanelEntity) {
        super.queryMyAiPack(data)
    }

    /**
     * Here index is the parameter and shadows the constructor field; the stored value would be
     * this.index.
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
     * As in userRoomOperation, index means the argument, not the listener's own index.
     */
    override fun riddleGameBegin(index: Int) {
        super.riddleGameBegin(index)
    }

    /**
     * A null list is passed on as is; any null handling is left to the default.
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
     * The argument index does not change the stored value that onAgreeUserOnMic posts.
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
     * activityPrice may be null and is forwarded without a check.
     */
    override fun getActivityBuisConfig(activityPrice: ActivityPriceEntity?) {
        super.getActivityBuisConfig(activityPrice)
    }
}
