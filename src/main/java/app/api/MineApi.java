/*
 * Declares the wallet cash-out and conversion, honour-record, recall-programme and
 * user-control-list HTTP calls as a Retrofit service. Each method returns an RxJava 1 Observable
 * of BaseEntity around the payload, and Retrofit sends the request only when that Observable is
 * subscribed. Calls taking a RequestBody declare a JSON content type. The rest send no body or put
 * their argument in the query string. Paths begin with a slash, so Retrofit resolves them from the
 * base URL's host root rather than after any path the base URL has.
 */
package app.api;

import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.RechargeMilkUserEntity;
import com.melnovel.common.entity.WalletIncomeEntity;
import com.melnovel.mine.entity.BalanceRecordEntity;
import com.melnovel.mine.entity.HonorAcceptGiftEntity;
import com.melnovel.mine.entity.HonorExpenseEntity;
import com.melnovel.mine.entity.HonorMedalEntity;
import com.melnovel.mine.entity.HonorThisWeekEntity;
import com.melnovel.mine.entity.RecallRecordEntity;
import com.melnovel.mine.entity.ReturnConfigEntity;
import com.melnovel.mine.entity.ReturnSignEntity;
import com.melnovel.mine.entity.TaxCashOutEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The mine module's second Retrofit service: cash-out and exchange, the honour wall and records,
 * the returning-user programme and the broker's first-recharge list. Bodies are JSON maps.
 */
public interface MineApi {

    // ---- wallet ----

    @POST("/wallet/user/account/income")
    Observable<BaseEntity<WalletIncomeEntity>> getWalletIncome();

    //零钱转贝壳
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/balanceConvert")
    Observable<BaseEntity<BalanceRecordEntity>> transferToDiamond(@Body RequestBody body);

    //提现到支付宝
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/account/cashOut")
    Observable<BaseEntity<TaxCashOutEntity>> applyWithdrawal(@Body RequestBody body);

    /**
     * Plain GET with the record id in the query string. If recordId is null, Retrofit omits the
     * parameter rather than sending an empty value.
     */
    @GET("/wallet/user/account/cashOutDetail")
    Observable<BaseEntity<TaxCashOutEntity>> getWithdrawDetail(@Query("recordId") String recordId);

    // ---- honour ----

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/honor/thisWeek")
    Observable<BaseEntity<HonorThisWeekEntity>> getThisWeekHonor(@Body RequestBody body);

    /**
     * Reuses HonorThisWeekEntity from the current-week call, so both weeks parse into the same
     * shape.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/honor/lastWeek")
    Observable<BaseEntity<HonorThisWeekEntity>> getLastWeekHonor(@Body RequestBody body);

    /**
     * The payload is a list inside the same BaseEntity envelope the single-object calls use.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/honor/medalList")
    Observable<BaseEntity<List<HonorMedalEntity>>> listHonorMedals(@Body RequestBody body);

    //收到/送出的礼物（giveFlag 2 收到，1 送出）
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/honor/giftList")
    Observable<BaseEntity<List<HonorAcceptGiftEntity>>> listHonorGifts(@Body RequestBody body);

    /**
     * Posts to the expenseList endpoint and parses each element as HonorExpenseEntity.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/wallet/user/honor/expenseList")
    Observable<BaseEntity<List<HonorExpenseEntity>>> listHonorDetails(@Body RequestBody body);

    // ---- returning users ----

    @POST("/user/user/recall/current")
    Observable<BaseEntity<RecallRecordEntity>> getRecallRecord();

    /**
     * Response data is typed as Object, so callers can only inspect the BaseEntity envelope, not a
     * typed result.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/recall/bind")
    Observable<BaseEntity<Object>> bindRecallUser(@Body RequestBody body);

    /**
     * Also untyped data, so success is read from the envelope alone.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/recall/receiveReward")
    Observable<BaseEntity<Object>> receiveRecallReward(@Body RequestBody body);

    /**
     * A GET to the signConfig endpoint with recallId as an int query parameter. The reply parses
     * as ReturnConfigEntity.
     */
    @GET("/user/user/recall/signConfig")
    Observable<BaseEntity<ReturnConfigEntity>> receiveRecallPrize(@Query("recallId") int recallId);

    /**
     * POST with no body: recallId travels in the query string, which is why no JSON content-type
     * header is declared.
     */
    @POST("/user/user/recall/sign")
    Observable<BaseEntity<ReturnSignEntity>> signInRecall(@Query("recallId") int recallId);

    // ---- broker ----

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/user/user/userbase/controlUserList")
    Observable<BaseEntity<List<RechargeMilkUserEntity>>> listFirstRechargeUsers(@Body RequestBody body);
}
