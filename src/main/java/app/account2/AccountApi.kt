/*
 * Each call builds a RequestParams2 for one endpoint and sends it through RequestClient with a
 * RequestCallback2. Replies are parsed with Gson into BaseEntity, and their code is checked
 * against HttpCode. register, registerWithWechat and loginWithWechat differ only in endpoint and
 * parameters; all of them end in signIn. On success, signIn stores the token, then runs
 * queryUserInfo, and opens the main screen only after the user info has been stored. sendSmsCode
 * and signIn show the loading dialog before sending and dismiss it in onFinished.
 */
package app.account2

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.MelnoVel.app.entity.LoginEntity
import com.MelnoVel.app.entity.WXUserEntity
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import org.xutils.common.util.MD5

/**
 * Sign-in and the signed-in user: SMS codes, registration and log-in (phone code, one-click, WeChat), the
 * user's own info, device activation and the online state. A sign-in stores the token under
 * "melnoVelToken"; the user info is kept under "userInfo" (read by UserInfoCache).
 */
class AccountApi {

    /**
     * getInstance creates an AccountApi on the first call and returns that same one afterwards;
     * the class keeps no state of its own.
     */
    companion object {
        private var instance: AccountApi? = null

        @JvmStatic
        fun getInstance(): AccountApi? {
            if (instance == null) {
                instance = AccountApi()
            }
            return instance
        }
    }

    fun sendSmsCode(context: Context, mobile: String, callback: SendCodeCallback) {
        LoadingDialogHelper.show()
        val params = RequestParams2("user/api/user/sms/sendCode", false)
        params.addParam("mobile", mobile)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(result: String) {
                // The reply is parsed as a raw BaseEntity because only code and msg are read. Any
                // code other than success shows msg as a toast, and callback is not called.
                val entity = GsonProvider.getGson().fromJson(result, BaseEntity::class.java)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) callback.onSuccess() else ToastUtils.show(entity.msg)
            }
        })
    }

    /**
     * loginType 1 signs in by mobile and SMS code, 3 by the one-click loginToken.
     */
    fun register(
        activity: Activity, openid: String, nickname: String, loginToken: String, loginType: Int, mobile: String,
        code: String, headimgurl: String, ditchNo: String, sex: Int, inviterCode: String
    ) {
        // All ten fields are added whatever loginType is. signIn receives nickname so that a 209
        // reply can pass it on to the profile screen.
        val params = RequestParams2("user/api/user/register", false)
        params.addParam("openid", openid)
        params.addParam("nickname", nickname)
        params.addParam("loginToken", loginToken)
        params.addParam("loginType", loginType)
        params.addParam("mobile", mobile)
        params.addParam("code", code)
        params.addParam("headimgurl", headimgurl)
        params.addParam("ditchNo", ditchNo)
        params.addParam("sex", sex)
        params.addParam("inviterCode", inviterCode)
        signIn(activity, params, nickname)
    }

    fun registerWithWechat(activity: Activity, user: WXUserEntity, code: String, inviterCode: String) {
        val params = RequestParams2("user/api/user/wx/register", false)
        params.addParam("openid", user.openid)
        params.addParam("nickname", user.nickname)
        params.addParam("headimgurl", user.headimgurl)
        params.addParam("sex", user.sex)
        params.addParam("mobile", user.mobile)
        params.addParam("code", code)
        // The entity's dicthNo is sent under the key ditchNo, the same key register uses.
        params.addParam("ditchNo", user.dicthNo)
        params.addParam("inviterCode", inviterCode)
        signIn(activity, params, user.nickname)
    }

    /**
     * An openId bound to no phone (code 208) goes on to /app/BandMobileActivity to bind one.
     */
    fun loginWithWechat(activity: Activity, openId: String) {
        val params = RequestParams2("user/api/user/wx/login", false)
        params.addParam("openId", openId)
        // The lambda is signIn's onBindPhone handler. Only this sign-in passes one, so a 208 reply
        // to register or registerWithWechat falls through to the message toast.
        signIn(activity, params, "") {
            // A WXUserEntity carrying only the openid is turned into JSON and passed to the bind
            // screen as userJson.
            val user = WXUserEntity().apply { openid = openId }
            RouterManager.getInstance().build("/app/BandMobileActivity")
                .withString("userJson", GsonProvider.getGson().toJson(user))
                .navigation(activity)
        }
    }

    /**
     * 200: the token is stored, the user info queried and the main screen opened in place of this task.
     * 209: the profile is still to be filled in on /app/ConfirmInfoActivity. Other codes show their message.
     */
    private fun signIn(activity: Activity, params: RequestParams2, nickName: String, onBindPhone: (() -> Unit)? = null) {
        LoadingDialogHelper.show()
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(result: String) {
                val entity = GsonProvider.getGson().fromJson<BaseEntity<LoginEntity>>(
                    result, object : TypeToken<BaseEntity<LoginEntity>>() {}.type
                )
                val data = entity.data
                // The branches are tried in order. A success or 209 code with null data falls
                // through to the else toast, and so does 208 when no onBindPhone was given.
                when {
                    entity.code == HttpCode.HTTP_CODE_SUCCESS.code && data != null -> {
                        MmkvStore.putString("melnoVelToken", data.access_token)
                        // isRegister is passed as true, but queryUserInfo does not read it.
                        queryUserInfo(activity, true, object : LoginCallback {
                            override fun onSuccess() {
                                // NEW_TASK together with CLEAR_TASK clears the existing task, so
                                // pressing back on the main screen does not return to sign-in.
                                // finish() then also ends this activity.
                                RouterManager.getInstance().build("/app/MainTabActivity")
                                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .navigation(activity)
                                activity.finish()
                            }

                            // A failed user query leaves the token stored and stays on this
                            // screen, showing only the message.
                            override fun onError(code: String, message: String) {
                                ToastUtils.show(message)
                            }
                        })
                    }
                    // The token goes to the profile screen as an extra and is not stored here.
                    entity.code == HttpCode.HTTP_CODE_REGISTER_CONFIRM_INFO.code && data != null ->
                        RouterManager.getInstance().build("/app/ConfirmInfoActivity")
                            .withString("token", data.access_token)
                            .withString("nickName", nickName)
                            .navigation(activity)
                    entity.code == HttpCode.HTTP_CODE_REGISTER_BIND_PHONE.code && onBindPhone != null -> onBindPhone()
                    else -> ToastUtils.show(entity.msg)
                }
            }
        })
    }

    /**
     * Queries the user of the stored token and keeps the info; onUserInfo then onSuccess, or onError with the
     * server's or the connection's code and message.
     */
    fun queryUserInfo(context: Context, isRegister: Boolean, callback: LoginCallback) {
        // context and isRegister are not read. Every caller that goes through refreshUserInfo or
        // loadUserInfo gets this same query.
        val params = RequestParams2("user/user/userbase/queryUserInfoByToken", false)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                val entity = GsonProvider.getGson().fromJson<BaseEntity<UserInfoEntity>>(
                    result, object : TypeToken<BaseEntity<UserInfoEntity>>() {}.type
                )
                val data = entity.data
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code && data != null) {
                    // The whole entity is stored as JSON. mobile is stored separately only when it
                    // is non-empty, so an empty mobile leaves any number saved earlier in place.
                    MmkvStore.putString("userInfo", GsonProvider.getGson().toJson(data))
                    if (data.mobile.isNotEmpty()) MmkvStore.putString("mobile", data.mobile)
                    // onUserInfo runs before onSuccess, so by the time a caller's onSuccess runs,
                    // the info is already stored.
                    callback.onUserInfo(data)
                    callback.onSuccess()
                } else {
                    // A success code with null data also lands here, and it is reported to onError
                    // as the success code with msg.
                    callback.onError(entity.code.toString(), entity.msg)
                }
            }

            // HTTP failures report their numeric code as text, so onError gets a String code on
            // the server, HTTP and connection paths alike.
            override fun requestFail(code: Int, errMessage: String) {
                callback.onError(code.toString(), errMessage)
            }

            override fun connectFail(errCode: String, errMessage: String) {
                callback.onError(errCode, errMessage)
            }
        })
    }

    fun refreshUserInfo(context: Context, isRegister: Boolean, callback: LoginCallback) {
        queryUserInfo(context, isRegister, callback)
    }

    /**
     * source is not read; this call is the same as queryUserInfo.
     */
    fun loadUserInfo(context: Context, isRegister: Boolean, callback: LoginCallback, source: Int) {
        queryUserInfo(context, isRegister, callback)
    }

    fun saveDeviceActivation(context: Context, oaid: String) {
        val params = RequestParams2("user/user/userbase/saveDeviceActivation", false)
        // A blank oaid is sent as an empty string; any other value is sent as its MD5 hash, not as
        // given.
        params.addParam("oaid", if (oaid.isBlank()) "" else MD5.md5(oaid))
        // The empty RequestCallback2 keeps the interface defaults, and the reply is not inspected.
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {})
    }

    /**
     * state: 1 online (sent every minute while the app is in front), 2 and 3 as BackToAppEvent reports them.
     */
    fun reportOnlineState(state: Int) {
        // state is sent as given; this method does no check of its range.
        val params = RequestParams2("user/user/userbase/reportOnlineState", false)
        params.addParam("state", state)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {})
    }
}
