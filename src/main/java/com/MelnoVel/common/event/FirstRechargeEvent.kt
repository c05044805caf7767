package com.melnovel.common.event

/**
 * 首次充值成功
 */
class FirstRechargeEvent {
}
