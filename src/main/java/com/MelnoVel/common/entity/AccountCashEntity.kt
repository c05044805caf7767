/*
 * Holds balances: gold and diamond default to zero, honor is required, the rest are optional
 * strings.
 */
package com.melnovel.common.entity

import java.math.BigDecimal

class AccountCashEntity(
    val gold:Long = 0L,
    val diamond:Long = 0L,
    val honor:BigDecimal,
    val totalBalance: String?=null,
    val cash: String? = null,
    val totalIncome:String?=null,
    val totalCash:String?=null
)
