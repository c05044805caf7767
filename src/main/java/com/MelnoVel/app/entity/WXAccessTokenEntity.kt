package com.MelnoVel.app.entity

//微信登录返回信息
class WXAccessTokenEntity {
    /**
     * Every field starts as 0 or empty rather than null.
     */
    var expires_in = 0 //access_token访问接口的超时
    var access_token =
        ""//接口访问（调用）凭证
    var refresh_token =
        ""//刷新access_token用的
    var openid = ""//	用户唯一标识
    var scope: String = ""//用户授权的作用域
    val reason = "" //错误码 说明
    val tip = "" //错误码 提示
}
