package com.melnovel.home.entity

/**
 * 淘金币应用实体类
 */
data class RaffleInfoEntity(
    val myPoints: Long,//当前淘金币数量
    val remainPoints: Long,//距离下一个年虫还需要多少淘金币
    val canGmCardNum: Int,//已获得年虫数量
    val grantRichLevel: Int?,
    val totalPoints: Long,//淘金进度显示百分比
    val rewardGmCardNum: Int,
    val reachFlag: Int,//淘金币数量达到100提示然后1为是
    val gainGmPoints: Long,//昨日淘金币获得数量
)
