/*
 * Mutable holder of wallet figures, mostly nullable strings. Balance, incomeHandFee,
 * alipayHandFee, realName and diamond have private setters, so no code outside the class can
 * assign them.
 */
package com.melnovel.common.entity

import java.math.BigDecimal

class WalletIncomeEntity {
    /**今日收益*/
    var todayIncome: String? = null
    var notAuditIncome: String? = null


    var totalIncome // 总收益
            : String? = null
    var balance // 余额
            : String? = null
        private set



    /**可提现*/
    var cash: String? = null
    /**本月收益信息*/
    var currMonthIncome: String? = null
    var totalCash // 总可提现
            : String? = null
    var awaitAuditCash // 待审核
            : String? = null
    /**
     * The fee rates are BigDecimal, while the money amounts around them are held as strings.
     */
    var incomeHandFee // 收益提现手续费率
            : BigDecimal? = null
        private set



    var alipayHandFee //  支付宝提现手续费率
            : BigDecimal? = null
        private set



    var realName: String? = null
        private set
    var riskCash // 待结算
            : String? = null



    /**收入板块*/
    var sociatyCashIncome: String? = null
    /**
     * Unlike the string amounts, diamond is a non-null Long that starts at 0.
     */
    var diamond //钻石
            : Long = 0
        private set
    var isSociatyMember = 0
    var isPublic: String? = null

}
