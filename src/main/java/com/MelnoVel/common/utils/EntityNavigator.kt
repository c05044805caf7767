/*
 * Turns a web-supplied navigation entity into an in-app action: navigate dispatches on skipWay,
 * passes module jumps to handleSkipModule (which dispatches on skipModule) and passes parsed
 * payment arguments to handleBagPayment. Each target is reached in one of three ways: a
 * RouterManager path built and navigated with the given context, a BaseManager.callFunction call
 * with a FunType and string arguments, or an EventBus event that a subscriber elsewhere acts on.
 * One shared instance comes from getInstance, and the dialog and toast helpers work independently
 * of navigation.
 */
package com.melnovel.common.utils

import android.app.Activity
import android.content.Context
import app.gift.request.ActivityStack
import app.constants.FunType
import app.json.GsonProvider
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.lxj.xpopup.XPopup
import com.melnovel.common.dialog.AIChatDialog
import com.melnovel.common.dialog.TipDialog
import com.melnovel.common.entity.WebNavigationEntity
import com.melnovel.common.entity.WebPayEntity
import com.melnovel.common.event.OpenFerrisWheelEvent
import com.melnovel.common.event.OpenH5GameEvent
import com.melnovel.common.event.OpenIphoneEvent
import com.melnovel.common.event.OpenSweetDateEvent
import com.melnovel.common.event.ToSquareEvent
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.CommonOntButtonDialogView
import pay.PayRequest
import org.greenrobot.eventbus.EventBus
import core.AppContextHolder

class EntityNavigator {
    companion object {
        private var instance: EntityNavigator? = null
        /**
         * Creates the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): EntityNavigator {
            if (instance == null) {
                instance = EntityNavigator()
            }
            return instance!!
        }
    }

    /**
     * Shows a one-button confirm dialog on the activity at the top of ActivityStack, passing
     * button text, content and title in that order. The confirm callback is empty, and any
     * exception raised while showing the dialog is swallowed.
     */
    fun showDialog(title: String, content: String, btnText: String) {
        try {
            DialogLauncher.showConfirmButtonDialog(
                ActivityStack.getTopActivity(),
                object : CommonOntButtonDialogView.ConfirmListener {
                    override fun onConfirm() {
                    }
                },
                btnText,
                content,
                title,
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing for a null entity; otherwise it logs the entity as JSON under the tag
     * WebNavigationHelper and acts on skipWay. 3 opens the festival template screen, 4 jumps to a
     * room, 5 delegates to handleSkipModule and 6 parses payArgs for a bag payment. Any other
     * skipWay is ignored without a message, and needFinish matters only on the module route.
     */
    fun navigate(context: Context, data: WebNavigationEntity?, needFinish: Boolean = false) {
        if (data != null) {
            LogUtils.d(
                "WebNavigationHelper",
                GsonProvider.getGson().toJson(data)
            )
            when (data.skipWay) {
                3 -> {
                    //节日主题
                    RouterManager
                        .getInstance()
                        .build("/module_room/FestivalTemplateActivity")
                        .navigation(context)
                }

                4 -> {
                    //跳转房间
                    AppContextHolder.setCurrentContext(context)
                    BaseManager.getInstance().callFunction(
                        FunType.FUN_TYPE_JUMP_TO_ROOM,
                        listOf(data.roomId.toString(), "")
                    )

                }

                5 -> {
                    //跳转模块
                    handleSkipModule(data, context, needFinish)
                }

                6 -> {
                    //跳转背包充值
                    try {
                        // payArgs holds a JSON string that is decoded into WebPayEntity. A null
                        // payArgs or a null parse result skips payment, and a malformed string or
                        // an error inside handleBagPayment is caught and only logged.
                        val payArgs = data.payArgs
                        if (payArgs != null) {
                            val bagPay = GsonProvider.getGson().fromJson(
                                payArgs, WebPayEntity::class.java
                            )
                            if (bagPay != null) {
                                handleBagPayment(context, bagPay)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e("WebNavigationHelper", e.message.toString())
                    }

                }
            }
        }
    }

    /**
     * Cases 1–4 and 7 post a ToSquareEvent with fixed arguments and then finish the context when
     * needFinish is true; that context must be an Activity for the cast to succeed. The remaining
     * cases never finish anything. Values with no branch, such as 0, 24 or 28, fall to the else
     * branch and show the unsupported-feature tip.
     */
    private fun handleSkipModule(data: WebNavigationEntity, context: Context, needFinish: Boolean) {
        when (data.skipModule) {
            1 -> {
                //排行榜 贡献榜
                EventBus.getDefault().post(ToSquareEvent(4))
                // Finishing happens after the post, so the event has already been handed to
                // EventBus when the activity closes.
                if (needFinish) {
                    val activity = context as Activity
                    activity.finish()
                }
            }

            2 -> {
                //排位榜
                EventBus.getDefault().post(ToSquareEvent(1, 1))
                if (needFinish) {
                    val activity = context as Activity
                    activity.finish()
                }
            }

            3 -> {
                //广场榜单
                EventBus.getDefault().post(ToSquareEvent(1, 0))
                if (needFinish) {
                    val activity = context as Activity
                    activity.finish()
                }
            }

            4 -> {
                //荣耀榜
                EventBus.getDefault().post(ToSquareEvent(1, 2))
                if (needFinish) {
                    val activity = context as Activity
                    activity.finish()
                }
            }

            5 -> {
                //充值页面
                BaseManager.getInstance()
                    .callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
            }

            6 -> {
                //跳转商店
                BaseManager.getInstance()
                    .callFunction(FunType.FUN_TYPE_JUMP_TO_STORE, listOf("8"))
            }

            7 -> {
                //财爷榜 幸运榜
                EventBus.getDefault().post(ToSquareEvent(3))
                if (needFinish) {
                    val activity = context as Activity
                    activity.finish()
                }
            }

            8 -> {
                //福星
                RouterManager
                    .getInstance()
                    .build("/module_home/RalviVoMainActivity")
                    .navigation(context)
            }

            9 -> {
                //精彩活动
                RouterManager
                    .getInstance()
                    .build("/module_home/EventActivity")
                    .navigation(context)
            }

            10 -> {
                //限定转新
                RouterManager
                    .getInstance()
                    .build("/module_home/LimitedToNewActivity")
                    .navigation(context)
            }

            11 -> {
                //新春活动
                RouterManager
                    .getInstance()
                    .build("/module_home/NewYearActivity")
                    .navigation(context)
            }

            12 -> {
                //跳转房间上报界面
                RouterManager
                    .getInstance()
                    .build("/module_message/ReportUserActivity")
                    .withInt("type", 4)
                    .withString("busObjId", UserInfoCache.getCachedUserInfo()?.sociatyId.toString())
                    .navigation(context)
            }

            13 -> {
                //荣誉交易所
                RouterManager
                    .getInstance()
                    .build("/module_mine/HonorExchangeActivity")
                    .navigation(context)
            }

            14 -> {
                RouterManager
                    .getInstance()
                    .build("/module_home/RalneDexActivity")
                    .navigation(context)
            }

            15 -> {
                //指定用户主页 用户id
                RouterManager
                    .getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId", data.userId.toInt())
                    .navigation(context)
            }

            16 -> {
                //我的邀请码
                RouterManager
                    .getInstance()
                    .build("/module_mine/MyInvitationCodeActivity")
                    .withInt("userId",data.userId.toInt())
                    .navigation(context)
            }

            17 -> {
                //实名认证
                RouterManager
                    .getInstance()
                    .build("/module_mine/VerifyPreActivity")
                    .withBoolean("isFromWeb",true)
                    .navigation(context)
            }

            18 -> {
                //小程序
                EventBus.getDefault().post(OpenH5GameEvent(data.params.appId))
            }

            19 -> {
                //好友匹配
                RouterManager.getInstance().build("/module_home/MMatchActivity").navigation(context)
            }

            20 -> {
                RouterManager.getInstance().build("/module_home/ActivitiesListActivity").navigation(context)
            }

            21 -> {
                //聊天大转盘
                EventBus.getDefault().post(OpenFerrisWheelEvent())
            }

            22 -> {
                //甜蜜约会系统
                EventBus.getDefault().post(OpenSweetDateEvent())
            }

            23 -> {
                RouterManager.getInstance().build("/module_home/SurpriseEggActivity").navigation(context)
            }

            25 -> {
                //进入私聊界面
                BaseManager.getInstance().callFunction(FunType.JUMP_TO_PRIVATE_CHAT, listOf(data.userId.toString()))
            }

            26 -> {
                //拨打电话
                EventBus.getDefault().post(OpenIphoneEvent(data.phoneType))
            }

            27 -> {
                //AI功能入口
                val aiId = MmkvStore.getIntOrDefault("has_ai_partner_id",-1)
                // With a partner, the chat with the signed-in user's partner opens.
                if (aiId < 0) RouterManager.getInstance().build("/module_home/AICreateActivity").navigation(context)
                else XPopup.Builder(context).dismissOnBackPressed(false).enableDrag(false)
                    .asCustom(AIChatDialog(context, UserInfoCache.getCachedUserInfo()?.userId ?: 0L)).show()
            }

            else -> {
                // Any skipModule with no branch shows a tip saying that this version does not
                // support the feature and suggesting an update.
                TipDialog.getInstance()
                    .setTitle("温馨提示")
                    .setContent("当前版本不支持此功能\n更新到新版本体验全新功能！")
                    .show(context)
            }
        }
    }

    /**
     * Only payType 5 starts a payment: the amount is converted to a string and sent with the bag
     * id under the festival payment function type. Every other payType does nothing.
     */
    private fun handleBagPayment(context: Context, bagPay: WebPayEntity) {
        //背包充值
        when (bagPay.payType) {
            5 -> {
                PayRequest.create().setAmount(bagPay.amount.toString()).setBagId(bagPay.bagId)
                    .setFunType(FunType.FUN_TYPE_FESTIVAL_JUMP_TO_PAYMENT)
                    .start(context)

            }//直接支付
        }

    }

    /**
     * Passes the text straight to ToastUtils.show; no navigation state is involved.
     */
    fun showToast(content: String) {
        ToastUtils.show(content)
    }
}
