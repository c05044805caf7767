/*
 * Mutable holder for two payment on/off states, Alipay and WeChat Pay, each starting at 0.
 */
package com.melnovel.common.entity

class PayWaySwitchEntity {
    /**阿里支付开关状态*/
    var aliPaySwitchState:Int = 0
    /**微信支付开关状态*/
    var wxPaySwitchState:Int = 0
}
