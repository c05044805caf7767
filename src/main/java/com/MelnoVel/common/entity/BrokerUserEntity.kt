package com.melnovel.common.entity

/**
 * 役男用户实体类
 */
class BrokerUserEntity {
    //用户的userId
    var userId:Int = 0
    //用户名
    var userName:String? = null
    //头像
    var photo:String? = null
    //头像框的地址
    var avatarDecoration:String? = null
    //头像框的到期时间
    var expiredTime:String? = null
    //性别
    var gender:Int = 0
    //年龄
    var age:String? = null
    //商品等级
    var goodsLevel:String? = null


}
