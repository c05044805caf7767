/*
 * Shows a tax breakdown passed in through the intent and lets the user submit the withdrawal.
 * initPresenter loads taxCashOutEntity and cash, creates MineApi, and renders the entity into a
 * generic detail panel. The action button posts cash with type 1 to applyWithdrawal. On a data
 * reply it toasts the server message and opens a cash-out dialog whose commit navigates through
 * RouterManager. The title view opens a service agreement web page.
 */
package com.melnovel.mine.wallet.tax

import android.annotation.SuppressLint
import android.os.Bundle
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CashOutDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.entity.TaxCashOutEntity
import app.api.MineApi
import app.base.BaseActivity
import http.formatBody
import app.http.ResultCallback
import app.ui.binding.DetailPanelBinding
import okhttp3.RequestBody
import java.math.BigDecimal
import java.math.RoundingMode

@SuppressLint("SetTextI18n")
@ARouter(path = "/module_mine/TaxCashOutDetailActivity")
class TaxCashOutDetailActivity : BaseActivity<DetailPanelBinding>() {

    /**
     * Set only by the parameter loader; when it is null, bindDetail is skipped and the panel keeps
     * its layout text.
     */
    @JvmField
    @Parameter
    var taxCashOutEntity: TaxCashOutEntity? = null

    /**
     * Amount string sent in the withdrawal request and shown in the confirmation dialog; both uses
     * assert that it is non-null.
     */
    @JvmField
    @Parameter
    var cash: String? = null

    private lateinit var api: MineApi

    /**
     * Puts tax fields into generic panel views, so nameView holds the taxed amount and countView
     * the fee; null amounts show as "0.00元".
     */
    private fun DetailPanelBinding.bindDetail(entity: TaxCashOutEntity) {
        this.subtitleView.text = "${(entity.amountUse ?: BigDecimal(0)).format2()}元"
        this.nameView.text = "${(entity.taxedAmount ?: BigDecimal(0)).format2()}元"
        this.valueView.text = "${(entity.taxableAmount ?: BigDecimal(0)).format2()}元"
        this.tagView.text = entity.realName ?: ""



        this.dateView.text = (entity.thisIncomeAfterTax ?: BigDecimal(0)).format2()
        this.statusView.text = "${(entity.individualIncomeFee ?: BigDecimal(0)).format2()}元"
        this.hintView.text = "${(entity.valueAddedTax ?: BigDecimal(0)).format2()}元"
        this.priceView.text = "${(entity.surtax ?: BigDecimal(0)).format2()}元"
        this.remarkView.text = "${(entity.totalIncomeMonth ?: BigDecimal(0)).format2()}元"
        this.countView.text = "${(entity.fee ?: BigDecimal(0)).format2()}元"
    }

    /**
     * Throws if cash is null; the type is always sent as 1.
     */
    private fun buildRequestBody(): RequestBody {
        return formatBody(hashMapOf<String, Any>().apply {
            this["cash"] = cash!!
            this["type"] = 1
        })
    }

    /**
     * Scales thousandths down with half-up rounding to two places, so 1005 becomes "1.01".
     */
    private fun BigDecimal.format2(): String {
        return divide(BigDecimal(1000), 2, RoundingMode.HALF_UP).toString()
    }


    private fun submitCashOut() {
        addSubscription(
            HttpHelper.Builder.builder(
                api.applyWithdrawal(buildRequestBody())
            ).callback(object : ResultCallback<BaseEntity<TaxCashOutEntity>>() {
                // The toast shows the reply's msg before the dialog opens, and the dialog gets the
                // same cash string that was submitted.
                override fun onData(base: BaseEntity<TaxCashOutEntity>) {
                    ToastUtils.show(base.msg)
                    CashOutDialog.Builder(context)
                        .setCash(cash!!)
                        .setCommitListener(object : CashOutDialog.CommitListener {
                            override fun commit() {

                                RouterManager.getInstance()
                                    .build()
                                    .withResult()
                                    .navigation(context)
                            }
                        })
                        .getDialog()
                        .show()
                }
            }).toSubscribe()
        )
    }

    override fun initViews() {
        binding.iconView.clickWithTrigger(block = {
            finish()
        })


        // Each trigger sends a fresh withdrawal request, so api must already be assigned by
        // initPresenter.
        binding.actionButton.clickWithTrigger(block = {
            submitCashOut()
        })

        binding.titleView.setOnClickListener {
            WebActivity.start(
                this,
                "https://protocol.service.example/h5_lnik.html?id=35",
                "“奔奔灵工”共享经济服务协议"
            );
        }

    }

    override fun initPresenter(bundle: Bundle?) {
        // Loads the intent extras before anything reads taxCashOutEntity or cash.
        ParameterManager.getInstance().loadParameter(this)
        retrofit.createService(MineApi::class.java).also {
            api = it
        }
        taxCashOutEntity?.run {
            binding.bindDetail(this)
        }
    }

    override fun createBinding(): DetailPanelBinding =
        DetailPanelBinding.inflate(layoutInflater)
}
