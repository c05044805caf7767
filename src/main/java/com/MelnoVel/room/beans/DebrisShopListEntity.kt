/*
 * Shop item record where exchangeFlag and exchangeNum are the only publicly writable fields; every
 * other field has a private setter, so only code in this class can change it.
 */
package com.melnovel.room.beans

class DebrisShopListEntity{
    var exchangeFlag:Boolean = false
    var exchangeNum:Int = 0
    var goodsId:Long = 0
        private set
    var goodsImg:String? = null
        private set
    var goodsImgSmall:String? = null
        private set
    var goodsName:String? = null
        private set
    /**
     * Nullable, unlike goodsId and useDay, which default to zero.
     */
    var goodsType:Int? = null
        private set
    var limitNum:Int? = null
        private set
    var needDebrisNum:Int? = null
        private set
    var useDay:Long = 0
        private set
}
