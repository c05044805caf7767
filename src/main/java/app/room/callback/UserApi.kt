/*
 * Wraps a set of backend endpoints covering chat checks, friend and follow lists, group members,
 * wallet income, pay-way switches, room status, user profile, behaviour reports and relation
 * cards. Each method builds a RequestParams2 from an endpoint path and its parameters and hands it
 * to the shared RequestClient with an anonymous RequestCallback2. In requestSuccess, Gson turns
 * the JSON string into a BaseEntity wrapper, and only its code 200 counts as success. Payloads go
 * to the caller's listener or lambda, while other codes mostly show the wrapper's msg as a toast.
 * Some methods open a LoadingDialogHelper dialog before sending, and several callbacks dismiss it
 * in onFinished, including callbacks whose method never opened one.
 */
package app.room.callback

import android.content.Context
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import device.DeviceIdentifier
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CheckChatEntity
import com.melnovel.common.entity.ControlUserEntity
import com.melnovel.common.entity.FriendEntity
import com.melnovel.common.entity.FriendNumEntity
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.entity.PayWaySwitchEntity
import com.melnovel.common.entity.RoomKv.IntimateAuctionBoss
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.LocalUuidUtils
import com.melnovel.common.utils.RandomOAIDUtils
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2
import org.xutils.common.util.MD5

/**
 * Holds no state apart from the companion singleton. Every method returns Unit and reports
 * outcomes only through the callback it was given, so callers must not expect a result when the
 * method returns.
 */
class UserApi {

    companion object{
        /**
         * Stays null until the first getInstance call, and after that refers to the one instance
         * for the life of the process.
         */
        private var instance: UserApi? = null
        /**
         * Creates the instance on the first call and returns the stored object on every later
         * call. The declared return type is nullable, but the `!!` on the stored value means
         * callers always receive an object here.
         */
        fun getInstance(): UserApi? {
            if (instance == null){
                instance = UserApi()
            }
            return instance!!
        }
    }
    /**
     * Sends targetId to the chat check endpoint. On code 200 the parsed CheckChatEntity goes to
     * callback.checkChat, and entity.data is forwarded without a null check. Any other code shows
     * msg and skips the callback. Failures in the connectFail and requestFail overloads only reach
     * RequestCallback2's defaults, so the caller is not notified of them.
     */
    fun checkChat(targetId: String,callback: ChatCheckCallback?) {
        val requestParam = RequestParams2("chatroom/rongcloud/chat/check", false)
        requestParam.addParam("targetId",targetId)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            // Overrides that only call super keep RequestCallback2's default handling. In this
            // callback only requestSuccess and onFinished add behaviour, and the same pattern
            // repeats in every method below.
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseEntity<CheckChatEntity> at runtime. Without it, Gson would not know to build
                // data as a CheckChatEntity. Each method below builds its own token for its own
                // payload type in the same way.
                val type = object: TypeToken<BaseEntity<CheckChatEntity>>(){}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<CheckChatEntity>>(result, type)
                // Success is judged by the wrapper's own code field inside the body, not by the
                // transport status. For example, a body with code 500 still arrives here and takes
                // the toast branch.
                if (200 == entity.code){
                    callback?.checkChat(entity.data)
                }else{
                    ToastUtils.show(entity.msg)
                }
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            // The dialog is dismissed even though checkChat never shows one, so a dialog the
            // caller opened before calling checkChat is closed when this request finishes.
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Unlike most methods here, this one reports through a nullable lambda. The lambda receives
     * the parsed data on any requestSuccess and receives null on the two-argument connectFail.
     * requestFail and the three-argument connectFail leave it uncalled, so a caller waiting on the
     * lambda may never hear back in those cases.
     */
    fun queryControlUser(callback: ((ControlUserEntity?) -> Unit)?) {
        val requestParam = RequestParams2("user/user/userbase/controlUser", false)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object: TypeToken<BaseEntity<ControlUserEntity>>(){}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<ControlUserEntity>>(result, type)
                // No code check is made here, so a non-200 body still invokes the callback with
                // whatever data Gson produced, which may be null.
                callback?.invoke(entity.data)
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            // Only this overload signals failure to the caller. It passes null first and then
            // shows the error message as a toast.
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                callback?.invoke(null)
                ToastUtils.show(errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Sends id and dfReceiveFlag to the receive confirmation endpoint. The call lambda runs
     * whenever requestSuccess fires, because the body is neither parsed nor checked for code 200.
     * Failures only reach RequestCallback2's defaults, and call is then never invoked.
     */
    fun confirmReceive(id: Long,dfReceiveFlag:Int,call: () -> Unit) {
        val requestParam = RequestParams2("wallet/ecard/confirmReceive", false)
        requestParam.addParam("id",id)
        requestParam.addParam("dfReceiveFlag",dfReceiveFlag)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                call.invoke()
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            // Left empty, so finishing this request neither shows nor dismisses a loading dialog.
            override fun onFinished() {

            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Opens the dialog only when showLoading is true, but onFinished dismisses unconditionally.
     * With showLoading false, a dialog the caller already opened is therefore still closed.
     * searchKey is sent as given, and an empty key is passed through unchanged. On code 200 the
     * list, which may be null, is handed to listener.onFriendsRemoved.
     */
    fun getFriendList(searchKey: String, showLoading: Boolean, listener: FriendListCallback?) {
        if (showLoading){
            LoadingDialogHelper.show()
        }
        val requestParam = RequestParams2("user/user/friend/list", false)
        requestParam.addParam("searchKey",searchKey)
        // This request passes false as the second flag, while getFollowList passes true. Both
        // calls go through the same RequestClient.request overload.
        RequestClient.getInstance().request(true,false,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // 解析数据
                val type =
                    object : TypeToken<BaseEntity<ArrayList<FriendEntity>>>() {}.type
                val entity = GsonProvider.getGson()
                    .fromJson<BaseEntity<ArrayList<FriendEntity>>>(result, type)
                // On a non-200 code the listener is not called and msg is shown instead. With no
                // braces, the else applies only to the toast line.
                if (200 == entity.code)
                    listener?.onFriendsRemoved(entity.data)
                else
                    ToastUtils.show(entity.msg)
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Sends followFlag, page, pageSize and searchKey exactly as given, with no range checks. For
     * example, page 2 with pageSize 20 is passed straight to the server, and any paging rules live
     * there. On code 200 the list goes to listener.onFriendsAdded, and other codes show msg.
     */
    fun getFollowList(followFlag: Int, page: Int, pageSize: Int, searchKey: String,
                      showLoading: Boolean, listener: FriendListCallback?) {
        if (showLoading){
            LoadingDialogHelper.show()
        }
        val requestParam = RequestParams2("user/user/follow/list", false)
        requestParam.addParam("followFlag",followFlag)
        requestParam.addParam("page",page)
        requestParam.addParam("pageSize",pageSize)
        requestParam.addParam("searchKey",searchKey)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // 解析数据
                val type =
                    object : TypeToken<BaseEntity<ArrayList<FriendEntity>>>() {}.type
                val entity = GsonProvider.getGson()
                    .fromJson<BaseEntity<ArrayList<FriendEntity>>>(result, type)
                if (200 == entity.code)
                    listener?.onFriendsAdded(entity.data)
                else
                    ToastUtils.show(entity.msg)
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Fetches member info for groupId and reports it through listener.onGroupMembers. No dialog is
     * shown, and onFinished is empty, so an open dialog stays open after this request.
     */
    fun getGroupMembers(groupId: String, listener: FriendListCallback?) {
        val requestParam = RequestParams2("user/group/chat/listInfoByGroupId", false)
        requestParam.addParam("groupId",groupId)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // 解析数据
                val type = object : TypeToken<BaseEntity<ArrayList<GroupMemberEntity>>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<GroupMemberEntity>>>(result, type)
                // Both checks must pass before the listener runs, so onGroupMembers never receives
                // null. A 200 response without data falls into the else branch and shows msg, just
                // as an error code would.
                if (200 == entity.code && null != entity.data) {
                    listener?.onGroupMembers(entity.data!!)
                }else
                    ToastUtils.show(entity.msg)
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {

            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Sends roomId and userId, and on code 200 passes the boss list to the non-null listener. A
     * non-200 code is dropped silently, with no toast and no callback. This method assumes a 200
     * response always carries data, and the `!!` throws if it does not.
     */
    fun getIntimateBossList(roomId: Int, userId: Int,listener: FriendListCallback) {
        val requestParam = RequestParams2("chatroom/chatroom/getIntimateBossList", false)
        requestParam.addParam("roomId",roomId)
        requestParam.addParam("userId",userId)
        RequestClient.getInstance().request(true,false,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<ArrayList<IntimateAuctionBoss>>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<IntimateAuctionBoss>>>(result, type)
                if (200 == entity.code) {
                    listener.onIntimateAuctionBosses(entity.data!!)
                }
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {

            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Requests the account income. On code 200 it passes the WalletIncomeEntity to
     * callback.onWalletIncome, and other codes show msg. As in getIntimateBossList, a 200 response
     * is expected to carry data because of the `!!`. onFinished is empty, so no dialog is touched.
     */
    fun getIncome(callback: WalletIncomeCallback?) {
        val requestParam = RequestParams2("wallet/user/account/income", false)
        RequestClient.getInstance().request(true,false,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<WalletIncomeEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<WalletIncomeEntity>>(result, type)
                if (200 == entity.code) {
                    callback?.onWalletIncome(entity.data!!)
                }else
                    ToastUtils.show(entity.msg)
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {

            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Reports the pay-way switch settings through listener.onPayWaySwitch, but only when the code
     * is 200 and data is present. Otherwise msg is shown, including on a 200 response whose data
     * is absent.
     */
    fun getPayWaySwitch(listener: PayWaySwitchListener?) {
        val requestParam = RequestParams2("wallet/pay/payWaySwitch", false)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<PayWaySwitchEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<PayWaySwitchEntity>>(result, type)
                // Copying entity.data into a local value lets the null check and the listener call
                // work on the same value without a `!!`.
                val data = entity.data
                if (200 == entity.code && data != null) {
                    listener?.onPayWaySwitch(data)
                }else
                    ToastUtils.show(entity.msg)
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {

            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * 好友数量
     */
    fun getFriendNum(showLoading: Boolean = true, listener: FriendListCallback? = null,userId:Int=0) {
        // With the default showLoading true, a dialog opens here and onFinished closes it. Passing
        // false skips the open, but onFinished still dismisses.
        if (showLoading){
            LoadingDialogHelper.show()
        }
        val requestParam = RequestParams2("user/user/friend/num", false)
        // userId is added only when it is non-zero, so the default 0 sends the request with no
        // userId at all. Negative values are not filtered and are sent as they are.
        if (userId!=0){
            requestParam.addParam("userId",userId)
        }
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // 解析数据
                val type = object : TypeToken<BaseEntity<FriendNumEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<FriendNumEntity>>(result, type)
                // On code 200 with null data the let block is skipped, so neither the listener nor
                // a toast fires. Only non-200 codes show msg.
                if (200 == entity.code) {
                    entity.data?.let { listener?.onFriendNumber(it) }
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Reports through listener.queryRoomIsOpen only when the code is 200 and data equals 1. Every
     * other outcome dismisses the dialog, shows the same fixed room-closed toast and calls
     * onFailed. That includes a non-200 code, null data, or any other value such as 0 or 2.
     * Connection failures call neither listener method.
     */
    fun queryRoomIsOpen(roomId: Int,listener:RoomOpenCallback) {
        val requestParam = RequestParams2("chatroom/chatroom/queryRoomIsOpen", false)
        requestParam.addParam("roomId",roomId)
        RequestClient.getInstance().request(true,false,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<Int>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<Int>>(result, type)
                if (200 == entity.code){
                    val data = entity.data
                    if (data != null) {
                        // Because this branch only runs for data == 1, queryRoomIsOpen always
                        // receives exactly 1. For example, a body with code 200 and data 0 takes
                        // the else branch and reaches onFailed instead.
                        if (data==1){
                            listener.queryRoomIsOpen(data)
                        }else{
                            // Dismissing before the toast and onFailed closes the dialog before
                            // the listener reacts. onFinished later calls dismiss a second time.
                            LoadingDialogHelper.dismiss()
                            ToastUtils.show("房间已关闭")
                            listener.onFailed()
                        }
                    }else {
                        LoadingDialogHelper.dismiss()
                        ToastUtils.show("房间已关闭")
                        listener.onFailed()
                    }
                }else{
                    LoadingDialogHelper.dismiss()
                    ToastUtils.show("房间已关闭")
                    listener.onFailed()
                }
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
                // Only the three-argument overload dismisses directly. The two-argument overload
                // relies on onFinished to close the dialog.
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Builds a set of device identifiers alongside the user-info request: hashed IMEI, hashed
     * OAID, a device id, model and OS version. On a successful response it writes profile fields
     * into MmkvStore and then calls onUserInfo. Only the two-argument connectFail notifies the
     * listener of failure, through onGetMoreInfoFailed.
     */
    fun queryUserInfoByToken(context: Context, listener: FriendListCallback?) {
        val requestParam = RequestParams2("user/user/userbase/queryUserInfoByToken", false)
        // The value returned by DeviceIdentifier.getIMEI is hashed as it is, with no blank check.
        // This differs from the OAID and device id handling below.
        val imei = MD5.md5(DeviceIdentifier.getIMEI(context))
        requestParam.addParam("imei",imei)
        // 采集 oaid
        var oaid: String = MmkvStore.getString("userOAID")
        // A stored OAID takes priority, and DeviceIdentifier is asked only when none is stored.
        // The stored value is the raw, unhashed one, and hashing happens only when the parameter
        // is added.
        if (oaid.isBlank()) {
            oaid = DeviceIdentifier.getOAID(context)
        }
        if (oaid.isBlank()) {
            // When neither source yields an OAID, the method sends the hash of a fresh
            // 32-character random string and stores nothing. Each such call therefore sends a
            // different oaid value.
            val oaidMd5 = MD5.md5(RandomOAIDUtils.getRandomString(32))
            requestParam.addParam("oaid",oaidMd5)
        } else {
            // 保存到本地
            MmkvStore.putString("userOAID", oaid)
            // The raw OAID is saved before hashing, so later calls skip the DeviceIdentifier
            // lookup. When the value came from the store, the same value is simply written back.
            requestParam.addParam("oaid",MD5.md5(oaid))
        }
        // The blank check runs on the hash result, not on the raw Android ID. The local UUID is
        // used only when that result is null or blank, and it is sent without hashing.
        val androidId = MD5.md5(DeviceIdentifier.getAndroidID(context))
        if (androidId.isNullOrBlank()){
            val localUUID = LocalUuidUtils.getLocalUUID(context)
            requestParam.addParam("deviceId",localUUID)
        }else{
            requestParam.addParam("deviceId",androidId)
        }

        // The model and OS version are sent in plain form, with no hashing.
        requestParam.addParam("deviceModel", DeviceUtils2.getDeviceModel())
        requestParam.addParam("deviceOs", DeviceUtils2.getOsVersion())

        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // 解析数据
                val type = object : TypeToken<BaseEntity<UserInfoEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<UserInfoEntity>>(result, type)
                val data = entity.data
                // A non-200 code or missing data ends the callback silently, with no toast, no
                // stored fields and no listener call.
                if (200 == entity.code && data != null) {
                    // isSigning, expireTimeOfNovice and the full userInfo JSON are overwritten on
                    // every successful response. The JSON is serialised from the same parsed
                    // entity.data.
                    MmkvStore.putInt("isSigning", data.isSigning)
                    // 手机号
                    if (data.mobile.isNotEmpty()) {
                        // An empty mobile leaves the previously stored number in place rather than
                        // clearing it.
                        MmkvStore.putString("mobile", data.mobile)
                    }
                    // 新手用户标识
                    MmkvStore.putLong("expireTimeOfNovice", data.expireTimeOfNovice)
                    // 保存到本地
                    MmkvStore.putString("userInfo", GsonProvider.getGson().toJson(entity.data))
                    // Preferences are written before the listener runs, so code in onUserInfo that
                    // reads MmkvStore already sees this response's values.
                    listener?.onUserInfo(data)
                }
            }

            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            // This is the only failure path that reaches the listener. requestFail and the
            // three-argument connectFail leave the caller without a callback.
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                // 获取详情失败
                listener?.onGetMoreInfoFailed()
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Sends the event only when a cached user exists and its reportFlag is true. Otherwise it
     * returns before building the request. A successful response is ignored, and only the
     * two-argument connectFail surfaces an error, as a toast.
     */
    fun reportBehavior(type: Int) {
        val userInfoEntity = UserInfoCache.getCachedUserInfo()
        if (null == userInfoEntity || !userInfoEntity.reportFlag) return
        val requestParam = RequestParams2("user/behaviorEvent/report", false)
        requestParam.addParam("type",type)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            // Like checkChat, this dismisses a dialog it never opened, which can close one the
            // caller is showing.
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
                ToastUtils.show(errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Looks up a single user by userId and wraps the result in a list for
     * listener.onFriendsLoaded. On code 200, null data yields an empty list and a present user
     * yields a one-element list, so the listener is called either way. Non-200 codes show msg.
     */
    fun searchUser(userId: String, showLoading: Boolean, listener: FriendListCallback?) {
        if (showLoading) {
            LoadingDialogHelper.show()
        }
        val requestParam = RequestParams2("user/user/userbase/searchUser", false)
        requestParam.addParam("userId",userId)
        RequestClient.getInstance().request(true,false,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // 解析数据
                val type = object : TypeToken<BaseEntity<FriendEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<FriendEntity>>(result, type)
                if (200 == entity.code) {
                    val friendEntities: ArrayList<FriendEntity> = ArrayList<FriendEntity>()
                    if (entity.data!=null){
                        friendEntities.add(entity.data!!)
                    }
                    listener?.onFriendsLoaded(friendEntities)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            // This only defers to RequestCallback2's default onFinished. It does not call
            // LoadingDialogHelper.dismiss directly as getFriendList does, even though the dialog
            // may have been opened above.
            override fun onFinished() {
                super.onFinished()
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * Uses a relation hide card for goodsId and relationId, which are always sent. id is added
     * only when it is positive, so for example id 0 or -1 is omitted and id 7 is sent. call runs
     * only on code 200, and any other code shows msg.
     */
    fun costRelationHideCard(id: Int ,goodsId: Int, relationId: Int, call: () -> Unit) {
        val requestParam = RequestParams2("user/user/pack/costRelationHideCard", false)
        if (id>0){
            requestParam.addParam("id",id)
        }
        requestParam.addParam("goodsId",goodsId)
        requestParam.addParam("relationId",relationId)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // 解析数据
                val type = object : TypeToken<BaseEntity<PayWaySwitchEntity>>() {}.type
                // The body is parsed with the PayWaySwitchEntity type, but only code and msg are
                // read. The payload type never influences which branch runs.
                val entity = GsonProvider.getGson().fromJson<BaseEntity<PayWaySwitchEntity>>(result, type)
                if (200 == entity.code) {
                    call.invoke()
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            override fun onFinished() {
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }

    /**
     * This mirrors costRelationHideCard against the remove-card endpoint. The parameters follow
     * the same rules, with id sent only when positive and goodsId and relationId always sent, and
     * call runs only on code 200.
     */
    fun costRelationRemoveCard(id: Int,goodsId: Int, relationId: Int, call: () -> Unit) {
        val requestParam = RequestParams2("user/user/pack/costRelationRemoveCard", false)
        if (id>0){
            requestParam.addParam("id",id)
        }
        requestParam.addParam("goodsId",goodsId)
        requestParam.addParam("relationId",relationId)
        RequestClient.getInstance().request(true,true,requestParam,object: RequestCallback2 {
            override fun logOut(message: String?) {
                super.logOut(message)
            }
            override fun connectFailRealReason(errCode: String, errMessage: String?) {
                super.connectFailRealReason(errCode, errMessage)
            }
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // 解析数据
                val type = object : TypeToken<BaseEntity<PayWaySwitchEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<PayWaySwitchEntity>>(result, type)
                if (200 == entity.code) {
                    call.invoke()
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun requestSuccess(code: Int, result: String) {
                super.requestSuccess(code,result)
            }
            // Left empty like the hide-card variant, so no loading dialog is dismissed when this
            // request ends.
            override fun onFinished() {
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun connectFail(errCode: String, errMessage: String) {
                super.connectFail(errCode, errMessage)
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
        })
    }


}
