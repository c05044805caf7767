package com.melnovel.home.entity

/**
 * 礼物之星排行榜类型
 */
object RalviVoRankingType {
    /**
     * 送出礼物
     */
    const val SEND = 1

    /**
     * 收到礼物
     */
    const val ACCEPT = 2
}
