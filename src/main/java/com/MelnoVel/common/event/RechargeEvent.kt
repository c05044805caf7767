package com.melnovel.common.event

/**
 * 充值成功 更新界面Event
 */
class RechargeEvent {
}
