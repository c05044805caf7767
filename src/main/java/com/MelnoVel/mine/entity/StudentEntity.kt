/*
 * Holds a student's summary: profile, task counts, expiry values, income and a list of award
 * configurations.
 */
package com.melnovel.mine.entity

import java.math.BigDecimal

/**
 * Status is the only var property, so it alone can be reassigned; fields without defaults must
 * always be supplied.
 */
data class StudentEntity(
    val age: Long,
    val avatarDecoration: String? = null,
    val birthday: String,
    val countallTask: Int = 0,
    val countFinishTask: Int = 0,
    val dayNum: Int = 0,
    val expireDay: Long,
    val expireTime: Long,
    val gender: Int = 1,
    val goodNumber: String? = null,
    val incomeAmount: BigDecimal? = null,
    val isCanRecieve: Boolean? = false,
    val isExpired: Boolean,
    val photo: String? = null,
    val remoteId: Long,
    val userName: String,
    var status: Int = 0,
    val awardConfigVOs: MutableList<AwardConfigEntity>
)
