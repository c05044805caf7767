/*
 * Names the keys under which app settings and cached values are stored, as string constants in one
 * companion object. Callers pass these names instead of literals, so each setting is read and
 * written under the same spelling. Every value here is distinct. A new key that reused one would
 * read and overwrite another setting's data if both share a store.
 */
package com.melnovel.beans

class SPKey {
    companion object {
        //token
        const val TOKEN = "melnoVelToken"
        const val SECURITY_STRING = "securityString"
        const val RANDOM_STRING = "randomString"
        const val EXPIRE_TIME_OF_NOVICE = "expireTimeOfNovice"

        // 透传重连
        const val GO_ROOM_INTO_DATA = "_goRoomIntoData"

        //SHARE
        const val USER_INFO = "userInfo"
        const val PERSONAL_CONFIG = "personalConfig"   // 系统配置相关 封装成json存储sharepreference
        const val ACTIVITY_CONFIG = "activityConfig"   // 活动配置相关 封装成json存储sharepreference
        const val SOUND_SETTING = "SoundSetting"  // 声音设置相关（封装到gson以key和value形式存储 key:声音类型，value:是否开启0和1）
        const val MESSAGE_NOTIFICATION = "messageNotification"  // 消息提示音设置
        const val JUVENILE_TYPE = "juvenileType"  // 未成年模式(0正常模式，1未成年模式)
        const val CURRENT_MIX_INDEX = "currentMixIndex"  // 当前音乐模式
        const val MUSIC_TRACK = "musicTrack"      // 音乐选择
        const val SOUND_VOLUME = "soundVolume"    // 音量
        const val RECORD_VOLUME = "recordVolume"  // 麦克风录音音量
        const val HISTORY_SEARCH = "_historySearch"  // 搜索记录
        const val STOP_PUSH = "stopPush" // 是否停止推送
        const val SHOW_SIGN_OR_TEENAGERS = "_showSignOrTeenagers"  // 是否显示签约歌手入口或是否为需要未成年模式
        const val GAME_MAIN_VERSION = "_gameMainVersion"
        const val GAME_MAIN_MD5 = "_gameMainMd5"
        /**
         * IM_TOKEN is a separate key from TOKEN, so the two tokens are stored apart.
         */
        const val IM_TOKEN = "IMToken"
        const val CAT_PLANET_RICH_LEVEL = "kittyPlanetRichLevel"
        const val USER_OAID = "userOAID"
        const val MIN_MOUSE_RICH_LEVEL = "minMouseRichLevel"
        const val MIN_AI_RICH_LEVEL = "minAIRichLevel"
        const val MIN_AI_RICH_LEVEL_TURNPLATE = "minAITurnplateRichLevel"
        const val MIN_CRYSTAL_TEMPLE_RICH_LEVEL = "minCrystalTempleRichLevel"
        const val MIN_PRIZE_WHEEL_RICH_LEVEL = "minPrizeWheelRichLevel"
        const val THROW_BOTTLE_TIME = "throwBottleTime"
        const val SALVAGE_BOTTLE_TIME = "salvageBottleTime"
        const val NEED_SHOW_PRIVATE = "needShowPrivate"
        const val LAST_VISITOR_TIME = "lastVisitorTime" //上次查看访客的时间

        const val CAT_PLANET_BET = "catPlanetBet"
        const val SERVER_HOST = "_SERVER_HOST"
        const val SERVER_VERSION = "_SERVER_VERSION"
        /**
         * Unlike most keys, this value ends in an underscore, and the same holds for
         * AI_CHAT_HISTORY, YEAR_BEAST_NO_TIPS and CRYSTAL_NO_TIPS.
         */
        const val AI_LUCKY_NO_TIPS = "ai_lucky_no_tips_"
        const val IS_PASS_ANIM = "isPassAnim"
        const val IS_PASS_ANIM_AI = "isPassAnimAI"
        const val IS_PASS_ANIM_PLATE = "isPassAnimPlate"
        const val IS_PASS_ANIM_CRYSTAL = "isPassAnimCrystal"
        const val ANDROID_ID = "_androidId"

        const val IS_SIGNING = "isSigning"

        const val AI_CHAT_HISTORY = "_ai_chat_history_"
        const val AI_NEW_MESSAGE = "ai_new_message"

        const val GAME_CONFIG = "_gameConfig"
        const val YEAR_BEAST_NO_TIPS = "year_beast_no_tips_"
        const val CRYSTAL_NO_TIPS = "crystal_no_tips_"

        const val MOBILE = "mobile"//获取历史手机号

        const val ALIPAY_ACCOUNT_TYPE = "alipay_account_type"//支付宝账号类型

        const val MAX_SEND_MESSAGE_COUNT = "maxSendMessageCount"//私信次数

        const val SENSITIVE_WORDS = "sensitiveWords"//敏感词库

        /**
         * This key is separate from SENSITIVE_WORDS above, so the word list and its cache location
         * are kept under two keys.
         */
        const val SENSITIVE_WORDS_PATH = "sensitiveWordsPath"//敏感词库缓存路径

        const val DISABLE_ROOM_GIFT_ANIM = "disableRoomGiftAnim"//屏蔽房间礼物动画

        const val CATCH_LOG_SWITCH = "catch_log_switch"//是否需要抓取日志
        const val CATCH_LOG_NUM = "catch_log_num"//日志有误次数

        const val HAS_AI_PARTNER_ID = "has_ai_partner_id"

        const val DRIFT_BOTTLE_GENDER = "drift_bottle_gender"//漂流瓶性别设置
    }
}
