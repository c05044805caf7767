package com.melnovel.common.entity

class UserPackageEntity {
    /**
     * Counts from 1 for the first sign-in day.
     */
    var businessDay: Int = 0//连续签到天数（第1、2、3）天
    var businessId: Int? = null//物品类别
    var businessName: String? = null//物品名称
    /**
     * The count is held as text, so parse it before doing arithmetic.
     */
    var businessNum: String? = null//奖励个数
    var businessStr: String? = null//非签到类型描述
    var businessType: String? = null//业务id
    var businessUnit: String? = null//单位（金币、钻石、个、天、月、年）
    var businessUrl: String? = null//图标
    var isToday: Boolean = false //false- 明天将要获得   true- 今日已领取
    var sort: Int = 0
    var status: Int = 0 //1-非签到奖励、2- 已领取、3-待领取
    var type: Int = 0 //1-签到奖励、2-其他节日奖励
}
