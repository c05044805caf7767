/*
 * Handles WeChat login in two steps. startWeixinLogin sends a SendAuth request with scope
 * snsapi_userinfo when WeChat is installed, and shows a toast otherwise. fetchUserInfo then
 * queries WeChat's userinfo endpoint with the access token and openid, and on success opens the
 * phone-binding screen. Callers reach it through getInstance.
 */
package app.login

import android.app.Activity
import android.content.Context
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.DeviceUtils2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import app.http2.RequestClient
import app.http2.RequestParams2
import app.callback3.RequestCallback2
import core.AppContextHolder

class WxLoginUtil {

    /**
     * It keeps the activity only to navigate from it once the request succeeds.
     */
    private class WxLoginCallback constructor(private val activity: Activity) : RequestCallback2 {
        override fun onFinished() {}

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The raw response string is passed unparsed as the userJson extra.
            RouterManager.getInstance().build("/app/BandMobileActivity").withString("userJson", result)
                .navigation(activity)
        }
    }

    fun fetchUserInfo(context: Activity, access_token: String, openid: String) {

        val body = RequestParams2("https://api.weixin.qq.com/sns/userinfo", true)
        body.addParam("access_token", access_token)
        body.addParam("openid", openid)
        RequestClient.getInstance().request(false, false, body, WxLoginCallback(context))
    }

    fun startWeixinLogin(context: Context) {

        if (DeviceUtils2.isWeChatInstalled(context)) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // WeChat returns this state value with its auth response, so the response can be
            // matched to this request.
            req.state = "gFriend_wechat_login"
            // If no WeChat API object is available, nothing is sent and no message is shown.
            AppContextHolder.getWxApi()?.sendReq(req)
        } else ToastUtils.show("未安装微信")
    }

    companion object {
        private var instance: WxLoginUtil? = null

        /**
         * The instance is created on the first call and returned on every later call.
         */
        fun getInstance(): WxLoginUtil {
            if (instance == null) {
                instance = WxLoginUtil()
            }
            return instance!!
        }
    }
}
