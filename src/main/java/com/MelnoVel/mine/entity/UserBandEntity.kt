package com.melnovel.mine.entity

/**
 * @param type 0：QQ 1：微信 2：微博 3：手机
 * @param status 1:已绑定 0:未绑定
 */
class UserBandEntity(
        var type: Int = 0,//绑定类型
        var status: String = ""//绑定状态
)
