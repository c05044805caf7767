package com.melnovel.common.event

/**
 * 刷新认证覆盖层
 */
class VerifyRefreshEvent {
}
