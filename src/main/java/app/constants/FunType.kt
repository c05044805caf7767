package app.constants

//跳转的几种
// FUN_TYPE_JUMP_TO_ROOM          3, 房
// FUN_TYPE_JUMP_TO_USER_INFO     98, 个人信息
// FUN_TYPE_JUMP_TO_STORE         4, 积分
// FUN_TYPE_JUMP_TO_PAYMENT       5, 赠送积分
// FUN_TYPE_JUMP_TO_TASK          9, 任务
// FUN_TYPE_JUMP_TO_MESSAGE_MORE  99, 消息更多
// FUN_TYPE_JUMP_TO_SEARCH_FRIENDS 113, 查找好友
enum class FunType(private val code: Int) {
    /**
     * code is private, so code outside this enum compares the constants themselves, not the
     * numbers.
     */
    FUN_TYPE_JUMP_TO_LOGIN(1),
    FUN_TYPE_JUMP_TO_REPORT_USER(2),
    FUN_TYPE_JUMP_TO_ROOM(3),
    FUN_TYPE_JUMP_TO_ROOM_SOURCE(3333),//区分是从哪个页面过来的房
    FUN_TYPE_JUMP_TO_STORE(4),
    FUN_TYPE_JUMP_TO_PAYMENT(5),
    FUN_TYPE_JUMP_TO_RECHARGE(6),
    FUN_TYPE_RECHARGE_JUMP_TO_PAYMENT(55),
    FUN_TYPE_FESTIVAL_JUMP_TO_PAYMENT(58),
    /**
     * This shares code 6 with FUN_TYPE_JUMP_TO_RECHARGE, so the number alone does not pick out one
     * constant.
     */
    FUN_TYPE_SHOW_SELECT_MUSIC(6),//点歌

    FUN_TYPE_JUMP_TO_ROOM_ACTIVITY(7),
    FUN_TYPE_REJOIN_TO_ROOM_ACTIVITY(11),

    FUN_TYPE_SEND_KV_TO_COCOS(12),

    FUN_TYPE_JUMP_TO_ROOM_MANAGER(8),
    FUN_TYPE_JUMP_TO_TASK(9),
    FUN_TYPE_JUMP_TO_ROOM_TASK(10),
    FUN_TYPE_JUMP_TO_ROOM_PK_SELECT_USER(13),
    FUN_TYPE_JUMP_TO_MESSAGE_MORE(99),
    FUN_TYPE_JUMP_TO_GROUP_MESSAGE_MORE(9999),
    FUN_TYPE_JUMP_TO_SEARCH_FRIENDS(113),
    FUN_TYPE_JUMP_TO_USER_INFO(98),
    FUN_TYPE_JUMP_TO_JUVENILE(97),//跳转青少年模式
    FUN_TYPE_JUMP_TO_VISITOR(96),//跳转游客模式
    FUN_TYPE_JUMP_TO_PIAZZA_DETAIL(118),//广场帖子
    FUN_TYPE_JUMP_TO_SHARE_ROOM(111),//分享跳转到指定房间
    FUN_TYPE_JUMP_TO_SEND_MSG(144),//跳转到指定的聊天会话

    FUN_TYPE_JUMP_TO_APP_ACTIVITY(999),//跳转到活动H5
    FUN_TYPE_JUMP_TO_SHARE_GO_ROOM(112),//跳转到漂流瓶进入房间

    FUN_TYPE_JUMP_TO_SEND_PRIVATE_MSG(133),//跳转到指定的私信会话


    FUN_TYPE_JUMP_TO_SEARCH_ROOM(115),//跳转到搜索房间
    FUN_TYPE_JUMP_TO_JUVENILE_CLOSE(95),//青少年模式关闭

    /**
     * 1000 and 1001 mark switches between foreground and background, not page jumps.
     */
    FUN_TYPE_APP_TO_BACK(1001),//前台到后台
    FUN_TYPE_BACK_TO_APP(1000),//后台到前台
    FUN_TYPE_DRIFT_BOTTLE_TO_SEND_MSG(134),//跳转到指定的漂流瓶会话 私聊
    FUN_TYPE_DRIFT_BOTTLE_ALERT_TO_SEND_MSG(135),//跳转到指定的漂流瓶会话 警示


    JUMP_TO_SHARE_MOMENT(28), // 跳转到指定动态
    JUMP_TO_MOMENT_DETAIL(29), // 跳转到指定动态详情
    JUMP_TO_PRIVATE_CHAT(30), // 跳转到私聊

    /**
     * Codes from 11101 start and stop the room service rather than name a navigation target.
     */
    START_ROOM_SERVICE(11101),//开始打开房间服务
    STOP_ROOM_SERVICE(11102),//结束打开房间服务
}
