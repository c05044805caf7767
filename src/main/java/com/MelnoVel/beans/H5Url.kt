/*
 * Builds the web page addresses the app opens as compile-time string constants in one companion
 * object. Four private base URLs are joined with page names or h5_lnik.html?id=N queries, so each
 * full address is fixed when the code is built. Only the public constants are for callers. A new
 * page is added by appending its path to one of the bases. The two MINE_URL templates still need
 * their placeholders filled before use.
 */
package com.melnovel.beans

class H5Url {
    companion object {

        /**
         * Most constants below start from this base, so changing it moves every page built on it
         * at once.
         */
        private const val WEB_VIEW_URL = "https://protocol.vendor.example/"
        /**
         * The test and prod hosts feed only the two MINE_URL templates, and nothing in this object
         * picks between them.
         */
        private const val WEB_VIEW_URL_TEST = "http://sociatytest.vendor.example/"
        private const val WEB_VIEW_URL_PROD = "https://sociatyprod.vendor.example/"
        /**
         * This base adds an act/ path and is used by the year beast rank, love declaration, ferris
         * wheel and gift star pages.
         */
        private const val WEB_VIEW_URL_H5 = "https://h5.vendor.example/act/"
        /**
         * This is a format template with two %s slots filled in order, user id first and then
         * token. For example, String.format(MINE_URL_PROD, "7", "abc") ends in
         * h5?user_id=7&token=abc, and swapping the arguments swaps the query values.
         */
        const val MINE_URL_PROD = "$WEB_VIEW_URL_PROD" + "h5?user_id=%s&token=%s"
        const val MINE_URL_TEST = "$WEB_VIEW_URL_TEST" + "h5?user_id=%s&token=%s"
        /**
         * Joining const strings with + keeps the result a compile-time constant, which const val
         * requires, so a non-const base would not compile here.
         */
        const val HEART_BEAT_URL = "$WEB_VIEW_URL" + "h5_lnik.html?id=55"
        const val MY_WALLET_URL = WEB_VIEW_URL + "h5_lnik.html?id=23"//我的钱包
        const val INVITE_EXPLAIN_URL = "${WEB_VIEW_URL}h5_lnik.html?id=42"
        const val TAX_CHANGE_URL = "$WEB_VIEW_URL" + "tax_change.html"
        const val GOPHER_GAME_URL = WEB_VIEW_URL + "h5_lnik.html?id=40"//玩法说明
        const val ROOM_PK_URL = "${WEB_VIEW_URL}h5_lnik.html?id=84"//玩法说明
        const val MY_AUTH_URL = "${WEB_VIEW_URL}h5_lnik.html?id=44"//我的认证
        const val GIFT_SPLIT_URL = "${WEB_VIEW_URL}h5_lnik.html?id=27"//礼物拆分
        const val SIGN_SINGER_URL = "${WEB_VIEW_URL}h5_lnik.html?id=41"//签约歌手
        const val RECALL_USER_INCOME_DETAIL = "${WEB_VIEW_URL}h5_lnik.html?id=20"
        const val WEALTH_LIST = "${WEB_VIEW_URL}h5_lnik.html?id=36"//富豪榜规则
        const val LUCKY_ZODIAC_URL = "${WEB_VIEW_URL}h5_lnik.html?id=37"//玩法说明
        const val DEBRIS_URL = WEB_VIEW_URL + "debris.html"//碎片说明
        const val RELATION_URL = "${WEB_VIEW_URL}h5_lnik.html?id=56.html"
        const val EXPLAIN_PREVIEW_URL = "${WEB_VIEW_URL}h5_lnik.html?id=57.html"
        const val LOVE_VALUE_URL = "${WEB_VIEW_URL}h5_lnik.html?id=97"
        const val CRYSTAL_URL = "${WEB_VIEW_URL}h5_lnik.html?id=116"
        const val EGG_URL = "${WEB_VIEW_URL}h5_lnik.html?id=115"
        const val LUCKY_FERRIS_WHEEL = "${WEB_VIEW_URL}h5_lnik.html?id=90"//玩法说明
        const val AI_TIP_URL = "${WEB_VIEW_URL}h5_lnik.html?id=62"//玩法说明
        const val AI_LUCKY_URL = "${WEB_VIEW_URL}h5_lnik.html?id=63"//玩法说明
        const val CAT_PLANET_RULE_URL = "${WEB_VIEW_URL}h5_lnik.html?id=59"//规则说明
        const val BOX_LOTTERY_URL = "${WEB_VIEW_URL}h5_lnik.html?id=66"//规则说明
        const val YEAR_BEAST_ACTIVITY_URL = "${WEB_VIEW_URL}h5_lnik.html?id=68"//规则说明
        const val YEAR_BEAST_RANK_URL = WEB_VIEW_URL_H5 + "nian_beast_rank.html"//排行榜
        const val MUSIC_CLUB_URL = WEB_VIEW_URL + "tour.html"
        /**
         * USER_URL and USER_AGREEMENT_URL resolve to the same address, as do PRIVACY_URL and
         * USER_PRIVATE_URL below.
         */
        const val USER_URL = WEB_VIEW_URL + "user.html"// 注册协议
        const val USER_AGREEMENT_URL = WEB_VIEW_URL + "user.html"// 用户协议
        const val PRIVACY_URL = WEB_VIEW_URL+ "secret.html"// 隐私协议
        const val USER_PRIVATE_URL = WEB_VIEW_URL + "secret.html"// 隐私政策协议
        const val RECHARGE_AGREEMENT_URL = WEB_VIEW_URL + "recharge.html"// 充值协议
        const val VERIFY_URL = WEB_VIEW_URL + "realname_policy.html"//实名认证协议
        const val IPHONE_URL = WEB_VIEW_URL + "award_iphone.html"//手机使用说明
        const val NOBLE_URL = WEB_VIEW_URL + "h5_lnik.html?id=64"//贵族说明
        const val SIGN_URL = WEB_VIEW_URL + "h5_lnik.html?id=125"//签到
        const val MEDAL_LIST = WEB_VIEW_URL + "h5_lnik.html?id=114"//勋章列表
        const val MEDAL_TALENT_LIST = WEB_VIEW_URL + "h5_lnik.html?id=119"//勋章人才
        const val ALIPAY_ACCOUNT = WEB_VIEW_URL + "h5_lnik.html?id=50"//支付宝账号
        const val ALIPAY_AGREEMENT_NEW = WEB_VIEW_URL + "h5_lnik.html?id=35"//支付宝认证协议
        const val INFO_RECEIVE_URL = WEB_VIEW_URL + "info_receive.html"//消息接收协议
        const val FANS_URL = WEB_VIEW_URL + "fans_explain.html"//粉丝说明
        const val SWEET_DATE_URL = WEB_VIEW_URL + "h5_lnik.html?id=103"//甜蜜之约体验赛
        const val ONLINE_GIFT_URL = WEB_VIEW_URL + "h5_lnik.html?id=29"//在线礼物
        const val UNDER_CODER = WEB_VIEW_URL + "h5_lnik.html?id=7"//下级代理
        const val MATCH_LOVE = WEB_VIEW_URL + "h5_lnik.html?id=12"
        const val NUMBER_BOOM = WEB_VIEW_URL + "h5_lnik.html?id=6"//数字炸弹
        const val WISH_URL = WEB_VIEW_URL + "wish.html"//祈愿
        const val OTHER_SDK_URL = WEB_VIEW_URL + "sdk.html"//sdk目录
        const val DECLARATION_OF_LOVE = WEB_VIEW_URL_H5 + "declaration_of_love.html"//爱的宣言
        const val DECLARATION_OF_LOVE_NEW = WEB_VIEW_URL_H5 + "declaration_of_love_new.html"//爱的宣言
        const val FERRIS_WHEEL = WEB_VIEW_URL_H5 + "ferris_wheel.html"//玩法说明
        const val CHRISTMAS_ACTIVITY = WEB_VIEW_URL + "christmas_activity_description.html"//圣诞节活动规则
        const val CHRISTMAS_RULE = WEB_VIEW_URL + "christmas_rule.html"
        const val JUVENILE_URL = WEB_VIEW_URL + "young_boys.html"
        const val NEW_YEAR_ACTIVITY = WEB_VIEW_URL + "newyear_activity_description.html"//元旦活动规则
        const val GIFT_SERVICE_URL = WEB_VIEW_URL + "gift_service.html"//礼物赠送协议
        const val LOVE_URL = WEB_VIEW_URL + "game_love.html"//游戏协议
        const val FAMILIARIZATION_URL = WEB_VIEW_URL + "game_familiarization.html"//游戏协议
        const val GIFT_STAR_RULE = WEB_VIEW_URL_H5 + "gift_star.html"
        const val SNAKE_BABY = WEB_VIEW_URL + "snake_baby.html"
    }
}
