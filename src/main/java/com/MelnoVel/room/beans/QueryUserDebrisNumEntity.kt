/*
 * Mutable gift price and a nullable debris count, both starting at zero.
 */
package com.melnovel.room.beans

class QueryUserDebrisNumEntity {

    var giftPrice = 0

    /**
     * 抽中碎片数量
     */
    var debrisNum: Long? = 0
}
