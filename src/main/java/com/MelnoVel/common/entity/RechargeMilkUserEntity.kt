package com.melnovel.common.entity

//"id": 1453709,
//"userId": 305501085450178410,
//"userName": "newNickName",
//"userPhoto": "https://photos.example/photo.png",
//"type": 0,
//"createdAt": "xxxx",
//"onlineStatus": 0

data class RechargeMilkUserEntity(
    var id: Long = 0L,
    var userId: Long = 0L,
    var userName: String = "",
    var userPhoto: String = "",
    var type: Int = 0,
    var createdAt: String = "",
    var onlineStatus: Int = 0,
)
