package chatroom.api

import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.AIFeedEntity
import com.melnovel.common.entity.AILuckyPriceEntity
import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.AIPrizeWheelEntity
import com.melnovel.common.entity.AIRepoPanelEntity
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.GiftPanelEntity
import com.melnovel.common.entity.H5GameEntity
import com.melnovel.common.entity.H5UserInfoEntity
import com.melnovel.common.entity.LoveValueEntity
import com.melnovel.common.entity.LuckyResultEntity
import com.melnovel.common.entity.NewHomeRoomEntity
import com.melnovel.common.entity.PKControllerEntity
import com.melnovel.common.entity.RoomInfoJavaEntity
import com.melnovel.common.entity.pk.RoomPkContributionEntity
import com.melnovel.common.entity.pk.RoomPkRecordEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import rx.Observable

/**
 * 礼物面板、跨房PK、H5游戏与AI伴侣相关接口
 */
interface GiftService {

    /**
     * 礼物面板
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/chatroom/panel/queryGiftPanelInfo")
    fun getGiftPanel(): Observable<BaseEntity<GiftPanelEntity>>

    /**
     * 嘉宾心动值榜
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/user/lovely/queryUserLovely")
    fun getLoveValue(@Body body: RequestBody): Observable<BaseEntity<LoveValueEntity>>

    /**
     * 房间列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/home/getRoomList")
    fun getRoomList(@Body body: RequestBody): Observable<BaseEntity<NewHomeRoomEntity>>

    /**
     * 跨房PK语音频道token
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/agora/user/getToken")
    fun getRtcToken(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 跨房PK邀请
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/queryInvite")
    fun getPkInvite(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 随机匹配
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/randomMatch")
    fun randomMatch(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 推荐房间
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/recommendRoom")
    fun recommendRooms(@Body body: RequestBody): Observable<BaseEntity<List<RoomInfoJavaEntity>>>

    /**
     * 可PK房间
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/roomList")
    fun pkRoomList(@Body body: RequestBody): Observable<BaseEntity<List<RoomInfoJavaEntity>>>

    /**
     * 最近PK过的房间
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/history")
    fun pkRoomHistory(): Observable<BaseEntity<List<RoomInfoJavaEntity>>>

    /**
     * 按ID搜索房间
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/searchRoom")
    fun searchRoom(@Body body: RequestBody): Observable<BaseEntity<List<RoomInfoJavaEntity>>>

    /**
     * 关注的房间
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/followRoom")
    fun getFollowRooms(@Body body: RequestBody): Observable<BaseEntity<List<RoomInfoJavaEntity>>>

    /**
     * 邀请PK
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/invite")
    fun invitePk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 邀请搜索到的房间PK
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/invite")
    fun inviteRoomPk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 邀请关注的房间PK
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/invite")
    fun inviteToPk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 同意PK邀请
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/accept")
    fun acceptPk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 拒绝PK邀请
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/reject")
    fun rejectPk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 是否拒绝PK邀请
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/queryReject")
    fun queryRejectRoomPk(@Body body: RequestBody): Observable<BaseEntity<Int>>

    /**
     * 设置拒绝PK邀请
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/updateReject")
    fun updateRejectRoomPk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * PK控制器设置
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/controller")
    fun getPkControllerSettings(@Body body: RequestBody): Observable<BaseEntity<PKControllerEntity>>

    /**
     * 保存PK控制器设置
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/saveController")
    fun saveSettings(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 申请结束PK
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/end")
    fun endPk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 同意结束PK
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/agreeEnd")
    fun agreeEndPk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * 拒绝结束PK
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/refuseEnd")
    fun refuseEndPk(@Body body: RequestBody): Observable<BaseEntity<String>>

    /**
     * PK贡献榜
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/contribution")
    fun getPkContribution(@Body body: RequestBody): Observable<BaseEntity<RoomPkContributionEntity>>

    /**
     * PK记录
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/room/pk/record")
    fun getPkRecordList(@Body body: RequestBody): Observable<BaseEntity<RoomPkRecordEntity>>

    /**
     * H5游戏应用信息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/sooFun/getAppInfo")
    fun getAppInfo(@Body body: RequestBody): Observable<BaseEntity<H5GameEntity>>

    /**
     * H5游戏信息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/sooFun/getGameInfo")
    fun getGameInfo(@Body body: RequestBody): Observable<BaseEntity<H5GameEntity>>

    /**
     * H5游戏用户信息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/sooFun/getUserInfo")
    fun getUserInfo(@Body body: RequestBody): Observable<BaseEntity<H5UserInfoEntity>>

    /**
     * 账户余额
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/cash")
    fun getAccountCash(): Observable<BaseEntity<AccountCashEntity>>

    /**
     * AI伴侣
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryAiPartner")
    fun getAiPartner(@Body body: RequestBody): Observable<BaseEntity<AIPartnerEntity>>

    /**
     * 用户的AI伴侣
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryAiPartnerByUserId")
    fun getAiPartnerByUser(@Body body: RequestBody): Observable<BaseEntity<AIPartnerEntity>>

    /**
     * 投喂AI伴侣
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/feed")
    fun feedAiPartner(@Body body: RequestBody): Observable<BaseEntity<AIFeedEntity>>

    /**
     * AI背包
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryMyAiPack")
    fun getPackPanel(@Body body: RequestBody): Observable<BaseEntity<AIRepoPanelEntity?>>

    /**
     * 换装
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/followModel")
    fun followModel(@Body body: RequestBody): Observable<BaseEntity<AIPartnerEntity?>>

    /**
     * AI转盘奖品
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/prizewheel/gift/list")
    fun getPrizeWheel(@Body body: RequestBody): Observable<BaseEntity<AIPrizeWheelEntity>>

    /**
     * AI转盘价格
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/prizewheel/price/list")
    fun getPriceList(@Body body: RequestBody): Observable<BaseEntity<List<AILuckyPriceEntity>>>

    /**
     * AI转盘抽奖
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/prizewheel/luck")
    fun drawPrize(@Body body: RequestBody): Observable<BaseEntity<List<LuckyResultEntity>>>
}
