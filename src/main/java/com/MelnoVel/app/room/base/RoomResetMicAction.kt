/*
 * Acts as a no-argument function that reports a seat click at position -1 to
 * RoomActivity.handleSeatClick.
 */
package com.MelnoVel.app.room.base

/**
 * 房间座位点击处理（位置 -1）
 */
internal class RoomResetMicAction(
    private val activity: RoomActivity
) : () -> Unit {

    override fun invoke() {
        RoomActivity.handleSeatClick(activity, -1)
    }
}
