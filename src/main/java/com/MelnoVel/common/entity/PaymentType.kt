/*
 * Groups the string codes that tell a normal payment service from an honor one.
 */
package com.melnovel.common.entity

object PaymentType {
    /**普通服务*/
    const val PAY_NORMAL : String = "2"
    /**荣誉服务*/
    const val PAY_HONOR : String = "3"
}
