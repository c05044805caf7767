package com.melnovel.common.entity

/**
 * One member's row; name and photo default to empty strings, not null.
 */
class PkResultUserInfoEntity {
    //当前分数
    var score = 0
    //用户ID
    var userId = 0
    //队伍名称
    var userName = ""
    //队伍图片
    var photo = ""
    //性别
    var gender = 1
}
