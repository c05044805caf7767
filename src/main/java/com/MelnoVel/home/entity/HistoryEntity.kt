package com.melnovel.home.entity

/**
 * @param userId 用户ID
 * @param list 浏览历史记录
 */

data class HistoryEntity (var userId: Long, var list: MutableList<String>)
