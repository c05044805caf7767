/*
 * Holds num and a nullable moment list, both mutable, defaulting to zero and null.
 */
package com.melnovel.common.entity.moment

class MomentRecommendLIstModel(
    var num: Int = 0,
    var list: List<MomentItemModel>? = null
)
