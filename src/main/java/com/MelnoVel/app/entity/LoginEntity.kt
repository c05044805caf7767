package com.MelnoVel.app.entity

//登录返回信息
class LoginEntity {
    /**
     * Fields start at 0 or empty strings, so new instances hold no nulls.
     */
    var expires_in = 0 //access_token访问接口的超时
    var access_token =
        ""//接口访问（调用）凭证
    val reason = "" //错误码 说明
    val tip = "" //错误码 提示
}
