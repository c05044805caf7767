package com.melnovel.common.event

/**
 * 设置界面用户信息更改
 *  修改头像，昵称等
 */
class RefreshUserInfoEvent {
}
