/*
 * Sends the user center's account, wallet, nobility and room requests to the server through the
 * shared RequestClient. Callers get a UserApi from the companion and call one method per action.
 * Results come back on the listener, lambda or FriendListCallback they pass in, since nothing is
 * returned directly. Some replies are parsed here in anonymous callbacks, which deserialize a
 * BaseEntity with Gson and then either hand the data to the listener or toast the server message.
 * Methods with a showLoading flag open the loading dialog only when it is true.
 */
package app.account.callback

import app.account.InviterCallback
import app.account.UserCenterView
import app.account.UserInfoView2
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AccountAllEntity
import com.melnovel.common.entity.BackyardIntimateEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.BlackEntity
import com.melnovel.common.entity.ControlUserEntity
import com.melnovel.common.entity.PicEntity
import com.melnovel.common.entity.RecallInfoEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.mine.entity.RecallRecordEntity
import com.google.gson.reflect.TypeToken
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.callback3.RequestCallback2
import app.room.callback.FriendListCallback
import java.lang.reflect.Type
import java.text.ParseException

/**
 * Each method builds a RequestParams2 for one endpoint, adds its parameters and passes it to
 * RequestClient with the callback that parses that endpoint's reply. A loading dialog shown here
 * stays up until a callback dismisses it; BalanceConvertCallback, for example, dismisses it in
 * onFinished.
 */
class UserApi {

    /**
     * Shows the loading dialog on every call, with no flag to skip it, and always sends
     * alipayBindType as the fixed value 1.
     */
    fun requestAlipayBindStatus(mineListener: UserCenterView) {
        LoadingDialogHelper.show()
        val params = RequestParams2("user/user/userbase/queryAuthentication", false)
        params.addParam("alipayBindType", 1)
        RequestClient.getInstance().request(true, true, params, UserVerifyCallback(mineListener))
    }

    /**
     * Shows the loading dialog only when showLoading is true; the query carries no parameters
     * beyond the endpoint.
     */
    fun requestFriendCount(showLoading: Boolean, listener: UserCenterView?) {
        if (showLoading) LoadingDialogHelper.show()
        val params = RequestParams2("user/user/friend/num", false)
        RequestClient.getInstance().request(true, true, params, FriendNumCallback(listener))
    }

    fun requestBackyardRelation(userId: Int, listener: UserCenterView?) {
        val params =
            RequestParams2("user/user/userRelation/queryMyBackyardIntimateRelation", false)
        params.addParam("userId", userId)
        // The anonymous callback's onFinished does nothing, so the listener gets no completion
        // call and no loading dialog is dismissed; this method does not show one either.
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {}
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }

            @Throws(ParseException::class)
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val typeToken: Type =
                    object : TypeToken<BaseEntity<BackyardIntimateEntity>>(){}.type
                val intimateEntity = GsonProvider.getGson()
                    .fromJson<BaseEntity<BackyardIntimateEntity>>(result, typeToken)
                // Both a success code and non-null data are needed; a success reply with null data
                // falls to the else branch and toasts whatever message the server sent.
                if (intimateEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && intimateEntity.data != null) {
                    listener?.showBackyardIntimate(intimateEntity.data!!)
                } else {
                    ToastUtils.show(intimateEntity.msg)
                }
            }
        })
    }

    fun requestBlackList(listener: UserCenterView?) {
        val params = RequestParams2("user/user/userbase/queryMyBlackList", false)
        // Logs the values held in the parameter map before sending; this method adds no parameters
        // of its own.
        LogUtils.d("TAG----", "${params.paramsMap.values}----------")
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
            }

            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val typeToken = object : TypeToken<BaseEntity<ArrayList<BlackEntity>>>(

                ){}.type
                val response =
                    GsonProvider.getGson()
                        .fromJson<BaseEntity<ArrayList<BlackEntity>>>(result, typeToken)
                // As with the backyard query, a success code with a null list is handled like a
                // failure and toasts the message.
                if (response.code == HttpCode.HTTP_CODE_SUCCESS.code && response.data != null) {
                    listener?.showBlackList(response.data!!)
                } else {
                    ToastUtils.show(response.msg)
                }
            }
        })
    }

    fun requestRoomGames(listener: FriendListCallback) {
        val params = RequestParams2("chatroom/chatroom/queryRoomGame", false)
        RequestClient.getInstance()
            .request(false, true, params, CreateRoomListCallback(listener))
    }

    /**
     * gameId is forwarded unchecked; both request flags are false here, while requestRoomGames
     * passes true as the second.
     */
    fun requestRoomGameSecond(gameId: Int, listener: FriendListCallback) {
        val params = RequestParams2("chatroom/chatroom/queryRoomGameSecond", false)
        params.addParam("gameId", gameId)
        RequestClient.getInstance()
            .request(false, false, params, GameTagListCallback(listener))
    }

    /**
     * Paging uses page and pageSize together with lastCreateTimeMil, all sent as given along with
     * remoteId; none of them is checked here.
     */
    fun requestAccessRecords(
        page: Int,
        pageSize: Int,
        remoteId: Int,
        lastCreateTimeMil: Long,
        listener: VisitorListCallback
    ) {
        val params = RequestParams2("user/user/userPiazza/queryUserAccessRecords", false)
        params.addParam("remoteId", remoteId)
        params.addParam("page", page)
        params.addParam("pageSize", pageSize)
        params.addParam("lastCreateTimeMil", lastCreateTimeMil)
        RequestClient.getInstance().request(true, true, params, VisitorListRequestCallback(listener))
    }

    fun requestUserInfo(userId: Int, moduleType: Int, listener: UserInfoView2?) {
        val params = RequestParams2("user/user/userbase/queryUserInfoById", false)
        params.addParam("userId", userId)

        // moduleType is sent only when it equals 1. For 0 or any other value the request carries
        // userId alone, so the server sees no moduleType field. userId is also handed to
        // UserInfoCallback.
        if (moduleType == 1) {
            params.addParam("moduleType", moduleType)
        }
        RequestClient.getInstance()
            .request(true, true, params, UserInfoCallback(listener, userId))


    }

    fun requestBanInfo(listener: UserCenterView?) {
        val params = RequestParams2("user/user/userbase/queryUserIsBanInformation", false)
        RequestClient.getInstance().request(true, true, params, UserBanInfoCallback(listener))
    }

    fun requestRechargeConfig(listener: UserCenterView?) {
        val params = RequestParams2("wallet/recharge/config/list", false)
        RequestClient.getInstance().request(true, true, params, RechargeCallback(listener))
    }

    fun saveAlbum(arrayList: ArrayList<PicEntity>, listener: UserCenterView?) {
        val params = RequestParams2("user/user/album/save", false)
        // The whole list is added as one parameter value; turning it into the request body is left
        // to RequestParams2.
        params.addParam("userAlbumSaveBOList", arrayList)//相册照片
        RequestClient.getInstance().request(true, true, params, AlbumListCallback(listener))
    }

    fun requestTodayRechargeLimit(listener: UserCenterView?) {
        val params = RequestParams2("wallet/pay/order/save/todayRechargeLimit", false)
        RequestClient.getInstance().request(true, true, params, ErrorToastCallback(listener))
    }

    /**
     * cash is forwarded as the caller's string with no parsing or range check here; the loading
     * dialog opens only when showLoading is true.
     */
    fun applyWithdrawal(cash: String, type: Int, showLoading: Boolean, listener: UserCenterView?) {
        if (showLoading) LoadingDialogHelper.show()
        val params = RequestParams2("wallet/user/account/withdrawalApply", false)
        params.addParam("cash", cash)//申请金额
        params.addParam("type", type)//提现方式
        RequestClient.getInstance()
            .request(true, true, params, ActionResultCallback(listener))
    }

    fun requestAccountList(
        type: Int,
        pageSize: Int,
        lastId: String?,
        searchKey: String?,
        listener: UserCenterView?
    ) {
        val params = RequestParams2("wallet/user/account/list", false)
        params.addParam("type", type)//流水类型
        params.addParam("pageSize", pageSize)
        // Null or blank lastId and searchKey are sent as an empty string, so both keys are always
        // present; for example, a searchKey of "  " goes out as "".
        params.addParam("lastId", if (lastId.isNullOrBlank()) "" else lastId)
        params.addParam("searchKey", if (searchKey.isNullOrBlank()) "" else searchKey)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
            }

            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val typeToken: Type = object : TypeToken<BaseEntity<AccountAllEntity>>(

                ){}.type
                val allEntity =
                    GsonProvider.getGson().fromJson<BaseEntity<AccountAllEntity>>(result, typeToken)
                // Unlike the backyard and black list queries, a success code with null data ends
                // silently: nothing reaches the listener and no toast is shown. Only a non-success
                // code toasts.
                if (allEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    if (allEntity.data != null) {
                        listener?.showAccountAll(allEntity.data!!)
                    }
                } else {
                    ToastUtils.show(allEntity.msg)
                }
            }
        })
    }

    /**
     * BalanceConvertCallback tells the listener showEmpty once the balance is converted, and
     * onRequestComplete when the request ends.
     */
    fun convertBalance(balance: String, listener: UserCenterView?) {
        val params = RequestParams2("wallet/user/account/balanceConvert", false)
        params.addParam("balance", balance)//兑换金额
        RequestClient.getInstance().request(true, true, params, BalanceConvertCallback(listener))
    }

    /**
     * balance is forwarded as the caller's string without parsing, and FollowRoomCallback handles
     * the reply for this listener.
     */
    fun rechargeBalance(balance: String, listener: UserCenterView?) {
        val params = RequestParams2("wallet/user/account/balanceRecharge", false)
        params.addParam("balance", balance)//充值金额
        RequestClient.getInstance().request(true, true, params, FollowRoomCallback(listener))
    }

    /**
     * Takes no listener, so the outcome reaches only BindAccountCallback, which is built with no
     * arguments.
     */
    fun bindInviterCode(inviterCode: String) {
        val params = RequestParams2("wallet/invite/user/bindInviterCode", false)
        params.addParam("inviterCode", inviterCode)//邀请码
        RequestClient.getInstance().request(true, true, params, BindAccountCallback())
    }

    /**
     * The lambda receives a nullable ControlUserEntity, so callers must handle null; the lambda
     * itself may also be null.
     */
    fun requestControlUser(callback: ((ControlUserEntity?) -> Unit)?) {
        val params = RequestParams2("user/user/userbase/controlUser", false)
        RequestClient.getInstance().request(true, true, params, ControlUserCallback(callback))
    }

    fun followUser(userId: Int, listener: UserCenterView?) {
        val params = RequestParams2("chatroom/chatroom/followUser", false)
        // 被关注的用户Id
        params.addParam("toUserId", userId)

        RequestClient.getInstance().request(true, false, params, FollowUserRoomCallback(listener))
    }

    /**
     * Passes false for both request flags, as the recall and room-game-and-second queries below
     * also do.
     */
    fun requestAlbumList(userId: Int, listener: UserCenterView?) {
        val params = RequestParams2("user/user/album/list", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(false, false, params, SimpleListCallback(listener))
    }


    /**
     * Follows the same showLoading rule as requestFriendCount; the home-page income query sends no
     * parameters.
     */
    fun requestIncomeSummary(showLoading: Boolean, listener: UserCenterView?) {
        if (showLoading) LoadingDialogHelper.show()

        val params =
            RequestParams2("wallet/user/account/selectMyAccountIncomeByMyHomePage", false)
        RequestClient.getInstance().request(true, true, params, HomePageCallback(listener))
    }

    /**
     * Returns nothing to the caller; the current recall record, which may be null, arrives only
     * through the lambda.
     */
    fun requestRecallCurrent(callback: ((RecallRecordEntity?) -> Unit)?) {
        val params = RequestParams2("user/user/recall/current", false)
        RequestClient.getInstance().request(false, false, params, RecallRecordCallback(callback))
    }

    fun requestRecallInfo(callback: ((RecallInfoEntity?) -> Unit)?) {
        val params = RequestParams2("user/user/recall/info", false)
        RequestClient.getInstance().request(false, false, params, RecallInfoCallback(callback))
    }

    fun requestRoomGameAndSecond(roomId: Int, listener: FriendListCallback) {
        val params = RequestParams2("chatroom/chatroom/getRoomGameAndSecond", false)
        params.addParam("roomId", roomId)
        RequestClient.getInstance().request(false, false, params, CreateRoomCallback(listener))
    }

    fun requestIncome(listener: UserCenterView?) {
        val params = RequestParams2("wallet/user/account/income", false)
        RequestClient.getInstance()
            .request(true, false, params, WalletIncomeCallback(listener))
    }

    fun requestInvitePromotion(listener: InviterCallback) {
        val params = RequestParams2("user/invite/promotion/info", false)
        RequestClient.getInstance().request(true, true, params, InviterInfoCallback(listener))
    }

    /**
     * The dialog opens only when showLoading is true; the request sends no fields besides the
     * endpoint, and ClosePageCallback receives the listener.
     */
    fun logOff(showLoading: Boolean, listener: UserCenterView?) {
        if (showLoading) LoadingDialogHelper.show()
        val params = RequestParams2("user/user/userbase/logOff", false)
        RequestClient.getInstance().request(true, true, params, ClosePageCallback(listener))
    }

    /**
     * A null or blank name is sent as an empty string rather than omitted, unlike modifyUserBase,
     * which drops empty fields.
     */
    fun modifyNickname(nickName: String?, showLoading: Boolean, listener: UserCenterView?) {
        if (showLoading) LoadingDialogHelper.show()
        val params = RequestParams2("user/user/userbase/modifyNickname", false)
        //设置昵称
        params.addParam("nickName", if (nickName.isNullOrBlank()) "" else nickName)
        RequestClient.getInstance().request(true, true, params, RefreshPageCallback(listener))
    }

    /**
     * Takes no listener: the three ids are sent as given and the reply goes only to
     * ModifySuccessCallback.
     */
    fun modifyRoomGameSecond(roomId: Int, gameId: Int, gameSecondId: Int) {
        val params = RequestParams2("chatroom/chatroom/modifyRoomGameSecond", false)
        // 房间 id
        params.addParam("roomId", roomId)
        //  游戏 id
        params.addParam("gameId", gameId)
        //游戏二级标签 id
        params.addParam("gameSecondId", gameSecondId)
        RequestClient.getInstance().request(true, true, params, ModifySuccessCallback())
    }

    /**
     * Every argument defaults to null, so callers pass by name only the fields they change; a
     * field is sent only when it holds a value.
     */
    fun modifyUserBase(
        listener: UserCenterView? = null,
        name: String? = null,
        sign: String? = null,
        birthday: String? = null,
        email: String? = null,
        lbs: String? = null,
        photo: String? = null,
        constellation: String? = null,
        hometown: String? = null
    ) {
        val params = RequestParams2("user/user/userbase/modifyUserBase", false)
        // name, sign, birthday, email, lbs and photo are skipped only when null or empty, so
        // whitespace-only values such as sign = " " are still sent.
        if (!name.isNullOrEmpty()) {
            params.addParam("name", name)//用户昵称
        }
        if (!sign.isNullOrEmpty()) {
            params.addParam("sign", sign)// 用户签名
        }
        if (!birthday.isNullOrEmpty()) {
            params.addParam("birthday", birthday)//用户生日
        }
        if (!email.isNullOrEmpty()) {
            params.addParam("email", email)//用户邮箱
        }
        // constellation and hometown use isNullOrBlank instead, so hometown = " " is dropped. If
        // every field is skipped, the request still goes out with only the endpoint.
        if (!constellation.isNullOrBlank()) {
            params.addParam("constellation", constellation)//用户星座
        }
        if (!hometown.isNullOrBlank()) {
            params.addParam("hometown", hometown)//用户地址
        }
        if (!lbs.isNullOrEmpty()) {
            params.addParam("lbs", lbs)//用户定位
        }
        if (!photo.isNullOrEmpty()) {
            params.addParam("photo", photo)//用户头像
        }

        RequestClient.getInstance().request(true, true, params, AlbumListCallback2(listener))
    }

    fun requestMyNobility(showLoading: Boolean, listener: UserCenterView?) {
        if (showLoading) LoadingDialogHelper.show()

        val params = RequestParams2("wallet/nobility/myNobility", false)
        RequestClient.getInstance().request(true, true, params, MyNobilityCallback(listener))
    }

    /**
     * payDiamond is sent as the caller's string with no parsing, and nobilityType is not checked;
     * the dialog opens only when showLoading is true.
     */
    fun buyNobility(
        showLoading: Boolean,
        payDiamond: String,
        nobilityType: Int,
        listener: UserCenterView?
    ) {
        if (showLoading) LoadingDialogHelper.show()

        val params = RequestParams2("wallet/nobility/buy", false)
        // 使用钻石金额
        params.addParam("payDiamond", payDiamond)
        // 贵族类型
        params.addParam("nobilityType", nobilityType)
        RequestClient.getInstance().request(true, true, params, CodeResultCallback(listener))
    }

    /**
     * nobilityType is the only field sent, and the dialog appears only when showLoading is true.
     */
    fun requestNobilityDetail(showLoading: Boolean, nobilityType: Int, listener: UserCenterView?) {
        if (showLoading) LoadingDialogHelper.show()

        val params = RequestParams2("wallet/nobility/detail", false)
        // 贵族类型
        params.addParam("nobilityType", nobilityType)
        RequestClient.getInstance().request(true, true, params, NobilityDetailCallback(listener))
    }

    /**
     * This endpoint pages with pageIndex, not the page name that requestAccessRecords uses.
     */
    fun requestNobilityRank(pageIndex: Int, pageSize: Int, listener: UserCenterView?) {
        val params = RequestParams2("wallet/nobility/rank", false)
        params.addParam("pageIndex", pageIndex)
        params.addParam("pageSize", pageSize)
        RequestClient.getInstance().request(true, true, params, NobilityRankCallback(listener))
    }

    /**
     * The password is added exactly as given, with no hashing or checks in this method.
     */
    fun operUserTeenagers(operType: Int, password: String, listener: UserCenterView?) {
        val params = RequestParams2("user/user/userbase/operUserTeenagers", false)
        //操作类型
        params.addParam("operType", operType)
        // 密码
        params.addParam("password", password)
        // Only parameter names are logged so the password stays out of the log
        LogUtils.d("TAG----", "${params.paramsMap.keys}----------")
        RequestClient.getInstance().request(true, true, params, AlbumCallback(listener))
    }

    fun requestCashInfo(showLoading: Boolean, listener: UserCenterView?) {
        if (showLoading) LoadingDialogHelper.show()
        val params = RequestParams2("wallet/user/account/cash", false)
        RequestClient.getInstance().request(true, true, params, AccountCashCallback(listener))
    }

    companion object {
        /**
         * Holds the single UserApi once getOrCreate first runs; it stays null until then and
         * nothing in this class resets it.
         */
        private var instance: UserApi? = null

        // Lazily creates the shared instance
        fun getOrCreate(): UserApi? {
            // The first call stores a new UserApi; later calls find it set and return that same
            // object.
            if (instance == null) {
                instance = UserApi()
            }
            return instance!!
        }

        /** The shared instance, as getOrCreate makes it. */
        fun getInstance(): UserApi? = getOrCreate()
    }
}
