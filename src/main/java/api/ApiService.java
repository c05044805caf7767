/*
 * Declares the client's HTTP calls to the backend as a Retrofit interface. The calls cover version
 * checks and login reports, lucky draws and prize wheels, the KTV song queue, mic control, the
 * year-beast team, gopher games, sweet dating, auctions, wallet balances, the AI partner, the
 * gacha machine and the home feed. Retrofit builds the implementation, and every method returns an
 * RxJava 1 Observable of a BaseEntity wrapping that call's payload; the request goes out only when
 * that Observable is subscribed. Requests travel one of three ways: a caller-built JSON
 * RequestBody, form fields, or query parameters. The methods share no state, so any order between
 * calls is kept by the callers.
 */
package api;

import com.melnovel.common.entity.AIPrizeWheelEntity;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.H5GameEntity;
import com.melnovel.common.entity.IMTokenEntity;
import com.MelnoVel.app.entity.IphoneListEntity;
import com.MelnoVel.app.entity.LuckyPriceEntity;
import com.MelnoVel.app.entity.PlateListEntity;
import com.melnovel.common.entity.IphoneResultEntity;
import com.melnovel.common.entity.LuckRecordEntity;
import com.melnovel.common.entity.PlateInfoEntity;
import com.melnovel.common.entity.LuckyListEntity;
import com.melnovel.common.entity.LuckyResultEntity;
import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.common.entity.PerfectMatchEntity;
import com.melnovel.common.entity.RelationAndGiftEntity;
import com.melnovel.common.entity.RtmTokenEntity;
import com.melnovel.common.entity.SooFunConfigData;
import com.melnovel.common.entity.TicketCountEntity;
import com.melnovel.common.entity.WheelRecordEntity;
import com.melnovel.common.entity.year.JoinYearBeastTeam;
import com.melnovel.common.entity.year.KillBeastsRewardEntity;
import com.melnovel.common.entity.year.YearBeastDetailEntity;
import com.melnovel.room.beans.BagConfigBean;
import com.melnovel.room.beans.BetHistoryEntity;
import com.melnovel.room.beans.BetOnlineEntity;
import com.melnovel.room.beans.BetRecordEntity;
import com.melnovel.room.beans.ConfessionGiftEntity;
import com.melnovel.room.beans.CrystalPriceEntity;
import com.melnovel.room.beans.ExtraRewardDetailEntity;
import com.melnovel.room.beans.FerrisWheelDetailEntity;
import com.melnovel.room.beans.FerrisWheelEntity;
import com.melnovel.room.beans.FerrisWheelListEntity;
import com.melnovel.room.beans.GopherLuckyAwardEntity;
import com.melnovel.room.beans.GopherLuckyInfoEntity;
import com.melnovel.room.beans.GopherPriceEntity;
import com.melnovel.room.beans.KtvSongCategory;
import com.melnovel.room.beans.LatestConfessionEntity;
import com.melnovel.room.beans.MengxinCoinEntity;
import com.melnovel.room.beans.MouseGiftDebrisInfoEntity;
import com.melnovel.room.beans.MusicClubRecordEntity;
import com.melnovel.room.beans.RedRainRewardEntity;
import com.melnovel.room.beans.RoomGuideEntity;
import com.melnovel.room.beans.SweetDateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import com.melnovel.common.entity.AIPartnerEntity;
import com.melnovel.common.entity.NewHomeRoomEntity;
import com.melnovel.common.entity.RandomNickEntity;
import com.melnovel.common.entity.RankAIEntity;
import com.melnovel.home.entity.ActivitiesEntity;
import com.melnovel.home.entity.EggNumEntity;
import com.melnovel.home.entity.EggRewardsEntity;
import com.melnovel.home.entity.EventListEntity;
import com.melnovel.home.entity.FollowEntity;
import com.melnovel.home.entity.RalviVoEntity;
import com.melnovel.home.entity.RalviVoUserInfo;
import com.melnovel.home.entity.LimitedListEntity;
import com.melnovel.home.entity.RaffleInfoEntity;
import com.melnovel.home.entity.RecommendEntity;

public interface ApiService {

    //检查更新
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/queryAppVersion")
    Observable<BaseEntity<String>> queryAppVersion(@Body RequestBody body);

    //保存应用行为(启动、登录)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/saveAppBehavior")
    Observable<BaseEntity<String>> saveAppBehavior(@Body RequestBody body);

    //联合登录上报
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/unionLogin")
    Observable<BaseEntity<String>> unionLogin(@Body RequestBody body);

    //幸运抽奖价格列表(type区分玩法)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/price/list")
    Observable<BaseEntity<List<LuckyPriceEntity>>> getPrices(@Body RequestBody body);

    //幸运抽奖礼物列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/gift/list")
    Observable<BaseEntity<LuckyListEntity>> getGifts(@Body RequestBody body);

    //幸运抽奖
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/luck")
    Observable<BaseEntity<List<LuckyResultEntity>>> drawLucky(@Body RequestBody body);

    //幸运抽奖门票数量
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/ticketCount")
    Observable<BaseEntity<TicketCountEntity>> getTicketCount(@Body RequestBody body);

    //转盘抽奖(节日转盘)
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/plate/luck")
    Observable<BaseEntity<List<PlateInfoEntity>>> luckyDraw(@Body RequestBody body);

    //转盘奖品列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/plate/list")
    Observable<BaseEntity<PlateListEntity>> getPlateList(@Body RequestBody body);

    //转盘中奖记录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/plate/record/list")
    Observable<BaseEntity<List<LuckRecordEntity>>> getLuckRecords(@Body RequestBody body);

    //手机大奖抽奖
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/iphone/luck")
    Observable<BaseEntity<IphoneResultEntity>> drawPrize();

    //手机大奖奖品列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/iphone/award/list")
    Observable<BaseEntity<IphoneListEntity>> getPrizeList();

    //房主点歌列表
    @FormUrlEncoded
    @POST("/chatroom/chatroom/selectChooseSongList")
    Observable<BaseEntity<ArrayList<NewSongEntity>>> selectChooseSongList(@FieldMap Map<String, Object> params);


    /**
     * Reports the KTV singing task as finished. The method has no parameters and no header, so
     * Retrofit still sends this POST, but with a zero-length body and no Content-Type. The String
     * in the envelope is the only result the caller gets back.
     */
    @POST("/chatroom/chatroom/ktvFinishSingTask")
    Observable<BaseEntity<String>> finishKtvSingTask();

    //查询可供表白的礼物列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/panel/queryConfessionGift")
    Observable<BaseEntity<List<ConfessionGiftEntity>>> queryConfessionGift();

    //获取SooFun配置
    @GET("/wallet/sooFun/getConfig")
    Observable<BaseEntity<SooFunConfigData>> getSooFunConfig(@Query("roomId") int roomId);

    //查询历史开奖
    @GET("/wallet/gameMmPlanet/history")
    Observable<BaseEntity<List<BetHistoryEntity>>> getBetHistory();

    //查询摩天轮某一期详情
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/ferris/wheel/period/detail")
    Observable<BaseEntity<FerrisWheelDetailEntity>> queryFerrisWheelPeriodDetail(@Body RequestBody body);

    //发放甜蜜约会奖励
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/sweetDating/receiveReward")
    Observable<BaseEntity<Boolean>> receiveSweetDatingReward(@Query("type") int type);

    //福利装扮奖励记录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/welfare/goods/award/list")
    Observable<BaseEntity<List<FerrisWheelEntity>>> queryWelfareGoodsAwardList(@Body RequestBody body);

    //查询背包配置
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/common/bag/config/select")
    Observable<BaseEntity<BagConfigBean>> selectBagConfig();

    //地鼠礼物可能中的礼物名称
    @GET("/wallet/mouse/lucky/awardContent")
    Observable<BaseEntity<List<String>>> queryMouseAwardContent(@Query("type") int type,@Query("luckyLevel") int luckyLevel);

    //设置歌曲kv
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/setSongKv")
    Observable<BaseEntity<String>> setKtvSongKv(@Body RequestBody body);

    //撤销选歌
    @FormUrlEncoded
    @POST("/chatroom/chatroom/removeChooseSong")
    Observable<BaseEntity<String>> removeChooseSong(@FieldMap Map<String, Object> params);

    //查询合作方游戏列表
    @GET("/wallet/sooFun/queryCompanyGameList")
    Observable<BaseEntity<List<H5GameEntity>>> queryCompanyGameList(@Query("companyId") String companyId);

    //查询年兽战队
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/newYearPeriod/queryRoomTeam")
    Observable<BaseEntity<JoinYearBeastTeam>> queryRoomTeam();

    //加入年兽战队
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/newYearPeriod/joinRoomTeam")
    Observable<BaseEntity<String>> joinRoomTeam(@Body RequestBody body);

    //地鼠碎片兑换记录
    @GET("/wallet/mouse/debris/exchangeRecordList")
    Observable<BaseEntity<List<MouseGiftDebrisInfoEntity>>> queryMouseDebrisExchangeRecords(@Query("lastId") long id, @Query("pageSize") int pageSize);

    //查询甜蜜约会列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/sweetDating/sweetList")
    Observable<BaseEntity<List<SweetDateEntity>>> querySweetList();

    //查询竞拍关系及礼物信息
    @POST("chatroom/chatroom/panel/queryAuctionRelationAndGiftInfo")
    Observable<BaseEntity<RelationAndGiftEntity>> queryAuctionRelationAndGiftInfo(@Body RequestBody body);

    //查询甜蜜额外奖励详情
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/sweetDating/extraRewardDetail")
    Observable<BaseEntity<ExtraRewardDetailEntity>> queryExtraRewardDetail();

    //查询地鼠碎片详情
    @GET("/wallet/mouse/debris/showInfo")
    Observable<BaseEntity<MouseGiftDebrisInfoEntity>> getMouseDebrisShowInfo(@Query("type") int type);

    //地鼠碎片兑换礼物
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/mouse/debris/exchangeMallGift")
    Observable<BaseEntity<String>> exchangeMouseDebrisMallGift(@Body RequestBody body);

    //地鼠碎片兑换相关文案小标题查询
    @GET("/wallet/mouse/debris/tips")
    Observable<BaseEntity<List<String>>> queryMouseDebrisTips();

    //上传竞拍结果
    @POST("/wallet/contract/auctionResult")
    Observable<BaseEntity<String>> submitAuctionResult(@Body RequestBody body);

    //获取斩兽奖励详情
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/newYearPeriod/killBeastsReward")
    Observable<BaseEntity<List<KillBeastsRewardEntity>>> queryKillBeastsReward(@Body RequestBody body);

    //获取年兽详情
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/newYearPeriod/summonBeastDtl")
    Observable<BaseEntity<YearBeastDetailEntity>> summonBeastDetail(@Body RequestBody body);

    //地鼠的奖券个数查询
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/mouse/ticketCount")
    Observable<BaseEntity<TicketCountEntity>> queryMouseTicketCount(@Body RequestBody body);

    //水晶转盘礼物列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/crystal/prizewheel/gift/list")
    Observable<BaseEntity<AIPrizeWheelEntity>> queryCrystalPrizeWheelGiftList(@Body RequestBody body);

    //地鼠进行抽奖
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/mouse/luck")
    Observable<BaseEntity<List<LuckyResultEntity>>> drawMouseLuck(@Body RequestBody body);

    /*获取声网RTM token*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/agora/user/getUserRtmToken")
    Observable<BaseEntity<RtmTokenEntity>> queryAgoraRtmToken();

    // 个人账户余额查询
    @POST("/wallet/user/account/cash")
    Observable<BaseEntity<MengxinCoinEntity>> queryUserCashAccount();

    //发放甜心额外奖励
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/sweetDating/receiveExtraReward")
    Observable<BaseEntity<Boolean>> receiveSweetExtraReward();

    /**声网登录获取Token*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/agora/user/getToken")
    Observable<BaseEntity<IMTokenEntity>> queryAgoraToken(@Body RequestBody body);

    //点击红雨
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/red/rain/clickRedRain")
    Observable<BaseEntity<Integer>> clickRedRain(@Body RequestBody body);

    //地鼠礼物列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/mouse/gift/list")
    Observable<BaseEntity<LuckyListEntity>> queryMouseGiftList(@Body RequestBody body);

    //ktv点歌
    @FormUrlEncoded
    @POST("/chatroom/chatroom/ktvChooseSong")
    Observable<BaseEntity<String>> chooseKtvSong(@FieldMap Map<String, Object> params);

    //查询指定用户天作之合信息
    @FormUrlEncoded
    @POST("/user/backyard/relation/queryMyRelationHeavenMadeMatch")
    Observable<BaseEntity<PerfectMatchEntity>> queryHeavenMadeMatch(@Field("userId") long userId);

    //置顶选歌
    @FormUrlEncoded
    @POST("/chatroom/chatroom/toppingChooseSong")
    Observable<BaseEntity<String>> toppingChooseSong(@FieldMap Map<String, Object> params);

    //地鼠中奖列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/mouse/winning/list")
    Observable<BaseEntity<List<WheelRecordEntity>>> queryMouseWinningList(@Body RequestBody body);

    //地鼠价格列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/mouse/price/list")
    Observable<BaseEntity<List<GopherPriceEntity>>> queryMousePriceList(@Body RequestBody body);

    //心动游戏同意用户上麦
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/heartbeat/agreeUserOnMic")
    Observable<BaseEntity<String>> agreeHeartbeatUserOnMic(@Body RequestBody body);

    //点击福利装扮按钮
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/welfare/goods/click")
    Observable<BaseEntity<Integer>> clickWelfareGoods(@Body RequestBody body);

    //各个点歌类型列表
    @POST("/chatroom/chatroom/ktvSongCategory")
    Observable<BaseEntity<ArrayList<KtvSongCategory>>> queryKtvSongCategory();

    //查询福利装扮点击次数
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/welfare/goods/click/num")
    Observable<BaseEntity<Integer>> queryWelfareGoodsClickNum(@Body RequestBody body);

    //地鼠领取幸运奖
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/mouse/lucky/receiveAward")
    Observable<BaseEntity<List<GopherLuckyAwardEntity>>> receiveMouseLuckyAward(@Body RequestBody body);

    //同意用户上麦
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/agreeUserOnMic")
    Observable<BaseEntity<String>> agreeChatroomUserOnMic(@Body RequestBody body);

    //查询最新告白信息
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/confession/latest")
    Observable<BaseEntity<LatestConfessionEntity>> queryLatestConfession();

    //确认亲密竞拍
    @POST("/chatroom/chatroom/confirmIntimateAuction")
    Observable<BaseEntity<String>> confirmIntimateAuction(@Body RequestBody body);

    //上传竞拍出价
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/contract/auctionBid")
    Observable<BaseEntity<String>> submitAuctionBid(@Body RequestBody body);

    // 用户点歌列表
    @FormUrlEncoded
    @POST("/chatroom/chatroom/selectSongInfo")
    Observable<BaseEntity<ArrayList<NewSongEntity>>> selectSongInfo(@FieldMap Map<String, Object> params);

    //当前在线用户
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gameMmPlanetActiveUser/list")
    Observable<BaseEntity<List<BetOnlineEntity>>> queryGameMmPlanetActiveUsers(@Body RequestBody body);
    //查询红雨期数
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/red/rain/selectRedRainPeriodNum")
    Observable<BaseEntity<Integer>> queryRedRainPeriodNum(@Body RequestBody body);

    //用户收藏歌曲
    @FormUrlEncoded
    @POST("/chatroom/chatroom/ktvCollectSong")
    Observable<BaseEntity<String>> collectKtvSong(@FieldMap Map<String, Object> params);

    //摩天轮奖励期列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/lucky/ferris/wheel/period/list")
    Observable<BaseEntity<List<FerrisWheelListEntity>>> queryFerrisWheelPeriodList(@Body RequestBody body);

    //用户上麦
    @FormUrlEncoded
    @POST("/chatroom/chatroom/userOnMic")
    Observable<BaseEntity<String>> fetchUserOnMic(@FieldMap Map<String, Object> params);

    //清除投注
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gameMmPlanetLottery/clearBet")
    Observable<BaseEntity<String>> clearGameMmPlanetBet(@Body RequestBody body);

    //年兽斩兽接口
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/newYearPeriod/killBeast")
    Observable<BaseEntity<String>> killBeast(@Body RequestBody body);

    //投注
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gameMmPlanetLottery/bet")
    Observable<BaseEntity<String>> placeGameMmPlanetBet(@Body RequestBody body);

    //房间引导
    @FormUrlEncoded
    @POST("/wallet/guide/selectUserRoomGuide")
    Observable<BaseEntity<RoomGuideEntity>> selectUserRoomGuide(@Field("type") int type);

    //地鼠碎片兑换礼物列表
    @GET("/wallet/mouse/debris/mallList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseEntity<List<MouseGiftDebrisInfoEntity>>> queryMouseMallList();

    /**
     * Converts diamonds on the user's game account balance. The caller builds the JSON body and
     * sends it as given, so its keys must match what the wallet service expects. Nothing here
     * checks the amount, and a success or failure shows only in the returned envelope.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/game/account/balance/diamondConvert")
    Observable<BaseEntity<String>> diamondConvert(@Body RequestBody body);

    //ktv切歌
    @FormUrlEncoded
    @POST("/chatroom/chatroom/ktvCutSong")
    Observable<BaseEntity<String>> cutKtvSong(@Field("songCode") long songCode);

    //主持人上麦
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/hostOnMic")
    Observable<BaseEntity<String>> hostOnMic(@Body RequestBody body);

    //红雨领取记录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/red/rain/selectRedRainRecordList")
    Observable<BaseEntity<List<RedRainRewardEntity>>> queryRedRainRecordList(@Body RequestBody body);

    //地鼠幸运奖励信息
    @GET("/wallet/mouse/lucky/awardInfo")
    Observable<BaseEntity<GopherLuckyInfoEntity>> getMouseLuckyAwardInfo(@Query("type") int type);

    //查询某一期的投注记录
    @GET("/wallet/gameMmPlanetLottery/betRecord")
    Observable<BaseEntity<List<BetRecordEntity>>> queryBetRecord(@Query("periodId") int periodId);

    //年兽战队祝福接口
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/newYearPeriod/joinRoomTeamBelssing")
    Observable<BaseEntity<String>> joinRoomTeamBlessing(@Body RequestBody body);

    //水晶转盘抽奖
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/crystal/prizewheel/luck")
    Observable<BaseEntity<List<LuckyResultEntity>>> drawCrystalPrizeWheelLuck(@Body RequestBody body);

    /**
     * Clears a user's "lovely" value in the chatroom service. The target and any other inputs ride
     * entirely in the caller's JSON body. The reply carries only a String payload, so a caller
     * that needs the new value has to query for it again.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/user/lovely/clearUserLovely")
    Observable<BaseEntity<String>> clearUserLovely(@Body RequestBody body);

    //契约竞拍点歌
    @FormUrlEncoded
    @POST("/chatroom/chatroom/contractChooseSong")
    Observable<BaseEntity<String>> contractChooseSong(@FieldMap Map<String, Object> params);

    //用户获取中奖记录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/prizewheel/lottery/win/prize/list")
    Observable<BaseEntity<List<MusicClubRecordEntity>>> queryPrizeWheelWinList(@Body RequestBody body);

    // 水晶抽奖价格列表
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/crystal/prizewheel/price/list")
    Observable<BaseEntity<List<CrystalPriceEntity>>> queryCrystalPriceList(@Body RequestBody body);

    // 查询游戏账户余额
    @GET("/wallet/user/game/account/balance")
    Observable<BaseEntity<Integer>> getGameAccountBalance(@Query("gameType") int gameType);

    /**
     * Fetches the gacha-machine card count. The method takes no parameter, so Retrofit posts a
     * zero-length body that is still labelled JSON by the header. The fully qualified
     * rx.Observable and BaseEntity are the same types as the imported ones.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/gmCardNum")
    rx.Observable<com.melnovel.common.entity.BaseEntity<EggNumEntity>> fetchGmCardNum();
    /**
     * Fetches the gacha-machine debris count, in the same empty-body form as the card count above.
     * Both calls decode into EggNumEntity, so only the path decides which count comes back. A
     * caller must keep the two results apart itself.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/queryGmDebrisNum")
    rx.Observable<com.melnovel.common.entity.BaseEntity<EggNumEntity>> fetchGmDebrisNum();
    /**
     * Looks up an AI partner from a JSON body the caller supplies. Unlike the by-user variant
     * below, which user or partner is meant is left wholly to that body's contents. This interface
     * does no checking of the body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryAiPartner")
    rx.Observable<com.melnovel.common.entity.BaseEntity<AIPartnerEntity>> queryAiPartner(@Body RequestBody body);
    /**
     * Same response type as queryAiPartner but a separate path, which selects the lookup by user.
     * The caller must put the needed identifier in the JSON body. The interface passes that body
     * through untouched.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryAiPartnerByUserId")
    rx.Observable<com.melnovel.common.entity.BaseEntity<AIPartnerEntity>> queryAiPartnerByUserId(@Body RequestBody body);
    /**
     * Returns the list of AI partner models. The list arrives as a List inside the envelope, so an
     * empty list and a failed call are told apart only by the envelope's own fields.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryAiPartnerModels")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<AIPartnerEntity>>> queryAiPartnerModels(@Body RequestBody body);
    /**
     * Creates an AI partner from the caller's JSON body. The server's view of the new partner
     * comes back as an AIPartnerEntity, so the caller can use that reply directly instead of
     * issuing queryAiPartner afterwards.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/createAiPartner")
    rx.Observable<BaseEntity<AIPartnerEntity>> createAiPartner(@Body RequestBody body);
    /**
     * Saves the AI partner's name sent in the JSON body. The reply is only a String payload, so a
     * caller holding an AIPartnerEntity must update its own copy or fetch it again.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/saveAiName")
    rx.Observable<BaseEntity<String>> saveAiName(@Body RequestBody body);
    /**
     * Fetches the AI level ranking. The method has no body parameter, so the POST is sent empty
     * with a JSON content type. The server decides the ranking scope.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/levelRank")
    rx.Observable<BaseEntity<RankAIEntity>> fetchAiLevelRank();
    /**
     * Fetches the new limited-activity list, posting an empty JSON-typed body. The result is a
     * list of LimitedListEntity inside the usual envelope.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/activity/limit/new/selectNewList")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<LimitedListEntity>>> fetchLimitedList();
    //首页彩蛋相关接口
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/queryRewards")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<EggRewardsEntity>>> fetchEggRewards();
    /**
     * Despite the method name, this hits queryLastWeekRalviVo with no body and decodes into
     * RalviVoUserInfo. The two calls below send a body and decode into RalviVoEntity, so the three
     * calls are not interchangeable.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/activityRalviVo/queryLastWeekRalviVo")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<RalviVoUserInfo>>> fetchLastWeekGiftStars();
    /**
     * Queries last week's RalviVo entries using the caller's JSON body. It shares its response
     * type with queryRalviVoThisWeek below, and only the path decides which week the list covers.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/activityRalviVo/queryLastWeek")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<RalviVoEntity>>> queryRalviVoLastWeek(@Body RequestBody body);
    /**
     * This-week counterpart of the call above, with the same body style and the same
     * List<RalviVoEntity> result. A caller can feed both lists through one handler.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/activityRalviVo/queryThisWeek")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<RalviVoEntity>>> queryRalviVoThisWeek(@Body RequestBody body);
    /**
     * Fetches the gacha-machine raffle info. The POST goes out with an empty body, and
     * RaffleInfoEntity is the decoded payload.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/queryRaffleInfo")
    rx.Observable<com.melnovel.common.entity.BaseEntity<RaffleInfoEntity>> fetchRaffleInfo();
    /**
     * Performs a gacha raffle draw. It sends no parameters, so what is spent and how many draws
     * happen are decided by the server. The won rewards come back as a list of EggRewardsEntity in
     * the same shape as the reward lists around it.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/raffle")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<EggRewardsEntity>>> drawRaffle();
    /**
     * Fetches the raffle list, narrowed by whatever the caller's JSON body holds. It decodes into
     * the same EggRewardsEntity list as the reward, blessed and shop calls, so one adapter can
     * show any of them.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/raffleList")
    rx.Observable<BaseEntity<List<EggRewardsEntity>>> fetchRaffleList(@Body RequestBody body);
    /**
     * Fetches the blessed list with an empty body. The entries share the EggRewardsEntity type
     * used by the other gacha lists.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/blessedList")
    rx.Observable<BaseEntity<List<EggRewardsEntity>>> fetchBlessedList();
    /**
     * Fetches the exchange shop's items as EggRewardsEntity entries. An id from this list is what
     * exchangeReward below expects.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/exchangeShop")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<EggRewardsEntity>>> fetchExchangeShop();
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/exchangeReward")
    rx.Observable<com.melnovel.common.entity.BaseEntity<String>> exchangeReward(@Query("id") long id);
    /**
     * Asks the user service for a random nickname. The method has no header and no parameters, so
     * the POST carries a zero-length body with no content type.
     */
    @POST("/user/user/userbase/randomNickname")
    rx.Observable<com.melnovel.common.entity.BaseEntity<RandomNickEntity>> fetchRandomNickname();
    /**
     * Plain GET for recommended users, with no parameters. The caller cannot pass paging or
     * filters, so the server picks the set.
     */
    @GET("/chatroom/home/recommend/users")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<RecommendEntity>>> fetchRecommendUsers();
    /**
     * Posts to the same getRoomList path as fetchNewHomeRooms below, but decodes the reply as
     * FollowEntity. The choice of method, together with the body the caller builds, decides which
     * shape the response is read into.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/home/getRoomList")
    rx.Observable<com.melnovel.common.entity.BaseEntity<FollowEntity>> fetchFollowRoomList(@Body RequestBody body);
    /**
     * Same endpoint as fetchFollowRoomList above, decoded as NewHomeRoomEntity instead. A change
     * to either method's path or body handling should keep the two in step.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/home/getRoomList")
    rx.Observable<com.melnovel.common.entity.BaseEntity<NewHomeRoomEntity>> fetchNewHomeRooms(@Body RequestBody body);
    /**
     * Fetches the home activity list. The POST carries an empty JSON-typed body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/home/activityList")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<ActivitiesEntity>>> fetchActivities();
    @FormUrlEncoded
    @POST("/user/activity/task/selectTaskList")
    rx.Observable<com.melnovel.common.entity.BaseEntity<List<EventListEntity>>> fetchEventList(@Field("activityType") int activityType);
    /**
     * Claims a task reward by sending taskId as a form field. The long is written in full decimal
     * form, and the String payload is the whole result.
     */
    @FormUrlEncoded
    @POST("/user/activity/task/receiveReward")
    rx.Observable<com.melnovel.common.entity.BaseEntity<String>> receiveTaskReward(@Field("taskId") long taskId);
}
