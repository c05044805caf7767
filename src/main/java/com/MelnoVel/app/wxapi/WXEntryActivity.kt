/*
 * Receives WeChat's sign-in result: the WeChat API held by AppContextHolder hands the incoming
 * intent to onResp, and the activity finishes straight away without showing anything. For an
 * authorised response, the returned code is exchanged at WeChat's OAuth access_token endpoint. A
 * reply with a non-empty openid is posted on EventBus as a WXLoginEvent, and otherwise a failure
 * toast shows. A cancelled or failed sign-in shows only a toast.
 */
package com.MelnoVel.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.callback3.RequestCallback2
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.MelnoVel.app.entity.WXAccessTokenEntity
import com.MelnoVel.app.event.WXLoginEvent
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import core.AppContextHolder
import org.greenrobot.eventbus.EventBus

/**
 * WeChat answers the sign-in request here: the granted code is exchanged for the user's openid, which
 * LoginActivity receives as a WXLoginEvent.
 */
@ARouter(path = "/app/WXEntryActivity")
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no WeChat API available, the intent is dropped and the activity just closes.
        AppContextHolder.getWxApi()?.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery before that intent is
        // handled.
        setIntent(intent)
        AppContextHolder.getWxApi()?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Only sign-in responses are handled; null and every other response type are ignored.
        if (resp !is SendAuth.Resp) return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> fetchOpenId(resp.code)
            BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.show("取消登录")
            else -> ToastUtils.show("微信登录失败")
        }
    }

    private fun fetchOpenId(code: String) {
        // The code is good for one exchange, and the reply carries the openid that identifies the
        // user.
        val params = RequestParams2("https://api.weixin.qq.com/sns/oauth2/access_token", true)
        params.addParam("appid", "YOUR_WX_APP_ID")
        params.addParam("secret", "YOUR_WX_APP_SECRET")
        params.addParam("code", code)
        params.addParam("grant_type", "authorization_code")
        RequestClient.getInstance().request(false, false, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                // The reply is parsed into WXAccessTokenEntity, and only its openid is used.
                val token = GsonProvider.getGson().fromJson(result, WXAccessTokenEntity::class.java)
                // A reply that parses to null or has an empty openid counts as a failed sign-in.
                if (token != null && token.openid.isNotEmpty()) {
                    EventBus.getDefault().post(WXLoginEvent(token.openid))
                } else {
                    ToastUtils.show("微信登录失败")
                }
            }
        })
    }
}
