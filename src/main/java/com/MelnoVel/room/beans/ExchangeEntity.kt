/*
 * Exchange record; price is publicly writable, goodsDay and rewardType have private setters, and
 * the strings are read-only.
 */
package com.melnovel.room.beans

class ExchangeEntity {
    val goodsEffectUrl: String = ""
    var goodsDay:Int = 0
        private set
    val goodsImg: String = ""
    val goodsName: String = ""
    var price   :Int = 0
    var rewardType:Int = 0
        private set
}
