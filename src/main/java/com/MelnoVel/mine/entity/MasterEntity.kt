package com.melnovel.mine.entity

/**
 * Every field is non-null with no default, so each value must be supplied when constructing.
 */
data class MasterEntity(
    val age: Long,//年龄
    val avatarDecoration: String,
    val birthday: String,//生日
    val countallTask: Int,//总任务数
    val countFinishTask: Int,//已完成任务数
    val dayNum: Int,//天数
    val expireDay: Long,//到期时间
    val gender: Long,//性别
    val goodNumber: String,
    val hotRoomId: Long,//热门房间ID
    val hotRoomCoverImage: String,//热门房间的封面
    val photo: String,//用户头像
    val roomId: Long,//房间id
    val coverImage: String,//房间封面
    val userId: Long,
    val userName: String//用户昵称
)
