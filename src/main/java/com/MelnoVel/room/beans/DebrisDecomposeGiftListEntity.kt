/*
 * Mutable pair of gift id and count, both zero by default.
 */
package com.melnovel.room.beans

class DebrisDecomposeGiftListEntity{
    var giftId:Int = 0
    var num:Int = 0
}
