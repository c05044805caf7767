/*
 * Pairs a diamondNum total with a nullable list of amount/diamond options, each with a selection
 * flag.
 */
package com.melnovel.common.entity

import java.util.ArrayList

class RechargeEntity {

    var diamondNum = 0
    var list: ArrayList<RechargeData>? = null

    class RechargeData {
        var amount = 0
        var diamond = 0
        var isSelect = false


    }
}
