/*
 * Declares the mine module's HTTP calls for Retrofit, each returning an RxJava Observable of a
 * BaseEntity that wraps the payload. Calls that take a RequestBody send it as the JSON body, and
 * calls with @Query put their arguments in the URL. POSTs without a parameter carry no request
 * data at all. Several methods share a path and differ only in name, body or query, so the server
 * sees one endpoint from more than one caller. Nothing is sent until the returned Observable is
 * subscribed, and each subscription makes its own request.
 */
package app.api;

import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.CommonSetListEntity;
import com.melnovel.common.entity.EcardInfoEntity;
import com.melnovel.common.entity.GiftWallEntity;
import com.melnovel.common.entity.GiftWallNumEntity;
import com.melnovel.common.entity.InfoFinishRewardEntity;
import com.melnovel.common.entity.KnapsackEntity;
import com.melnovel.common.entity.LabelListEntity;
import com.melnovel.common.entity.NewestGreetEntity;
import com.melnovel.common.entity.PartyMarkEntity;
import com.melnovel.common.entity.PartyRoomEntity;
import com.melnovel.common.entity.PerfectMatchEntity;
import com.melnovel.common.entity.UserInfoEntity;
import com.melnovel.common.entity.UserInfoJava;
import com.melnovel.common.entity.WalletIncomeEntity;
import com.melnovel.mine.entity.AchvConvertListEntity;
import com.melnovel.mine.entity.AuthEntity;
import com.melnovel.mine.entity.BalanceRecordEntity;
import com.melnovel.mine.entity.BeInviteRechargeEntity;
import com.melnovel.mine.entity.BenBenContractEntity;
import com.melnovel.mine.entity.BrokerEntity;
import com.melnovel.mine.entity.CheckCreateRoomEntity;
import com.melnovel.mine.entity.CurrentWeekAchvEntity;
import com.melnovel.mine.entity.GatherListEntity;
import com.melnovel.mine.entity.IntimacyListEntity;
import com.melnovel.mine.entity.IntimateActionEntity;
import com.melnovel.mine.entity.InviteDetailEntity;
import com.melnovel.mine.entity.InviterInfoEntity;
import com.melnovel.mine.entity.LoveLogRecordEntity;
import com.melnovel.mine.entity.LoveRankEntity;
import com.melnovel.mine.entity.MedalCollectionEntity;
import com.melnovel.mine.entity.MedalInfoEntity;
import com.melnovel.mine.entity.MyLevelEntity;
import com.melnovel.mine.entity.MyRelationDetailEntity;
import com.melnovel.mine.entity.PromotionEntity;
import com.melnovel.mine.entity.QueryMyRoomEntityJava;
import com.melnovel.mine.entity.QueryRoomCollaboratorEntity;
import com.melnovel.mine.entity.RecallIncomeEntity;
import com.melnovel.mine.entity.RecallInviteUserEntity;
import com.melnovel.mine.entity.RecallTotalIncomeEntity;
import com.melnovel.mine.entity.RelationListEntity;
import com.melnovel.mine.entity.RenewalCostEntity;
import com.melnovel.mine.entity.StarUpdateEntity;
import com.melnovel.mine.entity.StatIncomeEntity;
import com.melnovel.mine.entity.TaxCashOutEntity;
import com.melnovel.mine.entity.UserVerifyEntity;
import com.melnovel.mine.entity.WelfareEntity;
import com.melnovel.mine.entity.WxShareEntity;
import com.melnovel.mine.entity.noble.NobleEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The mine module's Retrofit service: profile, wallet, relations, love space, medals, invitations,
 * recall, certification, settings and my rooms. Bodies are JSON maps (app.http.RequestBodies).
 * The one-letter methods are the Alipay binding calls, named as their caller names them.
 */
public interface ApiService {

    // ---- account, real name and Alipay ----

    //实名认证信息（含支付宝账号）
    @POST("/user/user/userbase/queryAuthentication")
    Observable<BaseEntity<UserVerifyEntity>> d0();

    /**
     * Same path as d0, which posts with an empty body; this one carries a body. Paths begin with a
     * slash, so Retrofit resolves them from the host root and drops any path of the base URL.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/queryAuthentication")
    Observable<BaseEntity<UserVerifyEntity>> queryAlipay(@Body RequestBody body);

    //当前用户信息
    @POST("/user/user/userbase/queryUserInfoByToken")
    Observable<BaseEntity<UserInfoEntity>> H();

    /**
     * The declared Content-Type overrides the RequestBody's own media type, so the server sees the
     * JSON header whatever the body was built with.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/queryUserInfoById")
    Observable<BaseEntity<UserInfoJava>> H0(@Body RequestBody body);

    /**
     * Identical to H0 in path, headers, body and result type; either method sends the same
     * request.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/queryUserInfoById")
    Observable<BaseEntity<UserInfoJava>> queryUserInfoById(@Body RequestBody body);

    //支付宝授权码校验
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/alipayCertVerifyUser")
    Observable<BaseEntity<String>> V(@Body RequestBody body);

    //绑定支付宝
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/bindAlipay")
    Observable<BaseEntity<UserVerifyEntity>> P0(@Body RequestBody body);

    //灵工签约
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/sendContractMsg")
    Observable<BaseEntity<BenBenContractEntity>> y(@Body RequestBody body);

    //解绑支付宝
    @POST("/user/user/userbase/unbindAlipay")
    Observable<BaseEntity<UserVerifyEntity>> I0();

    // ---- profile ----

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/modifyUserBase")
    Observable<BaseEntity<String>> modifyGender(@Body RequestBody body);

    /**
     * Shares its path with modifyGender; only the fields in the body tell the two updates apart.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/modifyUserBase")
    Observable<BaseEntity<String>> modifyUserBase(@Body RequestBody body);

    //个性标签
    @GET("/user/user/label/list")
    Observable<BaseEntity<List<LabelListEntity>>> listLabels();

    //资料完善奖励
    @GET("/user/user/userbase/queryInfoFinishReward")
    Observable<BaseEntity<InfoFinishRewardEntity>> getPerfectReward();

    /**
     * A POST with no body, so Retrofit sends an empty request body, and the String payload carries
     * whatever text the server returns.
     */
    @POST("/user/user/userbase/receiveInfoFinishReward")
    Observable<BaseEntity<String>> receivePerfectReward();

    //等级详情
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/queryUserLevel")
    Observable<BaseEntity<MyLevelEntity>> getLevelDetail(@Body RequestBody body);

    //通用设置
    @POST("/user/user/userSettings/query")
    Observable<BaseEntity<CommonSetListEntity>> getMySettings();

    /**
     * Pairs with getMySettings, which reads the settings list through an empty POST, while this
     * call saves through a JSON body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userSettings/save")
    Observable<BaseEntity<String>> saveSettings(@Body RequestBody body);

    //自动打招呼
    @GET("/user/user/chatGreet/newest")
    Observable<BaseEntity<NewestGreetEntity>> getNewestGreet();

    /**
     * Saves a greeting to the path beside the one getNewestGreet reads; the reply carries only a
     * String.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/chatGreet/save")
    Observable<BaseEntity<String>> submitChatGreet(@Body RequestBody body);

    // ---- certification ----

    @GET("/user/user/auth/queryMyAuth")
    Observable<BaseEntity<AuthEntity>> getMyAuth();

    /**
     * Singer and player certification post to sibling paths and both answer with AuthEntity, the
     * type getMyAuth returns, so one view can show the result of any of the three.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/auth/saveSingerAuth")
    Observable<BaseEntity<AuthEntity>> submitSingerAuth(@Body RequestBody body);

    /**
     * As with every call here, a failed HTTP status reaches subscribers as an error rather than as
     * a BaseEntity.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/auth/savePlayerAuth")
    Observable<BaseEntity<AuthEntity>> submitPlayerAuth(@Body RequestBody body);

    // ---- wallet ----

    //钱包收益
    @POST("/wallet/user/account/income")
    Observable<BaseEntity<WalletIncomeEntity>> getWalletIncome();

    //零钱明细
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/balanceList")
    Observable<BaseEntity<List<BalanceRecordEntity>>> listBalanceRecords(@Body RequestBody body);

    //提现记录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/withdrawalList")
    Observable<BaseEntity<List<BalanceRecordEntity>>> listWithdrawRecords(@Body RequestBody body);

    //收益转入零钱
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/withdrawalApply")
    Observable<BaseEntity<BalanceRecordEntity>> transferToBalance(@Body RequestBody body);

    //提现计税
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/calculateTax")
    Observable<BaseEntity<TaxCashOutEntity>> calculateTaxFee(@Body RequestBody body);

    //荣誉值兑换
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/achvConvert")
    Observable<BaseEntity<String>> convertAchv(@Body RequestBody body);

    /**
     * An empty POST without the content type header its neighbours declare; the request names no
     * week.
     */
    @POST("/wallet/user/account/currentWeekAchv")
    Observable<BaseEntity<CurrentWeekAchvEntity>> getCurrentWeekAchv();

    /**
     * Reads the list of conversions, while convertAchv performs one; both post JSON bodies under
     * the account path.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/achvConvertList")
    Observable<BaseEntity<List<AchvConvertListEntity>>> listAchvConverts(@Body RequestBody body);

    // ---- noble ----

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/nobility/buy")
    Observable<BaseEntity<String>> buyNobility(@Body RequestBody body);

    /**
     * Like buyNobility, it posts a JSON body under the nobility path, but the detail comes back as
     * NobleEntity while the purchase returns only a String.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/nobility/detail")
    Observable<BaseEntity<NobleEntity>> getNobleDetail(@Body RequestBody body);

    //贵族特权开关（如隐身）
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/nobility/switchPrivilege")
    Observable<BaseEntity<String>> switchNobilityPrivilege(@Body RequestBody body);

    // ---- props, medals, walls ----

    @POST("/user/user/pack/wearProps")
    Observable<BaseEntity<String>> wearProps(@Query("userPackId") long userPackId);

    /**
     * userPackId goes into the URL even though this is a POST: for example, 42 gives
     * cancelWearProps?userPackId=42 with an empty body. wearProps builds its request the same way.
     */
    @POST("/user/user/pack/cancelWearProps")
    Observable<BaseEntity<String>> cancelWearProps(@Query("userPackId") long userPackId);

    /**
     * A GET with two query parameters in declared order: for example, typeId 1 and goodsType 3
     * request queryMyPack?typeId=1&goodsType=3.
     */
    @GET("/user/user/pack/queryMyPack")
    Observable<BaseEntity<List<KnapsackEntity>>> listPackItems(@Query("typeId") int typeId, @Query("goodsType") int goodsType);

    /**
     * Medals come from the pack path, while the medal collections below come from the random gift
     * path, so the two lists are separate requests.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/pack/queryMyMedal")
    Observable<BaseEntity<List<MedalInfoEntity>>> listMedals(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/random/gift/collection/classicList")
    Observable<BaseEntity<List<MedalCollectionEntity>>> listMedalCollections(@Body RequestBody body);

    /**
     * List and detail share MedalCollectionEntity, so a list entry and a detail response can fill
     * the same view.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/random/gift/collection/classicDetail")
    Observable<BaseEntity<MedalCollectionEntity>> getMedalCollectionDetail(@Body RequestBody body);

    //随机进入一个该玩法的房间
    @GET("/chatroom/chatroom/selectRandomRoom")
    Observable<BaseEntity<String>> getRandomRoomByGame(@Query("gameId") int gameId);

    /**
     * The gift wall and the AI wall use the same body and result types and differ only in path;
     * each has its own count call returning GiftWallNumEntity.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gift/giftWall")
    Observable<BaseEntity<List<GiftWallEntity>>> listGiftWall(@Body RequestBody body);

    /**
     * Counts come from a separate request, so a wall's list and its totals load independently.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gift/giftWallNum")
    Observable<BaseEntity<GiftWallNumEntity>> getGiftWallNum(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gift/aiGiftWall")
    Observable<BaseEntity<List<GiftWallEntity>>> listAiWall(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gift/aiGiftWallNum")
    Observable<BaseEntity<GiftWallNumEntity>> getAiWallNum(@Body RequestBody body);

    // ---- e-cards ----

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/ecardInfo/queryAllEcardList")
    Observable<BaseEntity<List<EcardInfoEntity>>> listEcards(@Body RequestBody body);

    /**
     * A download replies with a String, not an EcardInfoEntity; listEcards is the one call here
     * that returns cards.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/ecardInfo/downloadEcard")
    Observable<BaseEntity<String>> downloadEcard(@Body RequestBody body);

    // ---- relations and love space ----

    @GET("/user/user/userRelation/queryMyBackyardIntimateRelation")
    Observable<BaseEntity<IntimacyListEntity>> getMyRelations(@Query("userId") int userId);

    /**
     * Two query parameters, relationId first: for example, 3 and 10 give
     * queryAppointRelation?relationId=3&userId=10.
     */
    @GET("/user/user/userRelation/queryAppointRelation")
    Observable<BaseEntity<IntimateActionEntity>> getAppointRelation(@Query("relationId") int relationId, @Query("userId") int userId);

    /**
     * Each element is the nested ZendaVex type of IntimacyListEntity, the class that
     * getMyRelations returns whole.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userRelation/queryZendaVexRelation")
    Observable<BaseEntity<List<IntimacyListEntity.ZendaVex>>> listZendaVexRelations(@Body RequestBody body);

    /**
     * The reply is only a String, so the new hidden state is not in it and shows only when the
     * relation queries run again.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userRelation/switchHideState")
    Observable<BaseEntity<String>> switchHideState(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userRelation/queryMyRelationDetail")
    Observable<BaseEntity<MyRelationDetailEntity>> getMyRelationDetail(@Body RequestBody body);

    /**
     * userId is a long here, while the relation calls above take an int.
     */
    @GET("/user/backyard/relation/queryMyRelationHeavenMadeMatch")
    Observable<BaseEntity<PerfectMatchEntity>> getMyHeavenMadeMatch(@Query("userId") long userId);

    @GET("/user/backyard/relation/queryHeavenMadeMatchGoods")
    Observable<BaseEntity<List<WelfareEntity>>> queryHeavenMadeMatchGoods(@Query("userId") long userId);

    /**
     * Same path as queryHeavenMadeMatchGoods plus a nextLevel flag that Retrofit writes as text:
     * for example, userId 7 and true give ?userId=7&nextLevel=true. The other method sends no flag
     * at all.
     */
    @GET("/user/backyard/relation/queryHeavenMadeMatchGoods")
    Observable<BaseEntity<List<WelfareEntity>>> getHeavenMadeGoodsForNextLevel(@Query("userId") long userId, @Query("nextLevel") boolean nextLevel);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/backyard/relation/loveDiaryList")
    Observable<BaseEntity<List<LoveLogRecordEntity>>> listLoveDiary(@Body RequestBody body);

    /**
     * Poking answers with a String only; the diary entries themselves come from listLoveDiary.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/backyard/relation/poke")
    Observable<BaseEntity<String>> pokeLoveDiary(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/backyard/relation/loveRank")
    Observable<BaseEntity<LoveRankEntity>> getLoveRanking(@Body RequestBody body);

    // ---- clan (broker) ----

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/employ/relation/queryBrokerById")
    Observable<BaseEntity<BrokerEntity>> queryBroker(@Body RequestBody body);

    /**
     * Broker calls all post JSON bodies under the employ relation path and return either entities
     * or a bare String.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/employ/relation/list")
    Observable<BaseEntity<List<RelationListEntity>>> listRelations(@Body RequestBody body);

    /**
     * The cost comes from its own call; renewRelation's reply carries only a String, as
     * relieveRelation's does, so neither shows the changed relation.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/employ/relation/renewalCost")
    Observable<BaseEntity<RenewalCostEntity>> getRenewalCost(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/employ/relation/relieve")
    Observable<BaseEntity<String>> relieveRelation(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/employ/relation/renewal")
    Observable<BaseEntity<String>> renewRelation(@Body RequestBody body);

    /**
     * Earnings and sign records are separate lists, each built from the body the caller sends.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/employ/relation/todayEarnings")
    Observable<BaseEntity<List<GatherListEntity>>> listEarnings(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/employ/relation/signConsumption")
    Observable<BaseEntity<List<StarUpdateEntity>>> listSignRecords(@Body RequestBody body);

    // ---- invitations and recall ----

    @POST("/user/invite/promotion/info")
    Observable<BaseEntity<InviterInfoEntity>> getPromotionInfo();

    /**
     * Promotion info and stats are empty POSTs, so the request names no user or period.
     */
    @POST("/user/invite/promotion/stat")
    Observable<BaseEntity<StatIncomeEntity>> getPromotionStats();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/invite/promotion/list")
    Observable<BaseEntity<List<PromotionEntity>>> listPromotions(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/invite/promotion/detailList")
    Observable<BaseEntity<List<InviteDetailEntity>>> listInviteDetails(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/invite/promotion/rechargeList")
    Observable<BaseEntity<List<BeInviteRechargeEntity>>> listBeInviteRecharges(@Body RequestBody body);

    /**
     * A GET whose type goes into the URL: for example, type 2 is sent as randomConfig?type=2.
     */
    @GET("/user/invite/share/randomConfig")
    Observable<BaseEntity<WxShareEntity>> getRandomWxShareConfig(@Query("type") int type);

    /**
     * Recall totals come from an empty POST, while the user and reward lists below take JSON
     * bodies.
     */
    @POST("/user/user/recall/totalIncome")
    Observable<BaseEntity<RecallTotalIncomeEntity>> getRecallTotalIncome();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/recall/userList")
    Observable<BaseEntity<List<RecallInviteUserEntity>>> listRecallUsers(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/recall/rewardList")
    Observable<BaseEntity<List<RecallIncomeEntity>>> listRecallRewards(@Body RequestBody body);

    // ---- my rooms and parties ----

    @POST("/chatroom/chatroom/checkCreateRoom")
    Observable<BaseEntity<CheckCreateRoomEntity>> checkCanCreateRoom();

    /**
     * Opening a room returns a String rather than a room entity; the room lists below are separate
     * calls.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/openRoom")
    Observable<BaseEntity<String>> openChatRoom(@Body RequestBody body);

    /**
     * My rooms and focused rooms return the same QueryMyRoomEntityJava list, so one adapter can
     * render both.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/queryMyRoomList")
    Observable<BaseEntity<List<QueryMyRoomEntityJava>>> listMyRooms(@Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/queryMyFocusRoomList")
    Observable<BaseEntity<List<QueryMyRoomEntityJava>>> listFocusedRooms(@Body RequestBody body);

    /**
     * Collaborators come back as their own entity type, asked for with a JSON body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/queryRoomCollaborator")
    Observable<BaseEntity<List<QueryRoomCollaboratorEntity>>> listRoomCollaborators(@Body RequestBody body);

    /**
     * Creating a party returns a String only, not a PartyRoomEntity.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/party/createRoomParty")
    Observable<BaseEntity<String>> createRoomParty(@Body RequestBody body);

    /**
     * An empty POST listing PartyRoomEntity, with no parameter to narrow the rooms returned.
     */
    @POST("/chatroom/room/party/queryManageRoom")
    Observable<BaseEntity<List<PartyRoomEntity>>> getManagedRoomList();

    /**
     * An empty POST on a chatroom path returning PartyMarkEntity categories; it takes no game or
     * room id.
     */
    @POST("/chatroom/chatroom/queryRoomGameSecond")
    Observable<BaseEntity<List<PartyMarkEntity>>> listGameSecondCategories();
}
