package com.melnovel.common.entity

/**
 * list may be null as well as empty; callers handle both.
 */
data class GoodsAnyProps(
    var list: ArrayList<ZaldeNiaEntity>?,
    var paymentType: String//（honor: 荣耀充值 price: 金额充值）
)
