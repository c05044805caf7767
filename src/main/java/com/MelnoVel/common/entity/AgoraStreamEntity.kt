package com.melnovel.common.entity

/**
 * Fields that don't apply to the current cmd keep their defaults.
 */
data class AgoraStreamEntity(
        var cmd: Int, //命令 1点歌 2位置 3删除歌曲 4评分
        var position: Long = 0L,//播放位置
        var currentMusic: SongEntity = SongEntity(),//当前正在播放的歌曲
        var lineScore: Double = 0.0,
        var cumulativeScore: Double = 0.0,
        var totalScore: Double = 0.0,
        var songCode: Long = 0L,//删除的歌曲ID
        var pitch: Int = 0,//评分算法之一
        var percent: Int = 0//分之一
)
