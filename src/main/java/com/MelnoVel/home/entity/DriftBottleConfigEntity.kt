package com.melnovel.home.entity

class DriftBottleConfigEntity {
    val gainRebatePrice: Long=0;//抽岛内回币长期VIP
    val price: Long=0;//抽岛内回币
    val gainRebate: Long=0;//抽岛内回币和聊币
    val rebatePrice: Long=0;//抽岛内回币短期VIP
    val userOutPaperLimit: Long=0;//单人扔每日数量限制
    val gainPrice: Long=0;//抽岛内回聊币
    val rebate: Long=0;//扔岛内回币和聊币

    /**
     * Unlike the read-only values above, these three limits can be reassigned after construction;
     * all start at 0.
     */
    var userGainPaperLimit: Long=0;//单人捡每日限制
    var freeGainNumber: Long=0;//捡酒的免费次数
    var freeOutNumber: Long=0;//扔酒的免费次数


}
