package com.melnovel.room.utils.dialog.view

/** Recharge actions a gift panel asks for: recharge by a payment way, or the daily pay. */
interface GiftPanelCallback {
    fun onStartRecharge(payWay: Int)
    fun onStartPayDay()
}
