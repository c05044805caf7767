/*
 * Mutable holder that pairs a gift id with a gift count.
 */
package com.melnovel.common.event

class PackGiftEvent(var giftId: Int,var giftNum: Int) {
}
