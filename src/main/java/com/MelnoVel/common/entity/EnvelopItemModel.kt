/*
 * Plain data with a default for every field, so it can be built with no arguments; receiveDetails
 * nests more instances of the same type.
 */
package com.melnovel.common.entity

data class EnvelopItemModel(
    val beautifulNumber: Int = 0,
    val endTime: String = "",
    var id: Int = 0,
    val originalAmount: Int = 0,
    val quantity: Int = 0,
    val receiveDetails: List<EnvelopItemModel>? = null,   // 领取列表
    val receivedAmount: Int = 0, //   已经领取的金额
    val receivedQuantity: Int = 0, // 已经领取的数量
    val roomId: Long = 0,
    val startTime: String = "",
    var status: Int = 0,
    val totalAmount: String = "",
    val userId: Long = 0,
    val userName: String = "",
    val userNumber: Long = 0L,
    val amount: String = "",
    val receiveTime: String = "",
    val receiveTime0: Long = 0L,
    val startTime0: Long = 0L,
    val endTime0: Long = 0L,
    val photo: String = "",
)
