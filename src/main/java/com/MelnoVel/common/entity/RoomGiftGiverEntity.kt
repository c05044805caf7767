/*
 * Holds the gift sender's profile fields. All have defaults: giverGender starts at 1, and
 * giverGoodNumber is null when absent.
 */
package com.melnovel.common.entity

data class RoomGiftGiverEntity(
    //赠送礼物的人名
    var giverName: String = "",
    //赠送礼物的人性别
    var giverGender: Int = 1,
    //赠送礼物的人照片url
    var giverPhoto: String = "",
    //赠送礼物的人id
    var giverUserId: Int = 0,
    //赠送礼物的人的靓号
    var giverGoodNumber: String? = null,
    //赠送礼物的人的贵族等级图标
    var giverNobilityIcon: String = "",
    //赠送礼物的人的特权高亮礼物标记
    var giverPrivilegeHighlightGift: Int = 0,
)
