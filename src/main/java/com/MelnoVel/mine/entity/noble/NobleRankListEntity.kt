package com.melnovel.mine.entity.noble

/**
 * 列表数据
 */
data class NobleRankListEntity(
    var rankList: MutableList<NobleRankEntity>,
    var rankMine: NobleRankEntity
)
