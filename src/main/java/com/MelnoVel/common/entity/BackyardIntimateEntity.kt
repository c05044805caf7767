package com.melnovel.common.entity

/***
 * 我的后宫 新建type 0
 */
class BackyardIntimateEntity {
    /**
     * Both fields are null until they are filled in.
     */
    var discipleList:ArrayList<IntimacyEntity>? = null//后宫列表
    var userInfo: UserInfoEntity? = null//用户信息
}
