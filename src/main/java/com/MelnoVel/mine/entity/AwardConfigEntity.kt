/*
 * Flags whether an award can be claimed, with its task count.
 */
package com.melnovel.mine.entity

data class AwardConfigEntity(
    val isCanRecieve: Boolean, //是否可领取
    val taskNum: Long
)
