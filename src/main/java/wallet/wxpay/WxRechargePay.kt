package wallet.wxpay

import app.constants.HttpCode
import app.gift.request.ActivityStack
import core.AppContextHolder
import app.callback3.RequestCallback2
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.SaveOrderEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import com.tencent.mm.opensdk.modelpay.PayReq
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import java.math.BigDecimal

class WxRechargePay {

    companion object {
        /**
         * The getter creates the single WxRechargePay on first read and returns the same object
         * afterwards; the private setter means only this getter ever assigns it.
         */
        var instance: WxRechargePay? = null
            get() {
                if (field == null) {
                    field = WxRechargePay()
                }
                return field
            }
            private set
    }


    /**
     * Asks the server to save a WeChat recharge order, then reacts to the reply in one of three
     * ways: it prompts for real-name verification, it launches WeChat payment with the returned
     * order data, or it toasts the server message when no data came back.
     */
    fun payNobilityRecharge(amount: BigDecimal, payType: Int, nobilityType: Int) {
        // The loading dialog opened here is dismissed at the start of requestSuccess and again in
        // onFinished.
        LoadingDialogHelper.show()
        val params = RequestParams2("wallet/pay/order/save/wx", false)
        params.addParam("amount", amount)
        params.addParam("paySource", 1)
        params.addParam("rechargeType", payType)
        // A nobilityType of 0 leaves the parameter out. For example, payNobilityRecharge(amount,
        // 2, 0) sends only amount, paySource = 1 and rechargeType = 2.
        if (0 != nobilityType)
            params.addParam("nobilityType", nobilityType)
        RequestClient.getInstance().request(
            true, true,
            params, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    LoadingDialogHelper.dismiss()
                    // The anonymous TypeToken subclass keeps the generic arguments at runtime, so
                    // Gson can fill data as a SaveOrderEntity; a plain class literal would lose
                    // them to erasure.
                    val orderType = object : TypeToken<BaseEntity<SaveOrderEntity?>?>() {}
                    // Parsing is not wrapped here, so a reply that is not valid JSON for this
                    // shape throws inside the callback.
                    val entity = GsonProvider.getGson().fromJson<BaseEntity<SaveOrderEntity?>>(result, orderType.getType())
                    // The verification code is checked before data. When the server asks for
                    // real-name verification, no payment is started, even if data is present.
                    if (entity.code == HttpCode.HTTP_CODE_NO_VERIFY.code) {
                        CommonDialog.Builder(ActivityStack.currentActivity())
                            .setTopTitle("温馨提示")
                            .setTitle("根据相关规定，充值金额累计超过一定金额需进行实名认证")
                            .setCancelText("取消")
                            .setCommitText("去实名")
                            .setListener(object : CommonDialog.DialogListener {
                                override fun commit() {
                                    // Confirming opens the verification screen on top of whichever
                                    // activity is current. The recharge is not retried afterwards.
                                    RouterManager.getInstance().build("/module_mine/VerifyPreActivity").navigation(ActivityStack.currentActivity())
                                }

                                // Cancelling takes no action, so the user must start the recharge
                                // again.
                                override fun cancel() {

                                }
                            })
                            .getDialog()
                            .show()
                    } else {
                        // Any code other than the verification one counts as success as long as
                        // data is non-null.
                        if (entity.data != null) {
                            // The server's randomStr becomes the nonce. The arguments go in the
                            // order prepayId, nonce, timestamp, sign.
                            sendAddAlbum(
                                entity.data!!.prepayId,
                                entity.data!!.randomStr,
                                entity.data!!.timestamp,
                                entity.data!!.sign
                            )
                        } else {
                            ToastUtils.show(entity.msg)
                        }
                    }
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            }
        )
    }

    /**
     * 充值包充值支付
     * @param amount
     * @param bagId
     */
    fun payBagRechargeThree(amount: BigDecimal, bagId: Int) {
        // Same request and reply handling as payNobilityRecharge, but with rechargeType fixed at
        // 3, bagId sent, and no paySource or nobilityType.
        LoadingDialogHelper.show()
        val params = RequestParams2("wallet/pay/order/save/wx", false)
        params.addParam("amount", amount)
        params.addParam("rechargeType", 3)
        params.addParam("bagId", bagId)
        RequestClient.getInstance().request(
            true, true,
            params, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    LoadingDialogHelper.dismiss()
                    val orderType = object : TypeToken<BaseEntity<SaveOrderEntity?>?>() {}
                    val entity = GsonProvider.getGson().fromJson<BaseEntity<SaveOrderEntity?>>(result, orderType.getType())
                    if (entity.code == HttpCode.HTTP_CODE_NO_VERIFY.code) {
                        CommonDialog.Builder(ActivityStack.currentActivity())
                            .setTopTitle("温馨提示")
                            .setTitle("根据相关规定，充值金额累计超过一定金额需进行实名认证")
                            .setCancelText("取消")
                            .setCommitText("去实名")
                            .setListener(object : CommonDialog.DialogListener {
                                override fun commit() {
                                    RouterManager.getInstance().build("/module_mine/VerifyPreActivity").navigation(ActivityStack.currentActivity())
                                }

                                override fun cancel() {

                                }
                            })
                            .getDialog()
                            .show()
                    } else {
                        if (entity.data != null) {
                            // The bag id is stored in shared state just before payment is
                            // launched. A verification prompt or empty data leaves the earlier
                            // value unchanged.
                            AppContextHolder.rechargeBagId = bagId
                            sendAddAlbum(
                                entity.data!!.prepayId,
                                entity.data!!.randomStr,
                                entity.data!!.timestamp,
                                entity.data!!.sign
                            )
                        } else {
                            ToastUtils.show(entity.msg)
                        }
                    }
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            }
        )
    }

    /**
     * 充值包充值支付
     * @param amount
     * @param bagId
     */
    fun payBagRechargeFive(amount: BigDecimal, bagId: Int) {
        // Identical to payBagRechargeThree except that rechargeType is fixed at 5.
        LoadingDialogHelper.show()
        val params = RequestParams2("wallet/pay/order/save/wx", false)
        params.addParam("amount", amount)
        params.addParam("rechargeType", 5)
        params.addParam("bagId", bagId)
        RequestClient.getInstance().request(
            true, true,
            params, object : RequestCallback2 {
                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    LoadingDialogHelper.dismiss()

                    val orderType = object : TypeToken<BaseEntity<SaveOrderEntity?>?>() {}
                    val entity = GsonProvider.getGson().fromJson<BaseEntity<SaveOrderEntity?>>(result, orderType.getType())
                    if (entity.code == HttpCode.HTTP_CODE_NO_VERIFY.code) {
                        CommonDialog.Builder(ActivityStack.currentActivity())
                            .setTopTitle("温馨提示")
                            .setTitle("根据相关规定，充值金额累计超过一定金额需进行实名认证")
                            .setCancelText("取消")
                            .setCommitText("去实名")
                            .setListener(object : CommonDialog.DialogListener {
                                override fun commit() {
                                    RouterManager.getInstance().build("/module_mine/VerifyPreActivity").navigation(ActivityStack.currentActivity())
                                }

                                override fun cancel() {

                                }
                            })
                            .getDialog()
                            .show()
                    } else {
                        if (entity.data != null) {
                            // As in the type-3 path, the bag id is recorded only when order data
                            // arrived, and before WeChat is called.
                            AppContextHolder.rechargeBagId = bagId
                            sendAddAlbum(
                                entity.data!!.prepayId,
                                entity.data!!.randomStr,
                                entity.data!!.timestamp,
                                entity.data!!.sign
                            )
                        } else {
                            ToastUtils.show(entity.msg)
                        }
                    }
                }

                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }
            }
        )
    }

    /**
     * 微信适配
     * @param prepayId
     * @param nonceStr
     * @param timeStamp
     * @param sign
     */
    fun sendAddAlbum(prepayId: String, nonceStr: String, timeStamp: String, sign: String) {
        val payRequest = PayReq()
        payRequest.appId = "YOUR_WX_APP_ID"
        payRequest.partnerId = "YOUR_WX_PARTNER_ID"
        payRequest.prepayId = prepayId
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
        payRequest.packageValue = "Sign=WXPay"
        payRequest.nonceStr = nonceStr
        payRequest.timeStamp = timeStamp
        payRequest.sign = sign
        // The WeChat API must already be available from AppContextHolder; if it returns null, the
        // !! throws a NullPointerException here.
        AppContextHolder.getWxApi()!!.sendReq(payRequest)
    }
}
