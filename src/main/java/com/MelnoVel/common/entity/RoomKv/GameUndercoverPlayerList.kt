package com.melnovel.common.entity.RoomKv

/**
 * A plain class, not a data class, so instances compare by reference and have no copy().
 */
class GameUndercoverPlayerList(
    var userId : Long, //用户ID
    var userName : String, //用户名
    var photo : String, // 头像
    var micIndex: Int, //麦位号
    var role : Int,  //角色（1.卧底、2.平民）
    var words: String,  //词语
    var voteNum : Int,  //当前用户收获的票数
    var state : Int,    //用户状态（0.房间内，1.已下麦）
    var isVoted : Boolean,  //用户是否投票
    var isPlayer : Boolean,  //是否为正在发言玩家
    var isShowJoin : Boolean, //是否显示麦位加入的点阵动画
){
    /**
     * role takes UNDER_COVER or PEOPLE, and state takes IN or OUT.
     */
    companion object{
        //角色
        const val UNDER_COVER = 1          //卧底
        const val PEOPLE = 2                  //平民

        //用户状态
        const val IN = 0                        //房间内
        const val OUT = 1                      //已下麦
    }

}
