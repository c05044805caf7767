/*
 * Shows wallet income figures and lets the user withdraw the available cash. Each onResume calls
 * walletIncome and fills the labels. The cash value, truncated to one decimal, is kept in balance,
 * the only state shared with the withdraw path. withdraw sends that balance to transferToBalance
 * and, on a response with data, opens the cash detail screen with its amounts scaled by
 * formatAmountText. The other controls go back, open the exchange or record screens, or show the
 * service terms page.
 */
package com.melnovel.mine.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.api.ApiService
import app.base.BaseActivity
import app.http.RequestBodies
import app.http.ResultCallback
import res.R
import app.ui.binding.ListItemBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.WalletIncomeEntity
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.entity.BalanceRecordEntity
import formatting.NumberFormatUtils
import okhttp3.RequestBody
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap

@ARouter(path = "/module_mine/GiftExchangeActivity")
class GiftExchangeActivity : BaseActivity<ListItemBinding>() {

    /**
     * Available cash as a one-decimal string. It stays null until an income response with a
     * non-null cash arrives, and withdraw refuses to run while it is null.
     */
    private var balance: String? = null

    private lateinit var api: ApiService

    override fun createBinding(): ListItemBinding = ListItemBinding.inflate(layoutInflater)

    override fun initViews() {
        viewBinding.thumbImage.setOnClickListener { onBackClick(it) }
        viewBinding.headerText.setOnClickListener { onExchangeClick(it) }
        viewBinding.actionButton.setOnClickListener { onWithdrawClick(it) }
        viewBinding.noteText.setOnClickListener { onRecordClick(it) }
        viewBinding.hintText.setOnClickListener { onProtocolClick(it) }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        api = retrofit.createService(ApiService::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the figures after returning from the exchange,
        // record or detail screens.
        this.loadIncome()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onExchangeClick(v: View) {
        RouterManager.getInstance()
                .build("/module_mine/ExchangeNewActivity")
                .navigation(this)
    }

    private fun onWithdrawClick(v: View) {
        this.withdraw()
    }

    private fun onRecordClick(v: View) {
        RouterManager.getInstance()
                .build("/module_mine/GiftCashRecordActivity")
                .navigation(this)
    }

    private fun onProtocolClick(v: View) {
        WebActivity.start(this@GiftExchangeActivity, "https://protocol.wallet.example/gift_service.html", "虚拟礼物服务条款")
    }

    private fun loadIncome() {
        addSubscription(HttpHelper.Builder.builder(this@GiftExchangeActivity.api.walletIncome)
                .callback(object : ResultCallback<BaseEntity<WalletIncomeEntity>>() {

                    @SuppressLint("SetTextI18n")
                    override fun onData(entity: BaseEntity<WalletIncomeEntity>) {
                        val data = entity?.data
                        if (data != null) {
                            this@GiftExchangeActivity.viewBinding.nameText.text = data.realName + " " + "可提现金额(元)"
                            val cash = data.cash
                            if (cash != null) {
                                // The label shows the server value unchanged, while balance keeps
                                // the truncated copy.
                                this@GiftExchangeActivity.viewBinding.dateText.text = cash
                                // RoundingMode.DOWN truncates toward zero, so 12.39 becomes 12.3
                                // and 5 becomes 5.0.
                                val decimal = BigDecimal(cash).setScale(1, RoundingMode.DOWN)
                                this@GiftExchangeActivity.balance = decimal.toString()
                            }
                            this@GiftExchangeActivity.viewBinding.amountText.text = NumberFormatUtils.formatAmount(data.todayIncome)
                            this@GiftExchangeActivity.viewBinding.rateText.text = NumberFormatUtils.formatAmount(data.totalIncome)
                            // compareTo ignores scale, so a fee of 0.00 counts as zero and selects
                            // the no-fee text; a positive fee such as 1.5 is inserted as a
                            // percentage into exchange_hint_text2.
                            val fee = data.incomeHandFee
                            if (fee != null) {
                                this@GiftExchangeActivity.viewBinding.descText.text = String.format(this@GiftExchangeActivity.getString(R.string.exchange_hint_text2), if (fee.compareTo(BigDecimal.ZERO) > 0)
                                    "收取$fee%的手续费"
                                else
                                    "不收取手续费")
                            }
                        }
                    }

                }).toSubscribe())
    }

    private fun buildWithdrawRequestBody(): RequestBody {
        val params = HashMap<String, Any>()
        // The non-null assertion relies on withdraw having checked balance first; this builder has
        // no other caller.
        params["balance"] = this.balance!!
        return RequestBodies.formatBody(params)
    }

    /**
     * Uses the same scaling as the record list: it divides by 1000 and rounds half-up to two
     * decimals, so 2500 becomes 2.50.
     */
    private fun formatAmountText(value: BigDecimal): String =
            value.divide(BigDecimal(1000), 2, RoundingMode.HALF_UP).toString()

    private fun withdraw() {
        // Without a loaded balance no request is made, and the user only sees a toast.
        if (this@GiftExchangeActivity.balance == null) {
            ToastUtils.show("暂无可提现金额")
            return
        }

        addSubscription(HttpHelper.Builder.builder(this@GiftExchangeActivity.api.transferToBalance(buildWithdrawRequestBody()))
                .callback(object : ResultCallback<BaseEntity<BalanceRecordEntity>>() {

                    @SuppressLint("SetTextI18n")
                    override fun onData(entity: BaseEntity<BalanceRecordEntity>) {
                        // Nothing happens on a response without data; the figures are refreshed
                        // only by the next onResume.
                        if (entity?.data != null) {
                            RouterManager.getInstance()
                                    .build("/module_mine/GiftCashDetailActivity")
                                    .withString("money", formatAmountText(entity.data!!.money))
                                    .withString("amountUse", formatAmountText(entity.data!!.amountUse))
                                    .withString("fee", formatAmountText(entity.data!!.fee))
                                    .navigation(this@GiftExchangeActivity)
                        }
                    }

                }).toSubscribe())
    }
}
