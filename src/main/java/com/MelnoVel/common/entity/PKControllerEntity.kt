package com.melnovel.common.entity

/**
 * PK主控制台
 */
data class PKControllerEntity(
    val roomId: Int,    //房间ID
    val notListenRemote: Int,
    val forbidRemoteListen: Int,
    val applyPkEndCount: Int   // 申请结束计数
)
