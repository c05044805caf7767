package com.melnovel.common.entity

/**
 * 喇叭消息数据
 */
data class RoomHornEntity(
        val id: Int,//	number	Id	"id": "180"
        val userId: Long,//	number	用户唯一Id	"userId": "1002"
        val roomId: Int,//	number	房间Id	"roomId": "1002"
        val userName: String,//	string	用户名
        val userPhoto: String,//	string	头像图片	"userPhoto": "https://xxxx.png",
        val content: String,//	string	消息内容	"content": "吧啦吧啦"
        val startTime: Long,//	number	开始时间	"startTime": "1579048545000",
        val endTime: Long,//	number	截止时间	"endTime": "1579048545000",
        val price: Int,//	number	小喇叭价格	"price": "12",
        val nobleMedal: String//	string	贵族等级, 空代表无等级, 数字代表具体等级	"nobleMedal": "1",
)
