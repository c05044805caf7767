/*
 * Holds ecard values with no behaviour of its own: the val properties are fixed at empty strings,
 * and the var ones have private setters, so outside code can read them but never assign them.
 */
package com.melnovel.common.entity

class EcardEntity {
    //id
    var id: Long = 0L
        private set
    //ecardName
    val ecardName: String = ""
    //ecardIcon
    val ecardIcon: String = ""
    //ecardEffect
    val ecardEffect: String = ""
    // 备注
    val remark: String = ""
    // 创建人
    val createdBy: String = ""
    var energyStoneNum: Int = 0
        private set
    // 价格
    var price: Long = 0L
        private set
    // 类型
    var type: Int = 0
        private set
    // 精灵石类型
    var energyStoneType: Int = 0
        private set
    // 状态
    var status: Int = 0
        private set
}
