/*
 * Creates Alipay orders and runs the payment. Each public recharge method stores the calling
 * activity, posts an order request to the same save endpoint with its own rechargeType and
 * optional fields, and parses the reply. A reply needing real-name verification opens a dialog; a
 * reply with order data hands its result string to pay, which runs the Alipay SDK on a worker
 * thread. The handler then turns the returned status map into a toast, using the shared activity
 * field to reach the UI thread.
 */
package wallet.wxpay

import android.app.Activity
import android.os.Handler
import android.os.Message
import app.constants.HttpCode
import app.gift.request.ActivityStack
import app.http2.RequestClient
import app.http2.RequestParams2
import core.AppContextHolder
import com.alipay.sdk.app.PayTask
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.SaveOrderEntity
import com.melnovel.common.event.FirstRechargeEvent
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import app.json.GsonProvider
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.EventBus

class AliPayManager {

    companion object {
        // 单例
        private var aliPayManager: AliPayManager? = null

        /**
         * Creates the shared instance on the first call and returns that same object on every
         * later call, so the activity field is shared across all callers.
         */
        fun getInstance(): AliPayManager? {
            if (aliPayManager == null) {
                aliPayManager = AliPayManager()
            }
            return aliPayManager
        }
    }


    /**
     * Written by each recharge method before its request and read only by showToast, so the most
     * recent caller's activity is the one that shows result toasts.
     */
    private var activity: Activity? = null
    /**
     * Built without an explicit Looper, so it delivers on the thread that constructed this
     * manager. pay's worker thread sends the SDK result here.
     */
    private var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // msg.obj is the map returned by payV2. If it has no resultStatus key, the value is
            // null and the code falls through to the failure toast below.
            val resultStatus = (msg.obj as Map<String, String>)["resultStatus"]

            // 判断resultStatus 为9000则代表支付成功
            if (resultStatus != null) {
                // Only these three codes return early; any other value reaches the failure toast.
                // For example "4000" shows 支付失败.
                when (resultStatus) {
                    "9000" -> {
                        showToast("支付成功")
                        //支付成功
                        EventBus.getDefault().post(FirstRechargeEvent())
                        return
                    }
                    "8000" -> {
                        showToast("支付处理中")
                        return
                    }
                    "6001" -> {
                        // 用户中途取消
                        showToast("支付取消")
                        return
                    }
                }
            }
            showToast("支付失败")
        }
    }

    /**
     * 展示支付结果的toast
     */
    private fun showToast(msg: String) {
        // If no recharge method has set activity yet, the safe call skips the toast entirely.
        activity?.runOnUiThread(
            Runnable kt@{
                ToastUtils.show(msg)
            })
    }

    /**
     * 支付宝支付
     */
    private fun pay(activity: Activity, orderInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread and posts its
        // result map back through handler.
        val payRunnable = Runnable {
            val aliPay = PayTask(activity)
            val result = aliPay.payV2(orderInfo, true)//参数1: 订单信息，参数2:是否需要展示loading
            val msg = Message()
            msg.obj = result
            handler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 支付宝充值背包
     */
    fun rechargeByBag(activity: Activity, amount: BigDecimal, bagId: Int) {
        // Overwrites any activity stored by an earlier call, even one whose payment has not
        // finished yet.
        this.activity = activity
        // Both onFinished and requestSuccess dismiss this dialog.
        LoadingDialogHelper.show()
        // All three recharge methods use this endpoint. They differ only in rechargeType, bagId
        // and nobilityType.
        val param = RequestParams2("wallet/pay/order/save/ali", false)
        param.addParam("amount", amount)

        param.addParam("rechargeType", 5)//背包充值渠道

        param.addParam("bagId", bagId)

        RequestClient.getInstance().request(
            true, true,
            param, object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    LoadingDialogHelper.dismiss()
                    // The reply is parsed into BaseEntity with SaveOrderEntity data; the code
                    // field is checked first, and data only afterwards.
                    val rootModel: BaseEntity<SaveOrderEntity> = GsonProvider.getGson().fromJson(
                        result,
                        object : TypeToken<BaseEntity<SaveOrderEntity?>?>() {}.type
                    )
                    // On the no-verify code, no payment starts; the dialog's commit opens the
                    // verification route and cancel does nothing.
                    if (rootModel.code==HttpCode.HTTP_CODE_NO_VERIFY.code){
                        CommonDialog.Builder(ActivityStack.getActivityStack())
                            .setTopTitle("温馨提示")
                            .setTitle("根据相关规定，充值金额累计超过一定金额需进行实名认证")
                            .setCancelText("取消")
                            .setCommitText("去实名")
                            .setListener(object : CommonDialog.DialogListener{
                                override fun commit() {
                                    RouterManager.getInstance().build("/module_mine/VerifyPreActivity").navigation(ActivityStack.getActivityStack())
                                }

                                override fun cancel() {

                                }
                            })
                            .getDialog().show()
                    }else{
                        // bagId is stored in AppContextHolder before the SDK starts, so it is
                        // already set when the payment result comes back. If data is missing, the
                        // server's msg is shown instead and nothing is paid.
                        if (rootModel.data != null) {
                            AppContextHolder.rechargeBagId = bagId
                            pay(activity, rootModel.data!!.result)
                        } else {
                            ToastUtils.show(rootModel.msg)
                        }
                    }

                }
            })
    }


    /**
     * 支付宝贵族充值
     */
    fun rechargeWithNobility(
        activity: Activity,
        amount: BigDecimal,
        bagId: Int,
        nobilityType: Int = 0
    ) {

        // This flow is the same as rechargeByBag except that rechargeType is fixed at 3 and
        // nobilityType may be added.
        this.activity = activity
        LoadingDialogHelper.show()
        val param = RequestParams2("wallet/pay/order/save/ali", false)
        param.addParam("amount", amount)

        param.addParam("rechargeType", 3)
        param.addParam("bagId", bagId)
        // With the default 0, the field is left out of the request; with 2, nobilityType=2 is
        // sent.
        if (nobilityType != 0) {
            param.addParam("nobilityType", nobilityType)
        }
        RequestClient.getInstance().request(
            true, true,
            param, object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    LoadingDialogHelper.dismiss()
                    val rootModel: BaseEntity<SaveOrderEntity> = GsonProvider.getGson().fromJson(
                        result,
                        object : TypeToken<BaseEntity<SaveOrderEntity?>?>() {}.type
                    )
                    if (rootModel.code==HttpCode.HTTP_CODE_NO_VERIFY.code){
                        CommonDialog.Builder(ActivityStack.getActivityStack())
                            .setTopTitle("温馨提示")
                            .setTitle("根据相关规定，充值金额累计超过一定金额需进行实名认证")
                            .setCancelText("取消")
                            .setCommitText("去实名")
                            .setListener(object : CommonDialog.DialogListener{
                                override fun commit() {
                                    RouterManager.getInstance().build("/module_mine/VerifyPreActivity").navigation(ActivityStack.getActivityStack())
                                }

                                override fun cancel() {

                                }
                            })
                            .getDialog().show()
                    }else{
                        // As in rechargeByBag, rechargeBagId is set only once order data has
                        // arrived.
                        if (rootModel.data != null) {
                            AppContextHolder.rechargeBagId = bagId
                            pay(activity, rootModel.data!!.result)
                        } else {
                            ToastUtils.show(rootModel.msg)
                        }
                    }
                }
            })
    }

    /**
     * 支付宝充值
     */
    fun recharge(
        activity: Activity,
        amount: BigDecimal,
        rechargeType: Int,
        nobilityType: Int
    ) {

        // The caller chooses rechargeType, and no bagId is sent.
        this.activity = activity

        LoadingDialogHelper.show()
        val param = RequestParams2("wallet/pay/order/save/ali", false)
        param.addParam("amount", amount)

        param.addParam("rechargeType", rechargeType)
        // This uses the same rule as rechargeWithNobility: a nobilityType of zero is omitted from
        // the request.
        if (nobilityType != 0) {
            param.addParam("nobilityType", nobilityType)
        }

        RequestClient.getInstance().request(
            true, true,
            param, object : RequestCallback2 {
                override fun onFinished() {
                    LoadingDialogHelper.dismiss()
                }

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    LoadingDialogHelper.dismiss()
                    val rootModel: BaseEntity<SaveOrderEntity> = GsonProvider.getGson().fromJson(
                        result,
                        object : TypeToken<BaseEntity<SaveOrderEntity?>?>() {}.type
                    )
                    // The verification dialog and its navigation are the same as in the other two
                    // methods.
                    if (rootModel.code==HttpCode.HTTP_CODE_NO_VERIFY.code){
                        CommonDialog.Builder(ActivityStack.getActivityStack())
                            .setTopTitle("温馨提示")
                            .setTitle("根据相关规定，充值金额累计超过一定金额需进行实名认证")
                            .setCancelText("取消")
                            .setCommitText("去实名")
                            .setListener(object : CommonDialog.DialogListener{
                                override fun commit() {
                                    RouterManager.getInstance().build("/module_mine/VerifyPreActivity").navigation(ActivityStack.getActivityStack())
                                }

                                override fun cancel() {

                                }
                            })
                            .getDialog().show()
                    }else{
                        // Unlike the bag and nobility flows, this branch leaves
                        // AppContextHolder.rechargeBagId unchanged, so it keeps any value set
                        // earlier.
                        if (rootModel.data != null) {
                            pay(activity, rootModel.data!!.result)
                        } else {
                            ToastUtils.show(rootModel.msg)
                        }
                    }

                }
            })
    }


}
