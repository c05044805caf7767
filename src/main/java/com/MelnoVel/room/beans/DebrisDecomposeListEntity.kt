/*
 * Mutable gift row holding display fields plus selection state.
 */
package com.melnovel.room.beans

class DebrisDecomposeListEntity {
    var giftId: Int = 0
    var giftIcon: String = ""
    var giftCorner: String = ""
    var price: Int = 0
    var giftName: String = ""
    var size: Int =0
    var isSelect: Boolean = false
    var giftNum: Int = 0
    /**
     * Starts at one, while the other counts start at zero.
     */
    var selectNum: Int = 1
}
