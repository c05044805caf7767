/*
 * Runs the wallet screen. It shows diamond count, balance, total income and guild cash income,
 * along with the verification and Alipay binding state, and it links each row to a subpage.
 * initPresenter sets up the upload utility and, after a two-second delay, uploads crash logs once
 * their counter reaches 1000. Each onResume fetches three things: verification state into
 * verifyEntity, Alipay bind state (which, for guild members, also picks the visible Alipay row
 * through controlUser), and income through initData, which sets publicFlag. Click handlers read
 * verifyEntity and publicFlag, so they act on whatever the latest callbacks stored; before any
 * callback arrives both are null.
 */
package com.melnovel.mine.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import app.account.callback.UserApi
import app.base.BaseActivity
import app.account.UserCenterView
import app.account.UserInfoView2
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.CrashLogger
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.MoneyFormatter
import com.melnovel.common.utils.PopupHelper2
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.activity.BandAlipayActivity
import com.melnovel.mine.activity.RechargeActivity
import com.melnovel.mine.entity.UserVerifyEntity
import app.ui.binding.ProfileBinding
import app.oss.OssUploadUtil
import com.MelnoVel.app.R
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

/**
 * Registers this screen under a router path, so other modules can open it with RouterManager by
 * path.
 */
@ARouter(path = "/module_mine/MyWalletActivity")
class MyWalletActivity : BaseActivity<ProfileBinding>() {

    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras; all data is fetched after
         * launch.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MyWalletActivity::class.java))
        }
    }

    /**
     * Set only by showUserVerify. Null means not verified, and it stays null until the first
     * response arrives. It decides where the verify row and the Alipay account row lead.
     */
    private var verifyEntity: UserVerifyEntity? = null
    /**
     * Copied from the income response's isPublic. It is passed on to the account detail and
     * exchange screens, and it is null until the first income response.
     */
    private var publicFlag: String? = null

    /**
     * Called only for users with sociatyId above 0. If alipayBindType is 2, the account row is
     * shown and the binding row hidden; a null entity or any other type shows the binding row
     * instead.
     */
    private fun controlUser() {
        UserApi.getInstance()?.requestControlUser { entity ->
            if (entity?.alipayBindType != null && entity.alipayBindType == 2) {
                viewBinding.aliAccountLayout.setVisible()
                viewBinding.aliLayout.setGone()
            } else {
                viewBinding.aliAccountLayout.setGone()
                viewBinding.aliLayout.setVisible()
            }
        }
    }

    /**
     * Reads the user id from the cached user info, falling back to 0 when nothing is cached. It
     * logs a crash-log entry tagged "initView()" before requesting fresh user info.
     */
    private fun loadAlipayBindStatus() {
        val user = UserInfoCache.getCachedUserInfo()
        val userId = user?.userId?.toInt() ?: 0
        CrashLogger.recordCrash(userId, javaClass.simpleName, "initView()")
        UserApi.getInstance()?.requestUserInfo(userId, 0, object : UserInfoView2 {
            override fun queryUserInfoById(data: UserInfoEntity) {
                // For users outside a guild this callback does not touch row visibility, so the
                // layout's own visibility stays.
                if (data.sociatyId > 0) {
                    controlUser()
                }
                // Status 0, 1 and 2 set both status texts, with the pending colour for 0 and 1 and
                // the done colour for 2. For example, status 1 gives both rows the same prompt in
                // the pending colour. Any other value leaves the previous texts and colours in
                // place.
                when (data.alipayBindStatus.toInt()) {
                    0 -> {
                        viewBinding.aliStatusText.setText("去绑定")
                        viewBinding.aliAccountStatusText.setText("去添加")
                        viewBinding.aliAccountStatusText.setTextColor(resources.getColor(R.color.pendingTextColor))
                    }
                    1 -> {
                        viewBinding.aliStatusText.setText("去签约")
                        viewBinding.aliAccountStatusText.setText("去签约")
                        viewBinding.aliAccountStatusText.setTextColor(resources.getColor(R.color.pendingTextColor))
                    }
                    2 -> {
                        viewBinding.aliStatusText.setText("已绑定")
                        viewBinding.aliAccountStatusText.setText("已绑定")
                        viewBinding.aliAccountStatusText.setTextColor(resources.getColor(R.color.doneTextColor))
                    }
                }
            }
        })
    }

    /**
     * Below 1000 logged entries nothing happens. At or above 1000 the stored logs are uploaded;
     * the counter itself is not reset here.
     */
    private fun clearCacheIfLarge() {
        if (MmkvStore.getInt("catch_log_num") >= 1000) {
            OssUploadUtil.getInstance().uploadCrashLogs()
        }
    }

    override fun initViews() {
        // Account details
        viewBinding.accountDetailLayout.clickWithTrigger {
            // If tapped before income loads, publicFlag is passed as null.
            AccountDetailActivity.start(this, publicFlag)
        }

        // Back button
        viewBinding.backImage.clickWithTrigger { finish() }

        // Wallet description page
        viewBinding.walletHelpImage.clickWithTrigger {
            val url = "https://protocol.wallet.example/h5_lnik.html?id=23"
            WebActivity.start(this, url, "钱包说明")
        }

        // Exchange
        viewBinding.exchangeLayout.clickWithTrigger {
            ExchangeActivity.start(this, publicFlag)
        }

        // Show the wallet sum hint
        viewBinding.sumHintButton.clickWithTrigger {
            PopupHelper2.showSumWallet(this, viewBinding.showViewSumHint)
        }

        // Show the wallet examine hint
        viewBinding.walletHintButton.clickWithTrigger {
            PopupHelper2.showWalletExamine(this, viewBinding.showViewSumHint)
        }

        // User verification
        viewBinding.verifyLayout.clickWithTrigger {
            // Unverified users go to the pre-verification page; verified users go to the
            // verification page.
            if (verifyEntity == null) {
                RouterManager.getInstance()
                    .build("/module_mine/VerifyPreActivity")
                    .navigation(this)
            } else {
                RouterManager.getInstance()
                    .build("/module_mine/VerifyActivity")
                    .navigation(this)
            }
        }

        // Alipay binding
        viewBinding.aliLayout.clickWithTrigger {
            BandAlipayActivity.start(this)
        }

        // Alipay account binding
        viewBinding.aliAccountLayout.clickWithTrigger {
            // Binding an Alipay account requires verification. Without it, the user gets a toast
            // and a redirect, and the return skips the binding page.
            if (verifyEntity == null) {
                ToastUtils.show("请先完成认证")
                RouterManager.getInstance()
                    .build("/module_mine/VerifyPreActivity")
                    .navigation(this)
                return@clickWithTrigger
            }
            RouterManager.getInstance()
                .build("/module_mine/BindAlipayAccountActivity")
                .navigation(this)
        }

        // Recharge
        viewBinding.rechargeLayout.clickWithTrigger {
            RechargeActivity.start(this)
        }

        // Navigation to wallet money details
        viewBinding.balanceTitleText.clickWithTrigger {
            RouterManager.getInstance()
                .build("/module_mine/WalletMoneyActivity")
                .navigation(this)
        }

        // The amount and its title both open the same money details page.
        viewBinding.balanceText.clickWithTrigger {
            RouterManager.getInstance()
                .build("/module_mine/WalletMoneyActivity")
                .navigation(this)
        }

        // Gift exchange
        viewBinding.giftExchangeLayout.clickWithTrigger {
            RouterManager.getInstance()
                .build("/module_mine/GiftExchangeActivity")
                .navigation(this)
        }

        // Recharge
        viewBinding.rechargeButton.clickWithTrigger {
            RechargeActivity.start(this)
        }
    }

    override fun createBinding(): ProfileBinding {
        return ProfileBinding.inflate(layoutInflater)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        // The upload utility must be initialised before the delayed crash-log upload runs.
        OssUploadUtil.getInstance().init(this)
        // A Handler made with no looper argument uses the current thread's looper, here the main
        // thread. clearCacheIfLarge therefore runs on the main thread 2000 ms later.
        Handler().postDelayed({ clearCacheIfLarge() }, 2000L)
    }

    override fun initData() {
        UserApi.getInstance()?.requestIncome(object : UserCenterView {
            override fun showWalletIncome(data: WalletIncomeEntity) {
                super.showWalletIncome(data)
                // Stored before the views update, so the next click on account detail or exchange
                // uses this response's flag.
                publicFlag = data.isPublic

                // 钻石数量
                viewBinding.diamondText.setText(CountFormatter.formatCountTruncated(data.diamond))

                // 余额
                viewBinding.balanceText.setText(MoneyFormatter.format(data.balance))

                // 总收入
                viewBinding.totalIncomeText.setText(MoneyFormatter.format(data.totalIncome))

                // 公会统计
                if (data.isPublic == "1") {
                    // Only the exact string "1" shows the guild hint and amount. Any other value,
                    // including null, hides both.
                    viewBinding.hint1.setVisible()
                    viewBinding.publicMoneyText.setVisible()

                    // 公会现金收入
                    if (data.sociatyCashIncome.isNullOrBlank()) {
                        // A null or blank guild income shows a literal "0" and skips the
                        // formatter.
                        viewBinding.publicMoneyText.setText("0")
                    } else {
                        viewBinding.publicMoneyText.setText(MoneyFormatter.format(data.sociatyCashIncome).toString())
                    }
                } else {
                    viewBinding.hint1.setGone()
                    viewBinding.publicMoneyText.setGone()
                }
            }
        })
    }

    /**
     * Every return to this screen refetches verification, Alipay state, parameters and income.
     * Changes made on the verification or binding pages therefore show up without a restart.
     */
    override fun onResume() {
        super.onResume()

        // 认证状态
        UserApi.getInstance()?.requestAlipayBindStatus(object : UserCenterView {
            override fun showUserVerify(entity: UserVerifyEntity?) {
                // Assigned on every response, so a null response turns a previously verified state
                // back into unverified for the click handlers.
                verifyEntity = entity

                if (entity != null) {
                    viewBinding.verifyStatusText.setText("已认证")
                    viewBinding.verifyStatusText.setTextColor(resources.getColor(R.color.doneTextColor))
                } else {
                    viewBinding.verifyStatusText.setText("去认证")
                    viewBinding.verifyStatusText.setTextColor(resources.getColor(R.color.pendingTextColor))
                }
            }
        })

        // 支付宝绑定状态
        loadAlipayBindStatus()

        // 刷新参数
        ParameterManager.getInstance().loadParameter(this)

        // 刷新收入数据
        initData()
    }
}
