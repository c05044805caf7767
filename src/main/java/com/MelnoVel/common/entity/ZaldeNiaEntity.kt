/*
 * Mutable price option that stores all prices as nullable strings rather than numbers.
 */
package com.melnovel.common.entity

class ZaldeNiaEntity {
    var honorPrice: String? = null
    var isSelect = false
    var num: String? = null
    var originalPrice: String? = null
    var paymentType //（honor: 荣耀充值 price: 金额充值）
            : String? = null
    var price: String? = null
}
