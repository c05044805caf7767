package com.melnovel.room.event

/**
 * 跳转碎片商店
 */
class ToDebrisShopEvent
