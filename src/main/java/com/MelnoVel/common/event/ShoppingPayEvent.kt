package com.melnovel.common.event

/**
 * 购物支付成功
 */
class ShoppingPayEvent {
}
