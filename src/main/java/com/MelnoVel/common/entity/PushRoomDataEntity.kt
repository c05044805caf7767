package com.melnovel.common.entity

/**
 * Ids arrive here as strings, unlike the Int ids in other entities.
 */
class PushRoomDataEntity {
    //0普通消息 1个人邀约 2房间申请 3新个人邀约
    var type = 0
    //标题
    var content: String? = null
    //封面图
    var coverImage: String? = null
    //图片列表
    var photo: ArrayList<String>? = null
    //用户id
    var userId: String? = null
    //用户姓名
    var userName: String? = null
    //房间id
    var roomId: String? = null
}
