/*
 * Immutable holder of signing links, integer flags and identity-card validity dates kept as
 * strings.
 */
package com.melnovel.mine.entity

data class BenBenContractEntity(
    val signUrl: String,
    val signDownloadUrl: String,
    val hasSign: Int,//是否签字(是否签署了本本合同)
    val idCardPic: Int,  //  是否上传了 身份证照片
    val idnoTimeStart: String,  //  身份证有效期开始
    val idnoTimeEnd: String  //  身份证有效期结束
)
