/*
 * Value record of ids, mode, language and a SooFunGameConfig; only role can be reassigned.
 */
package com.melnovel.common.entity

data class SooFunConfigData(
    val appChannel: String,
    val appId: Long,
    val userId: String,
    val code: String,
    val roomId: String,
    val gameRoomId: String,
    val gameMode: String,
    val language: String,
    val gameConfig: SooFunGameConfig,
    val gsp: Int,
    var role:Int,
)
