package com.melnovel.common.entity

/**
 * @class describe 商服的问题列表和我的工单列表类型
 *          label=null和index=null为问题列表，label="当前工单状态"是我的工单列表
 *          我的工单列表第一行的label=SuccessDialog，index值为空
 */
data class YSFKvEntity(val key: String, val value: String, val label: String? = null, val index: Int? = null)
