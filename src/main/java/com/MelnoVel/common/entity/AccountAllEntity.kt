/*
 * Groups account totals, kept as strings, with an optional list of detail records.
 */
package com.melnovel.common.entity

import java.util.ArrayList

class AccountAllEntity {
    var incomeSum: String? = null
    var goldSum: String? = null
    var diamondSum: String? = null
    var list: ArrayList<AccountDetailEntity>? = null
}
