/*
 * Holds a room game's guide step, task ids, and game id, type and URL.
 */
package com.melnovel.common.entity

/**
 * Only the game id and URL can change after construction.
 */
data class NewUserGuideEntity(
    val gameId: Long, // 房游戏id
    val roomGuideStep: Int, // 房游戏步骤
    val taskId: Int, // 任务模板id
    val taskConfigId: Int, // 任务配置id
    var sooFunGameId: String,
    val sooFunGameType: Int, // 房间类型
    var sooFunGameUrl: String,
)
