/*
 * A wallet screen that shows the balance and routes to the recharge, cash-out and record pages.
 * Every onResume refetches both the balance and the user info, so coming back from the bind or
 * cash-out pages refreshes them. Cash-out opens only when aliPayBound is true. That flag is set
 * from the last user-info response and stays false until one arrives, so until then the bind
 * dialog appears. The dialog's commit asks UserApi for the bind type and then opens one of two
 * binding pages.
 */
package com.melnovel.mine.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import app.account.callback.UserApi
import app.api.ApiService
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import app.ui.binding.ShapeLayoutBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.dialog.CommonDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserInfoJava
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.mine.activity.BandAlipayActivity
import okhttp3.RequestBody
import java.util.HashMap

@ARouter(path = "/module_mine/WalletMoneyActivity")
class WalletMoneyActivity : BaseActivity<ShapeLayoutBinding>() {
    /**
     * Assigned in initPresenter; both loaders in onResume read it, so it must be set before they
     * run.
     */
    private lateinit var api: ApiService
    /**
     * Starts false and changes only when a user-info response carries non-null data.
     */
    private var aliPayBound = false

    override fun initViews() {
        binding.rightIcon.setOnClickListener { finish() }
        //充值
        binding.secondaryButton.setOnClickListener {
            RouterManager.getInstance().build("/module_mine/RechargeActivity").navigation(this)
        }
        //转出
        binding.primaryButton.setOnClickListener {
            // The check reads whatever the latest response set, so a tap made before the onResume
            // request returns is judged on the earlier value.
            if (aliPayBound) {
                RouterManager.getInstance().build("/module_mine/CashOutActivity").navigation(this)
            } else {
                CommonDialog.Builder(this).setTopTitle("温馨提示").setTitle("需要绑定支付宝后才能转出哦！").setCancelText("取消")
                    .setCommitText("去绑定").setListener(object : CommonDialog.DialogListener {
                        override fun commit() {
                            controlUser()
                        }

                    }).getDialog().show()
            }
        }
        //钱包记录
        binding.footerText.setOnClickListener {
            RouterManager.getInstance().build("/module_mine/WalletMoneyRecordActivity").navigation(this)
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        api = retrofit.createService(ApiService::class.java)
    }

    override fun onResume() {
        super.onResume()
        loadWalletIncome()
        loadAlipayStatus()
    }

    private fun loadWalletIncome() {
        addSubscription(HttpHelper.Builder.builder(api.walletIncome).callback(object :
            ResultCallback<BaseEntity<WalletIncomeEntity>>() {
            @SuppressLint("SetTextI18n")
            override fun onData(baseEntity: BaseEntity<WalletIncomeEntity>) {
                baseEntity.data?.let {
                    // The balance is shown as received with a ￥ prefix, with no rounding or
                    // formatting.
                    binding.subtitleText.text = "￥${it.balance}"
                }
            }

        }).toSubscribe())
    }

    private fun loadAlipayStatus() {
        addSubscription(HttpHelper.Builder.builder(api.queryUserInfoById(buildUserIdBody())).callback(object :
            ResultCallback<BaseEntity<UserInfoJava>>() {
            override fun onData(baseEntity: BaseEntity<UserInfoJava>) {
                baseEntity.data?.also { userInfoJava ->
                    aliPayBound = userInfoJava.alipayBindStatus > 0
                }
            }
        }).toSubscribe())
    }

    private fun buildUserIdBody(): RequestBody {
        val map = HashMap<String, Any>()
        // With no cached user, userId 0L is sent.
        map["userId"] = UserInfoCache.getCachedUserInfo()?.userId ?: 0L
        return RequestBodies.formatBody(map)
    }

    //根据绑定方式跳转到对应的支付宝绑定页
    private fun controlUser() {
        // If getInstance returns null, or the callback delivers a null entity, nothing opens.
        UserApi.getInstance()?.requestControlUser { controlUserEntity ->
            controlUserEntity?.also { entity ->
                if (entity.alipayBindType == 2) {
                    RouterManager.getInstance().build("/module_mine/BindAlipayAccountActivity").navigation(this)
                } else {
                    BandAlipayActivity.start(this)
                }
            }
        }
    }

    override fun createBinding() = ShapeLayoutBinding.inflate(layoutInflater)
}
