/*
 * Receives WeChat's payment result the same way the sign-in entry does: the intent reaches onResp
 * through the WeChat API, and the activity closes straight away. A successful payment shows a
 * toast and posts FirstRechargeEvent on EventBus, while a cancellation or any other error shows
 * its own toast.
 */
package com.MelnoVel.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melnovel.common.event.FirstRechargeEvent
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import core.AppContextHolder
import org.greenrobot.eventbus.EventBus

/**
 * WeChat answers a payment (WxRechargePay) here, as the Alipay path does in AliPayManager: a paid order
 * posts FirstRechargeEvent.
 */
@ARouter(path = "/app/WXPayEntryActivity")
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // Null responses and every type other than pay-by-WeChat are ignored.
        if (resp == null || resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) return
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                ToastUtils.show("支付成功")
                // The event carries no data, so subscribers learn only that a payment succeeded.
                EventBus.getDefault().post(FirstRechargeEvent())
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> ToastUtils.show("支付取消")
            else -> ToastUtils.show("支付失败")
        }
    }
}
