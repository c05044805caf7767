package com.melnovel.common.entity

/**
 * token defaults to an empty string rather than null.
 */
class IMTokenEntity { // 获取腾讯IM Token
    var token = ""
}
