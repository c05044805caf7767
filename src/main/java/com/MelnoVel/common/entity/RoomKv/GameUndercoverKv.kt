package com.melnovel.common.entity.RoomKv

/**
 * A data class, so equals, hashCode and copy() cover every constructor field, userList included.
 */
data class GameUndercoverKv(
    var periodId : Int, //期数ID
    var state : Int, //状态（1.开始阶段、2.发言阶段（阶段一、阶段二、阶段三）、3.结束阶段（结算阶段））
    var undercoverWords: String, //卧底词语
    var civilianWords : String, //平民词语
    var result : Int, //结果（1.卧底赢、2.平民赢）
    var gameDuration : String, //游戏时长
    var userList : List<GameUndercoverPlayerList> //用户列表

){
    /**
     * START/PLAYING/END are for state and the WIN_ values are for result; their numbers overlap.
     */
    companion object{
        //状态
        const val START = 1               //开始阶段
        const val PLAYING = 2             //发言阶段（阶段一、阶段二、阶段三）
        const val END = 3                 //结束阶段（结算阶段）

        //结果
        const val WIN_UNDER_COVER = 1   //卧底赢
        const val WIN_PEOPLE = 2        //平民赢
    }
}
