/*
 * Holds one user's sung-work record, combining game results, rising-star level, likes, rewards and
 * media links. Most properties have private setters, so code outside the class can read them but
 * not assign them. Only age, expiredTime, pkResult, praise, praiseCount, reward, rewardCount,
 * supportNum and type can be changed from outside.
 */
package com.melnovel.mine.entity

/**
 *
 * 作品信息
 */
class SingV2MineInfoEntity {
    /**
     * Like gameName, gender, singer, songName, userName, poster and photo, this is a val with a
     * default, so Kotlin code cannot change it after construction.
     */
    val avatarDecoration:String = "" //头像框
    var age = 0 //年龄
    var expiredTime: Long? = null //失效时间
    var flat // 平
        : Long = 0
        private set
    var gameId // 游戏id
        : Long = 0
        private set
    var gameRoomId // 游戏房间id
        : Long = 0
        private set
     val gameName : String = ""
    var goodsLevel
        : Int? = null
        private set
    var id // 歌曲纪录id
        : Int = 0
        private set
    var negative // 负
        : Long = 0
        private set
    var online
        = false
        private set
    val gender: Long = 1 // 用户信息，性别
     val singer: String = "" //歌手
     val songName : String = ""//歌曲名称
     val userName : String = ""// 用户名
     val poster : String = "" // 海报
    var photos // 照片列表
        : List<String>? = null
        private set
    var pkResult = 0
    /**
     * Unlike most fields here, this has a public setter, as do praiseCount, reward and
     * rewardCount.
     */
    var praise // 自己是否点过赞
        = false
    var praiseCount // 点赞数
        : Long = 0
    var reward // 是否已经打赏
        = false
    var rewardCount // 打赏次数
        : Long = 0
    var risingStarLevel // 明日之星等级，用于图标显示
        : Long = 0
        private set
    var risingStarLevelImage // 明日之星等级，用于图标显示
        : String? = null
        private set
    var risingStarLevelImageSmall // 明日之星等级，用于图标显示
        : String? = null
        private set
    var roomId // 房间号
        : Long = 0
        private set
    var songCode // 歌曲code
        : Long? = null
        private set
    var soundLength // 语音长度
        : Long = 0
        private set
    var soundUrl: String? = null
        private set
    var supportNum // 助力数量
        = 0

    // 用户信息，总算分
    var totalPoints: Long? = null
        private set
    var userId // 用户id
        : Long = 0
        private set

    // 游戏状态
    var win // 胜
        : Long = 0
        private set

    var type = 1
    val photo: String = "" //用户头像
}
