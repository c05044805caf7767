/*
 * Immutable ban state: chat and profile-edit ban flags, each with its end time.
 */
package com.melnovel.common.entity

data class UserIsBanInformationEntity(
    val banSociatyTag: Boolean,//是否禁言(群聊，进群，聊天)
    val banSociatyEndTime: Long,//结束时间
    val banAlterInformationTag: Boolean,//是否修改信息
    val banAlterInformationEndTime: Long,//结束时间
)
