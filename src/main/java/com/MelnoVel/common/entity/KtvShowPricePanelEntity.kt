package com.melnovel.common.entity

/**
 * A diamond balance and Long item prices; ItemsData pairs a price with selection.
 */
class KtvShowPricePanelEntity {
    var diamond = 0 // 钱包余额
    var items: ArrayList<Long>? = null

    class ItemsData {
        var price: Long = 0
        var isSelect = false
    }
}
