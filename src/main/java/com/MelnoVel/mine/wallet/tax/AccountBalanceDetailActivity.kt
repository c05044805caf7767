/*
 * Shows the tax breakdown of one withdrawal record. During setup the activity loads recordId from
 * its intent, creates the MineApi service, then requests the detail, and bindEntity renders the
 * reply's data when there is any. Money fields come as BigDecimal in thousandths and are shown
 * with two decimals, with missing values shown as zero.
 */
package com.melnovel.mine.wallet.tax

import android.annotation.SuppressLint
import android.os.Bundle
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.entity.TaxCashOutEntity
import app.api.MineApi
import app.base.BaseActivity
import app.http.ResultCallback
import databinding.AccountBalanceDetailBinding
import java.math.BigDecimal
import java.math.RoundingMode

@SuppressLint("SetTextI18n")
@ARouter(path = "/module_mine/AccountBalanceDetailActivity")
class AccountBalanceDetailActivity : BaseActivity<AccountBalanceDetailBinding>() {


    /**
     * Filled only by ParameterManager.loadParameter in initPresenter, so it stays null until then.
     */
    @Parameter
    @JvmField
    var recordId: String? = null

    /**
     * Assigned in initPresenter before loadDetail runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: MineApi


    /**
     * Divides by 1000 and rounds half up to two places, so 12345 becomes "12.35" and 0 becomes
     * "0.00".
     */
    private fun BigDecimal.format2Str(): String {
        return divide(BigDecimal(1000), 2, RoundingMode.HALF_UP).toString()
    }


    /**
     * Null numeric fields fall back to zero and a null name to an empty string, while the dates
     * and the status text are set exactly as received.
     */
    private fun AccountBalanceDetailBinding.bindEntity(entity: TaxCashOutEntity) {

        val amountUse = entity.amountUse ?: BigDecimal(0)
        val taxedAmount = entity.taxedAmount ?: BigDecimal(0)

        val taxableAmount = entity.taxableAmount ?: BigDecimal(0)   //应税金额

        val realName = entity.realName ?: ""

        val thisIncomeAfterTax = entity.thisIncomeAfterTax ?: BigDecimal(0)

        val individualIncomeFee = entity.individualIncomeFee ?: BigDecimal(0)   //个人所得税
        val valueAddedTax = entity.valueAddedTax ?: BigDecimal(0)   //增值税
        val surtax = entity.surtax ?: BigDecimal(0) //附加费
        val totalIncomeMonth = entity.totalIncomeMonth ?: BigDecimal(0)

        val fee = entity.fee ?: BigDecimal(0)   //手续费

        val createdAt = entity.createdAt
        val updatedAt = entity.updatedAt

        val statusStr = entity.statusStr


        this.amountUseView.text = "${amountUse.format2Str()}元"
        this.taxedAmountView.text = "${taxedAmount.format2Str()}元"
        this.taxableAmountView.text = "${taxableAmount.format2Str()}元"
        this.realNameView.text = realName

        this.incomeAfterTaxView.text = thisIncomeAfterTax.format2Str()
        this.individualIncomeFeeView.text = "${individualIncomeFee.format2Str()}元"
        this.valueAddedTaxView.text = "${valueAddedTax.format2Str()}元"
        this.surtaxView.text = "${surtax.format2Str()}元"
        this.totalIncomeMonthView.text = "${totalIncomeMonth.format2Str()}元"
        this.feeView.text = "${fee.format2Str()}元"

        this.createdAtView.text = createdAt
        this.updatedAtView.text = updatedAt

        this.statusView.text = statusStr


    }

    /**
     * Requests the detail for recordId, which must already be loaded because the non-null
     * assertion below throws on null; the request is registered through addSubscription.
     */
    private fun loadDetail() {
        val hashMap = hashMapOf<String, String>().apply {
            this["recordId"] = recordId!!
        }
        addSubscription(

            HttpHelper.Builder.builder(
                api.getWithdrawDetail(recordId)
            ).callback(object : ResultCallback<BaseEntity<TaxCashOutEntity>>() {
                override fun onData(base: BaseEntity<TaxCashOutEntity>) {
                    // A reply without data binds nothing, so every view keeps its layout default.
                    base.data?.let {
                        this@AccountBalanceDetailActivity.binding.bindEntity(it)
                    }

                }
            }).toSubscribe()
        )
    }

    override fun initViews() {

        binding.backView.clickWithTrigger(block = {
            finish()
        })


    }

    override fun initPresenter(bundle: Bundle?) {

        binding.headerView.layoutParams = createLinearLayoutParams()


        // Must run before loadDetail so that recordId is set from the intent.
        ParameterManager.getInstance().loadParameter(this)
        retrofit.createService(MineApi::class.java).also {
            api = it
        }
        // Runs last because it reads both recordId and api.
        loadDetail()

    }

    override fun createBinding(): AccountBalanceDetailBinding =
        AccountBalanceDetailBinding.inflate(layoutInflater)
}
