/*
 * No method body does anything and the class holds no fields, so an instance used as it stands
 * reacts to no result. Methods marked @Override are checked against RoomCallback. Several others
 * carry no annotation, such as finishUserGuide, onGetImToken and every method from getAlbumList to
 * the end, so a change to a matching RoomCallback signature would not be flagged here. An override
 * in a subclass must repeat each parameter type exactly, or it becomes an overload that callers of
 * RoomCallback never reach.
 */
package io.rong.imkit.conversation.extension.component.inputpanel;

import com.melnovel.common.entity.AIRepoPanelEntity;
import com.melnovel.common.entity.AccountCashEntity;
import com.melnovel.common.entity.ActivityPriceEntity;
import com.melnovel.common.entity.AlbumEntity;
import com.melnovel.common.entity.ContentByRandomEntity;
import com.melnovel.common.entity.EcardEntity;
import com.melnovel.common.entity.GiftInfoEntity;
import com.melnovel.common.entity.GiftPanelEntity;
import com.melnovel.common.entity.GiftWallEntity;
import com.melnovel.common.entity.GiftWallNumEntity;
import com.melnovel.common.entity.GoRoomEntity;
import com.melnovel.common.entity.HalloweenRewardEntity;
import com.melnovel.common.entity.NewUserGuideEntity;
import com.melnovel.common.entity.NewestPiazzaEntity;
import com.melnovel.common.entity.QueryInterValNumEntity;
import com.melnovel.common.entity.RoomInnerRankEntity;
import com.melnovel.common.entity.RoomRankUserEntity;
import com.melnovel.common.entity.RoomRankUserListEntity;
import com.melnovel.common.entity.TalkSaveEntity;
import com.melnovel.common.entity.TopicTypeEntity;
import com.melnovel.common.entity.UserGuideEntity;
import com.melnovel.common.entity.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

import app.room.callback.RoomCallback;

/**
 * Gives an empty body to every RoomCallback callback, so a caller overrides only what it
 * needs. GiftFragment, for example, overrides just onGetPackageGiftInfo. Any callback a subclass
 * does not override is received and dropped without effect.
 */
public class RequestListenerAdapter implements RoomCallback {
    /**
     * Callbacks without arguments, like this one, only signal an event, and the default does
     * nothing with it.
     */
    @Override
    public void onSwitchSudGame() {

    }

    @Override
    public void queryUserRoom(GoRoomEntity entity) {

    }

    @Override
    public void onBossUnderOnMic() {

    }

    @Override
    public void onUnderOnMic() {

    }
    /**
     * The mExtensionType value is ignored here; a subclass that needs it must override this
     * method.
     */
    @Override
    public void onSwitchPlay(int mExtensionType) {

    }


    @Override
    public void onUserOnMic() {

    }

    @Override
    public void onUserCancelOnMic() {

    }

    @Override
    public void onAgreeUserOnMic() {

    }

    @Override
    public void onRefuseUserOnMic() {

    }

    /**
     * List results like this one are dropped unless a subclass overrides the method.
     */
    @Override
    public void getRoomRankList(List<RoomInnerRankEntity> roomRankList) {

    }
    @Override
    public void getRoomOnMicList(List<RoomRankUserEntity> roomOnMicList){

    }

    @Override
    public void getRoomOnLineList(RoomRankUserListEntity roomRankUserList) {

    }

    @Override
    public void onHostUnderOnMic() {

    }

    @Override
    public void isFocusRoom(boolean isFocus) {

    }

    @Override
    public void getGameSkin(String data){

    }

    @Override
    public void getRoomConfig(String config) {

    }

    @Override
    public void addFollow() {

    }

    @Override
    public void removeFollow() {

    }

    @Override
    public void getFollowUserRoomId(int roomId) {

    }

    @Override
    public void getActivityBuisConfig(ActivityPriceEntity activityPrice) {

    }

    @Override
    public void hornPublish() {

    }

    @Override
    public void hornSwitch(boolean status) {

    }

    /**
     * A subclass override must keep the wildcard parameter List<? extends GiftWallEntity>.
     */
    @Override
    public void giftWall(List<? extends GiftWallEntity> entityList) {

    }

    @Override
    public void giftWallNum(GiftWallNumEntity giftWallNumEntity) {

    }

    @Override
    public void onSwitchSooFunGame() {

    }

    @Override
    public void riddleGameBegin(int guessLimit) {

    }

    @Override
    public void newestPiazza(List<NewestPiazzaEntity> data) {

    }


    @Override
    public void userRoomOperation(int position) {

    }

    /**
     * GiftFragment overrides this to cache the pack gifts and fill its adapter; without an
     * override the list is dropped.
     */
    @Override
    public void onGetPackageGiftInfo(List<GiftInfoEntity> mutableList) {

    }

    @Override
    public void checkFollow(boolean isFollow) {

    }

    /**
     * GiftFragment receives panel data through a separate GiftPanelListener, not through this
     * adapter.
     */
    @Override
    public void onGetGiftPanelInfo(List<GiftPanelEntity> mutableList) {

    }

    public void finishUserGuide(UserGuideEntity guideEntity) {

    }

    public void selectUserGuide(UserGuideEntity guideEntity) {

    }

    @Override
    public void onLoadTopic(List<TopicTypeEntity> topicTypeEntities) {

    }

    @Override
    public void onContentByRandom(ContentByRandomEntity contentByRandomEntity) {

    }

    /**
     * The parameter is ArrayList rather than List, and an override must match it.
     */
    @Override
    public void halloweenRewardList(ArrayList<HalloweenRewardEntity> rewardEntities) {

    }


    /**
     * The token is dropped unless a subclass overrides this hook.
     */
    public void onGetImToken(String imToken) {

    }

    public void selectNewUserGuide(NewUserGuideEntity guideEntity) {

    }

    public void setKvDataError() {

    }

    @Override
    public void openOnlineGiftPack(UserGuideEntity guideEntity) {

    }

    @Override
    public void queryAccountCash(AccountCashEntity cashEntity) {

    }

    @Override
    public void saveTalk(TalkSaveEntity talkSaveEntity) {

    }


    @Override
    public void queryUserInfoById(UserInfoEntity entity) {

    }

    /**
     * Despite its name, mutableList here is a single AIRepoPanelEntity, not a list.
     */
    @Override
    public void queryMyAiPack(AIRepoPanelEntity mutableList) {

    }

    @Override
    public void queryAllEcardList(List<EcardEntity> mutableList) {

    }

    @Override
    public void queryInterValNum(QueryInterValNumEntity queryInterValNumEntity) {

    }

    /**
     * The hooks from here to the end take no action by default. An override of this one must use
     * ArrayList<AlbumEntity> as its parameter.
     */
    public void getAlbumList(ArrayList<AlbumEntity> dataList) {

    }
    public void userOpenActivitySuc(){

    }

    public void killHalloweenSuc(){

    }

    /**
     * buyType is ignored unless a subclass overrides this hook.
     */
    public void rechargeBagExist(int buyType){

    }

    public void userOpenActivityMoney() {

    }
}
