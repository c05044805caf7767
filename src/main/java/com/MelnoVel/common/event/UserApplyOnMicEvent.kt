package com.melnovel.common.event

/**
 * 用户申请上麦、用户下麦、房主同意用户申请
 *
 * 上麦后界面关闭上麦申请弹窗
 */
class UserApplyOnMicEvent {
}
