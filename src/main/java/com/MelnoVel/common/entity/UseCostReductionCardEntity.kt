/*
 * Mutable price data for a discount card, with zero and null defaults.
 */
package com.melnovel.common.entity

class UseCostReductionCardEntity {
    var bodyPrice: Int = 0
    var ratio: Int = 0 //折扣

    var smallImg: String? = null
    var title: String? = null
    var useBodyPrice: Int = 0 //使用价格
}
