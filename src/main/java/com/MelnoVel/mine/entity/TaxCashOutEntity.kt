/*
 * Holds the tax breakdown of one earnings withdrawal as a serializable value, with the amounts
 * used, the taxable base, the income tax, the VAT, the surtax, the fee and the after-tax income as
 * nullable BigDecimal fields.
 */
package com.melnovel.mine.entity

import java.io.Serializable
import java.math.BigDecimal

/**
 * Only status must be supplied, where 0 means not yet paid and 1 means paid; statusStr is the only
 * mutable field, so a display label can be set after construction.
 */
data class TaxCashOutEntity(
        val amountUse: BigDecimal? = null, //使用的提现收益--金额
        val taxedAmount: BigDecimal? = null, //缴纳的个人所得税
        val taxableAmount: BigDecimal? = null, //应纳税所得额
        val fee: BigDecimal? = null, //提现费用
        val realName: String? = null, //真实姓名
        val thisIncomeAfterTax: BigDecimal? = null, //该笔收益的税后金额
        val individualIncomeFee: BigDecimal? = null, //个人所得税
        val valueAddedTax: BigDecimal? = null, //增值税
        val surtax: BigDecimal? = null, //附加税
        val totalIncomeMonth: BigDecimal? = null, //当月总收益
        val createdAt: String? = null,
        val updatedAt: String? = null,
        val status: Int, //状 态：0-未缴纳，1-已经缴纳
        var statusStr: String? = null
) : Serializable {

}
