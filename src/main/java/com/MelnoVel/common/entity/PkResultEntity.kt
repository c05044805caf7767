/*
 * Holds one PK result: each team's score and member list, plus the message type; either list may
 * be null.
 */
package com.melnovel.common.entity

class PkResultEntity {
    //蓝色队分数
    var blueScore = 0
    //蓝队队人员名单
    var blueUserList :ArrayList<PkResultUserInfoEntity>? = null
    //消息类型
    var msgType = 0
    //红色队分数
    var redScore = 0
    //红队人员名单
    var redUserList :ArrayList<PkResultUserInfoEntity>? = null

}
