package com.melnovel.common.entity

//播放与暂停
data class MusicPlayStateEntity (
    var cmd:String,
    var play:Boolean
)
