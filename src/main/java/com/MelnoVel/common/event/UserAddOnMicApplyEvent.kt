package com.melnovel.common.event

/**
 * 用户同意、拒绝加入麦位申请
 */
class UserAddOnMicApplyEvent {
}
