package com.melnovel.common.entity

class CustomMessageContent {
    //消息类型
    var msgType: Int = 0
    /**
     * UserData and content stay null until assigned, so readers must handle both being absent.
     * msgType starts at 0.
     */
    var UserData: UserInfoEntity? = null //用户数据
    var content:String? = null

    /** UserData under the name the message senders write it with (no field of its own, so the JSON keeps "UserData"). */
    var userData: UserInfoEntity?
        @JvmName("userDataAlias") get() = UserData
        @JvmName("setUserDataAlias") set(value) { UserData = value }
}
