package com.melnovel.common.event

/**
 * 微信绑定或者注册后返回的授权码
 */
class WXBindEvent(var code: String) {
}
