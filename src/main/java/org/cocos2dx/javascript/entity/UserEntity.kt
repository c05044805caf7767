/*
 * Holds one user's profile for reading: avatar, charm and wealth levels and values, star sign,
 * avatar frame, hometown, user id, VIP time and name fields. Every var has a private setter and no
 * member of the class assigns any field, so other Kotlin code can only read them.
 */
package org.cocos2dx.javascript.entity

class UserEntity {

    var avatar: String? = null
        private set
    /// 魅力等级
    var charmLevel: Long = 0
        private set
    /// 魅力值
    var charmValue: Long = 0
        private set
    /// 星座
    var constellation: String? = null
        private set
    /// 头像框
    var decoration: String? = null
        private set
    var gender: Long = 0
        private set
    /// 家乡
    var hometown: String? = null
        private set
     var potential: Long = 0
        private set

    /// 财富等级
    var  richLevel: Long  = 0
        private set

    /// 财富值
    var richValue: Long = 0
        private set

    /// 用户id
    var userId: Long = 0
        private set
    /// vip时间
    var vipTime: String? = null
        private set

    val birthday: String = ""
    ///用户游戏名
    val gameName: String = ""
    /// 用户手机号
    val mobile: String = ""
    /// 用户名称
    val name: String = ""
    /// 个性签名
    val sign: String = ""

}
