package api

import com.melnovel.common.entity.AIPartnerEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.NewHomeRoomEntity
import com.melnovel.common.entity.RandomNickEntity
import com.melnovel.common.entity.RankAIEntity
import com.melnovel.home.entity.ActivitiesEntity
import com.melnovel.home.entity.EggNumEntity
import com.melnovel.home.entity.EggRewardsEntity
import com.melnovel.home.entity.EventListEntity
import com.melnovel.home.entity.FollowEntity
import com.melnovel.home.entity.RalviVoEntity
import com.melnovel.home.entity.RalviVoUserInfo
import com.melnovel.home.entity.LimitedListEntity
import com.melnovel.home.entity.RaffleInfoEntity
import com.melnovel.home.entity.RecommendEntity
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API 服务接口：定义HTTP API请求
 */
interface ApiService {
    /**
     * Return types are RxJava 1 rx.Observable, so the Retrofit instance needs an RxJava 1 call
     * adapter. Most endpoints declare a JSON content type even when they send no body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/gmCardNum")
    fun fetchGmCardNum(): rx.Observable<com.melnovel.common.entity.BaseEntity<EggNumEntity>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/queryGmDebrisNum")
    fun fetchGmDebrisNum(): rx.Observable<com.melnovel.common.entity.BaseEntity<EggNumEntity>>

    /**
     * The caller builds the RequestBody itself. Retrofit passes it through without converting it.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryAiPartner")
    fun queryAiPartner(@Body body: RequestBody): rx.Observable<com.melnovel.common.entity.BaseEntity<AIPartnerEntity>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryAiPartnerByUserId")
    fun queryAiPartnerByUserId(@Body body: RequestBody): rx.Observable<com.melnovel.common.entity.BaseEntity<AIPartnerEntity>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/queryAiPartnerModels")
    fun queryAiPartnerModels(@Body body: RequestBody): rx.Observable<com.melnovel.common.entity.BaseEntity<List<AIPartnerEntity>>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/createAiPartner")
    fun createAiPartner(@Body body: RequestBody): rx.Observable<BaseEntity<AIPartnerEntity>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/saveAiName")
    fun saveAiName(@Body body: RequestBody): rx.Observable<BaseEntity<String>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/ai/aiPartner/levelRank")
    fun fetchAiLevelRank(): rx.Observable<BaseEntity<RankAIEntity>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/activity/limit/new/selectNewList")
    fun fetchLimitedList(): rx.Observable<com.melnovel.common.entity.BaseEntity<List<LimitedListEntity>>>

    //首页彩蛋相关接口
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/queryRewards")
    fun fetchEggRewards(): rx.Observable<com.melnovel.common.entity.BaseEntity<List<EggRewardsEntity>>>;

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/activityRalviVo/queryLastWeekRalviVo")
    fun fetchLastWeekGiftStars(): rx.Observable<com.melnovel.common.entity.BaseEntity<List<RalviVoUserInfo>>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/activityRalviVo/queryLastWeek")
    fun queryRalviVoLastWeek(@Body body: RequestBody): rx.Observable<com.melnovel.common.entity.BaseEntity<List<RalviVoEntity>>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/activityRalviVo/queryThisWeek")
    fun queryRalviVoThisWeek(@Body body: RequestBody): rx.Observable<com.melnovel.common.entity.BaseEntity<List<RalviVoEntity>>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/queryRaffleInfo")
    fun fetchRaffleInfo(): rx.Observable<com.melnovel.common.entity.BaseEntity<RaffleInfoEntity>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/raffle")
    fun drawRaffle(): rx.Observable<com.melnovel.common.entity.BaseEntity<List<EggRewardsEntity>>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/raffleList")
    fun fetchRaffleList(@Body body: RequestBody): rx.Observable<BaseEntity<List<EggRewardsEntity>>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/blessedList")
    fun fetchBlessedList(): rx.Observable<BaseEntity<List<EggRewardsEntity>>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/exchangeShop")
    fun fetchExchangeShop(): rx.Observable<com.melnovel.common.entity.BaseEntity<List<EggRewardsEntity>>>

    /**
     * id travels in the query string, not in a JSON body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/gachaMachine/exchangeReward")
    fun exchangeReward(@Query("id") id: Long): rx.Observable<com.melnovel.common.entity.BaseEntity<String>>

    /**
     * This POST declares no Content-Type header, unlike its neighbours.
     */
    @POST("/user/user/userbase/randomNickname")
    fun fetchRandomNickname(): rx.Observable<com.melnovel.common.entity.BaseEntity<RandomNickEntity>>

    /**
     * This is the only GET in this interface.
     */
    @GET("/chatroom/home/recommend/users")
    fun fetchRecommendUsers(): rx.Observable<com.melnovel.common.entity.BaseEntity<List<RecommendEntity>>>

    /**
     * This is the same path as fetchNewHomeRooms. Only the declared response type differs, so the
     * body sent determines which shape the caller expects.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/home/getRoomList")
    fun fetchFollowRoomList(@Body body: RequestBody): rx.Observable<com.melnovel.common.entity.BaseEntity<FollowEntity>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/home/getRoomList")
    fun fetchNewHomeRooms(@Body body: RequestBody): rx.Observable<com.melnovel.common.entity.BaseEntity<NewHomeRoomEntity>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/chatroom/home/activityList")
    fun fetchActivities(): rx.Observable<com.melnovel.common.entity.BaseEntity<List<ActivitiesEntity>>>

    @FormUrlEncoded
    @POST("/user/activity/task/selectTaskList")
    fun fetchEventList(@Field("activityType") activityType: Int): rx.Observable<com.melnovel.common.entity.BaseEntity<List<EventListEntity>>>

    /**
     * The taskId is sent as a form field, the same way as fetchEventList.
     */
    @FormUrlEncoded
    @POST("/user/activity/task/receiveReward")
    fun receiveTaskReward(@Field("taskId") taskId: Long): rx.Observable<com.melnovel.common.entity.BaseEntity<String>>
}
