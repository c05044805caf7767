package com.melnovel.home.entity

/**
 * 送礼星队
 */
object  RalviVoActivityType {
    /**
     * 上期正在爆发
     */
    const val LAST_STAR = 1

    /**
     * 本期正在爆发
     */
    const val THIS_ACCEPT = 2

    /**
     * 上期已成神话
     */
    const val LAST_ACCEPT = 3
}
