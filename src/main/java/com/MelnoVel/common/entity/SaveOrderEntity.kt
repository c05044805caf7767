/*
 * Holds an order id and string fields for payment (prepay id, timestamp, random string, signature
 * and result), all defaulting to zero or empty.
 */
package com.melnovel.common.entity

class SaveOrderEntity {
    /**
     * 订单id
     */
    var orderId = 0
        /**
         * Only this class can reassign orderId; outside code just reads it.
         */
        private set

    /**
     * 支付订单id
     */
    val prepayId = ""

    /**
     * 支付时间戳
     */
    val timestamp = ""

    /**
     * 支付随机生成字符串
     */
    val randomStr = ""

    /**
     * 签名
     */
    val sign = ""

    /**
     * 结果信息
     */
    val result = ""
}
