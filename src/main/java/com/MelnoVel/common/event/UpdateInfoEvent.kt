package com.melnovel.common.event

//更新用户信息
//例如开通会员、关闭会员
class UpdateInfoEvent {
}
