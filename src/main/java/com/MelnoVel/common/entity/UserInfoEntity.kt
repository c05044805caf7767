package com.melnovel.common.entity

/**
 * 用户信息
 */
data class UserInfoEntity(
    var alipayBindStatus: Long,//0: 未绑定 1:已绑定 2:已取消绑定
    val avatar: String,
    var photo: String,
    val newAvatar: String,
    val birthday: String,
    var email: String,
    val sociatyId: Int,
    val charmLevel: Long,//魅力等级
    val charmValue: Long,//魅力值
    val isOnline: Int = 0, // 该用户是否在线  0 离线   1在线
    val constellation: String? = null,
    var decoration: String? = null,
    var avatarDecoration: String? = null,
    val gameName: String? = null,
    val gender: Int,//1.男  2.女
    val hometown: String? = null,
    var identityStatus: Int,
    var expiredTime: Long = 0, // 非红娘联系方式展示时间
    val isBanChat: Long,  //0代表新,1=封停,2=正常用户
    val isBanChatEndTime: Long,
    val mobile: String,
    val name: String,
    val potential: Long,
    val richLevel: Long,//财富等级
    val richValue: Long,//财富值
    val sign: String,

    val userId: Long,
    val userRoomId: Long,
    val userStatus: Int,
    val vipTime: Any? = null,
    val expireTimeOfNovice: Long = 0,// 新人联系方式过期时间，展示时需要判断：若当前时间-过期时间＜24小时，需要展示
    val isSignRelation: Int = 0,//与某用户是否互相关注 1相互关注 0未相互关注
    val bodyPrice: String,//敲友身价
    var risingStarLevel: Int = 0, //升星等级 0 无身份 1正常用户 2初级 3中级 4高级 5顶级
    var risingStarLevelImage: String? = null,//升星身份等级大图标
    var risingStarLevelImageSmall: String? = null,//升星身份等级小图标
    var alipay_bind_status: Int = 0, //支付宝绑定状态
    var isSigning: Int = 0,  //我不否在签约中
    var entranceId: Int = 0,//入场效果
    var entranceName: String? = null,//入场文字
    var entrance: String? = null,//入场特效
    var erExpiredTime: Long = 0,//入场效果倒计时
    var entranceFloatScreen: String? = null,//入场通屏
    var entranceFloatScreenTime: Long = 0,
    var chatBubbles: String? = null,//聊天气泡
    var iosChatBubbles: String? = null,//聊天气泡(ios)
    var cbExpiredTime: Long = 0,//聊天气泡过期时间
    var imgUrl: String = "",//佩戴的爵印
    var fansGroupName: String = "",//粉丝团名称
    var nobilityIcon: String? = null,//爵位icon
    var luckStatus: Int = 3,//是否拆开过锦鲤礼盒  0是已拆开 1已领奖品 2未领奖品,3非锦鲤
    // 用户的游戏数据
    var gameStateList: List<GameStateEntity>,
    var banChatStr: String = "",
    var avatarStatus: Int? = -1,//-1-无状态 1-正在审核 0-审核未通过

    var title: String? = "",//称号
    var titleExpiredTime: Long = 0,//称号过期时间
    var cardEffects: String? = "",//房管卡特效
    var cardEffectsExpiredTime: Long = 0,//房管卡特效过期时间
    var homeEffects: String? = "",//主页展示特效
    var homeEffectsExpiredTime: Long = 0,//主页特效过期时间
    var seat: String? = "",//主持人座驾
    var seatExpiredTime: Long = 0,//座驾过期时间
    var coupleEntranceCarName: String? = "",//情侣入场车特效名称
    var coupleEntranceCar: String? = "",//情侣入场车特效
    var coupleEntranceCarExpiredTime: Long = 0,//情侣入场车特效过期时间
    var coupleEntranceFloatScreen: String? = "",//情侣入场通屏特效
    var coupleEntranceFloatScreenExpiredTime: Long = 0,//情侣入场通屏特效过期时间
    var medal: String? = "",//金刚莹爵章
    var medalExpiredTime: Long = 0,//金刚莹爵章过期时间
    val mySound: String, // 个人主页语音
    val newSound: String,
    var soundStatus: Int,
    val soundDuration: Int,
    val newSoundDuration: Int,
    val userPerfectTypes:List<UserPerfectTypeEntity>,
    val labelList:List<SelectTagEntity>,
    val sysImgFlag: Int = 1, // 是否是系统头像  1：系统头像    2：自定义头像
    val modifyGenderFlag: Int,//0-允许改变性别 1-不允许改变性别
    val showGiftWall: Boolean,// 该字段可以确定bottomDialog是否要展示个人信息中的 礼物墙  true 展示 ，false 不展示

    val userSettings: CommonSetListEntity? = null,//自定义设置

    val beautifulNumber: Long,//靓号
    val beautifulNumberlExpiredTime: Long,//靓号过期事件
    val beautifulNumberSmallImg: String,//靓号icon

    val reportFlag: Boolean,//前端上报鉴别标识：0：老版本，1：新版本
    val newUserTagFlag: Boolean,//前端上报鉴别标识：0 :非新用户，1：新用户

    val privilegeNickname: Int,//!=0开启 空闲中昵称高亮
    val privilegeHighlightGift: Int,//!=0开启 礼物展示
    val privilegeHideInfo: Int,//!=0隐藏个人主页的信息
    val privilegeHideGoRoom: Int,//!=0隐藏去向
    val privilegeHideRanking: Int//!=0本人榜单隐藏
)
