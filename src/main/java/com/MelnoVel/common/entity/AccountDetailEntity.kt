/*
 * Holds one mutable account record; every field is a nullable string except viewType and dtlFlag,
 * which default to zero.
 */
package com.melnovel.common.entity

class AccountDetailEntity {
    var viewType :Int= 0
    var diamondNum: String? = null
    var statusStr: String? = null
    var incomeTypeStr: String? = null
    var userId: String? = null
    var dtlFlag: Int = 0
    var incomeType: String? = null
    var userName: String? = null
    var goldNum: String? = null
    var amount: String? = null
    var photo: String? = null
    var recordId: String? = null
    var createTime: String? = null
    var remark: String? = null
}
