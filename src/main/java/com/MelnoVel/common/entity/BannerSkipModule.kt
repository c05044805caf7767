package com.melnovel.common.entity

/**
 * Codes compared with BannerVO.goto1, a nullable Long, so they need converting from Int before
 * comparing.
 */
object BannerSkipModule {
    const val HONOR_EXCHANGE = 13//勋章兑换
    const val CHRISTMAS = 9//圣诞活动中心
    const val LIMITED_TO_NEW = 10//限定请至新版本
    const val NEW_YEAR = 11//跳转至新年
    const val REPORT_TEAM = 12//组队接龙定时上报
    const val LUCKY_ZODIAC = 14//十二生肖开奖
    const val JUMP_USER_INFO = 15//查看某人资料
    const val JUMP_MY_INVITE = 16//跳转我的邀请

    const val JUMP_VERIFY = 17//跳转实名认证

    const val OPEN_GAME = 18//游戏弹框

    const val RANDOM_MATCH = 19//随机匹配弹框

    const val ACTIVITY_CENTER = 20//活动中心

    const val FERRIS_WHEEL = 21//摩天轮

    const val SWEET_DATE = 22//送花

    const val SURPRISE_EGG = 23//惊蛋大作战活动入口

    const val COMPANIONSHIP_LEVEL_RANKING = 24//亲密度排行榜

    const val PRIVATE_CHAT = 25//私聊

    const val LUCKY_IPHONE = 26//抽IPhone X

    const val AI_FULL_SCREEN = 27//AI全民点歌
}
